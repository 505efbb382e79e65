package com.quatevo.leengl.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Scene component with null-safe static helpers that forward to the scene.
 *
 */
public abstract class SceneBase {
  /**
   * Returns the scene's value for the context, or -1 when the scene is null.
   *
   * @param scene Scene instance to query.
   * @param context Context passed to the scene.
   * @return Scene value or -1.
   */
  public static int queryInt(SceneBase scene, Context context) {
    // A scene that returns -1 itself cannot be told apart from a missing scene.
    int value = -1;

    if (scene != null)
      value = scene.getInt(context);

    return value;
  }

  /**
   * Loads preference values for the scene.
   *
   * @param scene Scene instance to configure.
   * @param prefs Preference store.
   * @param preview Flag passed on to the scene.
   */
  public static void loadPreferences(SceneBase scene, SharedPreferences prefs, boolean preview) {
    // A null scene or null store makes this a no-op.
    if (scene == null || prefs == null)
      return;

    scene.applyPreferences(prefs, preview);
  }

  /**
   * Attaches the scene to the surface view.
   *
   * @param scene Scene instance to attach.
   * @param view Surface view hosting the renderer.
   * @param preview Flag passed on to the scene.
   */
  public static void attach(SceneBase scene, WallpaperSurfaceView view, boolean preview) {
    // A null scene or null view makes this a no-op.
    if (scene == null || view == null)
      return;

    scene.attachRenderer(view, preview);
  }

  /**
   * Passes an enabled flag to the scene.
   *
   * @param scene Scene instance to update.
   * @param enabled Flag passed on to the scene.
   */
  public static void setEnabled(SceneBase scene, boolean enabled) {
    // A null scene makes this a no-op.
    if (scene == null)
      return;

    scene.onEnabledChanged(enabled);
  }

  /**
   * Passes matrices to the scene.
   *
   * @param scene Scene instance to update.
   * @param projectionMatrix First matrix.
   * @param viewMatrix Second matrix.
   */
  public static void applyMatrices(SceneBase scene, float[] projectionMatrix,
      float[] viewMatrix) {
    // The same array references are handed on, so later writes to them are visible to the scene.
    if (scene == null)
      return;

    scene.onMatricesChanged(projectionMatrix, viewMatrix);
  }

  /**
   * Returns the scene's count for the context, or -1 when the scene is null.
   *
   * @param scene Scene instance to query.
   * @param context Context passed to the scene.
   * @return Count reported by the scene or -1.
   */
  public static int queryCount(SceneBase scene, Context context) {
    // -1 stands for a missing scene, as in queryInt.
    int count = -1;

    if (scene != null)
      count = scene.getCount(context);

    return count;
  }

  /**
   * Returns the scene's active state, or false when the scene is null.
   *
   * @param scene Scene instance to query.
   * @return True when the scene is active.
   */
  public static boolean isReady(SceneBase scene) {
    boolean active = false;

    // A null scene reports not ready without calling isActive.
    if (scene == null)
      return active;

    active = scene.isActive();

    return active;
  }

  /** Returns the scene's value for the given context. */
  protected abstract int getInt(Context context);

  /** Loads scene preferences. */
  protected abstract void applyPreferences(SharedPreferences prefs, boolean preview);

  /** Attaches the scene to the surface view. */
  protected abstract void attachRenderer(WallpaperSurfaceView view, boolean preview);

  /** Receives the enabled flag. */
  protected abstract void onEnabledChanged(boolean enabled);

  /** Receives updated matrices. */
  protected abstract void onMatricesChanged(float[] projectionMatrix, float[] viewMatrix);

  /** Reports whether the scene is active. */
  public abstract boolean isActive();

  /** Returns the scene's count for the given context. */
  protected abstract int getCount(Context context);
}
