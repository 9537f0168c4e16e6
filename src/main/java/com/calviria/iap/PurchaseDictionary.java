/*
 * Typed read access over a plist NSDictionary. init stores the dictionary, and each *ForKey method
 * looks up a key and returns the given default when the key is absent or holds the wrong kind of
 * number.
 */
package com.calviria.iap;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;

/**
 * @ClassName: PurchaseDictionary
 */
public class PurchaseDictionary {
	protected NSDictionary dict = null;

	public boolean init(NSDictionary dic) {
		dict = dic;
		return true;
	}

	public int intForKey(String strkey, int def) {
		// init must run first, because the lookup goes through dict. A number under the key that
		// is not an integer, such as 2.5, yields def.
		NSNumber value = (NSNumber) dict.objectForKey(strkey);
		return value != null && value.isInteger() ? value.intValue() : def;
	}

	public boolean boolForKey(String strkey, boolean def) {
		NSNumber value = (NSNumber) dict.objectForKey(strkey);
		return value != null && value.isBoolean() ? value.boolValue() : def;
	}

	public double floatForKey(String strkey, float def) {
		NSNumber value = (NSNumber) dict.objectForKey(strkey);
		return value != null && value.isReal() ? value.floatValue() : def;
	}

	public String stringForKey(String strkey, String def) {
		NSString value = (NSString) dict.objectForKey(strkey);
		return value != null ? value.getContent() : def;
	}

	public boolean hasValueForKey(String strkey) {
		NSObject value = dict.objectForKey(strkey);
		return value != null;
	}
}
