/*
 * Process-wide settings cache: static fields mirror four keys in the private SharedPreferences
 * file "SMWS". load reads each key once per process and passes it through its setter. Each setter
 * commits the value to disk before updating its field, which keeps field and file in step.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceSettings extends Application {
	public static Boolean lockEnabled = null;
	public static String backgroundChoice;
	public static Boolean vibrationEnabled;
	public static String backgroundImageUri;
	
	private static SharedPreferences prefs;

	
	public PreferenceSettings ()
	{
		
	}
	
	
	
	public static void load (Context context)
	{
		// Only the first call loads, and later calls keep the values already in memory. Every
		// setter dereferences prefs, so load must run before any of them.
		if (prefs == null)
		{
			prefs = context.getSharedPreferences("SMWS", Context.MODE_PRIVATE);
			
			setLockEnabled(prefs.getBoolean("enablelock", true));
			setVibrationEnabled(prefs.getBoolean("enablevibr", false));
			setBackgroundChoice(prefs.getString("background", "1"));
			setBackgroundImageUri(prefs.getString("backgroundimage", ""));
			
		}	
	}
	
	
	
	public static void setLockEnabled(Boolean newVal )
	{
		Editor edit = prefs.edit();
		edit.putBoolean("enablelock", newVal);
		edit.commit();
		lockEnabled = newVal;
	}
	
	public static void setBackgroundChoice(String newVal)
	{
		Editor edit = prefs.edit();
		edit.putString("background", newVal);
		edit.commit();
		backgroundChoice = newVal;
	}
	
	public static void setVibrationEnabled (Boolean newVal )
	{
		Editor edit = prefs.edit();
		edit.putBoolean("enablevibr", newVal);
		edit.commit();
		vibrationEnabled = newVal;
	}
	
	public static void setBackgroundImageUri(String newVal)
	{
		Editor edit = prefs.edit();
		edit.putString("backgroundimage", newVal);
		edit.commit();
		backgroundImageUri = newVal;
	}
	
	
}
