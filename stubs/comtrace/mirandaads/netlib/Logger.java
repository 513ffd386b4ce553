// Stand-in for an ad SDK's logger (the SDK is not served here): passes each line to android.util.Log.
package comtrace.mirandaads.netlib;

import android.util.Log;

public class Logger {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
