// Stand-in for the Google Play billing helper (a billing service that can't be had here): setup
// succeeds; a purchase starts the store's screen for a result, and that result is a cancel unless a
// test sets paid.
package com.android.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELLED = -1005;

	/** Set by tests alone. */
	public static boolean paid = false;

	private int requestCode = -1;
	private String sku = null;
	private OnIabPurchaseFinishedListener purchaseListener = null;
	private int orders = 0;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		this.requestCode = requestCode;
		this.sku = sku;
		purchaseListener = listener;
		activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku),
				requestCode);
	}

	/** Answers the purchase that launchPurchaseFlow started; returns false for any other request. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		// Data is never read: success needs paid and RESULT_OK, whereas the real helper reads the
		// purchase from data and verifies its signature.
		if (paid && resultCode == Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Success"),
					new Purchase(sku, "GPA." + ++orders));
		} else {
			listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELLED, "User canceled."), null);
		}
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		// Calls back at once on the caller's thread; the real helper consumes on a background
		// thread.
		listener.onConsumeFinished(purchase, new IabResult(RESULT_OK, "Successful consume of sku " + purchase.sku));
	}

	public void dispose() {
		purchaseListener = null;
	}
}
