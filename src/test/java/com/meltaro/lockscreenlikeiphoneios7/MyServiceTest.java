package com.meltaro.lockscreenlikeiphoneios7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		AppState.reset();
		app = RuntimeEnvironment.getApplication();
	}

	private void broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		ShadowLooper.idleMainLooper();
	}

	private boolean screenReceiverRegistered() {
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)) {
				assertTrue(wrapper.broadcastReceiver instanceof lockScreenReeiver);
				assertTrue(wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_ON));
				return true;
			}
		}
		return false;
	}

	@Test
	public void serviceRegistersScreenReceiverUntilDestroyed() {
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
		assertTrue(screenReceiverRegistered());
		service.destroy();
		assertFalse(screenReceiverRegistered());
	}

	@Test
	public void screenOffStartsLockScreenWhenLockIsOn() {
		Robolectric.setupService(MyService.class);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertFalse(lockScreenReeiver.screenOn);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(LockScreenAppActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, lock.getFlags());
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(lockScreenReeiver.screenOn);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void screenOffStartsNothingWhenLockIsOff() {
		PreferenceSettings.setLockEnabled(false);
		Robolectric.setupService(MyService.class);
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void bootStartsService() {
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void callOffHookClosesScreensAndServiceStartsKilledLockScreen() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		LockScreenAppActivity lock = Robolectric.setupActivity(LockScreenAppActivity.class);
		Robolectric.setupService(MyService.class);
		shadowOf(app).clearNextStartedActivities();
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		ShadowLooper.idleMainLooper();
		assertTrue(settings.isFinishing());
		assertTrue(lock.isFinishing());
		Intent relaunch = shadowOf(app).getNextStartedActivity();
		assertEquals(1, relaunch.getIntExtra("kill", 0));
		assertTrue(Robolectric.buildActivity(LockScreenAppActivity.class, relaunch).setup().get().isFinishing());
	}
}
