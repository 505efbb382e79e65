package com.quatevo.wallpaper.synergy.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.quatevo.leengl.graphics.Vector2;
import com.quatevo.leengl.gl.ScreenToWorld;
import com.quatevo.leengl.wallpaper.LeenRenderer;
import com.quatevo.wallpaper.backdrop.WaveBackdrop;
import com.quatevo.wallpaper.utils.NativeGL;
import com.quatevo.wallpaper.utils.SO1;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the scene, the SO1 overlay and a settings button. resetSurface does nothing until
 * onSurfaceCreated sets ready.
 */
public class WallpaperRenderer extends LeenRenderer {
	
	private ScannerScene scene;
	private boolean landscape;
	private WaveBackdrop backdrop;
	private SO1 overlay;
	private SharedPreferences prefs;
	private boolean ready = false;
    private boolean showDirectButton = true;
	
	
	public WallpaperRenderer(Context context) {
		super(context);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		scene = new ScannerScene(this);
		
		NativeGL.init(context, this);
	}
	
	private void rebuildBackdrop(boolean land)
	{
		float backdropSize;
		float hmargin;
		float vmargin;

		// Landscape gets a larger button placed further out: size 0.5 with margins 3.9 and 2.0.
		// Portrait uses size 0.3 with margins 1.35 and 1.9.
		backdropSize = land ? 0.5f : 0.3f;
		hmargin = land ? 3.9f : 1.35f;
		vmargin = land ? 2.0f : 1.9f;

		// Shares the multi-texture plane program, which is built only once.
		backdrop = new WaveBackdrop(getGlView(), backdropSize, scene.getMultiTexturePlaneProgram(getContext()), hmargin, vmargin);
	}
	
	@Override
	public void onPointerDown(float x, float y) {

		if (!hasGlView() || !isRunning())
			return;
		
		scene.handleTouch(x, y);
	}
	
	@Override
	protected float getNearPlane() {
		return 1.0f;
	}
	
	@Override
	public void onSingleTap(float rawX, float rawY) {

		// The button takes taps only while it is drawn (not in preview, nor hidden).
		if (!hasGlView() || !isRunning() || preview || !showDirectButton)
			return;
		
        // Unprojects onto the button's own quad. A null result is treated as a miss.
        Vector2 touchPoint = ScreenToWorld.unproject(rawX, rawY, backdrop.getModelMatrix(), viewMatrix, projectionMatrix, getViewport(), getNearPlane(), getFarPlane());

        if (backdrop.hitTest(touchPoint))
            openWallpaperSettings();
	}

	@Override
	public void resetSurface(boolean update) {
		
		if (!ready || !isRunning() || !hasGlView())
			return;
		
		// Apply general settings
		getController().setPageCount(prefs.getInt("virt_screens", 5));
		setLimitFrameRate(prefs.getBoolean("limit_fps", false));
		setFrameRate(prefs.getInt("fps", 30));
		showDirectButton = prefs.getBoolean("show_direct_button", true);

		// Button position
        final String buttonPosition = prefs.getString("button_position", "topright");
        final int hAdjustment = prefs.getInt("h_adjustment", 0);
        final int vAdjustment = prefs.getInt("v_adjustment", 0);        
        backdrop.setButtonPosition(buttonPosition, hAdjustment, vAdjustment);
        
		// surfaceReady forces one full rebuild after a surface event and is then cleared.
		scene.applyPreferences(prefs, update || surfaceReady);
        if (surfaceReady)
        	surfaceReady = false;
	}

	@Override
	protected float getFarPlane() {
		return 30.0f;
	}

	@Override
	public void pause() {
		super.pause();

		// Deletes the programs and drops the scene, so no frame or touch may reach the scene
		// until the next surface creates a new one.
		scene.clearEffects(true);
		scene = null;
		
		if (overlay != null) {
			overlay.release();
			overlay = null;
		}

		if (backdrop != null) {
			backdrop.release();
			backdrop = null;
		}
	}
	
	protected int[] getViewport() {
		return viewport;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		
		if (!isRunning() || !hasGlView())
			return;
		
		long thisTime = SystemClock.uptimeMillis();
		
		float camX = getController().computeProgress();
        // Maps the offset linearly to camera x: 0 gives -4.2, 0.5 gives 0 and 1 gives 4.2.
        camX = (camX * 8.4f) + (-4.2f);
        setCameraPos(camX);
		
		NativeGL.render(scene, overlay);

		// Hidden in preview. It receives camX so it stays fixed on screen.
		if (!preview && showDirectButton) {

			backdrop.setPositionX(camX);
			backdrop.render();            
        }

		
		// Frame start and end times let the frame-rate limit account for the render cost.
		throttle(thisTime, SystemClock.uptimeMillis());
	}

	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		if (!isRunning() || !hasGlView())
			return;		
		
		landscape = width > height;
		
		// Reads the previous orientation from the old viewport, so it must come before super
		// updates it.
		boolean usedLandscape = viewport != null && viewport[2] > viewport[3];
				
		if (!surfaceReady) {
			// An orientation change rebuilds the effects and the button for the new layout before
			// the matrices are reapplied.
			if (landscape != usedLandscape) {
				
				scene.clearEffects(false);
				scene.attachRenderer(getGlView(), landscape);
				backdrop.release();
				
				rebuildBackdrop(landscape);
								
				resetSurface(true);
			}
		}
		
		
		super.onSurfaceChanged(gl, width, height);
		
		// Update the backdrop
		backdrop.setViewAndProjectionMatrices(viewMatrix, projectionMatrix);
		
		// Apply the new view and projection matrices to the overlay object
		overlay.setViewAndProjectionMatrices(viewMatrix, projectionMatrix);
		
		// Apply the matrices, needed for the scanning effects
		scene.onMatricesChanged(viewMatrix, projectionMatrix);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {		
		super.onSurfaceCreated(gl, config);
		
		if (!isRunning() || !hasGlView())
			return;		
				
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        
	    GLES20.glEnable(GLES20.GL_BLEND);
	    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);              
    
	    // Set the background clear color to black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The orientation at creation comes from display metrics, since no surface size is known
        // yet.
        landscape = displayMetrics.widthPixels > displayMetrics.heightPixels;

        // A new GL context holds none of the old scene's programs, and pause dropped the scene.
        scene = new ScannerScene(this);
        scene.attachRenderer(getGlView(), landscape);
        rebuildBackdrop(landscape);

        // Init the glOverlay 
        overlay = new SO1(getGlView(), scene.getPlaneProgram(getContext()));
                
        // Set last so resetSurface only acts once everything above exists.
        ready = true;
	}
	
	@Override
	public void setCameraPos(float pos) {
        // Eye at (pos,0,0) looking at (pos,0,-5) with y up, so the camera slides along x without
        // turning. cameraX receives that same x.
        Matrix.setLookAtM(viewMatrix, 0, pos, 0, 0, pos, 0, -5, 0, 1, 0);
        cameraX = pos;
	}
}
