/*
 * Robolectric tests of the lite wallpaper's settings screen, opened as a real SynergySettings
 * activity over the app's default shared preferences. Each test seeds or reads those preferences
 * directly, then drives the screen through bound preference rows, the colour picker dialog, radio
 * buttons, the ad dialogs and the full-version button. Colour preferences hold one entry per
 * theme, so the assertions compare whole stored strings to check that only the entry of the
 * current theme changed.
 */
package com.quatevo.wallpaper.synergy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.quatevo.leengl.preferences.colorpicker.ColorPickerPanelView;
import com.quatevo.wallpaper.synergy.lite.preferences.ThemeCheckColorPickerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Default per-theme values as stored: theme|ARGB hex pairs joined by semicolons, and WAVE0
	 * adds a checked flag to each entry. Expected strings are built by replacing one entry in
	 * these.
	 */
	private static final String SCANNER = "info|FF04E1FF;techno|FFFDAA56;nature|FFAAF4FF;chemistry|FF00FFD0;space|FF98DBFF;heart|FFACF7FE";
	private static final String WAVE0 = "info|FFF1FFA9|true;techno|FF97F6FF|true;nature|FF8FFFA4|true;chemistry|FFFEAEF9|true;space|FF00E9FF|true;heart|FFFF3E3E|true";

	/**
	 * This is the store the settings screen writes to. The runner gives each test a fresh
	 * application, so it starts empty unless a test seeds it before open().
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private SynergySettings open() {
		return Robolectric.buildActivity(SynergySettings.class).setup().get();
	}

	/** Binds the preference's row, as the list does. */
	private static ViewGroup row(SynergySettings a, String key) {
		// With a null convert view, getView builds and binds a new row on each call, so calling it
		// again reads the stored state afresh.
		return (ViewGroup) a.findPreference(key).getView(null, new FrameLayout(a));
	}

	private static int panelColor(ViewGroup row) {
		return ((ColorPickerPanelView) row.getChildAt(row.getChildCount() - 1)).getColor();
	}

	@Test
	public void screenHoldsEveryKeyTheWallpaperReads() {
		SynergySettings a = open();
		for (String key : ("theme scanner_color wave_color_mode wave_speed wave_number scanner_speed brightness "
				+ "sets_scrolling_mode virt_screens limit_fps fps show_direct_button button_position h_adjustment v_adjustment").split(" "))
			assertNotNull(key, a.findPreference(key));
		for (int i = 0; i < 10; i++)
			assertTrue(a.findPreference("wave_color" + i) instanceof ThemeCheckColorPickerPreference);
	}

	@Test
	public void themeChangeRetargetsEveryPicker() {
		SynergySettings a = open();
		prefs.edit().putString("theme", "space").commit();
		// After the theme changes to space, both pickers show the space entry of their defaults
		// without the screen being reopened.
		assertEquals(0xFF98DBFF, panelColor(row(a, "scanner_color")));
		assertEquals(0xFF00E9FF, panelColor(row(a, "wave_color0")));
		for (int i = 0; i < 10; i++)
			assertEquals("space", ((ThemeCheckColorPickerPreference) a.findPreference("wave_color" + i)).getTheme());
	}

	@Test
	public void pickingAColorWritesOnlyTheThemeEntry() {
		prefs.edit().putString("theme", "nature").commit();
		SynergySettings a = open();
		a.findPreference("scanner_color").performClick(a.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		ColorPickerPanelView newPanel = dialog.findViewById(R.id.new_color_panel);
		View picker = dialog.findViewById(R.id.color_picker_view);
		// Top of the hue bar (red), then the top right of the square: full saturation and value.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, 0, 0));
		// The x of width * 5 / 6 - 1 falls just left of the rightmost sixth, which the test takes
		// as the square's right edge; y 0 is its top.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() * 5 / 6 - 1, 0, 0));
		// OR-ing with 0x0101 sets the low bit of green and blue, so values of 0 or 1 from pixel
		// rounding both pass. For example, 0xFFFF0000 becomes 0xFFFF0101.
		assertEquals(0xFFFF0101, newPanel.getColor() | 0x0101);
		newPanel.performClick();

		// Clicking the new-colour panel both confirms the colour and closes the dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		String color = String.format("%08X", newPanel.getColor());
		// Only the nature entry, the theme seeded before opening, takes the picked colour; the
		// other five entries keep their defaults.
		assertEquals(SCANNER.replace("nature|FFAAF4FF", "nature|" + color), prefs.getString("scanner_color", null));
	}

	@Test
	public void uncheckingWritesFalseIntoTheThemeEntry() {
		SynergySettings a = open();
		// No theme is seeded here, and the entry that flips is the info one, so info is the theme
		// in use by default. Child 0 of the row is the checkbox.
		row(a, "wave_color0").getChildAt(0).performClick();
		assertEquals(WAVE0.replace("FFF1FFA9|true", "FFF1FFA9|false"), prefs.getString("wave_color0", null));
		assertFalse(((CheckBox) row(a, "wave_color0").getChildAt(0)).isChecked());
	}

	@Test
	public void radioDependencyDisablesAndEnablesDependents() {
		prefs.edit().putString("wave_color_mode", "predefined").commit();
		SynergySettings a = open();
		Preference wave = a.findPreference("wave_color9");
		assertTrue(wave.isEnabled());
		// The second radio button of the group: random.
		ViewGroup group = (ViewGroup) a.findPreference("wave_color_mode").getView(null, new FrameLayout(a));
		((ViewGroup) group.getChildAt(1)).getChildAt(0).performClick();
		assertEquals("random", prefs.getString("wave_color_mode", null));
		// Choosing random disables the wave colour pickers, and choosing the first button,
		// predefined, enables them again.
		assertFalse(wave.isEnabled());
		((ViewGroup) group.getChildAt(0)).getChildAt(0).performClick();
		assertTrue(wave.isEnabled());
	}

	@Test
	public void interstitialShowsOnTheFirstOfFourOpenings() {
		int[] shown = new int[5];
		for (int i = 0; i < 5; i++) {
			open();
			shadowOf(Looper.getMainLooper()).idle();
			shown[i] = ShadowDialog.getShownDialogs().size();
		}
		// The counts are cumulative: one dialog on the first opening, none on the next three, and
		// a second on the fifth. So the interstitial comes once in every four openings.
		assertEquals("[1, 1, 1, 1, 2]", java.util.Arrays.toString(shown));
	}

	@Test
	public void fullVersionButtonLaunchesOrOpensTheStore() {
		SynergySettings a = open();
		// The button is found by its tag, which is the full version's package name.
		View button = a.getWindow().getDecorView().findViewWithTag("com.quatevo.wallpaper.synergy");
		button.performClick();
		// With no store app installed, the button opens the store page over http.
		assertEquals("http://play.google.com/store/apps/details?id=com.quatevo.wallpaper.synergy",
				shadowOf(a).getNextStartedActivity().getDataString());

		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(a.getPackageManager()).installPackage(store);
		button.performClick();
		// Once com.android.vending is installed, the button uses a market: link instead.
		assertEquals("market://details?id=com.quatevo.wallpaper.synergy", shadowOf(a).getNextStartedActivity().getDataString());

		android.content.ComponentName main = new android.content.ComponentName("com.quatevo.wallpaper.synergy", "Main");
		shadowOf(a.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, filter);
		button.performClick();
		// When the full version has a launcher activity, the button starts that activity rather
		// than the store.
		assertEquals(main, shadowOf(a).getNextStartedActivity().getComponent());
	}
}
