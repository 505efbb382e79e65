package com.quatevo.wallpaper.utils;

import com.quatevo.leengl.wallpaper.BaseSprite;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;

/**
 * Overlay drawn over the scene with the simple-plane program: a band along the bottom of the
 * wallpaper that shades from clear to dark, across the whole scroll range. It has no texture and
 * draws its vertex colours only.
 */
public class SO1 extends BaseSprite {

	public SO1(WallpaperSurfaceView gv, int program) {
		// Placed 4 units deep, where the frustum shows y from -4 to 4 and, in landscape, x up to
		// 4.2 + 7.2 from the centre.
		super(gv, 24.0f, 2.0f);

		createVertexBuffer();
		setProgram(program);
		translate(0, -3.0f, -4.0f);
	}

	@Override
	protected float[] buildQuadVertices() {
		final float halfWidth = getSize().width / 2;
		final float halfHeight = getSize().height / 2;

		// Clear at the top edge, half-dark black at the bottom edge.
		return new float[] {
			-halfWidth, halfHeight,    0, 0, 0, 0, 0, 0.0f, 0, 0, 0, 0,
			-halfWidth, -halfHeight,   0, 0, 0, 0, 0, 0.5f, 0, 1, 0, 0,
			halfWidth, halfHeight,     0, 0, 0, 0, 0, 0.0f, 1, 0, 0, 0,
			halfWidth, -halfHeight,    0, 0, 0, 0, 0, 0.5f, 1, 1, 0, 0,
		};
	}
}
