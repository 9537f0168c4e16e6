// Stand-in for the Google Play billing helper's purchase (a billing service that can't be had here).
package com.android.purchase.utils;

public class Purchase {
	final String sku;
	private final String orderId;

	Purchase(String sku, String orderId) {
		this.sku = sku;
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	@Override
	public String toString() {
		return "Purchase(" + sku + ", " + orderId + ")";
	}
}
