/*
 * A payment channel backed by the MM Purchase SDK. init reads app_id and app_key from the app
 * info, passes them to the shared Purchase instance and initialises it with this object as the
 * listener. onInitFinish and onBillingFinish then forward results to the stored PurchaseListener.
 * Unlike the base class, it reports check-order and fail-order support and turns off order
 * counting.
 */
package com.calviria.iap;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * @ClassName: PurchaseChinaMobileMM
 * @Description: 中国移动MM
 */
public class PurchaseChinaMobileMM extends PurchaseBase implements
		OnPurchaseListener {
	/**
	 * Set in init from Purchase.getInstance(); order calls through it, so init must run before any
	 * order.
	 */
	protected mm.purchasesdk.Purchase purchase = null;

	public static String getServiceCode() {
		return "46000,46002,46007";
	}

	public static int getServiceID() {
		return 1;
	}

	public static String getServiceName() {
		return "移动MM";
	}

	@Override
	public boolean supportCheckOrder() {
		return true;
	}

	@Override
	public boolean supportCountOrder() {
		return false;
	}

	@Override
	public boolean supportFailOrder() {
		return true;
	}

	@Override
	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis) {
		boolean ok = false;
		do {
			if (!super.init(act, app, lis)) {
				ok = false;
				break;
			}
			purchase = mm.purchasesdk.Purchase.getInstance();
			String appID = app.stringForKey("app_id", "");
			String appKey = app.stringForKey("app_key", "");
			Log.d(PurchaseDefs.TAG, String.format("App id:%s", appID));

			// The app id and key are set before purchase.init runs; a missing key is passed as an
			// empty string, not null.
			purchase.setAppInfo(appID, appKey);
			purchase.init(act, this);
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public boolean order(PurchaseItem item, PurchaseListener lis, String data) {
		boolean ok = false;
		do {
			if (!super.order(item, lis, data)) {
				break;
			}
			// Orders a quantity of 1 of the item's pay code and passes the caller's data string
			// through to the SDK.
			purchase.order(activity, item.payCode, 1, data, false, this);
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis) {
		return super.query(item, lis);
	}

	@Override
	public void onAfterApply() {
		return;
	}

	@Override
	public void onAfterDownload() {
		return;
	}

	@Override
	public void onBeforeApply() {
		return;
	}

	@Override
	public void onBeforeDownload() {
		return;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(PurchaseDefs.TAG, String.format("Init finish, code = %d(%s)",
				code, Purchase.getReason(code)));
		// Reports status 0, 0 to the listener for every code; the code itself shows only in the
		// log and in the description text.
		PurchaseResult re = new PurchaseResult(0, 0,
				Purchase.getDescription(code), "");
		listener.onInitFinish(re);
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		String strMsg = Purchase.getReason(code);
		Log.d(PurchaseDefs.TAG,
				String.format("Billing finish, code = %d(%s)", code, strMsg));
		PurchaseResult re = null;

		do {
			// Codes treated as a successful purchase
			if (code != 102 && code != 104 && code != 1001 && code != 810) {
				// Any other code becomes a failure result carrying the code itself; for example,
				// 401 gives PurchaseResult(1, 1, reason, 401).
				re = new PurchaseResult(1, 1, strMsg, code);
				break;
			}

			String result = "Success,";
			if (arg1 == null) {
				break;
			}

			// Non-blank extra fields are only appended to a log line; for example, OrderId "A1"
			// adds ",OrderID:A1".
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += ",LeftDay:" + leftday;
			}

			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID:" + orderID;
			}

			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}

			String tradeID = (String) arg1.get("TradeID");
			if (tradeID != null && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}

			String ordertype = (String) arg1.get("OrderType");
			if (ordertype != null && ordertype.trim().length() != 0) {
				result += ",OrderType:" + ordertype;
			}

			Log.d(PurchaseDefs.TAG, result);

			// The success result carries the OrderId entry, which is null when the map has no such
			// key.
			re = new PurchaseResult(0, 0, strMsg, orderID);
		} while (false);

		listener.onBillingFinish(re, buyItem, this);
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		return;
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		return;
	}
}
