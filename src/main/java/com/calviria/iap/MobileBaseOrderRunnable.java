/*
 * A Runnable that starts one GameInterface billing request for the item's pay code when run,
 * sending the outcome to the given IPayCallback; the channel class posts it to the UI thread.
 */
package com.calviria.iap;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

class MobileBaseOrderRunnable implements Runnable {
	Activity _act = null;
	PurchaseItem _item = null;
	GameInterface.IPayCallback _pay = null;

	MobileBaseOrderRunnable(Activity act, PurchaseItem item, GameInterface.IPayCallback pay) {
		_act = act;
		_item = item;
		_pay = pay;
	}

	@Override
	public void run() {
		GameInterface.doBilling(_act, true, true, _item.payCode, null, _pay);
	}
}
