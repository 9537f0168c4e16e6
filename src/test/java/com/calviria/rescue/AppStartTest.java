/*
 * Robolectric tests of start-up end to end. They cover the activity with the shipped plist and
 * default carrier, the application's SDK set-up for the chosen service, and the stamina alarm from
 * scheduling through MyReceiver and MyAlarmService to cancelling. logs() reads messages by tag
 * from ShadowLog and is shared with PurchaseManagerTest. tearDown restores the static carrier code
 * and manager, since they outlive each test.
 */
package com.calviria.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.calviria.iap.PurchaseChinaEGame;
import com.calviria.iap.PurchaseDefs;
import com.calviria.iap.PurchaseManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@After
	public void tearDown() {
		PurchaseManager.serviceCodeDefault = "46005";
		PurchaseManager.manager = null;
	}

	/** The README's start command: the shipped plist, the default carrier code, item 1 bought. */
	@Test
	public void startsTheGameAndBuysItemOne() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Both dumps log under PurchaseDefs.TAG, one tab-indented line per field, and the check
		// below searches those lines.
		PurchaseManager.manager.list.app.dump();
		PurchaseManager.manager.list.getItem(1).dump();
		assertTrue(PurchaseManager.manager.purchase instanceof PurchaseChinaEGame);
		assertTrue(logs(PurchaseDefs.TAG).containsAll(List.of("\t name = 电信爱游戏", "\t pay_code = TOOL1")));

		assertTrue(PurchaseManager.storePurchase(1));
		// Exactly two calls: the store data sent at start-up, then the cancelled purchase.
		assertEquals(List.of("nativeStoreData()", "nativeStorePurchaseFinish(2,1,道具\"体力药水\"支付已取消)"),
				logs("SuperThumbMan"));
	}

	@Test
	public void applicationSetsUpTheSdkOfTheChosenService() {
		CmgameApplication app = (CmgameApplication) RuntimeEnvironment.getApplication();
		PurchaseManager.serviceCodeDefault = "46001";
		// onCreate is called again by hand so that it reads the code just set.
		app.onCreate();
		assertEquals(List.of("initSDK"), logs("Utils"));

		// China Mobile base: libmegjb is not on this machine, which is logged and not fatal.
		PurchaseManager.serviceCodeDefault = "46000";
		app.onCreate();
		// The missing library is only logged under Error, and onCreate does not throw.
		assertEquals(List.of("Failed to loadLibrary(megjb)"), logs("Error"));
	}

	@Test
	public void staminaNotificationIsSetShownAndCancelled() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

		long now = System.currentTimeMillis();
		MainActivity.startPhysicalNotification(300);
		// Setting the alarm twice leaves a single alarm, because the second call replaces the
		// first.
		MainActivity.startPhysicalNotification(300);
		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// 300 seconds give 300000 ms after now, with 5 s allowed for the test's own run time.
		assertEquals(now + 300000, alarm.getTriggerAtMs(), 5000);

		// Firing the alarm and idling delivers it to MyReceiver, which only asks for
		// MyAlarmService; Robolectric records that start without running the service, so the
		// service is built from the recorded intent.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(MyAlarmService.class, started).create().startCommand(0, 1);
		assertEquals(app.getString(R.string.txt_physical_full),
				shadowOf(notifications.getAllNotifications().get(0)).getContentText());

		MainActivity.startPhysicalNotification(300);
		// Cancelling removes both the alarm just set and the notification already shown.
		MainActivity.cancelPhysicalNotification();
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertEquals(0, notifications.size());
	}
}
