package com.meltaro.lockscreenlikeiphoneios7;

import android.service.wallpaper.WallpaperService;

// extends WallpaperService

public class LiveWallpaper extends WallpaperService {
	double centerX;
    double centerY;
    double scaleX;
    double scaleY;
	int width;
	int height;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine(LiveWallpaper.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
