package com.quatevo.leengl.wallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.quatevo.leengl.gesture.PagedGestureHandler;

/**
 * Wallpaper engine that owns the GL surface view and routes surface, touch, and offset events.
 *
 */
public class LeenWallpaperEngine extends WallpaperService.Engine implements SurfaceHolder.Callback {
  final LeenWallpaperService service;

  WallpaperSurfaceView glView = null;

  private LaunchMode mode = LaunchMode.Auto;
  private PagedGestureHandler controller = null;
  private boolean offsetActive = false;
  /** Set by wakeUp, so a signal sent before waitForRendererPause waits is not lost. */
  private boolean rendererPaused = false;

  /**
   * Creates an engine bound to the owning wallpaper service.
   *
   * @param service Wallpaper service that owns this engine instance.
   */
  public LeenWallpaperEngine(LeenWallpaperService service) {
    // Engine is a non-static inner class of WallpaperService, so its constructor needs the outer
    // instance.
    service.super();
    this.service = service;
  }

  /**
   * Called when the wallpaper is created.
   */
  @Override
  public void onCreate(SurfaceHolder surfaceHolder) {
    super.onCreate(surfaceHolder);

    surfaceHolder.addCallback(this);

    this.glView = new WallpaperSurfaceView(this, service);
    this.controller = new PagedGestureHandler(glView);

    // Preview engines keep paging off; setScrolling also leaves it off while in preview.
    if (this.isPreview())
      controller.setEnabled(false);

    LeenRenderer renderer = service.createRenderer();
    // Preview is set before setRenderer starts the GLES thread, so the renderer sees it from its
    // first callback.
    renderer.preview = this.isPreview();
    renderer.setGlView(this.glView);
    renderer.setController(this.controller);
    controller.setScrollCallback(renderer);
    controller.setChangeListener(renderer);
    controller.setGestureCallback(renderer);

    // GLSurfaceView requires these calls before setRenderer. The config asks for 8-bit RGBA, a
    // 16-bit depth buffer and no stencil.
    glView.setEGLContextClientVersion(2);
    glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    glView.setRenderer(renderer);

    this.setTouchEventsEnabled(true);
  }

  /**
   * Called when the wallpaper is about to be destroyed.
   */
  @Override
  public void onDestroy() {
    // Callbacks are removed before detaching so surface events no longer reach a view that is
    // being torn down.
    SurfaceHolder holder = this.getSurfaceHolder();

    if (holder != null)
      holder.removeCallback(this);

    if (glView != null) {
      glView.pauseAndDetach();
      glView = null;
    }

    controller = null;
    super.onDestroy();
  }

  /**
   * Enables or disables gesture-driven offset handling.
   *
   * @param enabled True when scroll input should be applied.
   */
  private void setScrolling(boolean enabled) {
    this.offsetActive = enabled;
    if (this.controller != null && !this.isPreview())
      this.controller.setEnabled(enabled);
  }

  /**
   * Blocks until the GLES thread signals or the timeout expires.
   */
  private synchronized void waitForRendererPause() {
    // The 3 s bound keeps surfaceDestroyed from blocking forever if the GLES thread never runs the
    // task.
    try { if (!rendererPaused) wait(3000); } catch (InterruptedException e) { }
    rendererPaused = false;
  }

  /**
   * Wakes the thread waiting in waitForRendererPause.
   */
  final synchronized void wakeUp() {
    // notify wakes the one thread in waitForRendererPause.
    rendererPaused = true;
    this.notify();
  }

  /**
   * Called when the wallpaper visibility changes.
   */
  @Override
  public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);

    // Ignored until the view has a renderer.
    if (glView == null || !glView.getRendererSet())
      return;

    if (visible) {
      // Scrolling is reset on each show and then set by mode; Auto stays off until
      // onOffsetsChanged detects paging.
      this.setScrolling(false);
      this.mode = service.getLaunchMode();
      if(this.mode == LaunchMode.Launcher)
        this.setScrolling(true);
      if(this.mode == LaunchMode.Custom)
        this.setScrolling(false);

      glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

      glView.resumeRendering();
      glView.requestFirstFrame();
    }
    else
    {
      glView.pauseRendering();

      glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // notify
    if (this.glView != null) {
      // The renderer is paused on the GLES thread, with a wait for that, before onPause tears down
      // the surface.
      this.glView.queueEvent(new ResumeRendererTask(this));

      // wait
      waitForRendererPause();

      this.glView.onPause();
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  /**
   * Called when wallpaper offsets change as the user scrolls between pages.
   */
  @Override
  public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                               int xPixelOffset, int yPixelOffset) {

    if (this.controller == null)return;

    // determine if we can support gestures by detecting host type
    switch(this.mode) {
      case Launcher:
      {
        // then enable the controller
        this.setScrolling(true);
        break;
      }
      case Custom:
      {
        this.setScrolling(false);
        break;
      }
      case Auto:
      {
        // Auto enables paging once and then stays on. For example, offset 0.25 with step 0.25
        // qualifies; offsets of 0 or 0.5, or a step of 0 or 1, do not.
        if(!this.offsetActive
            && Math.abs(xOffset) > 0.0001f
            && Math.abs(xOffset - 0.5f) > 0.0001f
            && xOffsetStep > 0.0f && xOffsetStep < 1.0f) {
          this.offsetActive = true;
          controller.setEnabled(true);
        }
        break;
      }
    }

    // Preview never forwards progress, even when offsetActive is true.
    if(!this.isPreview() && this.offsetActive)
      this.controller.setProgress(xOffset, xOffsetStep);

    super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
  }

  /**
   * Forwards touch events to the paging controller and base engine.
   *
   * @param event Motion event from the wallpaper host.
   */
  @Override
  public void onTouchEvent(MotionEvent event) {
    // controller is null after onDestroy, so late events skip it.
    if (this.controller != null)
      this.controller.onTouchEvent(event);

    super.onTouchEvent(event);
  }
}
