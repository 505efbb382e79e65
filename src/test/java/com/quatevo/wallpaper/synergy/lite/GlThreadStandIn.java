package com.quatevo.wallpaper.synergy.lite;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for GLSurfaceView's GL thread, which needs EGL that the Robolectric host lacks: queued
 * events and renderer calls run on the calling thread, a frame is drawn only while a surface
 * exists and the view is resumed. Every project class stays the real one.
 */
@Implements(GLSurfaceView.class)
public class GlThreadStandIn extends ShadowSurfaceView {
	private GLSurfaceView.Renderer renderer;
	private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	private boolean paused;
	private boolean hasSurface;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void queueEvent(Runnable r) {
		r.run();
	}

	@Implementation
	protected void setRenderMode(int mode) {
		renderMode = mode;
	}

	@Implementation
	protected int getRenderMode() {
		return renderMode;
	}

	@Implementation
	protected void onPause() {
		paused = true;
	}

	@Implementation
	protected void onResume() {
		paused = false;
	}

	@Implementation
	protected void requestRender() {
		if (hasSurface && !paused)
			renderer.onDrawFrame(null);
	}

	@Implementation
	protected void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		renderer.onSurfaceCreated(null, null);
	}

	@Implementation
	protected void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		renderer.onSurfaceChanged(null, w, h);
	}

	@Implementation
	protected void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	/** Draws one frame as the continuous GL loop would; returns false when none is drawn. */
	public boolean drawFrame() {
		if (!hasSurface || paused || renderMode != GLSurfaceView.RENDERMODE_CONTINUOUSLY)
			return false;
		renderer.onDrawFrame(null);
		return true;
	}
}
