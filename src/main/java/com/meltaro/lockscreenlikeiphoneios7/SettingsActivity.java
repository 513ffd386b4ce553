/*
 * Settings screen that also drives ad startup. onCreate disables the keyguard, reads start_state
 * from the launch extras, sets up the slider layout, loads PreferenceSettings, and binds the
 * checkboxes and the background and rate rows to their listeners. It also starts MyService and
 * lets CallStateListener close the screen when a call goes off hook. On the first launch in a
 * process, unless opened from the widget, AdManager.start runs first and SettingsReadyCallback
 * then calls startAppAfterAds; otherwise startAppAfterAds runs at once.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.adnetwork.sdk.AdNetwork;
import com.ironsource.mobilcore.MobileCore;

import comtrace.mirandaads.netlib.AdManager;

public class SettingsActivity extends Activity {
	/**
	 * Static, so AdNetwork is initialized at most once per process, even across several instances;
	 * it is set only after init returns without throwing.
	 */
	private static boolean adsInitialized = false;

	/**
	 * Counts onCreate calls in this process; only the first can go through AdManager.start.
	 */
	public static int launchCount = 0;

	private CheckBox lockCheckBox;
	private CheckBox vibrateCheckBox;
	private LinearLayout backgroundLayout;
	private LinearLayout rateLayout;

	private Bundle savedState;

	/**
	 * The value 11 comes from the widget's launch intent; 0 means no start_state was given.
	 */
	private int startState = 0;

	private CallStateListener phoneStateListener;

	final void startAppAfterAds() {
		comtrace.mirandaads.netlib.Logger.log("SettingsActivity",
				"RAmanager initialization completed, starting the app...");
		// All ad setup below is skipped unless AdManager.isPastDeadline returns true.
		if (AdManager.isPastDeadline()) {

			MobileCore.setStickeezReadyListener(new StickeezReadyListener(this));
			try {
				if (!adsInitialized) {
					AdNetwork.getInstance().init(this, null);
					adsInitialized = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// start state 11 means the screen was opened from the widget
			if (startState != 11) {
				AdManager.initOfferwall(SettingsActivity.this);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {

				// The choice is committed before the URI, so if reading data throws, "6" stays
				// saved with the previous URI, and the lock screen tries to load that URI.
				try {
					PreferenceSettings.setBackgroundChoice("6");
					PreferenceSettings.setBackgroundImageUri(data
							.getDataString());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		KeyguardLock kl = km.newKeyguardLock("keyguard");
		kl.disableKeyguard();
		// Save bundle to use them in methods
		savedState = savedInstanceState;

		comtrace.mirandaads.netlib.Logger.log("SettingsActivity", "App Activity: onCreate... ");
		comtrace.mirandaads.netlib.Logger.log("SettingsActivity",
				"savedInstanceState is "
						+ (savedInstanceState == null ? "NULL" : "NOT NULL"));

		// mark if the app has been launched with certain action
		Bundle extras = getIntent().getExtras();
		// Launch extras take priority over the saved state; getInt returns 0 when start_state is
		// absent.
		if (extras != null)
			savedInstanceState = extras;
		if (savedInstanceState != null) {
			startState = savedInstanceState.getInt("start_state");
		}

		AdManager.activity = this;
		// If the slider cannot be set up, the plain layout is used instead, so the views below are
		// found either way.
		try {
			AdManager.initMobileCore(this);
			MobileCore.getSlider().setContentViewWithSlider(this,
					R.layout.activity_settings);
		} catch (Exception e) {
			e.printStackTrace();
			setContentView(R.layout.activity_settings);
		}
		
		AdManager.initRevMobAds();

		// Must come before the checkbox setup: lockEnabled and vibrationEnabled stay null until
		// loaded, and setChecked would fail unboxing them.
		PreferenceSettings.load(this);
		
		lockCheckBox = (CheckBox)findViewById(R.id.settings_cb_lock);
		vibrateCheckBox = (CheckBox)findViewById(R.id.settings_cb_vibrate);
		
		lockCheckBox.setChecked(PreferenceSettings.lockEnabled);
		vibrateCheckBox.setChecked(PreferenceSettings.vibrationEnabled);
		
		lockCheckBox.setOnCheckedChangeListener(new LockToggleListener(this));
		vibrateCheckBox.setOnCheckedChangeListener(new VibrationToggleListener(this));
		
		backgroundLayout = (LinearLayout)findViewById(R.id.settings_ll_background);
		backgroundLayout.setOnClickListener(new ShowAlertClickListener(this));
		
		rateLayout = (LinearLayout)findViewById(R.id.settings_ll_rate);
		rateLayout.setOnClickListener(new RateClickListener(this));
		
		
	

		try {
			this.startService(new Intent(this, MyService.class));
			phoneStateListener = new CallStateListener(this);
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Incremented before the check, so the first launch sees a count of 1.
		launchCount++;

		// start the ad manager on the first launch unless opened from the widget
		if (launchCount <= 1 && startState != 11) {
			AdManager.start(this, startState == 11, new SettingsReadyCallback(
					this));
		} else {
			comtrace.mirandaads.netlib.Logger.log("SettingsActivity", "returning back...");
			startAppAfterAds();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
