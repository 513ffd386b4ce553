// Stand-in for an ad SDK's callback (the SDK is not served here).
package comtrace.mirandaads.netlib;

public interface AlertListener {
	void onResult(boolean result);
}
