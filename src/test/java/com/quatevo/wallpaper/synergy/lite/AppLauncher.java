/*
 * Drives every entry point of the app in one run: the about screen, the settings screen, both ways
 * into the shortcut activity, and the wallpaper service through a host that draws frames and
 * delivers offsets, touches and taps. Activities are drawn to PNG files; the wallpaper reports
 * only what it decides, since GLES renders nothing here. Views are found through ViewIds, and the
 * scene is read from the renderer's private field.
 */
package com.quatevo.wallpaper.synergy.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quatevo.leengl.ViewIds;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app under Robolectric, the host here: each entry point in turn, printing one line for
 * each and saving a PNG of each screen under target/screens. Run on its own (see README); it is not
 * one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
		shadows = {GlThreadStandIn.class, Etc1StandIn.class, WallpaperManagerStandIn.class})
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// setup() runs create, start, resume and makes the window visible, so the views are laid
		// out before save draws them.
		Activity about = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Expands the version history before the screenshot, so the printed state and the PNG both
		// show it open.
		about.findViewById(ViewIds.tvWhatsNew).performClick();
		print("MainActivity", "header '" + text(about, ViewIds.tvHeader1) + "', version history "
				+ (about.findViewById(ViewIds.tvVersionHistory).isShown() ? "shown" : "hidden")
				+ ", " + save(about, "about"));

		Activity settings = Robolectric.buildActivity(SynergySettings.class).setup().get();
		print("SynergySettings", ((SynergySettings) settings).getPreferenceScreen().getPreferenceCount()
				+ " top-level preferences, " + save(settings, "settings"));

		Activity shortcut = Robolectric.buildActivity(ShortcutActivity.class,
				new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
		Intent result = shadowOf(shortcut).getResultIntent();
		print("ShortcutActivity (create shortcut)", "result " + shadowOf(shortcut).getResultCode()
				+ ", name '" + result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) + "', opens "
				+ ((Intent) result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent()
						.getShortClassName());

		// Started with no action, the shortcut activity takes the branch that opens the wallpaper
		// chooser.
		Activity plain = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
		print("ShortcutActivity (from shortcut)", "started " + shadowOf(plain).getNextStartedActivity()
				.getAction() + ", finished " + plain.isFinishing());

		// A 720 x 1280 portrait surface, whose width-to-height ratio of 0.5625 is used in the tap
		// below.
		WallpaperHost host = new WallpaperHost(720, 1280);
		// The count that frames returns is printed later as the number of frames drawn.
		int frames = host.frames(10);
		ScannerScene scene = ReflectionHelpers.getField(host.renderer, "scene");
		// An x offset of 0.75 with a step of 0.25; the next frame applies it, and the camera x is
		// read after that frame.
		host.engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 0, 0);
		host.frames(1);
		float camera = host.cameraX();
		// A down and up at the centre pixel should leave a wave on the scene's centre line,
		// directly ahead of the camera at x 2.1.
		host.touch(MotionEvent.ACTION_DOWN, 360, 640);
		host.touch(MotionEvent.ACTION_UP, 360, 640);
		boolean wave = host.waveAt(2.1f, 0);
		host.frames(1);
		// Button, portrait top right: 1.35 and 1.9 from the camera, four units deep.
		host.tap(360 + 1.35f / (0.5625f * 4) * 360, 640 - 1.9f / 4 * 640);
		// The service starts the activity through the application, so the application's shadow
		// records it; null means the tap opened nothing.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		print("SynergyService", frames + " frames drawn with "
				+ (scene.findEffect("FarBackground") != null ? "FarBackground" : "-") + " and "
				+ (scene.findEffect("NearBackground") != null ? "NearBackground" : "-")
				+ "; offset 0.75 -> camera x " + camera + "; finger down -> wave under the finger: "
				+ wave + "; tap on the settings button -> "
				+ (opened == null ? "nothing" : opened.getComponent().getShortClassName())
				+ "; no PNG: GLES draws nothing under Robolectric");
	}

	// The fixed "[start]" prefix keeps these lines easy to find in the test output.
	private static void print(String entry, String what) {
		System.out.println("[start] " + entry + ": " + what);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// Draws the decor view at its laid-out size, so the activity must be set up first: a width or
	// height of 0 makes createBitmap throw.
	private static String save(Activity activity, String name) throws Exception {
		WallpaperHost.idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; mkdirs creates target/screens on the
		// first save.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return "PNG " + file.getPath();
	}
}
