/*
 * Holds app-level settings read from a plist dictionary: a service id, imsi, name, feature flags
 * and UI strings. create builds an instance and runs init, which copies each key into a public
 * field with a fallback default. dump logs the fields, printing the optional ones only when they
 * differ from their defaults.
 */
package com.calviria.iap;

import android.util.Log;

import com.dd.plist.NSDictionary;

public class PurchaseAppInfo extends PurchaseDictionary {
	public int nServiceID = 0;
	public String strImsi = null;
	public String strName = null;
	public int nSupportMoreGame = PurchaseDefs.MG_DEFAULT;
	public int nSupportAbout = PurchaseDefs.ABOUT_DEFAULT;
	public String strAboutUI = "";
	public String strStoreList = "";
	public String strSPLogo = "";
	public NSDictionary dict = null;

	/**
	 * Returns null rather than a half-filled object when init reports failure.
	 */
	public static PurchaseAppInfo create(NSDictionary dic) {
		PurchaseAppInfo app = new PurchaseAppInfo();
		if (!app.init(dic)) {
			app = null;
		}

		return app;
	}

	@Override
	public boolean init(NSDictionary dic) {
		boolean ok = false;
		// Fields are read only after super.init has stored the dictionary, because every *ForKey
		// lookup goes through it. A missing key, or a non-integer number for the int fields,
		// leaves the default; for example, no "id" key gives nServiceID 0.
		if (super.init(dic)) {
			nServiceID = intForKey("id", 0);
			strImsi = stringForKey("imsi", "");
			strName = stringForKey("name", "");
			nSupportMoreGame = intForKey("support_more_game", PurchaseDefs.MG_DEFAULT);
			nSupportAbout = intForKey("support_about", PurchaseDefs.ABOUT_DEFAULT);
			strAboutUI = stringForKey("about_ui", "");
			strStoreList = stringForKey("store_list", "");
			strSPLogo = stringForKey("sp_logo", "");
			ok = true;
		}
		return ok;
	}

	public void dump() {
		Log.v(PurchaseDefs.TAG, "App info:");
		Log.v(PurchaseDefs.TAG, String.format("\t imsi = %s", strImsi));
		Log.v(PurchaseDefs.TAG, String.format("\t name = %s", strName));
		// Only values that differ from their defaults, or strings that are not empty, are logged,
		// so a config without the optional keys prints just imsi and name.
		if (nSupportMoreGame != PurchaseDefs.MG_DEFAULT) {
			Log.v(PurchaseDefs.TAG,
					String.format("\t Supprt more game = %d", nSupportMoreGame));
		}

		if (nSupportAbout != PurchaseDefs.ABOUT_DEFAULT) {
			Log.v(PurchaseDefs.TAG,
					String.format("\t Support about = %d", nSupportAbout));
		}

		if (strAboutUI.length() > 0) {
			Log.v(PurchaseDefs.TAG,
					String.format("\t About UI = %s", strAboutUI));
		}

		if (strStoreList.length() > 0) {
			Log.v(PurchaseDefs.TAG,
					String.format("\t Store list = %s", strStoreList));
		}

		if (strSPLogo.length() > 0) {
			Log.v(PurchaseDefs.TAG, String.format("\t SP logo = %s", strSPLogo));
		}
	}

}
