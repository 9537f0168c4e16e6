/*
 * A payment channel backed by GameInterface. init initialises the SDK, and order posts a
 * MobileBaseOrderRunnable to the UI thread with this object as the IPayCallback. onResult maps the
 * returned code to a PurchaseResult for the listener. Exit confirmation, more games and the music
 * setting are also delegated to GameInterface.
 */
package com.calviria.iap;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

/**
 * @ClassName: PurchaseChinaMobileBase
 * @Description:中国移动基地 
 */
public class PurchaseChinaMobileBase extends PurchaseBase implements
		GameInterface.IPayCallback {

	public static String getServiceCode() {
		return "46000,46002,46007";
	}

	public static int getServiceID() {
		return 2;
	}

	public static String getServiceName() {
		return "移动基地";
	}


	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis) {
		boolean ok;
		do {
			if (!super.init(act, app, lis)) {
				ok = false;
				break;
			}
			GameInterface.initializeApp(act);
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		String strDes;
		PurchaseResult re;
		// Code 1 is success, with the billing index as the fourth value, and 2 is failure. Any
		// other code is treated as a cancel; for example, 3 yields PurchaseResult(2, 1, text, 3).
		switch (resultCode) {
		case 1:
			strDes = "购买道具：[" + billingIndex + "] 成功！";
			re = new PurchaseResult(0, 0, strDes, billingIndex);
			break;
		case 2:
			strDes = "购买道具：[" + billingIndex + "] 失败！";
			re = new PurchaseResult(1, 1, strDes, 2);
			break;
		default:
			strDes = "购买道具：[" + billingIndex + "] 取消！";
			re = new PurchaseResult(2, 1, strDes, 3);
		}

		Log.d(PurchaseDefs.TAG, strDes);

		listener.onBillingFinish(re, buyItem, this);
	}

	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data) {
		boolean ok;
		do {
			if (!super.order(item, lis, data)) {
				ok = false;
				break;
			}
			activity.runOnUiThread(new MobileBaseOrderRunnable(activity, item,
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
	public int onQueryExit() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				GameInterface.exit(activity, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						listener.onGameExit(PurchaseDefs.EXIT_CONFIRM);
					}

					@Override
					public void onCancelExit() {
						listener.onGameExit(PurchaseDefs.EXIT_CANCEL);
					}
				});
			}
		});

		// Returns EXIT_UNKNOWN at once; the user's choice arrives later through onGameExit from
		// the exit callback.
		return PurchaseDefs.EXIT_UNKNOWN;
	}

	@Override
	public void onMoreGames() {
		GameInterface.viewMoreGames(activity);
	}

	@Override
	public int getMusicMode() {
		// Replaces the base BG_AUTO with the SDK's current music flag: BG_ENABLE or BG_DISABLE.
		return GameInterface.isMusicEnabled() ? PurchaseDefs.BG_ENABLE
				: PurchaseDefs.BG_DISABLE;
	}
}
