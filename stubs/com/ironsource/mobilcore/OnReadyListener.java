// Stand-in for an ad SDK's callback (the SDK is not served here).
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS adUnit);
}
