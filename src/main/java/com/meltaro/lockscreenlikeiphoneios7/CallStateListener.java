/*
 * Finishes the SettingsActivity it was built with as soon as the phone goes off hook, whether
 * dialling or in a call; every other call state is ignored.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final SettingsActivity activity;

	CallStateListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_OFFHOOK:
			// Activity Off Hook (Dialling or in Call)
			System.out.println("call Activity off hook");
			activity.finish();

			break;

		default:
			break;
		}

	}
}
