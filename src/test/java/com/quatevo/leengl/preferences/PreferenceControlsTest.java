/*
 * Robolectric tests for the shared preference widgets: image check boxes and their radio-group
 * dependency values, the promo image's store link, the downloaded promo that is saved to shared
 * preferences and then shown, and the pixels the colour panel draws. Downloads are read from
 * temporary files through a captured AsyncTask executor, so the test decides when each one runs,
 * and it idles the main looper to deliver each result.
 */
package com.quatevo.leengl.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevo.leengl.R;
import com.quatevo.leengl.preferences.colorpicker.ColorPickerPanelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PreferenceControlsTest {

	/**
	 * A promo description with version 2, an English and a Russian title, and a full and a lite
	 * store link; the test expects the English title in the row and the lite link on tap.
	 */
	private static final String PROMO = "<promo version=\"2\" en=\"Aurora\" ru=\"A\" full=\"market://details?id=a.full\" lite=\"market://details?id=a.lite\"/>";

	/** Preferences live in activities, which start activities in their own task. */
	private final Activity context = Robolectric.buildActivity(Activity.class).get();

	/**
	 * Registers a package under the store's package name with the shadow package manager, so code
	 * that checks whether the store app is installed finds it from here on.
	 */
	private void installStore() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(context.getPackageManager()).installPackage(store);
	}

	/**
	 * Writes the bytes to a temporary file and returns its file: URI, so DownloadTask reads them
	 * with no network; the file is deleted when the JVM exits.
	 */
	private static String url(byte[] data) throws Exception {
		File f = File.createTempFile("download", null);
		f.deleteOnExit();
		Files.write(f.toPath(), data);
		return f.toURI().toString();
	}

	@Test
	public void imageCheckBoxesShowTheirImageFirst() {
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.image, "@android:drawable/btn_star")
				.addAttribute(R.attr.radioGroupValueDependency, "@array/wave_color_mode_predefined")
				.addAttribute(R.attr.notSupportedMessage, "No gyroscope").build();
		// Both the base class and its gyroscope subclass are checked, so the subclass must keep
		// the image as child 0 and the array lookup for the dependency.
		for (ImageCheckBoxPreference p : new ImageCheckBoxPreference[] { new ImageCheckBoxPreference(context, attrs), new Gyro3dCheckBoxPreference(context, attrs) }) {
			ViewGroup row = (ViewGroup) p.onCreateView(new FrameLayout(context));
			assertEquals(android.R.drawable.btn_star, shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
			// The dependency attribute points at a string array, and its items become the values,
			// here the single value "predefined".
			assertArrayEquals(new CharSequence[] { "predefined" }, p.getDependencyValues());
		}
		// A dependency written as a plain string stands for itself.
		AttributeSet plain = Robolectric.buildAttributeSet().addAttribute(R.attr.radioGroupValueDependency, "random").build();
		for (ValueDependent p : new ValueDependent[] { new ImageCheckBoxPreference(context, plain), new TextInfoPreference(context, plain) })
			assertArrayEquals(new CharSequence[] { "random" }, p.getDependencyValues());
	}

	@Test
	public void promoImageTapOpensItsStoreLink() {
		AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.image, "@android:drawable/btn_star")
				.addAttribute(R.attr.uriString, "details?id=a.full").build();
		View image = ((ViewGroup) new LargePromoImagePreference(context, attrs).onCreateView(new FrameLayout(context))).getChildAt(0);
		image.performClick();
		// With no store app installed, the tap opens the web store address with uriString
		// appended.
		assertEquals("http://play.google.com/store/details?id=a.full", shadowOf(context).getNextStartedActivity().getDataString());
		installStore();
		image.performClick();
		// Once the store package exists, the same tap uses the market: scheme instead.
		assertEquals("market://details?id=a.full", shadowOf(context).getNextStartedActivity().getDataString());
	}

	@Test
	public void downloadedPromoIsStoredOnceAndShown() throws Exception {
		List<Runnable> downloads = new ArrayList<>();
		// Tasks are collected in the list instead of run, so each one runs only when the test
		// calls it.
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		NewAppPromoServerPreference pref = new NewAppPromoServerPreference(context);
		ViewGroup view = (ViewGroup) pref.onCreateView(new FrameLayout(context));
		assertEquals(View.GONE, view.getVisibility());

		// The promo description, then the icon, each read from a file: URL.
		new DownloadTask(pref, false).execute(url(PROMO.getBytes("UTF-8")));
		// One task was already queued before this execute, so the task just started sits at index
		// 1.
		downloads.get(1).run();
		// Idling the main looper delivers the finished download's result to the preference.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", prefs.getString("promo_version", null));
		ViewGroup texts = (ViewGroup) view.getChildAt(1);
		assertEquals("New wallpaper!    Aurora", ((TextView) texts.getChildAt(0)).getText().toString());
		((ViewGroup) texts.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("market://details?id=a.lite", shadowOf(context).getNextStartedActivity().getDataString());
		// Storing the new description queued one more task, at index 2, which the test never runs;
		// the icon is fed by hand below and lands at index 3.
		assertEquals(3, downloads.size());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A blank 4 x 4 PNG is enough to count as a downloaded icon.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		new DownloadTask(pref, true).execute(url(png.toByteArray()));
		downloads.get(3).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(prefs.getBoolean("promo_icon", false));
		assertEquals(View.VISIBLE, view.getVisibility());

		// The same version again, or a broken description, changes nothing and fetches nothing.
		prefs.edit().putString("promo_title_en", "kept").commit();
		for (String xml : new String[] { PROMO, "<promo version=", "<promo en=\"x\"/>" })
			NewAppPromoServerPreference.onPromoInfoDownloaded(pref, xml.getBytes("UTF-8"));
		assertEquals("kept", prefs.getString("promo_title_en", null));
		assertEquals("2", prefs.getString("promo_version", null));
		// Still 4, so none of the three inputs queued a download.
		assertEquals(4, downloads.size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void colorPanelDrawsItsColorOverTheIndicator() {
		ColorPickerPanelView panel = new ColorPickerPanelView(context);
		panel.setColor(0x80FF0000);
		panel.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 40, 20);
		Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(bitmap));

		assertEquals(panel.getBorderColor(), bitmap.getPixel(0, 0));
		// Half-transparent red over the white and the grey checker squares (5 px at density 1).
		assertEquals(0xFFFF7F7F, bitmap.getPixel(2, 2));
		assertEquals(0xFFE56565, bitmap.getPixel(7, 2));
	}
}
