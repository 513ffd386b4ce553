// Stand-in for an ad SDK (the SDK is not served here): its slider only sets the content view,
// its stickee is reported ready at once and shows nothing but a log line.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	static final String TAG = "MobileCore";

	public enum AD_UNITS { STICKEEZ }

	public static class Slider {
		public void setContentViewWithSlider(Activity activity, int layoutId) {
			activity.setContentView(layoutId);
		}
	}

	public static Slider getSlider() {
		return new Slider();
	}

	public static void setStickeezReadyListener(OnReadyListener listener) {
		listener.onReady(AD_UNITS.STICKEEZ);
	}

	public static void showStickee(Activity activity) {
		Log.i(TAG, "showStickee");
	}
}
