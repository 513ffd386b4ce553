// Stand-in for an ad SDK's ad manager (the SDK is not served here): it shows no ads and logs
// what it is asked.
package comtrace.mirandaads.netlib;

import android.app.Activity;
import android.util.Log;

public class AdManager {
	static final String TAG = "AdManager";

	public static Activity activity;

	// Ads start once the time now passes this; 0 means the deadline is already past.
	public static long deadline = 0;

	public static void initMobileCore(Activity activity) {
		Log.i(TAG, "initMobileCore");
	}

	public static void initRevMobAds() {
		Log.i(TAG, "initRevMobAds");
	}

	// Hands control straight back to the caller.
	public static void start(Activity activity, boolean fromWidget, AlertListener listener) {
		Log.i(TAG, "start");
		listener.onResult(true);
	}

	public static boolean isPastDeadline() {
		return System.currentTimeMillis() > deadline;
	}

	public static void initOfferwall(Activity activity) {
		Log.i(TAG, "initOfferwall");
	}
}
