/*
 * Animates a wallpaper by drawing a stretched background and three cloud bitmaps, then scheduling
 * the next frame 100 ms later while visible. The cloud positions live on the LiveWallpaper object:
 * the constructor sets them once and drawFrame advances them. Visibility changes start or cancel
 * the frame loop, and surface destruction stops it.
 */
package com.meltaro.lockscreenlikeiphoneios7;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

class LiveWallpaperEngine extends WallpaperService.Engine{
	/**
	 * Bound to the looper of the thread that constructs the engine, so every posted frame runs on
	 * that thread.
	 */
	private final Handler handler= new Handler();
	final LiveWallpaper wallpaper;
	private final Runnable drawRunnable=
	new DrawRunnable(this);
	public Bitmap cloud1, cloud2, cloud3, background;
	/**
	 * Checked at the end of drawFrame, and false stops the loop after the current frame.
	 */
	private boolean visible=true;

	LiveWallpaperEngine(LiveWallpaper wallpaper){
		wallpaper.super();
		this.wallpaper = wallpaper;
		cloud1 = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.sc1);
		cloud2 = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.sc2);
		cloud3 = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.sc3);
		background = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.p2);
		// Starting positions.
		wallpaper.cloud1X = -130;  wallpaper.cloud1Y = 260;
	    wallpaper.cloud2X = - 190;  wallpaper.cloud2Y = 280;
	    wallpaper.cloud3X = 300;  wallpaper.cloud3Y = 310;
	}
	void drawFrame(){
		SurfaceHolder holder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			if (canvas != null) {	
				canvas.drawColor(Color.BLACK);
				// The source rect covers the whole bitmap and the destination the whole canvas, so
				// the background fills it whatever its aspect ratio.
				canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(), background.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
				canvas.drawBitmap(cloud1, wallpaper.cloud1X, wallpaper.cloud1Y, null);
				canvas.drawBitmap(cloud2, (int)wallpaper.cloud2X, (int)wallpaper.cloud2Y, null);
				canvas.drawBitmap(cloud3, (int)wallpaper.cloud3X, (int)wallpaper.cloud3Y, null);
				int w = canvas.getWidth();
				// Clouds wrap around once they leave the visible area
		        if(wallpaper.cloud1X > w+100){
		        	wallpaper.cloud1X = -130;}
		        	// Movement runs after the wrap check, so a wrapped first cloud starts at -129.
		        	// Steps of 1, 1.6 and -0.8 px per frame give 10, 16 and -8 px per second at
		        	// 100 ms.
		        	wallpaper.cloud1X = wallpaper.cloud1X + 1;
		        if(wallpaper.cloud2X > w+100){
		        	wallpaper.cloud2X = - 170.0;}
		        	wallpaper.cloud2X = wallpaper.cloud2X + 1.6;
		        if(wallpaper.cloud3X < -200.0){
		        	wallpaper.cloud3X = w+200;}
		        	wallpaper.cloud3X = wallpaper.cloud3X - 0.8;
		    }
		}
		finally {
			if (canvas != null)
			holder.unlockCanvasAndPost(canvas);
		}
		// Removing first stops a direct call, such as from onOffsetsChanged, from leaving a second
		// frame pending beside the scheduled one.
		handler.removeCallbacks(drawRunnable);
		if (visible) {
			handler.postDelayed(drawRunnable,100);
		}
	}
	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		
	}
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
	float xOffsetStep, float yOffsetStep,
	int xPixelOffset, int yPixelOffset) {
		drawFrame();
	}
	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		this.visible=false;
		handler.removeCallbacks(drawRunnable);
	}
	@Override
	public void onVisibilityChanged(boolean visible) {
		this.visible=visible;
		if (visible) {
			handler.post(drawRunnable);
		}
		else {
			handler.removeCallbacks(drawRunnable);
		}
	}
}
