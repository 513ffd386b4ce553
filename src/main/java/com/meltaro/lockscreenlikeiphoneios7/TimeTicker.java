/*
 * Clock source that pushes the current time to registered TimeTickCallback listeners. Mode 0
 * reschedules a TimeTickRunnable on a Handler every second and calls onSecondTick; mode 1, the
 * default, registers a TimeTickReceiver for the minute broadcast and calls onMinuteTick. Both
 * paths end in advanceTime, which refreshes the shared Time before notifying. stop must be called
 * to end either source.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TimeTicker {

	private BroadcastReceiver timeTickReceiver;
	private IntentFilter tickFilter;
	Context context;
	Handler handler;
	Runnable tickRunnable;
	private List<TimeTickCallback> listeners = new ArrayList<>();
	private Time time;
	private int mode = 0;

	public TimeTicker(Context context) {
		this(context, 1);
	}

	public TimeTicker(Context context, int mode) {
		this.context = context;
		this.mode = mode;

		time = new Time();
		time.setToNow();

		switch (this.mode) {
		case 0:
			// The first tick runs synchronously inside the constructor, before any listener can be
			// added, so no listener receives it.
			startPostingTicks();
			break;
		case 1:
			registerTickReceiver();
			break;

		default:
			break;
		}
	}

	/**
	 * Resets time to the current clock rather than adding the interval, so a late tick still
	 * reports the real time.
	 */
	void advanceTime(long milliseconds) {

		time.setToNow();
		notifyListeners();

	}

	private void notifyListeners() {

		switch (this.mode) {
		case 0:
			Iterator<TimeTickCallback> listeners = this.listeners.iterator();
			while (listeners.hasNext()) {
				TimeTickCallback listener = listeners.next();
				listener.onSecondTick(time);
			}
			break;
		case 1:
			Iterator<TimeTickCallback> minListeners = this.listeners.iterator();
			while (minListeners.hasNext()) {
				TimeTickCallback listener = minListeners.next();
				listener.onMinuteTick(time);
			}
			break;
		default:
			break;
		}
	}

	private void startPostingTicks() {
		handler = new Handler();
		this.tickRunnable = new TimeTickRunnable(this);
		tickRunnable.run();
	}

	private void registerTickReceiver() {
		timeTickReceiver = new TimeTickReceiver(this);
		tickFilter = new IntentFilter();
		tickFilter.addAction(Intent.ACTION_TIME_TICK);
		// handler is still null in mode 1, so broadcasts arrive on the main thread.
		context.registerReceiver(timeTickReceiver, tickFilter, null, handler);
	}

	public void stop() {
		if (timeTickReceiver != null)
			context.unregisterReceiver(timeTickReceiver);
		if (handler != null)
			handler.removeCallbacks(tickRunnable);
	}

	public void addListener(TimeTickCallback listener) {
		this.listeners.add(listener);
	}

}
