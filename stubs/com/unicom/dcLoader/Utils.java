// Stand-in for the Unicom pay SDK (a billing service that can't be had here): payments are
// cancelled unless a test sets paid; the other calls are logged.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_CANCELLED = 3;

	/** Set by tests alone. */
	public static boolean paid = false;

	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d("Utils", "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		if (paid) {
			listener.PayResult(paycode, PAY_SUCCESS, 0, "支付成功");
		} else {
			listener.PayResult(paycode, PAY_CANCELLED, 0, "支付取消");
		}
	}

	public void onPause(Context context) {
		Log.d("Utils", "onPause");
	}

	public void onResume(Context context) {
		Log.d("Utils", "onResume");
	}
}
