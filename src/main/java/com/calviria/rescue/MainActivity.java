/*
 * Cocos2d-x host activity whose static block loads the native game library before any instance
 * exists. onCreate publishes the instance in a static field and creates a PurchaseManager; pause,
 * resume, destroy and activity results are then forwarded to it. The static notification methods
 * read that static field, so they need onCreate to have run first.
 */
package com.calviria.rescue;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.ShareSDKUtils;

import com.calviria.iap.PurchaseManager;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import unnamed._7723;

public class MainActivity extends Cocos2dxActivity {
	static
	{		
		try {
			System.loadLibrary("SuperThumbMan");
		} catch (UnsatisfiedLinkError e) {
			Log.v("Error", "Failed to loadLibrary(SuperThumbMan)");
			e.printStackTrace();
		}
	}
	
	public static MainActivity activity = null;
	public static Cocos2dxGLSurfaceView glSurfaceView = null;
	private PurchaseManager purchase = null;
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red, green, blue, alpha, depth and stencil bits: RGB565 colour with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		_7723.toast(this);
		super.onCreate(savedInstanceState);
		ShareSDKUtils.prepare();
		// The static notification methods build their Intent from this reference, so it must be
		// set before they are called.
		activity = this;
		purchase = new PurchaseManager();
		purchase.init(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (purchase != null) {
			purchase.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (purchase != null) {
			purchase.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (purchase != null) {
			purchase.onDestroy();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The purchase manager gets first chance; a true return consumes the result and skips the
		// superclass handler.
		boolean bRe = false;
		if (purchase != null) {
			bRe = purchase.onActivityResult(requestCode, resultCode, data);
		}
		if (!bRe) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
		
	/**
	 * Replaces any pending alarm, then fires an RTC alarm nDelay seconds from now, e.g. 300 gives
	 * five minutes.
	 */
	public static void startPhysicalNotification(int nDelay){
		// Cancelling first keeps at most one pending alarm, because every schedule uses request
		// code 0 and the same receiver intent.
		cancelPhysicalNotification();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND, nDelay);
		long alarmTime = calendar.getTimeInMillis();
		Intent myIntent = new Intent(activity, MyReceiver.class);
		
		int nFlag = PendingIntent.FLAG_UPDATE_CURRENT;
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, myIntent, nFlag);
		AlarmManager am = (AlarmManager)activity.getSystemService(ALARM_SERVICE);
		// RTC does not wake a sleeping device; the alarm is delivered when the device next wakes.
		am.set(AlarmManager.RTC, alarmTime, pendingIntent);
	}
	
	public static void cancelPhysicalNotification() {
		Intent myIntent = new Intent(activity, MyReceiver.class);
		// FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists,
		// which skips the alarm-manager cancel below.
		int nFlag = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_CANCEL_CURRENT;
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, myIntent, nFlag);
		if(pendingIntent != null){					
			AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
		}
		// Runs whether or not an alarm was pending.
		MyAlarmService.cancelNotification(activity);
	}
}
