/*
 * Full-screen lock screen that stands in for the system keyguard, which it disables. onCreate
 * builds the view: it picks the background from PreferenceSettings, prints the current time and
 * date, and hands later clock updates to a minute-based TimeTicker with a ClockTickListener. It
 * then wires the unlock switch and camera button, starts MyService, and begins listening to call
 * state and battery broadcasts. The battery animations are static and draw into the static
 * batteryImage, so they work only after some instance's onCreate has assigned it. onDestroy undoes
 * the receiver, ticker and call-listener registrations, and the key handlers swallow volume, home,
 * power and camera presses.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LockScreenAppActivity extends Activity {
	
	private ImageView cameraButton;
	MySwitch lockSwitch;
	private LinearLayout backgroundLayout;
	private TimeTicker timeTicker = null;
	private LockScreenCallListener phoneStateListener;
	TextView timeView;
	TextView formatView;
	TextView dateView;
	static int unlockCount = 0;
	/**
	 * Static so the static animation methods can reach it; it points at the view of whichever
	 * instance ran onCreate most recently.
	 */
	static ImageView batteryImage;
	/**
	 * Read by showBatteryAnimation to choose its frames; at its initial value of 0 it selects the
	 * below-5 branch, the longest animation.
	 */
	static int batteryLevel;
	String batteryLabel = "Battery Level";
	
	/**
	 * Built with this activity, registered at the end of onCreate and unregistered in onDestroy;
	 * both calls must use this same instance.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	private int screenWidth;
	private int screenHeight;

	/**
	 * Builds a looping frame animation whose first frame depends on batteryLevel: each branch
	 * starts further along battery_1 to battery_17, always ends at battery_17, and gives every
	 * frame 500 ms. For example, a level of 35 fails the below-5 and below-20 tests and lands in
	 * below-50, giving frames 9 to 17, nine frames and a 4.5 second cycle; 70 or more gives frames
	 * 13 to 17, a 2.5 second cycle.
	 */
	public static void showBatteryAnimation(Context context) {

		AnimationDrawable animatedBattery = new AnimationDrawable();

		// Levels below 5 get all seventeen frames, an 8.5 second cycle.
		if (batteryLevel < 5) {
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_1), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_2), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_3), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_4), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_5), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_6), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_7), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_8), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_9), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_10), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_11), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_12), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_13), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_14), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_15), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_16), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_17), 500);
		} else if (batteryLevel < 20) {

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_4), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_5), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_6), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_7), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_8), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_9), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_10), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_11), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_12), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_13), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_14), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_15), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_16), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_17), 500);

		} else if (batteryLevel < 50) {

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_9), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_10), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_11), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_12), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_13), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_14), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_15), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_16), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_17), 500);

		} else if (batteryLevel < 70) {

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_11), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_12), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_13), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_14), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_15), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_16), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_17), 500);

		} else if (batteryLevel >= 70) {

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_13), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_14), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_15), 500);
			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_16), 500);

			animatedBattery.addFrame(context.getResources().getDrawable(
					R.drawable.battery_17), 500);

		}

		// Not one-shot, so the sequence repeats until another drawable replaces the background.
		animatedBattery.setOneShot(false);
		// batteryImage must already be assigned by onCreate; before any instance has been created
		// it is null and this call fails.
		batteryImage.setBackgroundDrawable(animatedBattery);
		animatedBattery.start();
	}

	/**
	 * Turns a BatteryManager status code into a label; any code outside the five known constants
	 * also yields "Unknown".
	 */
	String statusText(int status) {
		switch (status) {
		case BatteryManager.BATTERY_STATUS_CHARGING:
			return "Charging";

		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			return "Discharging";

		case BatteryManager.BATTERY_STATUS_FULL:
			return "Full";

		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			return "Not Charging";

		case BatteryManager.BATTERY_STATUS_UNKNOWN:
			return "Unknown";
		}

		return "Unknown";
	}

	/**
	 * A single battery_15 frame on loop, so the image stays still; it has the same batteryImage
	 * precondition as showBatteryAnimation.
	 */
	public static void showLowBatteryAnimation(Context context) {

		AnimationDrawable animatedBattery = new AnimationDrawable();

		animatedBattery.addFrame(context.getResources().getDrawable(R.drawable.battery_15), 300);
		

		animatedBattery.setOneShot(false);
		batteryImage.setBackgroundDrawable(animatedBattery);
		animatedBattery.start();
	}

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
	 * right after registering, not only on the next change.
	 */
	private void registerBatteryReceiver() {

		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, filter);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_POWER) {
			
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onAttachedToWindow() {
		
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_WALLPAPER);

		super.onAttachedToWindow();	}

	/**
	 * Left empty so Back never dismisses this screen; leaving goes through the unlock switch
	 * listener or the kill extra.
	 */
	@Override
	public void onBackPressed() {
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Fullscreen hides the status bar, and FLAG_SHOW_WHEN_LOCKED lets this window show while
		// the device is locked.
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		// Turns the system keyguard off so this screen takes its place; MyService and
		// SettingsActivity do the same under their own tags.
		KeyguardManager km = (KeyguardManager) this
				.getSystemService(KEYGUARD_SERVICE);
		KeyguardLock kl = km.newKeyguardLock("keyguard");
		kl.disableKeyguard();

		setContentView(R.layout.main);

		timeView = (TextView) findViewById(R.id.main_tv_time);
		formatView = (TextView) findViewById(R.id.main_tv_format);
		dateView = (TextView) findViewById(R.id.main_tv_date);

		backgroundLayout = (LinearLayout) findViewById(R.id.main_ll);
		
		// Cleared first, so a choice outside "1" to "6" leaves no background image at all.
		backgroundLayout.setBackgroundResource(0);
		// If PreferenceSettings.load has not run in this process, backgroundChoice is null and
		// equalsIgnoreCase throws; the outer catch then falls back to bg_image1.
		try {
			
			if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("1"))
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg_image1);
			}
			else if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("2"))
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg_image2);
			}
			else if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("3"))
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg_image3);
			}
			else if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("4"))
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg_image4);
			}
			else if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("5"))
			{
				backgroundLayout.setBackgroundResource(R.drawable.bg_image5);
			}
			else if (PreferenceSettings.backgroundChoice.equalsIgnoreCase("6"))
			{
				// Choice "6" is the image saved by SettingsActivity.onActivityResult; any failure
				// to parse or load its URI falls back to bg_image1.
				try {
					Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(
							getContentResolver(),
							Uri.parse(PreferenceSettings.backgroundImageUri));
					Drawable drawable = new BitmapDrawable(this.getResources(), imageBitmap);
					backgroundLayout.setBackgroundDrawable(drawable);
				} catch (Exception e1) {
					e1.printStackTrace();
					backgroundLayout.setBackgroundResource(0);
					backgroundLayout.setBackgroundResource(R.drawable.bg_image1);
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			backgroundLayout.setBackgroundResource(0);
			backgroundLayout.setBackgroundResource(R.drawable.bg_image1);
		}

		// The clock is drawn once here because the minute ticker first fires at the next minute
		// boundary; at 14:05, hh:mm shows 02:05 and aa shows PM in an English locale.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");
		SimpleDateFormat amPmFormat = new SimpleDateFormat("aa");
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd");
		timeView.setText(timeFormat.format(cal.getTime()));
		formatView.setText(amPmFormat.format(cal.getTime()));
		dateView.setText(dateFormat.format(cal.getTime()));

		// The one-argument constructor uses mode 1, so updates come from the system's
		// once-a-minute time-tick broadcast.
		timeTicker = new TimeTicker(this);
		// register a listener to update the clock's view
		timeTicker.addListener(new ClockTickListener(this));

		lockSwitch = (MySwitch) findViewById(R.id.switch3);
		cameraButton = (ImageView) findViewById(R.id.main_iv_camera);
		// Assigning the static field here is what allows showBatteryAnimation and
		// showLowBatteryAnimation to draw.
		batteryImage = (ImageView) findViewById(R.id.imageView1);
		
		// The change listener is attached only after this toggle, so UnlockToggleListener does not
		// see the initial toggle.
		lockSwitch.toggle();
		lockSwitch.finishToggle();
		
		cameraButton.setOnClickListener(new CameraLaunchListener(this));
		lockSwitch.setOnCheckedChangeListener(new UnlockToggleListener(this));

		
		// MyService builds its launch intent with kill set to 1. finish() does not return from
		// onCreate, so the setup below still runs, and onDestroy later undoes it.
		if (getIntent() != null && getIntent().hasExtra("kill")) {
			
			if (getIntent().getExtras().getInt("kill") == 1)
				finish();

		}

		// A failure anywhere in this block is only logged, so the screen still shows; onDestroy
		// has its own catch around removing the call listener.
		try {
			startService(new Intent(this, MyService.class));

			phoneStateListener = new LockScreenCallListener(this);
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);

			Display display = getWindowManager().getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registered outside the try, so it always happens once onCreate gets this far; onDestroy
		// unregisters it without a check.
		registerBatteryReceiver();

		
	
	}

	@Override
	public void onDestroy() {

		// Pairs with registerBatteryReceiver in onCreate; unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(batteryReceiver);

		try {
			// Stopping the ticker removes its time-tick receiver, and LISTEN_NONE ends call-state
			// callbacks to this activity's listener.
			if (timeTicker != null) {
				timeTicker.stop();
			}
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					phoneStateListener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
		
		
	}

	/**
	 * Returning true consumes these keys so the default handling does not act on them; every other
	 * key returns false without calling the base class.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {

		case KeyEvent.KEYCODE_VOLUME_DOWN:

		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;

		case KeyEvent.KEYCODE_HOME:

			return true;

		case KeyEvent.KEYCODE_POWER:
			return true;

		case KeyEvent.KEYCODE_CAMERA:
			return true;
			
			
		}

		return false;
	}

	/**
	 * Mirrors onKeyDown, so both the press and the release of the same keys are consumed.
	 */
	@Override
	public boolean onKeyUp(int keycode, KeyEvent e) {
		switch (keycode) {

		case KeyEvent.KEYCODE_VOLUME_DOWN:

		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;

		case KeyEvent.KEYCODE_HOME:

			return true;

		case KeyEvent.KEYCODE_POWER:
			return true;

			case KeyEvent.KEYCODE_CAMERA:
				return true;
		}

		return false;
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
