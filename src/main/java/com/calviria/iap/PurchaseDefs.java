/*
 * Shared integer constants for exit answers, more-games, background music and about-page settings,
 * plus the log tag that every channel uses.
 */
package com.calviria.iap;

/**
 * @ClassName: PurchaseDefs
 * @Description: 定义了一些枚举常量 
 */
public class PurchaseDefs {
	public static final int EXIT_CONFIRM = 0;
	public static final int EXIT_CANCEL = 1;
	public static final int EXIT_UNKNOWN = 2;
	/**
	 * EXIT_DEFAULT and EXIT_QUERY share the value 3; PurchaseBase.onQueryExit returns it for
	 * channels that have no exit dialog of their own.
	 */
	public static final int EXIT_DEFAULT = 3;
	public static final int EXIT_QUERY = 3;

	public static final String TAG = "cocos2d-x debug info";

	public static final int MG_DISABLE = 0;
	public static final int MG_ENABLE = 1;
	public static final int MG_DEFAULT = MG_DISABLE;

	public static final int BG_DISABLE = 0;
	public static final int BG_ENABLE = 1;
	public static final int BG_AUTO = 2;
	public static final int BG_DEFAULT = BG_AUTO;

	public static final int ABOUT_DISABLE = 0;
	public static final int ABOUT_ENABLE = 1;
	public static final int ABOUT_DEFAULT = 0;
}
