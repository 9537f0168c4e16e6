// Stand-in for ShareSDK's helper (a sharing service that can't be had here): prepare does nothing.
package cn.sharesdk;

public class ShareSDKUtils {
	public static void prepare() {
	}
}
