/*
 * A payment channel backed by the EgamePay SDK. init sets up the SDK, and order posts an
 * EGameOrderRunnable to the UI thread with this object as the pay listener. The SDK then calls
 * paySuccess, payFailed or payCancel, and each turns the outcome into a PurchaseResult for the
 * stored listener and buyItem. Exit and more-games requests go to CheckTool on the UI thread, and
 * the exit answer arrives later through onGameExit.
 */
package com.calviria.iap;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.Map;

/**
 * @ClassName: PurchaseChinaEGame
 * @Description: 中国电信爱游戏
 */
public class PurchaseChinaEGame extends PurchaseBase implements
		EgamePayListener {
	/**
	 * Returns the channel's codes as one comma-separated string.
	 */
	public static String getServiceCode() {
		return "46003,46005";
	}

	public static int getServiceID() {
		return 4;
	}

	public static String getServiceName() {
		return "电信爱游戏";
	}


	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis) {
		boolean ok;
		do {
			if (!super.init(act, app, lis)) {
				ok = false;
				break;
			}
			EgamePay.init(act);
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data) {
		boolean ok;
		do {
			if (!super.order(item, lis, data)) {
				ok = false;
				break;
			}
			// order returns true as soon as the request is posted; the real outcome arrives only
			// through the pay callbacks below.
			activity.runOnUiThread(new EGameOrderRunnable(activity, item, this));
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis) {
		return super.query(item, lis);
	}

	@Override
	public void onPause() {
		EgameAgent.onPause(activity);
	}

	@Override
	public void onResume() {
		EgameAgent.onResume(activity);
	}

	@Override
	public int onQueryExit() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.exit(activity, new ExitCallBack() {
					@Override
					public void exit() {
						listener.onGameExit(PurchaseDefs.EXIT_CONFIRM);
					}

					@Override
					public void cancel() {
						listener.onGameExit(PurchaseDefs.EXIT_CANCEL);
					}
				});

			}
		});

		// The user's answer is not known yet, so EXIT_UNKNOWN is returned now. The dialog's exit
		// or cancel choice reaches the listener later as EXIT_CONFIRM or EXIT_CANCEL.
		return PurchaseDefs.EXIT_UNKNOWN;
	}

	@Override
	public void onMoreGames() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(activity);
			}
		});
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		String strDes = "道具\"" + params.get("toolsDesc") + "\"支付成功";
		Log.d(PurchaseDefs.TAG, strDes);
		PurchaseResult re = new PurchaseResult(0, 0, strDes, "");
		listener.onBillingFinish(re, buyItem, this);
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
		String strDes = "道具\"" + params.get("toolsDesc") + "\"支付失败";
		strDes = strDes + ",错误代码：" + errorInt;
		Log.d(PurchaseDefs.TAG, strDes);
		PurchaseResult re = new PurchaseResult(1, 1, strDes, errorInt);
		listener.onBillingFinish(re, buyItem, this);
	}

	@Override
	public void payCancel(Map<String, String> params) {
		String strDes = "道具\"" + params.get("toolsDesc") + "\"支付已取消";
		Log.d(PurchaseDefs.TAG, strDes);
		// A cancel reports -300 as its code, while payFailed forwards the SDK's errorInt.
		PurchaseResult re = new PurchaseResult(2, 1, strDes, -300);
		listener.onBillingFinish(re, buyItem, this);
	}

}
