/*
 * Shows the Stickee ad on its SettingsActivity once MobileCore reports the STICKEEZ unit ready;
 * readiness of any other unit is ignored.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

/**
 * a callback from mobilecore that ads are ready
 * 
 * 
 */
class StickeezReadyListener implements OnReadyListener {
	final SettingsActivity activity;

	StickeezReadyListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	@Override
	public void onReady(MobileCore.AD_UNITS ad_units) {
		if (ad_units.equals(MobileCore.AD_UNITS.STICKEEZ))
			MobileCore.showStickee(activity);
	}

}
