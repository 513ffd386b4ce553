/*
 * Click handler that finishes the lock screen activity and opens the system image-capture screen.
 * CLEAR_TASK only takes effect together with NEW_TASK, so the camera opens in a fresh task.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CameraLaunchListener
	implements OnClickListener {
	final LockScreenAppActivity activity;

	CameraLaunchListener(LockScreenAppActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v){

		activity.finish();
		Intent cameraIntent= new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(cameraIntent);

	}
}
