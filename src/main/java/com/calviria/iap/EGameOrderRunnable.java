/*
 * Builds the parameter map for one EgamePay purchase and starts it when run; the channel class
 * posts it to the UI thread.
 */
package com.calviria.iap;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;

class EGameOrderRunnable implements Runnable {
	Activity _act = null;
	PurchaseItem _item = null;
	EgamePayListener _pay = null;

	EGameOrderRunnable(Activity act, PurchaseItem item, EgamePayListener pay) {
		_act = act;
		_item = item;
		_pay = pay;
	}

	@Override
	public void run() {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", _item.payCode);
		// A description that is blank after trimming is left out, so only toolsAlias is sent; for
		// example "  " adds no toolsDesc entry.
		String strDes = _item.stringForKey("des", "");
		strDes = strDes.trim();
		if (strDes.length() != 0) {
			payParams.put("toolsDesc", strDes);
		}

		EgamePay.pay(_act, payParams, _pay);
	}
}
