/*
 * Builds one purchasable item from a plist dictionary. create returns null when the parent init
 * rejects the dictionary. Otherwise it stores the caller's store ID and reads pay_code, des and
 * consume, using defaults when a key is absent.
 */
package com.calviria.iap;

import android.util.Log;

import com.dd.plist.NSDictionary;

public class PurchaseItem extends PurchaseDictionary {
    public int      storeID = -1;
    public String   payCode = null;
    public String   des = null;
    public boolean  consume = true;
    
    /**
     * Callers must check for null, because a failed init discards the half-built item.
     */
    public static PurchaseItem create(NSDictionary dic,int id)
    {
	PurchaseItem item = new PurchaseItem();	    
	if(!item.init(dic,id))
	    item = null;
	
	return item;
    }
    
    public boolean init(NSDictionary dic,int id)
    {
	if(!super.init(dic)) 
	    return false;
	
	storeID = id;
	payCode = stringForKey("pay_code", "");
	des = stringForKey("des", "");
	// Missing consume means the item is consumable.
	consume = boolForKey("consume", true);
	
	return true;
    }
    
    public void dump()
    {
	Log.d(PurchaseDefs.TAG,"Purchase item:");
	Log.d(PurchaseDefs.TAG,String.format("\t store_id = %d",storeID));
	Log.d(PurchaseDefs.TAG,String.format("\t pay_code = %s",payCode));
	Log.d(PurchaseDefs.TAG,String.format("\t des = %s",des));
    }
}
