/*
 * Home-screen widget provider whose only job is to make a tap open SettingsActivity with
 * start_state 11. SettingsActivity treats that value as a widget launch and uses it to skip some
 * ad startup steps.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public class WidgetService extends AppWidgetProvider {

	/**
	 * Cached in static fields for the life of the process, so the intent and its pending intent
	 * are built only on the first update.
	 */
	private static Intent settingsIntent = null;
	private static PendingIntent settingsPendingIntent = null;
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widgetprovider);

		ComponentName thisWidget = new ComponentName(context,WidgetService.class);
		updateViews.setTextViewText(R.id.widget_textview, " ");


		if (settingsIntent == null) {

			settingsIntent = new Intent(context, SettingsActivity.class);
			settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		}

		if (settingsPendingIntent == null) {

			Bundle bundle = new Bundle();

			bundle.putInt("start_state", 11);
			settingsIntent.putExtras(bundle);

			settingsPendingIntent = PendingIntent.getActivity(context, 0, settingsIntent, 0);

		}
		
		updateViews.setOnClickPendingIntent(R.id.LinearLayout01,settingsPendingIntent);
		// Updating by ComponentName applies the views to every placed instance of this widget at
		// once.
		appWidgetManager.updateAppWidget(thisWidget, updateViews);

	}
}
