/*
 * Posts the stamina-full notification each time MyReceiver starts the service, then stops at once;
 * nothing ever binds it. Posting and the static cancelNotification share NOTIFICATION_ID, so a
 * second post replaces the one on screen, and the cancel needs only a Context, not a running
 * service.
 */
package com.calviria.rescue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Shows the notification that the stamina is full again; tapping it opens MainActivity.
 */
public class MyAlarmService extends Service {
	static final int NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PendingIntent content = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.txt_physical_full))
				.setContentIntent(content)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.notify(NOTIFICATION_ID, notification);
		// Stops only if startId is the latest start, so a start that arrived in the meantime is
		// not cut short.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public static void cancelNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(NOTIFICATION_ID);
	}
}
