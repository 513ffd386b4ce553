/*
 * Relays each once-a-minute time-tick broadcast to its TimeTicker, which refreshes the time and
 * notifies minute listeners.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeTickReceiver extends BroadcastReceiver {
	final TimeTicker timer;

	TimeTickReceiver(TimeTicker ticker) {
		timer = ticker;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		timer.advanceTime(60000);

	}

}
