/*
 * Background service, started by both activities, that keeps the system keyguard disabled and
 * watches the screen. onCreate turns the keyguard off, listens to call state through
 * ServiceCallListener, prepares an intent for LockScreenAppActivity, and registers
 * lockScreenReeiver for screen on and off broadcasts. onDestroy removes the receiver and the call
 * listener.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class MyService extends Service {

	Intent launchIntent;
	private ServiceCallListener phoneStateListener;

	@Override
	public IBinder onBind(Intent intent) {

		// Binding is not supported, so the service runs only while it is started.
		return null;
	}

	BroadcastReceiver screenReceiver;

	@Override
	public void onCreate() {

		KeyguardManager manager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardLock keyguardLock = manager.newKeyguardLock("IN");
		keyguardLock.disableKeyguard();

		try {
			phoneStateListener = new ServiceCallListener(
					this);
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			System.out.println(e);
		}

		// NEW_TASK is required to start an activity from a service context; the kill extra of 1
		// makes LockScreenAppActivity finish when launched with it.
		launchIntent = new Intent(this, LockScreenAppActivity.class);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle b = new Bundle();

		b.putInt("kill", 1);

		launchIntent.putExtras(b);

		// Screen on and off broadcasts reach only receivers registered in code, so this
		// registration lasts exactly as long as the service.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		screenReceiver = new lockScreenReeiver();

		registerReceiver(screenReceiver, filter);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		try {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			System.out.println(e);
		}

		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
	}
}
