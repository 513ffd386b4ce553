/*
 * Wallpaper service that creates a new LiveWallpaperEngine, passing itself, each time the system
 * asks for an engine; its create and destroy methods only defer to the base class.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.service.wallpaper.WallpaperService;

// extends WallpaperService

public class LiveWallpaper extends WallpaperService {
	double cloud2X;
    double cloud2Y;
    double cloud3X;
    double cloud3Y;
	int cloud1X;
	int cloud1Y;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
