/*
 * Click handler for one option row of the dialog that ShowAlertClickListener builds: it records
 * background choice "3" through PreferenceSettings, then dismisses that same dialog.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class AlertChoice3Listener
	implements OnClickListener {
	final ShowAlertClickListener owner;
	final Dialog dialog;

	AlertChoice3Listener(
		ShowAlertClickListener owner,
		Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		PreferenceSettings.setBackgroundChoice("3");
		dialog.dismiss();
	}
}
