package com.quatevo.leengl.wallpaper;

import android.content.res.AssetManager;
import android.opengl.ETC1Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads an ETC1 texture asynchronously, tracks pending work by byte size
 * and notifies a TextureCallback on the GLES thread.
 *
 */
public class TextureLoadTask extends Thread {
  /** Loader that created this task. */
  final TextureLoader owner;

  /** Set once the callback has run on the GLES thread. */
  private volatile boolean delivered = false;

  /** Asset path to load. */
  private String path;

  /** Size in bytes used for throttling. */
  private long size;

  /** Texture created from the asset. */
  ETC1Util.ETC1Texture texture;

  /** Opaque tag returned to the callback. */
  Object tag;

  /**
   * Creates a load task tied to a loader and asset path.
   *
   * @param loader Loader that tracks active tasks.
   * @param path Asset path to load.
   * @param tag Opaque tag returned to the callback.
   */
  public TextureLoadTask(TextureLoader loader, String path, Object tag) {
    this.owner = loader;
    this.path = path;
    this.tag = tag;
  }

  /**
   * Measures the size of the target asset for throttling.
   */
  private long measureSize() {
    AssetManager assets = owner.getAssets();
    long size = 0;

    if (assets == null)
      return size;

    try {
      InputStream input = assets.open(path);
      // Size comes from available(), which InputStream defines only as an estimate of readable
      // bytes.
      long available = input.available();
      input.close();
      size = available;
    } catch (IOException e) { }

    return size;
  }

  /**
   * Updates the cancellation flag.
   *
   * @param value True to mark the task as delivered.
   */
  final synchronized void setDelivered(boolean value) {
    delivered = value;
  }

  /**
   * Ensures the global active-loader list exists. The list and counters are shared by all tasks,
   * so they are changed under the loaders' common lock.
   */
  private void ensureLoaderList() {
    synchronized (TextureLoader.lock) {
      if (TextureLoader.activeLoaders == null)
        TextureLoader.activeLoaders = new ArrayList();
    }
  }

  /**
   * Registers this task in the loader list and updates throttle counters.
   */
  private void registerLoader() {
    synchronized (TextureLoader.lock) {
      TextureLoader.totalBytes += this.size;
      TextureLoader.activeLoaders.add(this);
    }
  }

  /**
   * Unregisters this task and updates throttle counters.
   */
  private void unregisterLoader() {
    synchronized (TextureLoader.lock) {
      TextureLoader.totalBytes -= this.size;
      TextureLoader.activeLoaders.remove(this);
    }
  }

  /** Returns the cancellation flag. */
  private synchronized boolean isDelivered() {
    return delivered;
  }

  /**
   * Loads the texture asset and posts the result to the GLES thread.
   */
  @Override
  public void run() {
    ensureLoaderList();
    size = measureSize();

    // A zero size covers missing assets, open failures and empty assets. The task is never
    // registered, so it has nothing to unregister.
    if (size == 0)
      return;

    // wait for other loaders when the pending bytes would reach 5 MB
    synchronized(TextureLoader.lock) {
      // 5242880 is 5 * 1024 * 1024. The task waits once, only while other tasks hold bytes, and
      // any notifyAll from a finishing task lets it go on.
      if (TextureLoader.totalBytes > 0 && TextureLoader.totalBytes + size >= 5242880L) {
        try {
          TextureLoader.lock.wait();
        } catch(InterruptedException e) { }
      }
    }

    // Registering adds this task's bytes to totalBytes, so tasks started later see them as
    // pending.
    registerLoader();

    int tries = 0;
    boolean loaded = false;

    // Up to 5 attempts. Only OutOfMemoryError leads to a retry; missing assets or an IOException
    // stop the loop.
    while (tries++ < 5 && !loaded) {
      try {
        AssetManager assets = owner.getAssets();

        if (assets == null)
          break;

        try {
          InputStream input = assets.open(path);
          try {
            texture = ETC1Util.createTexture(input);
          } finally {
            input.close();
          }

          loaded = true;
        } catch (IOException e) {
          break;
        }
      } catch (OutOfMemoryError e) {
        // Asks for a collection before the next attempt so it has a better chance of finding
        // memory.
        System.gc();
      }
    }

    TextureCallback callback = owner.getCallback();

    // Every exit path unregisters and calls notifyAll, so tasks waiting on the byte budget are
    // released.
    if (!loaded || callback == null) {
      this.unregisterLoader();

      synchronized (TextureLoader.lock) {
        TextureLoader.lock.notifyAll();
      }

      return;
    }

    WallpaperSurfaceView view = owner.getGlView();

    if (view == null) {
      this.unregisterLoader();

      synchronized (TextureLoader.lock) {
        TextureLoader.lock.notifyAll();
      }

      return;
    }

    // The bytes stay counted until the GLES thread has run the callback.
    view.queueEvent(new TextureReadyTask(this, callback));

    // Polls every 100 ms until TextureReadyTask sets the flag or the loader loses its view.
    while (!isDelivered() && owner.getGlView() != null) {
      try {
        sleep(100);
      } catch (InterruptedException e) { }
    }

    this.unregisterLoader();

    synchronized (TextureLoader.lock) {
      TextureLoader.lock.notifyAll();
    }

    return;
  }
}
