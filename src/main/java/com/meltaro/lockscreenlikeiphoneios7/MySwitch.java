package com.meltaro.lockscreenlikeiphoneios7;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The lock screen's slide-to-unlock control, inflated from layout/main.
 */
public class MySwitch extends Switch {

	public MySwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Ends the thumb's move at once, after a toggle().
	public void finishToggle() {
		jumpDrawablesToCurrentState();
	}

	public void refresh() {
		invalidate();
	}
}
