/*
 * Click handler for the dialog's OK button: it only dismisses the dialog and records no setting,
 * leaving whatever an option row stored unchanged.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class AlertOkListener
	implements OnClickListener {
	final ShowAlertClickListener owner;
	final Dialog dialog;

	AlertOkListener(
		ShowAlertClickListener owner,
		Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
			dialog.dismiss();
	}
}
