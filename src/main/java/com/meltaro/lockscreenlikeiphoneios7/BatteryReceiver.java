/*
 * Reacts to battery broadcasts by storing the reported charge level in LockScreenAppActivity's
 * static batteryLevel and showing or hiding that activity's shared static battery icon. The status
 * code is turned into text by activity.statusText and compared case-insensitively against four
 * labels. Charging and full show the icon and start an animation, while not charging and
 * discharging hide it.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

class BatteryReceiver
	extends BroadcastReceiver {
	final LockScreenAppActivity activity;

	BatteryReceiver(LockScreenAppActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		// Defaults to -1 when the intent carries no level extra, so readers of batteryLevel must
		// allow for that value.
		LockScreenAppActivity.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		if (activity.statusText(status).equalsIgnoreCase("Charging")) {
			// A status matching none of the four texts leaves the icon as it is.
			LockScreenAppActivity.batteryImage.setVisibility(View.VISIBLE);
			LockScreenAppActivity.showBatteryAnimation(context);
		}
		else {
			if (activity.statusText(status).equalsIgnoreCase("Full")) {
				LockScreenAppActivity.batteryImage.setVisibility(View.VISIBLE);
				LockScreenAppActivity.showLowBatteryAnimation(context);
			}
			else {
				if (activity.statusText(status).equalsIgnoreCase("Not Charging")) {
					LockScreenAppActivity.batteryImage.setVisibility(View.GONE);
				}
				else {
					if (activity.statusText(status).equalsIgnoreCase("Discharging")) {
						LockScreenAppActivity.batteryImage.setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
