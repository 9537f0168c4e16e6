/*
 * Holds one finished billing result with its item, back end and listener. It passes the pay code,
 * order ID and service ID to native code to count, check or report a failed order. The newest
 * instance is kept in a static field, so the static onPostFinish and onPostFailed, which carry
 * only a tag, reach it. Only the check-order tag is handled: a fail code or a failed post rewrites
 * re to check-failed and not-bought before the listener gets onCheckFinish.
 */
package com.calviria.iap;

import android.util.Log;

public class PurchaseOrder implements PurchaseOrderDelegate {
    /**
     * Holds the most recently constructed instance, so an earlier order still waiting for a post
     * result no longer receives it.
     */
    protected static PurchaseOrder order = null;
    
    public PurchaseResult re = null;
    public PurchaseBase   base = null;
    public PurchaseItem   item = null;
    
    protected PurchaseListener lis = null;
    protected int nMaxTime = 3;        // Max retry times
    protected int nTryTime = 0;        // retry times
    
    PurchaseOrder(PurchaseResult re,PurchaseBase base,PurchaseItem item,PurchaseListener lis)
    {
	this.re = re;
	this.base = base;
	this.item = item;
	this.lis = lis;
        
        order = this;
    }
    
    public native void nativeCheckOrderData(String payCode,String orderID,int serviceID);
    public native String nativeEncodeCheckOrderData(String payCode,String orderID,int serviceID);
    public native int    nativeDecodeData(String ret);
    public native String nativeServiceURL(); 
    public boolean check()
    {
	// Returns true once the data is handed to native code; the outcome arrives later through
	// onPostFinish or onPostFailed.
	nativeCheckOrderData(item.payCode, re.orderID, base.serviceID());

	return true;
    
    }
    
    public native void nativeCountOrderData(String payCode,String orderID,int serviceID);
    public boolean count()
    {
	nativeCountOrderData(item.payCode, re.orderID, base.serviceID());

	return true;
    }
    
    public native void nativeFailOrderData(String payCode,String orderID,int serviceID,int errorCode,String strMsg);
    public native String nativeEncodeFailOrderData(String payCode,String orderID,int serviceID,int errorCode,String strMsg);
    public boolean fail()
    {
	nativeFailOrderData(item.payCode, re.orderID, base.serviceID(), re.errorCode, re.strMsg);

	return true;    
    }
    
    protected void orderFailed()
    {
	// Mutates the shared result object, which onCheckFinish later reads through order.re.
	re.returnCode     = PurchaseResult.PURCHASE_CODE_CHECK_FAILED;
	re.returnStatus   = PurchaseResult.PURCHASE_STATUS_NOT_BUYED;
	re.strMsg         = "订单查询失败！";
    }
    
    /**
     * Tags are compared as strings; postFinish and postFailed act only on the check-order tag.
     */
    protected String HTTPREQ_TAG_CHECK_ORDER = "106";
    protected String HTTPREQ_TAG_FAIL_ORDER  = "107";
    public void postFinish(String strTag, int nRe)
    {
	if(strTag.compareTo(HTTPREQ_TAG_CHECK_ORDER) == 0 )
	{
	    // Only PURCHASE_CODE_FAIL marks the order failed; any other nRe reaches the listener
	    // unchanged.
	    if(nRe == PurchaseResult.PURCHASE_CODE_FAIL)
	    {
		// mark as error
		orderFailed();
	    }
	    
	    if (lis != null)
		lis.onCheckFinish(nRe, this);
	}
    }

    public void postFailed(String strTag)
    {
	if(strTag.compareTo(HTTPREQ_TAG_CHECK_ORDER) == 0)
	{
	    // mark as error
	    orderFailed();

	    if (lis != null)
		lis.onCheckFinish(PurchaseListener.ORDER_STATUS_ERROR, this);
	}
    }
    
    /**
     * Static entry point that takes only a tag, so it relies on the static order field; with no
     * order constructed yet it only logs.
     */
    public static void onPostFinish(String strTag, int nRe)
    {
	Log.v("cocos2d-x debug info",
		String.format("static void onPostFinish(%s,%d)", strTag, nRe));
	
	if(order != null)
	    order.postFinish(strTag, nRe);
    }
    
    public static void onPostFailed(String strTag)
    {
	Log.v("cocos2d-x debug info", String.format("static void onPostFailed(%s)",
		strTag));
	
	if(order != null)
	    order.postFailed(strTag);
    }
}
