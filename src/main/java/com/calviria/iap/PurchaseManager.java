/*
 * Connects the Cocos2d-x game to the payment back ends. init loads the PurchaseList from the asset
 * plist and picks a PurchaseBase subclass by the configured service ID. It initialises that
 * subclass with itself as listener, then publishes itself in the static manager field that the
 * static store* entry points read. Back-end results are forwarded to native code by runnables
 * queued on the GL thread. Activity lifecycle calls are passed on whenever a back end exists.
 */
package com.calviria.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PurchaseManager implements PurchaseListener {
    /**
     * Set only at the end of a successful init; while it is null, every store* method logs or
     * returns a default.
     */
    public static PurchaseManager manager = null;
    public static String iapXMLPathName = "map/iap_defs.plist";
    public static String  serviceCodeDefault = "46005";
    public static String  serviceBest = PurchaseChinaMobileBase.getServiceName();    
    public PurchaseBase purchase = null;
    public PurchaseList list = null;
    
    public static PurchaseList createList(Context context)
    {
	// Starts empty, so the code below always substitutes serviceCodeDefault.
	String serviceCode = "";
	Log.v("cocos2d-x debug info",String.format("Service Code : %s",serviceCode));	
	
	if(serviceCode.length() == 0)
	    serviceCode = serviceCodeDefault;
	
	return PurchaseList.create(serviceCode,iapXMLPathName,context,serviceBest);
    }
    
    public boolean init(Activity activity)
    {
	list = createList(activity);
	if(list == null)
	{
	    Log.e("cocos2d-x debug info",String.format("PurchaseList.create(%s,%s) - Error",serviceCodeDefault,iapXMLPathName));
	    return false;
	}
	
	purchase = createPurchase(list.serviceCode,list.app);
	if(purchase == null)
	{
	    Log.e("cocos2d-x debug info",String.format("createPurchase(%s) - Error",list.serviceCode));
	    return false;
	}
	
	purchase.init(activity, list.app, this);
	
	// Published only after list and purchase are both non-null, so static callers reach a fully
	// set manager.
	manager = this;
	
	return true;
    }
    
    protected PurchaseBase createPurchase(String serviceCode,PurchaseAppInfo app)
    {
	// The first branch whose service ID equals app.nServiceID wins; with no match this returns
	// null and init fails.
	PurchaseBase base = null;
	
	if(PurchaseChinaUniPay.getServiceID() == app.nServiceID)
	{
	    base = new PurchaseChinaUniPay();
	}
	else if(PurchaseChinaEGame.getServiceID() == app.nServiceID)
	{
	    base = new PurchaseChinaEGame();
	}	
	else if(PurchaseChinaMobileBase.getServiceID() == app.nServiceID)
	{
	    base = new PurchaseChinaMobileBase();
	}
	else if(PurchaseChinaMobileMM.getServiceID() == app.nServiceID)
	{
	    base = new PurchaseChinaMobileMM();
	}
	else if(PurchaseGooglePlay.getServiceID() == app.nServiceID)
	{
	    base = new PurchaseGooglePlay();
	}
	return base;
    }
    
    public void onPause()
    {
	if (purchase != null)
	    purchase.onPause();
    }
    
    public void onResume()
    {
	if (purchase != null)
	    purchase.onResume();
    }
    
    public void onDestroy()
    {
	if (purchase != null)
	    purchase.onDestroy();
    }
    
    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
	if (purchase != null)
	    return purchase.onActivityResult(requestCode, resultCode, data);
	else
	    return false;
    }

    
    // PurchaseListener implements
    public void onInitFinish(PurchaseResult re)
    {
	Log.v("cocos2d-x debug info",String.format("Purchase Init Finish"));
    }
    public void onBillingFinish(final PurchaseResult re, final PurchaseItem item, final PurchaseBase base)
    {
	// Success path: count the order if supported, then either start an order check, which reports
	// later through onCheckFinish, or notify native code right away.
	if(re.isSuccess())
	{    
	    // Count order
	    if(base.supportCountOrder())
	    {
		// Each PurchaseOrder constructor stores itself in a static field, so when checking is also
		// supported, the check order below replaces this one as the target of post results.
		PurchaseOrder order = new PurchaseOrder(re,base,item,this);
		order.count();
	    }	
	    
	    // Check order
	    if(base.supportCheckOrder())
	    {
		PurchaseOrder order = new PurchaseOrder(re,base,item,this);
		order.check();
	    }
	    else
	    {
		// queueEvent runs the runnable on the GL rendering thread, where the native game callbacks
		// are invoked.
		Cocos2dxGLSurfaceView mGLThread = Cocos2dxGLSurfaceView.getInstance();
	        mGLThread.queueEvent(new Runnable() {
	            @Override
	            public void run() {
	        	Log.v("cocos2d-x debug info",String.format("Purchase Billing Finish,nativeStorePurchaseFinish(%d,%d,%s)",re.returnCode,item.storeID,re.strMsg));
	        	nativeStorePurchaseFinish(re.returnCode,item.storeID,re.strMsg);
	            }
	        });	
	    }
	}
	else
	{
	    // Count fail order
	    if(base.supportFailOrder())
	    {
		PurchaseOrder order = new PurchaseOrder(re,base,item,this);
		order.fail();
	    }
	    
	    Cocos2dxGLSurfaceView mGLThread = Cocos2dxGLSurfaceView.getInstance();
	    mGLThread.queueEvent(new Runnable() {
	    @Override
	    public void run() {
	    	Log.v("cocos2d-x debug info",String.format("Purchase Billing Finish,nativeStorePurchaseFinish(%d,%d,%s)",re.returnCode,item.storeID,re.strMsg));
	    	nativeStorePurchaseFinish(re.returnCode,item.storeID,re.strMsg);
	    }
	    });
	}
    }
    /**
     * Reports order.re rather than re, so a check that orderFailed marked as failed arrives with
     * the check-failed code and the not-bought status.
     */
    public void onCheckFinish(int re,final PurchaseOrder order)
    {
	Cocos2dxGLSurfaceView mGLThread = Cocos2dxGLSurfaceView.getInstance();
	mGLThread.queueEvent(new Runnable() {
	    @Override
	    public void run() {
	    	Log.v("cocos2d-x debug info",String.format("Purchase Billing Finish,nativeStorePurchaseFinish(%d,%d,%s)",order.re.returnCode,order.item.storeID,order.re.strMsg));
	    	nativeStorePurchaseFinish(order.re.returnCode,order.item.storeID,order.re.strMsg);
	    }
	    });
    }
    /**
     * Forwards the query result, including its purchase status, to native code on the GL thread.
     */
    public void onQueryFinish(final PurchaseResult re, final PurchaseItem item, final PurchaseBase base)
    {
	Cocos2dxGLSurfaceView mGLThread = Cocos2dxGLSurfaceView.getInstance();
        mGLThread.queueEvent(new Runnable() {
            @Override
            public void run() {
        	Log.v("cocos2d-x debug info",String.format("Purchase Query Finish,nativeStoreQueryFinish(%d,%d,%d,%s)",re.returnCode,item.storeID,re.returnStatus,re.strMsg));
        	nativeStoreQueryFinish(re.returnCode,item.storeID,re.returnStatus,re.strMsg);
            }
        });
    }
    /**
     * Passes the exit code straight to native code on the GL thread.
     */
    public void onGameExit(final int re)
    {
	Cocos2dxGLSurfaceView mGLThread = Cocos2dxGLSurfaceView.getInstance();
        mGLThread.queueEvent(new Runnable() {
            @Override
            public void run() {
        	nativeStoreExit(re);
            }
        });
    }

    // Native methods implements
    public native void nativeStorePurchaseFinish(int returnCode,int storeID,String strMsg);
    public native void nativeStoreQueryFinish(int returnCode,int storeID,int returnStatus,String strMsg);
    public native void nativeStoreExit(int exitCode);
    /**
     * Extra data from the native side, handed to the back end with each purchase.
     */
    public native String nativeStoreData();
    
    /**
     * An unknown store ID yields a null item, which is passed to order unchanged.
     */
    public static boolean storePurchase(int storeID)
    {
	if(manager != null)
	{
	    String strData = manager.nativeStoreData();
	    Log.v("cocos2d-x debug info",String.format("storePurchase(%d,%s)",storeID,strData));
	    PurchaseItem item = manager.list.getItem(storeID);
	    return manager.purchase.order(item,manager,strData);
	}
	else
	{
            Log.v("cocos2d-x debug info",String.format("storePurchase(%d) error(manager == null).", storeID));
            return false;
	}
    }
   
    /**
     * Like storePurchase, it looks the item up by store ID and hands the lookup result to the back
     * end.
     */
    public static boolean storeQuery(int storeID)
    {
	Log.v("cocos2d-x debug info",String.format("storeQuery(%d)",storeID));
	
	if(manager != null)
	{
	    PurchaseItem item = manager.list.getItem(storeID);
	    return manager.purchase.query(item, manager);
	}
	else
	{
	    Log.v("cocos2d-x debug info","Error:manager == null.");
	    return false;
	}
    }
    
    /**
     * Falls back to PurchaseDefs.EXIT_DEFAULT when there is no manager or back end.
     */
    public static int storeQueryExit()
    {
	if(manager != null && manager.purchase != null)
	{
	    return manager.purchase.onQueryExit();
	}
	
	return PurchaseDefs.EXIT_DEFAULT;
    }
    
    public static void storeExit()
    {
	if(manager != null && manager.purchase != null)
	{
	    manager.purchase.onExit();
	}
    }
    
    /**
     * This and the getters below read list.app. They fall back to a PurchaseDefs constant or an
     * empty string when there is no manager or list.
     */
    public static int storeSupportMoreGames()
    {
	if(manager != null && manager.list != null)
	{
	    return manager.list.app.nSupportMoreGame;
	}
	else
	    return PurchaseDefs.MG_DEFAULT;
    }
    
    public static void storeMoreGames()
    {
	if(manager != null && manager.purchase != null)
	{
	    manager.purchase.onMoreGames();
	}
    }

    /**
     * Without a back end the music mode is PurchaseDefs.BG_AUTO.
     */
    public static int storeMusicMode()
    {
	if(manager != null && manager.purchase != null)
	    return manager.purchase.getMusicMode();
	else
	    return PurchaseDefs.BG_AUTO;
    }
    
    public static int storeSupportAbout()
    {
	if(manager != null && manager.list != null)
	    return manager.list.app.nSupportAbout;
	else
	    return PurchaseDefs.ABOUT_DEFAULT;
    }
    
   public static String storeAboutUI()
    {
 	if(manager != null && manager.list != null)
 	    return manager.list.app.strAboutUI;
 	else
 	    return "";
    }
   
   public static String storeList()
   {
	if(manager != null && manager.list != null)
	    return manager.list.app.strStoreList;
	else
	    return "";
   }
   
    public static String storeSPLogo()
    {
 	if(manager != null && manager.list != null)
 	    return manager.list.app.strSPLogo;
 	else
 	    return "";
    }
    
    public static String storeSPName()
    {
	if(manager != null && manager.list != null)
	    return manager.list.app.strName;
	else
	    return "";
    }
}
