package com.meltaro.lockscreenlikeiphoneios7;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the image picker for an own picture, then closes the dialog. The settings screen stores
 * choice "6" and the picture's URI when the picker returns.
 */
class AlertChoice6Listener
	implements OnClickListener {
	final ShowAlertClickListener owner;
	final Dialog dialog;

	AlertChoice6Listener(
		ShowAlertClickListener owner,
		Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v){
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		owner.activity.startActivityForResult(pickIntent, 0);
		dialog.dismiss();
	}
}
