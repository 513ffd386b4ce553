package com.meltaro.lockscreenlikeiphoneios7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {

	/** The home screen: keeps the views a provider sends for its widgets. */
	@Implements(AppWidgetManager.class)
	public static class HomeScreen extends ShadowAppWidgetManager {
		static ComponentName provider;
		static RemoteViews shown;

		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			HomeScreen.provider = provider;
			shown = views;
		}
	}

	@Test
	@Config(shadows = HomeScreen.class)
	public void widgetOpensSettingsFromWidget() throws Exception {
		AppState.reset();
		Application app = RuntimeEnvironment.getApplication();
		new WidgetService().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {1});
		assertEquals(WidgetService.class.getName(), HomeScreen.provider.getClassName());
		View widget = HomeScreen.shown.apply(app, new FrameLayout(app));
		assertEquals(" ", ((TextView) widget.findViewById(R.id.widget_textview)).getText().toString());

		widget.findViewById(R.id.LinearLayout01).performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals(11, opened.getIntExtra("start_state", 0));
		Robolectric.buildActivity(SettingsActivity.class, opened).setup();
		assertEquals(0, AppState.logged("AdManager", "start"));
		assertEquals(0, AppState.logged("AdManager", "initOfferwall"));
		assertEquals(1, AppState.logged("MobileCore", "showStickee"));
	}
}
