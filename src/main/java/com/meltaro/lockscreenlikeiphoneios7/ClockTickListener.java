/*
 * Receives clock ticks through TimeTickCallback and, on each minute tick, fills the lock screen's
 * time, AM/PM and date views. For example, 9:05 PM on a Monday gives "09:05", "PM" and a
 * weekday-month-day line.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.text.format.DateFormat;
import android.text.format.Time;

class ClockTickListener
	implements TimeTickCallback {
	final LockScreenAppActivity activity;

	ClockTickListener(LockScreenAppActivity activity) {
		super();
		this.activity = activity;}
	@Override
	public void onSecondTick(Time realTime) {
		// Second ticks only log, and no view changes on them.
		System.out.println("Tick Test per Second " + DateFormat.format("h:mm:ss aa ", realTime.toMillis(true)).toString());
	}
	@Override
	public void onMinuteTick(Time realTime) {
		System.out.println("Tick Test per Minute " + DateFormat.format("h:mm aa", realTime.toMillis(true)));
		activity.timeView.setText(DateFormat.format("hh:mm", realTime.toMillis(true)));
		activity.formatView.setText(DateFormat.format("aa", realTime.toMillis(true)));
		activity.dateView.setText(DateFormat.format("EEEE, MMMM dd", realTime.toMillis(true)));
	}
}
