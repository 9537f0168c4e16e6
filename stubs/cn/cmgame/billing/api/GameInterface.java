// Stand-in for the China Mobile game base SDK (a billing service that can't be had here): billing
// is cancelled unless a test sets paid; exit asks in a plain dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class GameInterface {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_CANCELLED = 3;

	/** Set by tests alone. */
	public static boolean paid = false;
	public static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.d("GameInterface", "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(paid ? BILLING_SUCCESS : BILLING_CANCELLED, billingIndex, null);
	}

	public static void exit(Activity activity, final GameExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
	}

	public static void viewMoreGames(Activity activity) {
		Log.d("GameInterface", "viewMoreGames");
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
