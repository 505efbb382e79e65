/*
 * Supplies the launcher icon, this class's own component and the app name to the shared shortcut
 * activity base.
 */
package com.quatevo.wallpaper.synergy.lite;

import android.content.ComponentName;

public class ShortcutActivity extends com.quatevo.leengl.wallpaper.ShortcutActivity {

	@Override
	protected int getIconResource() {
		return R.drawable.ic_launcher;
	}

	@Override
	protected ComponentName getComponent() {
		return new ComponentName(this, ShortcutActivity.class);
	}

	@Override
	protected String getShortcutName() {
		return getString(R.string.app_name);
	}
}
