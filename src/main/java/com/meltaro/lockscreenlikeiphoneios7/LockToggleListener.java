/*
 * Switch listener on the settings screen that passes each checked state straight to
 * PreferenceSettings.setLockEnabled, so the lock setting follows the switch at once.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class LockToggleListener
	implements OnCheckedChangeListener {
	final SettingsActivity activity;

	LockToggleListener(SettingsActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
		PreferenceSettings.setLockEnabled(isChecked);
	}
}
