/*
 * Wraps a dcLoader Utils pay call so it can be posted to another thread. run passes the activity,
 * the item's pay code and the result listener.
 */
package com.calviria.iap;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

// Runnable for Unipay 
class UnipayPayOrderRunnable implements Runnable {
    Activity _act = null;
    PurchaseItem _item = null;
    Utils.UnipayPayResultListener _pay = null;
    
    UnipayPayOrderRunnable(Activity act,PurchaseItem item,Utils.UnipayPayResultListener pay)
    {
	_act = act;
	_item = item;
	_pay  = pay;
    }
    
    @Override
    public void run() {
	// Reads _item.payCode when run executes, so the item given to the constructor must be
	// non-null.
	Utils.getInstances().pay(_act, _item.payCode,_pay);  
    }

}
