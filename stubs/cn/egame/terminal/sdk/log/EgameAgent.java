// Stand-in for the EGame statistics agent (a service that can't be had here): it logs the calls.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onPause(Context context) {
		Log.d("EgameAgent", "onPause");
	}

	public static void onResume(Context context) {
		Log.d("EgameAgent", "onResume");
	}
}
