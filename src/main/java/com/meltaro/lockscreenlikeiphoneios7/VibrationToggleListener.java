/*
 * Switch listener on the settings screen that passes each checked state straight to
 * PreferenceSettings.setVibrationEnabled, and UnlockToggleListener reads that flag before
 * vibrating.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class VibrationToggleListener
	implements OnCheckedChangeListener {
	final SettingsActivity activity;

	VibrationToggleListener(SettingsActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
		PreferenceSettings.setVibrationEnabled(isChecked);
	}
}
