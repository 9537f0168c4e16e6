/*
 * Carries the outcome of one billing or query step: a return code, a purchase status, a message,
 * and either an error code or an order ID, depending on the constructor. isSuccess tests only the
 * return code.
 */
package com.calviria.iap;

public class PurchaseResult {
    public static final int PURCHASE_CODE_OK        = 0;
    public static final int PURCHASE_CODE_FAIL      = 1;
    public static final int PURCHASE_CODE_CANCEL    = 2;
    public static final int PURCHASE_CODE_ERROR     = 3;
    public static final int PURCHASE_CODE_CHECK_FAILED  = 4;
    
    public static final int PURCHASE_STATUS_BUYED   = 0;
    public static final int PURCHASE_STATUS_NOT_BUYED = 1;
    public static final int PURCHASE_STATUS_EXPIRE  = 2;
    
    public int    returnCode = PURCHASE_CODE_ERROR;
    public int    returnStatus = PURCHASE_STATUS_NOT_BUYED;
    /**
     * Each constructor sets only one of errorCode and orderID, so the other keeps 0 or the empty
     * string.
     */
    public int    errorCode = 0;
    public String orderID = "";
    public String strMsg = "";
    
    public PurchaseResult(int returnCode,int returnStatus,String strMsg,int errorCode)
    {
	this.returnCode   = returnCode;
	this.returnStatus = returnStatus;
	this.strMsg       = strMsg;
	this.errorCode     = errorCode;
    }
    
    public PurchaseResult(int returnCode,int returnStatus,String strMsg,String strOrderID)
    {
	this.returnCode   = returnCode;
	this.returnStatus = returnStatus;
	this.strMsg       = strMsg;
	this.orderID = strOrderID;
    }
    
    public boolean isSuccess() 
    {
	// Only code 0 counts as success; cancel, error and check-failed all return false.
	return returnCode == PURCHASE_CODE_OK;
    }

}
