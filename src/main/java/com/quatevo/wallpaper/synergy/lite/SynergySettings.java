/*
 * Settings screen that keeps the theme-specific colour pickers in step with the chosen theme and
 * shows a banner ad. It also shows an interstitial on the first opening and on every fourth
 * opening after that. onCreate reads the theme and then walks the preference tree to hand it to
 * the pickers, and onSharedPreferenceChanged pushes later theme changes to them.
 */
package com.quatevo.wallpaper.synergy.lite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quatevo.leengl.graphics.PackageUtils;
import com.quatevo.leengl.preferences.BasePreferenceActivity;
import com.quatevo.wallpaper.synergy.lite.preferences.ThemeCheckColorPickerPreference;
import com.quatevo.wallpaper.synergy.lite.preferences.ThemeColorPickerPreference;

import java.util.ArrayList;

public class SynergySettings extends BasePreferenceActivity {

	private ThemeColorPickerPreference colorPicker;
	private ArrayList checkColorPickers;
	private String theme;
	private AdView adView;

	/**
	 * Walks nested groups depth-first: every check picker is collected and given the current
	 * theme, while the last plain theme picker found is kept in colorPicker. It reads the theme
	 * field, so that field must be set first.
	 */
	private ArrayList collectPreferences(PreferenceGroup root) {

		ArrayList result = new ArrayList();

		final int count = root.getPreferenceCount();
		for (int idx = 0; idx < count; idx++) {

			Preference p = root.getPreference(idx);
			if (p instanceof PreferenceGroup)
				result.addAll(collectPreferences((PreferenceGroup) p));

			if (p instanceof ThemeCheckColorPickerPreference) {
				result.add(p);
				((ThemeCheckColorPickerPreference) p).setTheme(theme);
			}

			if (p instanceof ThemeColorPickerPreference) {
				colorPicker = (ThemeColorPickerPreference) p;
				((ThemeColorPickerPreference) p).setTheme(theme);
			}
		}

		return result;
	}
	
	private int nextSetIndex() {
		
		int app_set = 0;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// The counter cycles from 1 to 4 and is stored before returning. A missing value counts as
		// 0, so the first call gives 1, and a stored 4 wraps back to 1.
		app_set = prefs.getInt("sets_count", 0) + 1;
		if (app_set > 4)
			app_set = 1;
		
		SharedPreferences.Editor e = prefs.edit();
		try {
			e.putInt("sets_count", app_set);
		}
		finally {
			e.commit();
		}
		
		return app_set;
	}
	
	@Override
	protected int getPreferencesXml() {
		return R.xml.settings;
	}
	
	public void b_getFullVer_Click(View view) {
		openTaggedPackage((Button) view);
	}
	
	private void openTaggedPackage(Button btn) {
		
		// Only a button tagged with a package name opens anything.
		if (btn.getTag() != null) {
			
			String packageName = (String) btn.getTag();
			PackageUtils.openPackage(btn.getContext(), packageName);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.prefscreen_layout);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		theme = prefs.getString("theme", "info");

		checkColorPickers = collectPreferences(getPreferenceScreen());

		adView = findViewById(R.id.adView);		
		adView.loadAd(new AdRequest.Builder().build());
		
		
		// The interstitial is requested only when the counter has just come round to 1.
		if (nextSetIndex() == 1) {
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitial.setAdListener(new AdCloseListener(interstitial));
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
	   super.onResume();
	   adView.resume();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		super.onSharedPreferenceChanged(sharedPreferences, key);

		// colorPicker must have been found in the settings tree; check pickers already on the new
		// theme are skipped.
		if (key.equals("theme")) {
			theme = sharedPreferences.getString(key, "info");

			colorPicker.setTheme(theme);
			for (ThemeCheckColorPickerPreference p : (ArrayList<ThemeCheckColorPickerPreference>) checkColorPickers) {
				if (p.getTheme().equals(theme))
					continue;

				p.setTheme(theme);
			}
		}
	}
}
