/*
 * A payment channel for the Unipay SDK in Utils. init only stores the shared base state. order
 * posts an UnipayPayOrderRunnable to the UI thread with this object as the result listener, and
 * PayResult turns the returned flag into a PurchaseResult for the stored listener. Pause and
 * resume are forwarded to the SDK.
 */
package com.calviria.iap;

import android.app.Activity;
import android.util.Log;

import com.unicom.dcLoader.Utils;

/**
 * @ClassName: PurchaseChinaUniPay
 * @Description: 中国联通沃商店 
 */
public class PurchaseChinaUniPay extends PurchaseBase implements
		Utils.UnipayPayResultListener {
	public static String getServiceCode() {
		return "46001,46006";
	}

	public static int getServiceID() {
		return 3;
	}

	public static String getServiceName() {
		return "联通沃商店";
	}

	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis) {
		return super.init(act, app, lis);
	}

	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data) {
		boolean ok;
		do {
			if (!super.order(item, lis, data)) {
				ok = false;
				break;
			}
			activity.runOnUiThread(new UnipayPayOrderRunnable(activity, item,
					this));
			ok = true;
		} while (false);
		return ok;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis) {
		return super.query(item, lis);
	}

	@Override
	public void PayResult(String paycode, int flag, int flag2, String error) {
		Log.d(PurchaseDefs.TAG,
				String.format("PayResult(%s,%d,%s)", paycode, flag, error));

		PurchaseResult re;

		do {
			// Flag 1 is success, 2 is failure and 3 is cancel. Any other flag is reported like a
			// failure with that flag; for example, 5 gives PurchaseResult(1, 1, error, 5). The
			// SDK's error text is the description in every case.
			if (flag == 1) {
				re = new PurchaseResult(0, 0, error, "");
				break;
			}

			if (flag == 2) {
				re = new PurchaseResult(1, 1, error, flag);
				break;
			}

			if (flag == 3) {
				re = new PurchaseResult(2, 1, error, flag);
				break;
			}

			re = new PurchaseResult(1, 1, error, flag);
		} while (false);

		listener.onBillingFinish(re, buyItem, this);
	}

	@Override
	public void onPause() {
		Utils.getInstances().onPause(activity);
	}

	@Override
	public void onResume() {
		Utils.getInstances().onResume(activity);
	}
}
