/*
 * Robolectric tests that run the wallpaper's scanner scene through a host service and check what
 * reaches its two effects, the scanner and the waves. Preferences are committed, applied by
 * resetting the renderer's surface, and read back from the effects' private fields by reflection.
 * Frames are drawn on demand, with the clock moved forward between them, to check how touch waves
 * and scan lines change over time.
 */
package com.quatevo.wallpaper.synergy.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.quatevo.wallpaper.synergy.lite.effects.ScannerEffect;
import com.quatevo.wallpaper.synergy.lite.effects.WaveEffect;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GlThreadStandIn.class, Etc1StandIn.class, WallpaperManagerStandIn.class})
public class ScannerSceneTest {

	private WallpaperHost host;
	private ScannerScene scene;
	private SharedPreferences prefs;

	@Before
	public void start() {
		// A 1080 x 1920 portrait surface, with the same 0.5625 ratio the expected positions below
		// use.
		host = new WallpaperHost(1080, 1920);
		scene = ReflectionHelpers.getField(host.renderer, "scene");
		prefs = PreferenceManager.getDefaultSharedPreferences(host.service);
	}

	private ScannerEffect scanner() {
		return (ScannerEffect) scene.findEffect("FarBackground");
	}

	private WaveEffect waves() {
		return (WaveEffect) scene.findEffect("NearBackground");
	}

	private static <T> T field(Object effect, String name) {
		return ReflectionHelpers.getField(effect, name);
	}

	private float scanPosition() {
		// Calls the scanner's private scanPosition with an int argument of 0.
		return ReflectionHelpers.callInstanceMethod(scanner(), "scanPosition", ClassParameter.from(int.class, 0));
	}

	@Test
	public void preferencesReachEffects() {
		// Each list holds theme|AARRGGBB entries, and the wave lists add an enabled flag; only
		// techno entries count, so techno's FF336699 gives the scanner 0x33/255, 0x66/255,
		// 0x99/255.
		prefs.edit().putString("theme", "techno")
				.putString("scanner_color", "info|FF0000FF;techno|FF336699")
				.putString("wave_color0", "info|FFFF0000|true;techno|FF00FF00|true")
				.putString("wave_color1", "techno|FF0000FF|false;space|FF0000FF|true")
				.putString("wave_color2", "techno|FFFFFFFF|true")
				.putInt("wave_speed", 10).putInt("scanner_speed", 12).putInt("wave_number", 3)
				.putInt("brightness", 50).commit();
		// The committed values are applied through a surface reset before the effects are read.
		host.renderer.resetSurface(false);

		assertArrayEquals(new float[] {0x33 / 255f, 0x66 / 255f, 0x99 / 255f, 1f}, (float[]) field(scanner(), "color"), 1e-6f);
		ArrayList colors = (ArrayList) field(waves(), "colors");
		// Only techno's enabled wave colours are kept: green from wave_color0 and white from
		// wave_color2, while wave_color1's techno entry is false.
		assertEquals(2, colors.size());
		assertArrayEquals(new float[] {0f, 1f, 0f, 1f}, (float[]) colors.get(0), 1e-6f);
		assertArrayEquals(new float[] {1f, 1f, 1f, 1f}, (float[]) colors.get(1), 1e-6f);
		// A wave speed of 10 gives a 3000 ms wave and a scanner speed of 12 gives a 1200 ms sweep.
		assertEquals(3000, (int) field(waves(), "waveDuration"));
		assertEquals(1200, scanner().getScanDuration());
		assertEquals(0.5f, (float) field(scanner(), "brightness"), 1e-6f);
		assertEquals(3, waves().getWaveCount());
		assertEquals(scene.getEmissionPrograms(host.service)[3], waves().getProgram());

		// With no colour enabled for the theme, waves start in random colours.
		prefs.edit().putString("wave_color0", "techno|FF00FF00|false").putString("wave_color2", "techno|FFFFFFFF|false").commit();
		host.renderer.resetSurface(true);
		assertTrue(((ArrayList) field(waves(), "colors")).isEmpty());
		assertEquals(3, waves().getWaveCount());
		// A frame drawn with the empty colour list must not throw.
		host.frames(1);
	}

	@Test
	public void themeChangePreparesBothEffectsAgain() {
		// The default theme gives 0.5 spacing and 0.15 ring width; techno, checked below, gives
		// 0.25 and 0.05.
		assertEquals(0.5f, (float) field(scanner(), "spacing"), 0f);
		assertEquals(0.15f, (float) field(waves(), "ringWidth"), 0f);

		prefs.edit().putString("theme", "techno").commit();
		host.renderer.resetSurface(false);
		assertEquals(0.25f, (float) field(scanner(), "spacing"), 0f);
		assertEquals(0.05f, (float) field(waves(), "ringWidth"), 0f);
	}

	@Test
	public void touchStartsWaveUnderFingerUntilItsLifeEnds() {
		prefs.edit().putInt("wave_speed", 12).commit();
		host.renderer.resetSurface(false);
		host.engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 0, 0);
		host.frames(1);

		// Top-left pixel, camera at x 2.1: the wave plane is 5 deep, so 5 up and 5 * 9/16 left.
		host.touch(MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(host.waveAt(2.1f - 5 * 0.5625f, 5f));

		// Under Robolectric this sleep moves the simulated clock forward, so the next frame sees
		// the wave one second older without waiting.
		SystemClock.sleep(1000);
		host.frames(1);
		assertFalse(host.waveAt(2.1f - 5 * 0.5625f, 5f));
	}

	@Test
	public void timeMovesScanLinesAcrossScrollRange() {
		host.frames(1);
		float before = scanPosition();
		SystemClock.sleep(2084);
		host.frames(1);

		// 2100 ms of the default 8400 ms sweep is a quarter of the 17.4 wide portrait quad.
		float width = 2 * (4.2f + 8 * 0.5625f);
		// The double modulo folds a negative difference into 0 up to the width, in case the line
		// wrapped: with width 17.4, a difference of -13.05 becomes -13.05 + 17.4 = 4.35, which is
		// 17.4 / 4.
		assertEquals(width / 4, ((scanPosition() - before) % width + width) % width, 1e-3f);
	}
}
