/*
 * Phone state listener that finishes the lock screen activity when the call state becomes
 * off-hook, meaning a call is dialing, active or on hold. Idle and ringing states do nothing.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class LockScreenCallListener
	extends PhoneStateListener {
	final LockScreenAppActivity activity;

	LockScreenCallListener(LockScreenAppActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state,incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_OFFHOOK:{
			System.out.println("call Activity off hook");
			activity.finish();
			break;
		}
		}
	}
}
