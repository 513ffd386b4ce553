package com.meltaro.lockscreenlikeiphoneios7;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LiveWallpaperTest.WallpaperHost.class)
public class LiveWallpaperTest {
	static final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	static int frames;

	/** The wallpaper host: hands each engine a surface that draws on the screen bitmap. */
	@Implements(WallpaperService.Engine.class)
	public static class WallpaperHost {
		@Implementation
		protected SurfaceHolder getSurfaceHolder() {
			return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
					new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
						if (method.getName().equals("lockCanvas")) return new Canvas(screen);
						if (method.getName().equals("unlockCanvasAndPost")) frames++;
						return null;
					});
		}
	}

	@Test
	public void cloudsDriftOverStretchedSkyWhileVisible() {
		LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
		LiveWallpaperEngine engine = (LiveWallpaperEngine) wallpaper.onCreateEngine();
		frames = 0;
		engine.onVisibilityChanged(true);
		ShadowLooper.idleMainLooper();
		int sky = engine.background.getPixel(0, 0);
		assertEquals(sky, screen.getPixel(0, 0));
		assertEquals(sky, screen.getPixel(479, 799));
		assertEquals(Color.WHITE, screen.getPixel(340, 330));
		assertEquals(-129, wallpaper.cloud1X);
		assertEquals(-188.4, wallpaper.cloud2X, 1e-9);
		assertEquals(299.2, wallpaper.cloud3X, 1e-9);

		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(2, frames);
		assertEquals(-128, wallpaper.cloud1X);

		wallpaper.cloud1X = 581;
		wallpaper.cloud2X = 581;
		wallpaper.cloud3X = -201;
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(-129, wallpaper.cloud1X);
		assertEquals(-168.4, wallpaper.cloud2X, 1e-9);
		assertEquals(679.2, wallpaper.cloud3X, 1e-9);

		engine.onVisibilityChanged(false);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(3, frames);
		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(null);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(3, frames);
	}
}
