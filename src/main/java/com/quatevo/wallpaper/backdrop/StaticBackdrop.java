/*
 * Multi-texture sprite of the given width and height whose hasColor override answers false to its
 * base class.
 */
package com.quatevo.wallpaper.backdrop;

import com.quatevo.leengl.wallpaper.MultiTextureSprite;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;

public class StaticBackdrop extends MultiTextureSprite {

	public StaticBackdrop(WallpaperSurfaceView gv, float width, float height) {
		super(gv, width, height);
	}

	@Override
	protected boolean hasColor() {
		return false;
	}
}
