/*
 * At process start, builds the purchase list and branches on the billing service ID of its app
 * entry: the Unicom pay SDK is initialized with a listener that only logs each result, or the
 * megjb native library is loaded; any other ID leaves startup unchanged.
 */
package com.calviria.rescue;

import android.app.Application;
import android.util.Log;

import com.calviria.iap.PurchaseChinaMobileBase;
import com.calviria.iap.PurchaseChinaUniPay;
import com.calviria.iap.PurchaseList;
import com.calviria.iap.PurchaseManager;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		PurchaseList purchaseInfo = PurchaseManager.createList(this);
		if (PurchaseChinaUniPay.getServiceID() == purchaseInfo.app.nServiceID) {
			com.unicom.dcLoader.Utils.getInstances().initSDK(this, new com.unicom.dcLoader.Utils.UnipayPayResultListener() {
				@Override
				public void PayResult(String paycode, int flag, int flag2, String error) {
					Log.d("cocos2d-x debug info", String.format("PayResult(%s,%d,%d,%s)", paycode,flag,flag2,error));
				}
			});
		}else if (PurchaseChinaMobileBase.getServiceID() == purchaseInfo.app.nServiceID) {
			try {
				System.loadLibrary("megjb");
			}catch (UnsatisfiedLinkError e) {
				Log.v("Error", "Failed to loadLibrary(megjb)");
				e.printStackTrace();
			}
		}
	}
}
