/*
 * Handles the lock screen's unlock switch. Each turn to off counts as one unlock and usually
 * finishes the activity, with a 20 ms vibration when vibration is enabled. Turning the switch on
 * does nothing.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import comtrace.mirandaads.netlib.ac;

class UnlockToggleListener
	implements OnCheckedChangeListener {
	final LockScreenAppActivity activity;

	UnlockToggleListener(LockScreenAppActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
		if (!isChecked){
			// With a count of 9, this makes 10, takes the branch below and resets to 0. Counts
			// from 1 to 9 finish the activity instead.
			activity.unlockCount=activity.unlockCount+1;
			// Every tenth unlock flips the switch back and hands over to the ad library instead of finishing
			if (activity.unlockCount >= 10){
				activity.unlockCount=0;
				// Toggling puts the switch back, so this unlock does not finish the activity.
				activity.lockSwitch.toggle();
				activity.lockSwitch.refresh();
				ac.b(activity);
				if(PreferenceSettings.vibrationEnabled){
			    	Vibrator v =(Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(20);
			    }
			}else{
				activity.finish();
				if(PreferenceSettings.vibrationEnabled){
			    	Vibrator v =(Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
					v.vibrate(20);
			    }
			}
		}
	}
}
