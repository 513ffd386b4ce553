/*
 * Callback interface with separate hooks for per-second and per-minute clock ticks.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.text.format.Time;

public interface TimeTickCallback
{
	public void onSecondTick(Time time);

	public void onMinuteTick(Time time);
}
