/*
 * Serves two entry points. When a launcher asks for a shortcut, it returns an intent that opens
 * getComponent(), together with the subclass's name and icon. Otherwise it opens the live
 * wallpaper chooser.
 */
package com.quatevo.leengl.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Answers ACTION_CREATE_SHORTCUT with a shortcut to getComponent(); started from that shortcut it
 * opens the live wallpaper chooser.
 */
public abstract class ShortcutActivity extends Activity {

	protected abstract int getIconResource();

	protected abstract ComponentName getComponent();

	protected abstract String getShortcutName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction())) {
			final Intent result = new Intent();
			result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent.makeMainActivity(getComponent()));
			result.putExtra(Intent.EXTRA_SHORTCUT_NAME, getShortcutName());
			result.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, getIconResource()));
			setResult(RESULT_OK, result);
		} else {
			startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		}
		// Finishes in both branches, so the activity never shows a screen of its own; the shortcut
		// result goes back to the launcher on finish.
		finish();
	}
}
