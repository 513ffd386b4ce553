/*
 * Phone state listener held by MyService. When a call goes off-hook, it starts the service's
 * launchIntent from the application context, and other call states are ignored.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class ServiceCallListener
	extends PhoneStateListener {
	final MyService service;

	ServiceCallListener(MyService service) {
		super();
		this.service = service;
	}
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state,incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_OFFHOOK:{
			System.out.println("call Activity off hook");
			service.getApplication().startActivity(service.launchIntent);
			break; 
		}
		}
	}
}
