// Stand-in for the MM purchase SDK (a billing service that can't be had here): orders are
// cancelled unless a test sets paid; a paid order gets an order id of its own.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_CANCELLED = 401;

	/** Set by tests alone. */
	public static boolean paid = false;

	private static final Purchase instance = new Purchase();
	private String appID = "";
	private int orders = 0;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appID, String appKey) {
		this.appID = appID;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String userData, boolean nextCycle,
			OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_CANCELLED, null);
			return;
		}
		orders++;
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("OrderId", appID + "-" + orders);
		info.put("Paycode", paycode);
		info.put("TradeID", "T" + orders);
		listener.onBillingFinish(ORDER_OK, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_CANCELLED:
			return "用户取消";
		default:
			return "错误代码" + code;
		}
	}

	public static String getDescription(int code) {
		return getReason(code) + "(" + code + ")";
	}
}
