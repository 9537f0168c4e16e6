/*
 * A Google Play channel built on IabHelper. init creates the helper with app_key and starts
 * asynchronous setup, and a successful setup sets iap_is_ok. order launches the purchase flow only
 * after that, and results return through onActivityResult into onIabPurchaseFinished. Consumable
 * items are consumed first and reported from onConsumeFinished, while other items are reported at
 * once; setup and consume errors are also shown in an alert dialog.
 */
package com.calviria.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.android.purchase.utils.IabHelper;
import com.android.purchase.utils.IabResult;
import com.android.purchase.utils.Purchase;

/**
 * @ClassName: PurchaseGooglePlay
 * @Description: Google Play 
 */
public class PurchaseGooglePlay extends PurchaseBase implements
		IabHelper.OnIabPurchaseFinishedListener,
		IabHelper.OnConsumeFinishedListener {
	/**
	 * Created in init; released and set to null in onDestroy.
	 */
	IabHelper mHelper = null;

	public static String getServiceCode() {
		return "android_google_play";
	}

	public static int getServiceID() {
		return 6;
	}

	public static String getServiceName() {
		return "Google Play";
	}

	@Override
	public boolean init(final Activity act, PurchaseAppInfo app,
			PurchaseListener lis) {
		boolean ok = false;
		do {
			if (!super.init(act, app, lis)) {
				ok = false;
				break;
			}

			String appKey = app.stringForKey("app_key", "");
			Log.d(PurchaseDefs.TAG, String.format("App key:%s", appKey));

			mHelper = new IabHelper(act, appKey);

			do {
				mHelper.enableDebugLogging(false);

				// Start setup. This is asynchronous and the specified listener
				// will be called once setup completes.
				Log.d(PurchaseDefs.TAG, "Starting setup.");
				// init returns true before setup finishes, so a failed setup shows only as the
				// alert and as iap_is_ok staying false.
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						Log.d(PurchaseDefs.TAG, "Setup finished.");
						if (!result.isSuccess()) {
							complain("Problem setting up in-app billing: "
									+ result);
							return;
						}

						iap_is_ok = true;

						do {
							Log.d(PurchaseDefs.TAG,
									"Setup successful. Querying inventory.");
						} while (false);
					}
				});

			} while (false);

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

			// Until setup has succeeded, order returns false without launching anything, although
			// super.order has already updated buyItem and listener.
			if (!iap_is_ok) {
				break;
			}

			// RC_REQUEST tags the purchase activity so that handleActivityResult can recognise the
			// result that onActivityResult passes on.
			mHelper.launchPurchaseFlow(activity, item.payCode, RC_REQUEST, this);
			ok = true;
		} while (false);

		return ok;
	}

	@Override
	public boolean query(PurchaseItem item, PurchaseListener lis) {
		return super.query(item, lis);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Before setup succeeds, the base version returns false; after that, IabHelper decides
		// whether the result belongs to its purchase flow.
		return !iap_is_ok ? super.onActivityResult(requestCode, resultCode,
				data) : mHelper
				.handleActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		Log.d(PurchaseDefs.TAG, "Purchase finished: " + result + ", purchase: "
				+ purchase);

		do {
			if (result.isSuccess()) {
				// A successful consumable purchase reports nothing here; onConsumeFinished sends
				// the result once consumption ends.
				if (buyItem.consume) {
					mHelper.consumeAsync(purchase, this);
					break;
				}
				PurchaseResult re = new PurchaseResult(0, 0,
						result.getMessage(), purchase.getOrderId());
				listener.onBillingFinish(re, buyItem, this);
				break;
			}

			PurchaseResult re = new PurchaseResult(1, 1, result.getMessage(),
					result.getResponse());
			listener.onBillingFinish(re, buyItem, this);

		} while (false);
	}

	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		do {
			if (result.isSuccess()) {
				PurchaseResult re = new PurchaseResult(0, 0,
						result.getMessage(), purchase.getOrderId());
				listener.onBillingFinish(re, buyItem, this);
				break;
			}

			// A consume failure also shows an alert before the error result is reported.
			complain("Error while consuming: " + result);
			PurchaseResult re = new PurchaseResult(1, 1, result.getMessage(),
					result.getResponse());
			listener.onBillingFinish(re, buyItem, this);

		} while (false);
	}

	@Override
	public void onDestroy() {
		do {
			if (mHelper != null) {
				mHelper.dispose();
				mHelper = null;
			}
		} while (false);
	}

	/**
	 * Logs the message as an error and also shows it to the user in a dialog with a single OK
	 * button.
	 */
	private void complain(String message) {
		Log.e(PurchaseDefs.TAG, "Error: " + message);
		alert("Error: " + message);
	}

	private void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(PurchaseDefs.TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}

	/*		define variables		*/
	/*==================================================*/
	static final int RC_REQUEST = 10001; 
	
	/**
	 * Set only by a successful setup callback; it gates order and onActivityResult.
	 */
	private boolean iap_is_ok = false;
	/*==================================================*/

}
