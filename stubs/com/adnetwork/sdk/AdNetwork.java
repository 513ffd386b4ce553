// Stand-in for an ad network SDK (the SDK is not served here): init only logs.
package com.adnetwork.sdk;

import android.app.Activity;
import android.util.Log;

public class AdNetwork {
	private static final AdNetwork instance = new AdNetwork();

	public static AdNetwork getInstance() {
		return instance;
	}

	public void init(Activity activity, Object listener) {
		Log.i("AdNetwork", "init");
	}
}
