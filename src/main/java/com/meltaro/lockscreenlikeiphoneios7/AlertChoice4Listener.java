/*
 * Click handler for one option row of the dialog that ShowAlertClickListener builds: it records
 * background choice "4" through PreferenceSettings, then dismisses that same dialog.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class AlertChoice4Listener
	implements OnClickListener {
	final ShowAlertClickListener owner;
	final Dialog dialog;

	AlertChoice4Listener(
		ShowAlertClickListener owner,
		Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		PreferenceSettings.setBackgroundChoice("4");
		dialog.dismiss();
	}
}
