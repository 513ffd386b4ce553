/*
 * Broadcast receiver that reloads preferences on every broadcast and starts MyService after boot.
 * When locking is enabled, it launches LockScreenAppActivity as soon as the screen turns off. The
 * static screenOn flag records the last screen event seen while locking was enabled.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class lockScreenReeiver extends BroadcastReceiver {
	public static boolean screenOn = true;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Loaded first so that lockEnabled below reflects the stored setting for this broadcast.
		PreferenceSettings.load(context);
		if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
		    Intent pushIntent = new Intent(context, MyService.class);
		    context.startService(pushIntent);
		}
		if (PreferenceSettings.lockEnabled) {
			System.out.println("Calling the lockscreen true");
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				lockScreenReeiver.screenOn = false;
				Intent in = new Intent(context, LockScreenAppActivity.class);
				// NEW_TASK is required to start an activity from a receiver's context, and
				// CLEAR_TASK, which works only with it, gives the lock screen a fresh task.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				context.startActivity(in);
				System.out.println("Calling the lockscreen true false");
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				lockScreenReeiver.screenOn = true;
				Intent in = new Intent(context, LockScreenAppActivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				System.out.println("Calling the lockscreen true true");
			}else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
				System.out.println("Calling the lockscreen true boot");
			}
		}
	}
}
