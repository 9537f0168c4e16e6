/*
 * Starts MyAlarmService on every broadcast it receives, whatever the intent holds, so the
 * notification is posted from the service.
 */
package com.calviria.rescue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the stamina alarm that MainActivity.startPhysicalNotification sets, and starts
 * MyAlarmService to show the notification.
 */
public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, MyAlarmService.class));
	}
}
