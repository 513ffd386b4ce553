package com.meltaro.lockscreenlikeiphoneios7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import comtrace.mirandaads.netlib.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private SharedPreferences saved;

	@Before
	public void setUp() throws Exception {
		saved = AppState.reset().getSharedPreferences("SMWS", Context.MODE_PRIVATE);
	}

	@Test
	public void launcherShowsSavedPreferences() {
		PreferenceSettings.setLockEnabled(false);
		PreferenceSettings.setVibrationEnabled(true);
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		assertFalse(((CheckBox) activity.findViewById(R.id.settings_cb_lock)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.settings_cb_vibrate)).isChecked());
	}

	@Test
	public void checkboxesSaveTheirPreferences() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		activity.findViewById(R.id.settings_cb_lock).performClick();
		activity.findViewById(R.id.settings_cb_vibrate).performClick();
		assertFalse(saved.getBoolean("enablelock", true));
		assertFalse(PreferenceSettings.lockEnabled);
		assertTrue(saved.getBoolean("enablevibr", false));
		assertTrue(PreferenceSettings.vibrationEnabled);
	}

	@Test
	public void backgroundRowsSaveTheirChoiceAndOkSavesNothing() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		int[] rows = {R.id.alert_1, R.id.alert_2, R.id.alert_3, R.id.alert_4, R.id.alert_5};
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(R.id.settings_ll_background).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
			dialog.findViewById(rows[i]).performClick();
			assertEquals(String.valueOf(i + 1), saved.getString("background", null));
			assertFalse(dialog.isShowing());
		}
		activity.findViewById(R.id.settings_ll_background).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_bt_ok).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("5", saved.getString("background", null));
	}

	@Test
	public void ownPictureIsPickedAndSaved() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
			activity.findViewById(R.id.settings_ll_background).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(R.id.alert_6).performClick();
			assertFalse(dialog.isShowing());
			ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
			assertEquals(0, picker.requestCode);
			assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
			assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
			shadow.receiveResult(picker.intent, result, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
			if (result == Activity.RESULT_CANCELED) {
				assertEquals("1", saved.getString("background", null));
			}
		}
		assertEquals("6", saved.getString("background", null));
		assertEquals("content://media/external/images/media/7", saved.getString("backgroundimage", null));
	}

	@Test
	public void rateRowOpensStorePage() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		activity.findViewById(R.id.settings_ll_rate).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.meltaro.lockscreenlikeiphoneios7", store.getDataString());
	}

	@Test
	public void firstLaunchGoesThroughAdManagerAndLaterLaunchesDoNot() {
		SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
		assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(1, AppState.logged("AdManager", "start"));
		assertEquals(1, AppState.logged("MobileCore", "showStickee"));
		assertEquals(1, AppState.logged("AdManager", "initOfferwall"));
		Robolectric.setupActivity(SettingsActivity.class);
		assertEquals(1, AppState.logged("AdManager", "start"));
		assertEquals(2, AppState.logged("MobileCore", "showStickee"));
		assertEquals(2, AppState.logged("AdManager", "initOfferwall"));
		assertEquals(1, AppState.logged("AdNetwork", "init"));
	}

	@Test
	public void beforeTheDeadlineNoAdsStart() {
		AdManager.deadline = Long.MAX_VALUE;
		Robolectric.setupActivity(SettingsActivity.class);
		assertEquals(1, AppState.logged("AdManager", "start"));
		assertEquals(0, AppState.logged("MobileCore", "showStickee"));
		assertEquals(0, AppState.logged("AdNetwork", "init"));
		assertEquals(0, AppState.logged("AdManager", "initOfferwall"));
	}
}
