/*
 * Plain sprite of the given width and height whose hasColor override answers false to its base
 * class.
 */
package com.quatevo.wallpaper.backdrop;

import com.quatevo.leengl.wallpaper.BaseSprite;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;

public class LineBackdrop extends BaseSprite {

	public LineBackdrop(WallpaperSurfaceView gv, float width, float height) {
		super(gv, width, height);
	}

	@Override
	protected boolean hasColor() {
		return false;
	}
}
