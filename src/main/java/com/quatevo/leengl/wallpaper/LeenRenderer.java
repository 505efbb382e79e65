package com.quatevo.leengl.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.quatevo.leengl.gesture.GestureCallback;
import com.quatevo.leengl.gesture.OnChangeListener;
import com.quatevo.leengl.gesture.PagedGestureHandler;
import com.quatevo.leengl.gesture.ScrollCallback;
import com.quatevo.leengl.graphics.Vector2;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Core renderer initialization and state management.
 *
 */
public abstract class LeenRenderer implements GLSurfaceView.Renderer, OnChangeListener,
    GestureCallback, ScrollCallback {
  /** Context supplied by the host. */
  private Context context;

  /** Paging controller bound to this renderer. */
  private PagedGestureHandler controller;

  /** Milliseconds per frame derived from the frame rate. */
  private int frameIntervalMs;

  /** Enables frame rate throttling when true. */
  private boolean limitFrameRate = false;

  /** Pause state set by host/lifecycle events. */
  private boolean paused = false;

  /** True after the first GL surface has been created. */
  protected boolean surfaceReady = false;

  /** Camera position passed to setCameraPos. */
  protected float cameraX = 0;

  /** View matrix for the current camera configuration. */
  protected float[] viewMatrix = new float[16];

  /** Projection matrix for the current surface. */
  protected float[] projectionMatrix = new float[16];

  /** Last known viewport as [x, y, width, height]. */
  protected int[] viewport;

  /** True when the wallpaper runs in preview mode. */
  protected boolean preview = false;

  /** Surface view hosting this renderer. */
  private WallpaperSurfaceView glView;

  /**
   * Gesture callback. Renderers may override to react.
   */
  @Override
  public void onGestureEnd() { }

  /**
   * Pointer-down callback. Renderers may override to react.
   *
   * @param x Horizontal position.
   * @param y Vertical position.
   */
  @Override
  public void onPointerDown(float x, float y) { }

  /**
   * Stores the surface view hosting this renderer.
   *
   * @param glView The surface view instance.
   */
  public void setGlView(WallpaperSurfaceView glView) {
    this.glView = glView;
  }

  /**
   * Single-tap callback. Renderers may override to react.
   *
   * @param x Horizontal value.
   * @param y Vertical value.
   */
  @Override
  public void onSingleTap(float x, float y) { }

  /**
   * Scale callback. Renderers may override to react.
   *
   * @param pairs Direction reversals so far.
   * @param meanDistance Path length per reversal.
   * @param center Midpoint of the reversal points.
   */
  @Override
  public void onScale(int pairs, float meanDistance, Vector2 center) { }

  /**
   * Called when the GL surface is created.
   *
   * @param gl GL10 interface for the surface.
   * @param config EGL configuration for the surface.
   */
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    surfaceReady = true;
    // A new surface resumes a renderer paused when the previous one was torn down.
    paused = false;
  }

  /**
   * Called when the GL surface changes size.
   *
   * @param gl GL10 interface for the surface.
   * @param width Surface width in pixels.
   * @param height Surface height in pixels.
   */
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    // A new array replaces the old one on every size change, so a reference taken earlier keeps
    // the previous size.
    GLES20.glViewport(0, 0, width, height);
    viewport = new int[] {
      0, 0, width, height
    };

    // The frustum keeps y fixed at -1..1 and scales x by the aspect; a 1080x1920 surface gives
    // 0.5625, so x spans -0.5625..0.5625.
    float aspect = (float)width / (float)height;
    // Planes are read from the subclass on every size change, so changes to them take effect on
    // the next resize.
    float nearPlane = getNearPlane();
    float farPlane = getFarPlane();
    Matrix.frustumM(projectionMatrix, 0, -aspect, aspect, -1.0f, 1.0f, nearPlane, farPlane);

    // Both branches pass the stored cameraX, so the view matrix is rebuilt from the current camera
    // position after every resize.
    if (cameraX != 0) {
      setCameraPos(cameraX);
    } else {
      setCameraPos(0);
    }

    // onSurfaceCreated sets surfaceReady, so resetSurface runs only once a surface has been
    // created.
    if (surfaceReady)
      resetSurface(false);
  }

  /**
   * Rebuilds or refreshes rendering state for the current surface size.
   *
   * @param reset Flag passed by the caller.
   */
  public abstract void resetSurface(boolean reset);

  /** Returns the near clipping plane distance for the view frustum. */
  protected abstract float getNearPlane();

  /**
   * Returns the far clipping plane distance for the view frustum.
   */
  protected abstract float getFarPlane();

  /**
   * Sets the frame interval from a frame rate.
   *
   * @param fps Requested frames per second.
   */
  protected void setFrameRate(int fps) {
    // 60 fps gives round(16.67) = 17 ms and 30 fps gives 33 ms. Zero gives Infinity, which
    // Math.round turns into Integer.MAX_VALUE.
    frameIntervalMs = Math.round(1000.0f / fps);
  }

  /**
   * Enables or disables frame rate throttling for draw calls.
   *
   * @param flag True to enable throttling, false to disable it.
   */
  protected void setLimitFrameRate(boolean flag) {
    limitFrameRate = flag;
  }

  /**
   * Sleeps for the rest of the frame interval when throttling is enabled.
   *
   * @param startTime Timestamp captured at the start of the frame.
   * @param endTime Current timestamp used for throttling.
   */
  protected void throttle(long startTime, long endTime) {
    if (limitFrameRate) {
      // Both timestamps must be in milliseconds to match frameIntervalMs. With a 17 ms interval
      // and a 5 ms frame, the thread sleeps 12 ms; a frame at or over the interval does not sleep.
      long elapsedTime = endTime - startTime;
      if (elapsedTime < frameIntervalMs) {
        try {
          // An interrupt ends the sleep early and is swallowed, which clears the thread's
          // interrupt flag.
          Thread.sleep(frameIntervalMs - elapsedTime);
        } catch (InterruptedException e) { }
      }
    }
  }

  /**
   * Opens the wallpaper settings activity for the current wallpaper.
   */
  protected void openWallpaperSettings() {
    // Without a context nothing is launched.
    Context currentContext = getContext();

    if (currentContext == null)
      return;

    WallpaperManager manager = WallpaperManager.getInstance(currentContext);
    WallpaperInfo info = manager.getWallpaperInfo();

    // No live wallpaper is current, or it names no settings activity.
    if (info == null || info.getSettingsActivity() == null)
      return;

    // FLAG_ACTIVITY_NEW_TASK is needed because the context is not required to be an Activity.
    Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClassName(info.getPackageName(), info.getSettingsActivity());

    currentContext.startActivity(intent);
  }

  /** Returns true when a surface view has been attached. */
  protected boolean hasGlView() {
    // Only the surface view is checked; the paging controller is not looked at.
    return getGlView() != null;
  }

  /** Returns true when the renderer is not paused. */
  protected boolean isRunning() {
    // pause() sets paused at surface teardown; the next onSurfaceCreated clears it.
    return !paused;
  }

  /** Override hook for custom pause behavior. */
  protected void onPauseHook() { }

  /** Override hook for custom resume behavior. */
  protected void onResumeHook() { }

  /** Returns the current surface view or null. */
  public WallpaperSurfaceView getGlView() {
    return glView;
  }

  /** Returns the context supplied by the host. */
  public Context getContext() {
    return context;
  }

  /** Returns the paging controller, if set. */
  public PagedGestureHandler getController() {
    return controller;
  }

  /** Marks the renderer as paused. */
  public void pause() {
    // Called on the GLES thread by ResumeRendererTask during surface teardown.
    paused = true;
  }

  /**
   * Sets the paged gesture controller for this renderer.
   *
   * @param gestureHandler Controller created by the host.
   */
  public void setController(PagedGestureHandler gestureHandler) {
    this.controller = gestureHandler;
  }

  /**
   * Sets the camera position.
   *
   * @param x Camera position.
   */
  public abstract void setCameraPos(float x);

  /**
   * Creates the renderer and stores the context.
   *
   * @param context Context supplied by the host.
   */
  public LeenRenderer(Context context) {
    this.context = context;
  }
}
