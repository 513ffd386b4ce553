/*
 * Click handler for one option row of the dialog that ShowAlertClickListener builds: it records
 * background choice "5" through PreferenceSettings, then dismisses that same dialog.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class AlertChoice5Listener
	implements OnClickListener {
	final ShowAlertClickListener owner;
	final Dialog dialog;

	AlertChoice5Listener(
		ShowAlertClickListener owner,
		Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		PreferenceSettings.setBackgroundChoice("5");
		dialog.dismiss();
	}
}
