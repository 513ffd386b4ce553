/*
 * Per-second tick for TimeTicker mode 0 that refreshes the listeners and then reschedules itself.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.os.SystemClock;

class TimeTickRunnable implements Runnable {
	final TimeTicker timer;

	TimeTickRunnable(TimeTicker ticker) {
		timer = ticker;
	}

	@Override
	public void run() {

		timer.advanceTime(1000);

		long now = SystemClock.uptimeMillis();
		// Rounds up to the next whole second of uptime: 12345 gives 13000, and 13000 gives 14000.
		long next = now + (1000 - now % 1000);
		timer.handler.postAtTime(timer.tickRunnable, next);
	}

}
