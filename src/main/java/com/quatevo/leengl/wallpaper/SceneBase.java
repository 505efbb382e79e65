package com.quatevo.leengl.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Scene component with null-safe static helpers that forward to the scene.
 *
 */
public abstract class SceneBase {
  /**
   * Returns the scene's plane program, or -1 when the scene is null.
   *
   * @param scene Scene instance to query.
   * @param context Context passed to the scene.
   * @return Program id or -1.
   */
  public static int queryPlaneProgram(SceneBase scene, Context context) {
    // A scene that returns -1 itself cannot be told apart from a missing scene.
    int value = -1;

    if (scene != null)
      value = scene.getPlaneProgram(context);

    return value;
  }

  /**
   * Loads preference values for the scene.
   *
   * @param scene Scene instance to configure.
   * @param prefs Preference store.
   * @param reset Flag passed on to the scene.
   */
  public static void loadPreferences(SceneBase scene, SharedPreferences prefs, boolean reset) {
    // A null scene or null store makes this a no-op.
    if (scene == null || prefs == null)
      return;

    scene.applyPreferences(prefs, reset);
  }

  /**
   * Attaches the scene to the surface view.
   *
   * @param scene Scene instance to attach.
   * @param view Surface view hosting the renderer.
   * @param landscape Flag passed on to the scene.
   */
  public static void attach(SceneBase scene, WallpaperSurfaceView view, boolean landscape) {
    // A null scene or null view makes this a no-op.
    if (scene == null || view == null)
      return;

    scene.attachRenderer(view, landscape);
  }

  /**
   * Has the scene reset and remove its effects.
   *
   * @param scene Scene instance to update.
   * @param deletePrograms Flag passed on to the scene.
   */
  public static void clearEffects(SceneBase scene, boolean deletePrograms) {
    // A null scene makes this a no-op.
    if (scene == null)
      return;

    scene.clearEffects(deletePrograms);
  }

  /**
   * Passes matrices to the scene.
   *
   * @param scene Scene instance to update.
   * @param viewMatrix First matrix.
   * @param projectionMatrix Second matrix.
   */
  public static void applyMatrices(SceneBase scene, float[] viewMatrix,
      float[] projectionMatrix) {
    // The same array references are handed on, so later writes to them are visible to the scene.
    if (scene == null)
      return;

    scene.onMatricesChanged(viewMatrix, projectionMatrix);
  }

  /**
   * Returns the scene's multi-texture plane program, or -1 when the scene is null.
   *
   * @param scene Scene instance to query.
   * @param context Context passed to the scene.
   * @return Program id or -1.
   */
  public static int queryMultiTexturePlaneProgram(SceneBase scene, Context context) {
    // -1 stands for a missing scene, as in queryPlaneProgram.
    int program = -1;

    if (scene != null)
      program = scene.getMultiTexturePlaneProgram(context);

    return program;
  }

  /**
   * Has the scene draw a frame; false when the scene is null.
   *
   * @param scene Scene instance to draw.
   * @return True when the scene drew.
   */
  public static boolean drawFrame(SceneBase scene) {
    boolean active = false;

    // A null scene draws nothing.
    if (scene == null)
      return active;

    active = scene.drawFrame();

    return active;
  }

  /** Returns the plane program, built on first use. */
  protected abstract int getPlaneProgram(Context context);

  /** Loads scene preferences. */
  protected abstract void applyPreferences(SharedPreferences prefs, boolean reset);

  /** Attaches the scene to the surface view. */
  protected abstract void attachRenderer(WallpaperSurfaceView view, boolean landscape);

  /** Resets and removes the effects; deletePrograms also deletes the programs. */
  protected abstract void clearEffects(boolean deletePrograms);

  /** Receives updated matrices. */
  protected abstract void onMatricesChanged(float[] viewMatrix, float[] projectionMatrix);

  /** Advances and draws the effects; returns whether it drew. */
  public abstract boolean drawFrame();

  /** Returns the multi-texture plane program, built on first use. */
  protected abstract int getMultiTexturePlaneProgram(Context context);
}
