// Stand-in for an ad SDK's interstitial call (the SDK is not served here): shows no ad, logs it.
package comtrace.mirandaads.netlib;

import android.app.Activity;
import android.util.Log;

public class ac {
	public static void b(Activity activity) {
		Log.i(AdManager.TAG, "ad shown");
	}
}
