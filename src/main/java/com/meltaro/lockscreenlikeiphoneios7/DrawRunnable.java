/*
 * Posted on the engine's Handler, so each run draws one more wallpaper frame.
 */
package com.meltaro.lockscreenlikeiphoneios7;

class DrawRunnable
	implements Runnable {
	final LiveWallpaperEngine engine;

	DrawRunnable(LiveWallpaperEngine engine) {
		super();
		this.engine=engine;}
	@Override
	public void run() {
		engine.drawFrame();
	}
}
