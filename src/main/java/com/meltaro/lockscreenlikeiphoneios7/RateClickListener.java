package com.meltaro.lockscreenlikeiphoneios7;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the app's page in the store.
 */
class RateClickListener
	implements OnClickListener {
	final SettingsActivity activity;

	RateClickListener(SettingsActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v){
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
