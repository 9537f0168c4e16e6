// Stand-in for the EGame pay SDK (a billing service that can't be had here): nothing is paid, so
// every payment is cancelled, unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** Set by tests alone. */
	public static boolean paid = false;

	public static void init(Activity activity) {
		Log.d("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payCancel(params);
		}
	}
}
