package com.meltaro.lockscreenlikeiphoneios7;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import comtrace.mirandaads.netlib.AdManager;

/**
 * The app keeps its state in statics, which live on from one test to the next in one JVM: this
 * puts them back as a fresh start of the app has them.
 */
final class AppState {
	static Context reset() throws Exception {
		clear(PreferenceSettings.class, "prefs", null);
		clear(SettingsActivity.class, "adsInitialized", false);
		SettingsActivity.launchCount = 0;
		LockScreenAppActivity.unlockCount = 0;
		lockScreenReeiver.screenOn = true;
		AdManager.deadline = 0;
		Context context = RuntimeEnvironment.getApplication();
		PreferenceSettings.load(context);
		return context;
	}

	/** How often the stand-ins logged msg under tag in this test. */
	static int logged(String tag, String msg) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) count++;
		}
		return count;
	}

	private static void clear(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
