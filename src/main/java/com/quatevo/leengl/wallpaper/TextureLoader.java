package com.quatevo.leengl.wallpaper;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.ArrayList;

/**
 * Loads textures on worker threads and hands ETC1Texture objects to the GLES thread for upload.
 *
 */
public class TextureLoader {
  /** Guards the global throttle and is notified when a loader finishes. */
  static Object lock = new Object();

  /** Active loaders with pending or in-flight work. */
  static ArrayList activeLoaders;

  /** Sum of pending texture sizes in bytes. */
  static volatile int totalBytes;

  /** Guards access to the current GL view reference. */
  private Object mutex = new Object();

  /** Callback invoked on the GLES thread after a texture is created. */
  private TextureCallback callback;

  /** View used to queue work on the GL thread. */
  private WallpaperSurfaceView glView;

  /**
   * Returns the active GL surface view for this loader.
   *
   * @return Current GL view or null.
   */
  public WallpaperSurfaceView getGlView() {
    // mutex guards only the view; the callback uses this object's monitor through the synchronized
    // methods.
    synchronized (mutex) {
      return glView;
    }
  }

  /**
   * Creates a loader backed by the provided view.
   *
   * @param view GL view used to queue GL callbacks.
   * @return Configured TextureLoader.
   */
  public static TextureLoader create(WallpaperSurfaceView view) {
    TextureLoader loader = new TextureLoader();
    loader.setGlView(view);

    return loader;
  }

  /**
   * Sets the callback that receives loaded textures.
   *
   * @param cb Callback invoked on the GLES thread.
   */
  public synchronized void setCallback(TextureCallback cb) {
    callback = cb;
  }

  /**
   * Starts a new loading thread.
   *
   * @param path Asset path to load.
   * @param tag Opaque tag returned to the callback.
   */
  public void loadTextureAsync(String path, Object tag) {
    // Every call starts its own thread. The only limit on concurrent loads is the 5 MB wait in
    // TextureLoadTask.
    new TextureLoadTask(this, path, tag).start();
  }

  /** Returns the current context from the GL view. */
  public Context getContext() {
    synchronized (mutex) {
      if (glView == null)
        return null;

      // The context comes from the current view, so it changes when setGlView swaps views.
      return glView.getContext();
    }
  }

  /**
   * Sets the active GL surface view for this loader.
   *
   * @param view GL view used to queue GL callbacks.
   */
  public void setGlView(WallpaperSurfaceView view) {
    synchronized (mutex) {
      glView = view;
    }
  }

  /** Returns the assets instance for the current context. */
  public AssetManager getAssets() {
    synchronized (mutex) {
      // getContext takes mutex again; Java monitors are reentrant, so this nested lock does not
      // block.
      Context context = this.getContext();
      return context == null ? null : context.getAssets();
    }
  }

  /**
   * Returns the registered texture callback.
   *
   * @return Current callback or null.
   */
  public synchronized TextureCallback getCallback() {
    return callback;
  }
}
