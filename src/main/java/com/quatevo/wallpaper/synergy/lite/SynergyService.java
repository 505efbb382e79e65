/*
 * Wallpaper service that creates the scanner renderer and maps the stored scrolling mode to a
 * launch mode.
 */
package com.quatevo.wallpaper.synergy.lite;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quatevo.leengl.wallpaper.LaunchMode;
import com.quatevo.leengl.wallpaper.LeenRenderer;
import com.quatevo.leengl.wallpaper.LeenWallpaperService;

public class SynergyService extends LeenWallpaperService {

	@Override
	public LeenRenderer createRenderer() {
		return new WallpaperRenderer(this);
	}
	
	@Override
	public LaunchMode getLaunchMode() {

		// The setting is read on every call, so a change takes effect; any value other than
		// builtin or custom, including the default auto, gives Auto.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String scrollingMode = prefs.getString("sets_scrolling_mode", "auto");
		
		if (scrollingMode.equals("builtin"))
			return LaunchMode.Launcher;
		else if (scrollingMode.equals("custom"))
			return LaunchMode.Custom;
		
		return LaunchMode.Auto;
	}

}
