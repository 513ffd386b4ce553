/*
 * Click handler on the settings screen that builds and shows a title-less dialog from the
 * custom_alert layout. It wires six option views and an OK button to listeners that each get this
 * handler and the dialog, so any of them can dismiss it. AlertChoice1Listener to
 * AlertChoice5Listener record background choices 1 to 5.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class ShowAlertClickListener
	implements OnClickListener {
	final SettingsActivity activity;

	ShowAlertClickListener(SettingsActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v){
		final Dialog dialog = new Dialog(activity);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_alert);
		
		// findViewById returns null if the layout lacks one of these ids, and the
		// setOnClickListener calls below would then fail.
		TextView alert1 = (TextView) dialog.findViewById(R.id.alert_1);
		TextView alert2 = (TextView) dialog.findViewById(R.id.alert_2);
		TextView alert3 = (TextView) dialog.findViewById(R.id.alert_3);
		TextView alert4 = (TextView) dialog.findViewById(R.id.alert_4);
		TextView alert5 = (TextView) dialog.findViewById(R.id.alert_5);
		TextView alert6 = (TextView) dialog.findViewById(R.id.alert_6);
		Button okBt = (Button) dialog.findViewById(R.id.alert_bt_ok);
	
		alert1.setOnClickListener(new AlertChoice1Listener(this,dialog));
	
		alert2.setOnClickListener(new AlertChoice2Listener(this,dialog));
	
		alert3.setOnClickListener(new AlertChoice3Listener(this,dialog));
	
		alert4.setOnClickListener(new AlertChoice4Listener(this,dialog));
	
		alert5.setOnClickListener(new AlertChoice5Listener(this,dialog));
	
		alert6.setOnClickListener(new AlertChoice6Listener(this,dialog));
	
		okBt.setOnClickListener(new AlertOkListener(this,dialog));
	
		dialog.show();
		
		
		
	}
	
	
}
