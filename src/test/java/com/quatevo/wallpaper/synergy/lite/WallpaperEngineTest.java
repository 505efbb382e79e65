/*
 * Robolectric tests of the lite wallpaper engine, each driven through a WallpaperHost that binds
 * the service, feeds surface and visibility events, draws frames by hand and sends touches. The
 * shadows listed in Config take the place of the GL thread, ETC1 handling and the wallpaper
 * manager. Tests read the renderer's private scene, backdrop and camera fields by reflection.
 * Preferences must be written before a host is started, because the engine reads them as it
 * starts.
 */
package com.quatevo.wallpaper.synergy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.ETC1Util;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.quatevo.leengl.wallpaper.TextureLoader;
import com.quatevo.wallpaper.backdrop.WaveBackdrop;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GlThreadStandIn.class, Etc1StandIn.class, WallpaperManagerStandIn.class})
public class WallpaperEngineTest {

	private static WallpaperHost start(String scrollingMode) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("sets_scrolling_mode", scrollingMode).commit();
		return new WallpaperHost(1080, 1920);
	}

	@Test
	public void startDrawsSceneAndPlacesButtonWhileVisible() {
		WallpaperHost host = start("auto");
		// While the wallpaper is visible, every frame call draws, so the count equals the number
		// requested.
		assertEquals(3, host.frames(3));

		ScannerScene scene = ReflectionHelpers.getField(host.renderer, "scene");
		assertNotNull(scene.findEffect("FarBackground"));
		assertNotNull(scene.findEffect("NearBackground"));
		// Portrait top right: margins 1.35 and 1.9 from the camera, four units deep.
		float[] button = ((WaveBackdrop) ReflectionHelpers.getField(host.renderer, "backdrop")).getModelMatrix();
		// Indices 12 to 14 are the translation column of the column-major model matrix.
		assertEquals(1.35f, button[12], 1e-4f);
		assertEquals(1.9f, button[13], 1e-4f);
		assertEquals(-4f, button[14], 1e-4f);

		host.engine.onVisibilityChanged(false);
		// While hidden, the GL loop draws nothing.
		assertEquals(0, host.frames(2));
		host.engine.onVisibilityChanged(true);
		assertEquals(2, host.frames(2));

		// A surface destroyed and created again gets a new scene, which draws and takes touches.
		host.surface(false, 0, 0);
		host.surface(true, 1080, 1920);
		host.frames(1);
		host.touch(MotionEvent.ACTION_DOWN, 540, 960);
		// The centre of the 1080 by 1920 screen maps to world point (0, 0).
		assertTrue(host.waveAt(0, 0));
	}

	@Test
	public void offsetsMoveCameraInLauncherAndAutoModesOnly() {
		for (String mode : new String[] {"builtin", "auto", "custom"}) {
			WallpaperHost host = start(mode);
			// An xOffset of 0.75 with a step of 0.25 is the fourth of five pages. By these
			// asserts, camera x is (progress - 0.5) * 8.4: 0.75 gives 2.1, 1 gives 4.2 and 0.5
			// gives 0. Custom mode ignores launcher offsets.
			host.engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 0, 0);
			host.frames(1);
			assertEquals(mode, mode.equals("custom") ? 0f : 2.1f, host.cameraX(), 1e-4f);
		}
	}

	@Test
	public void customSwipeOverHalfPageMovesToNextPage() {
		WallpaperHost host = start("custom");
		// The drag covers 600 pixels, more than half of the 1080-pixel page, so after the 40
		// frames that swipe draws, the camera settles one page on from the middle.
		host.swipe(50, true);
		// Five pages from the middle one: the next page is progress 0.75.
		assertEquals(2.1f, host.cameraX(), 1e-3f);

		// Down to three pages, read as a new GL context starts, a flick onward stops at the last
		// page, progress 1.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("virt_screens", 3).commit();
		// Calling these directly makes the renderer reread virt_screens.
		host.renderer.onSurfaceCreated(null, null);
		host.renderer.onSurfaceChanged(null, 1080, 1920);
		// Steps of 200 with no frames between them make three quick moves, which act as a flick.
		host.swipe(200, false);
		assertEquals(4.2f, host.cameraX(), 1e-3f);

		// One page: the wallpaper starts, and the camera stays in the middle.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("virt_screens", 1).commit();
		host = start("custom");
		host.frames(1);
		assertEquals(0f, host.cameraX(), 1e-3f);
	}

	@Test
	public void fingerDownStartsWaveWhereItTouches() {
		WallpaperHost host = start("auto");
		host.frames(1);
		host.touch(MotionEvent.ACTION_DOWN, 540, 960);
		assertTrue(host.waveAt(0, 0));
	}

	@Test
	public void tapOnButtonOpensSettingsAndElsewhereNothing() {
		WallpaperHost host = start("auto");
		host.frames(1);
		host.tap(540, 960);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// The point (864, 504) lies on the settings button at the top right.
		host.tap(864, 504);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SynergySettings.class.getName(), intent.getComponent().getClassName());

		// With the button hidden no tap opens the settings, on it or anywhere else.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("show_direct_button", false).commit();
		host = start("auto");
		host.frames(1);
		host.tap(540, 960);
		host.tap(864, 504);
		// Neither tap started any activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void textureLoaderHandsPkmToCallbackAndButtonUploadsIt() throws Exception {
		WallpaperHost host = start("auto");
		CountDownLatch loaded = new CountDownLatch(1);
		ETC1Util.ETC1Texture[] result = new ETC1Util.ETC1Texture[1];
		TextureLoader loader = TextureLoader.create(host.view);
		loader.setCallback((texture, tag) -> {
			result[0] = texture;
			loaded.countDown();
		});
		loader.loadTextureAsync("Settings.pkm", "tag");
		assertTrue(loaded.await(5, TimeUnit.SECONDS));
		// The callback receives the decoded ETC1 texture, which is 64 pixels wide.
		assertEquals(64, result[0].getWidth());

		WaveBackdrop button = ReflectionHelpers.getField(host.renderer, "backdrop");
		// Polls up to 50 times at 100 ms, about five seconds in all, for the button's own texture
		// to load.
		for (int i = 0; i < 50 && !button.isTextureLoaded(); i++)
			Thread.sleep(100);
		assertTrue(button.isTextureLoaded());
	}
}
