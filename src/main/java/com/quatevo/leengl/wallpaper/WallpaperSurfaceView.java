package com.quatevo.leengl.wallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * GLSurfaceView that draws on the wallpaper engine's surface instead of a window of its own.
 *
 */
public class WallpaperSurfaceView extends GLSurfaceView {
  /** Engine whose surface this view draws on; null only while GLSurfaceView constructs. */
  private final LeenWallpaperEngine engine;

  /** Renderer given to setRenderer, or null before that. */
  private LeenRenderer renderer;

  /**
   * Creates a view bound to the engine's surface.
   *
   * @param engine Engine that owns the surface.
   * @param context Context of the wallpaper service.
   */
  public WallpaperSurfaceView(LeenWallpaperEngine engine, Context context) {
    super(context);
    this.engine = engine;
    // GLSurfaceView registered on its own holder while constructing; surface events come from the
    // engine's holder.
    engine.getSurfaceHolder().addCallback(this);
  }

  /** Returns the engine's surface holder, so the GL thread creates its surface there. */
  @Override
  public SurfaceHolder getHolder() {
    return engine == null ? super.getHolder() : engine.getSurfaceHolder();
  }

  @Override
  public void setRenderer(Renderer renderer) {
    super.setRenderer(renderer);
    this.renderer = (LeenRenderer) renderer;
  }

  /** Returns true once setRenderer has run. */
  public boolean getRendererSet() {
    return renderer != null;
  }

  /** Returns the renderer given to setRenderer. */
  public LeenRenderer getRenderer() {
    return renderer;
  }

  /** Pauses and ends the GL thread; the view is not used afterwards. */
  public void pauseAndDetach() {
    onPause();
    onDetachedFromWindow();
  }

  /** Releases the GL thread from its pause so it draws again. */
  public void resumeRendering() {
    onResume();
  }

  /** Queues the first frame after the pause was released. */
  public void requestFirstFrame() {
    requestRender();
  }

  /** Pauses the GL thread; no frame is drawn until resumeRendering. */
  public void pauseRendering() {
    onPause();
  }
}
