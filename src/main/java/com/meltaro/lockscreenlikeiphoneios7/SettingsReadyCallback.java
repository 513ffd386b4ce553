/*
 * Resumes SettingsActivity startup when the ad manager reports back; the boolean result is
 * ignored, and startAppAfterAds always runs.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import comtrace.mirandaads.netlib.AlertListener;

/**
 * a callback from the ad manager that continues the settings screen startup
 */
class SettingsReadyCallback implements AlertListener {
	final SettingsActivity activity;

	SettingsReadyCallback(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	@Override
	public void onResult(boolean b) {
		activity.startAppAfterAds();
	}

}
