// Stand-in for the EGame check tool (a service that can't be had here): exit asks in a plain
// dialog; more only logs, as there is no store to show.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class CheckTool {
	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callBack.exit())
				.setNegativeButton("取消", (dialog, which) -> callBack.cancel()).show();
	}

	public static void more(Activity activity) {
		Log.d("CheckTool", "more");
	}
}
