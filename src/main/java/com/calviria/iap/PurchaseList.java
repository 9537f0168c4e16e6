/*
 * Loads the purchase plist from the app's assets and scores each "service" entry against the
 * service code and the preferred name. It keeps the best entry and builds the app info and item
 * list from it. getItem later finds items by store ID, which is each item's 1-based position in
 * that entry's "good" array. Any parse or I/O exception is printed and makes create return null.
 */
package com.calviria.iap;

import android.content.Context;
import android.util.Log;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PurchaseList {
	public PurchaseAppInfo app = null;
	/**
	 * Score for no match; 1 means the imsi matched and 2 means the name matched too.
	 */
	public static final int SERVICE_MATCH_NULL = 0;
	public String serviceCode = "";
	
	public static PurchaseList create(String serviceCode,String xmlPathName, Context context, String strBest) {
		PurchaseList list = new PurchaseList();
		list.serviceCode = serviceCode;
		if (!list.init(serviceCode,xmlPathName,context,strBest))
			list = null;
		
		return list;
	}

	public boolean init(String serviceCode,String xmlPathName, Context context, String strBest) {
		try {
			InputStream inputStream = context.getAssets().open(xmlPathName);
			if (inputStream == null) {
				Log.e(PurchaseDefs.TAG,
						String.format("Read Service XML(%s) failed!",
								xmlPathName));
				return false;
			}

			NSDictionary rootDict;
			try {
				rootDict = (NSDictionary) PropertyListParser
						.parse(inputStream);
			} finally {
				// Closed in finally so the asset stream is released even when parsing throws.
				inputStream.close();
			}
			NSArray serviceList = (NSArray) rootDict.objectForKey("service");

			NSDictionary serviceDict = null;
			int nBestMatch = SERVICE_MATCH_NULL;
			// Strict > keeps the first entry among equal scores. For example, scores 1, 2, 2
			// select the entry at index 1.
			for (int i = 0; i < serviceList.count(); i++) {
				NSDictionary dict = (NSDictionary) serviceList.objectAtIndex(i);
				int match = matchService(serviceCode, dict, strBest);
				if (match > nBestMatch) {
					nBestMatch = match;
					serviceDict = dict;
				}
			}

			if (serviceDict == null)
				return false;

			if (!readService(serviceDict))
				return false;
			else
				return true;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (PropertyListFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	protected int matchService(String serviceCode, NSDictionary dict, String strBest) {
		NSString imsi = (NSString) dict.objectForKey("imsi");
		String strImsi = imsi.getContent();

		Log.v(PurchaseDefs.TAG, String.format(
				"Service name:%s,Read service name:%s", serviceCode, strImsi));

		// Substring test: the service code may appear anywhere in the imsi string.
		if (strImsi.indexOf(serviceCode) != -1) {
			// The name bonus applies only when strBest is non-empty, so with an empty strBest
			// every match scores 1.
			if (!strBest.isEmpty()) {
				NSString name = (NSString) dict.objectForKey("name");
				if (strBest.indexOf(name.getContent()) != -1) {
					return 2;
				}
			}

			return 1;
		}
		
		return SERVICE_MATCH_NULL;
	}

	protected List<PurchaseItem> listItem = new LinkedList<PurchaseItem>();

	/**
	 * Linear scan; returns null when no item has that store ID.
	 */
	public PurchaseItem getItem(int storeID) {
		for (int i = 0; i < listItem.size(); i++) {
			PurchaseItem item = listItem.get(i);
			if (item.storeID == storeID)
				return item;
		}

		return null;
	}

	protected boolean readService(NSDictionary dict) {
		app = PurchaseAppInfo.create(dict);
		if (app == null)
			return false;

		NSArray listItems = (NSArray) dict.objectForKey("good");
		for (int i = 0; i < listItems.count(); i++) {
			NSDictionary dictItem = (NSDictionary) listItems.objectAtIndex(i);
			// i + 1 gives the first "good" entry store ID 1, matching the IDs getItem is asked
			// for.
			PurchaseItem item = PurchaseItem.create(dictItem, i + 1);
			// One bad item aborts the read, although items added before it stay in listItem.
			if (item == null)
				return false;
			listItem.add(item);
		}
		
		// An empty "good" array counts as failure.
		return listItem.size() > 0;
	}
}
