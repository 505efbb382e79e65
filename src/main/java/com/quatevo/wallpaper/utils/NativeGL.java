package com.quatevo.wallpaper.utils;

import android.content.Context;
import android.opengl.GLES20;

import com.quatevo.leengl.wallpaper.LeenRenderer;
import com.quatevo.leengl.wallpaper.SceneBase;

/**
 * Frame drawing for the wallpaper renderer: the scene first, then the overlay.
 */
public class NativeGL {

	/**
	 * Called once per renderer. render is handed everything it draws with each call, so nothing
	 * is kept here.
	 */
	public static void init(Context context, LeenRenderer renderer) {
	}

	/**
	 * Clears the frame, draws the scene once all its quads are ready, then the overlay. A paused
	 * renderer passes null for both.
	 */
	public static void render(SceneBase scene, SO1 overlay) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

		SceneBase.drawFrame(scene);

		if (overlay != null)
			overlay.draw();
	}
}
