/*
 * Abstract base for each payment channel. init stores the activity, listener and service id from
 * the app info. order and query remember the item and listener that later result callbacks report
 * against. The remaining hooks are no-ops or default answers that subclasses override.
 */
package com.calviria.iap;

import android.app.Activity;
import android.content.Intent;

/**
 * @ClassName: PurchaseBase
 * @Description: Purchase基类 
 */
public abstract class PurchaseBase {
	protected Activity activity = null;
	protected PurchaseListener listener = null;
	/**
	 * Item from the most recent order or query; the shown subclasses pass it to the listener in
	 * their result callbacks, so only the latest order is tracked.
	 */
	protected PurchaseItem buyItem = null;
	protected String data = "";
	protected int nServiceID = 0;

	public boolean init(Activity act, PurchaseAppInfo app, PurchaseListener lis) {
		activity = act;
		listener = lis;
		nServiceID = app.nServiceID;
		return true;
	}

	public int serviceID() {
		return nServiceID;
	}
	
	public void onPause() {
		return;
	}

	public void onResume() {
		return;
	}

	public void onDestroy() {
		return;
	}

	public boolean supportCheckOrder() {
		return false;
	}

	public boolean supportCountOrder() {
		return true;
	}

	public boolean supportFailOrder() {
		return false;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean order(PurchaseItem item, PurchaseListener lis, String data) {
		buyItem = item;
		listener = lis;
		this.data = data;
		return true;
	}

	public boolean query(PurchaseItem item, PurchaseListener lis) {
		buyItem = item;
		listener = lis;
		return true;
	}

	public int onQueryExit() {
		return PurchaseDefs.EXIT_DEFAULT;
	}

	public void onExit() {
		return;
	}

	public void onMoreGames() {
		return;
	}

	public int getMusicMode() {
		return PurchaseDefs.BG_AUTO;
	}
}
