package com.meltaro.lockscreenlikeiphoneios7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = AppState.reset();
	}

	@Test
	public void launcherShowsSavedPreferences() {
		PreferenceSettings.setLockEnabled(false);
		PreferenceSettings.setVibrationEnabled(true);
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		assertFalse(((CheckBox) activity.findViewById(R.id.settings_cb_lock)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.settings_cb_vibrate)).isChecked());
	}
}
