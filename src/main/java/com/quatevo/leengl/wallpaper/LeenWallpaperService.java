package com.quatevo.leengl.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Base wallpaper service that hosts a LeenWallpaperEngine.
 *
 */
public abstract class LeenWallpaperService extends WallpaperService {
  /**
   * Creates the renderer for this wallpaper instance.
   *
   */
  public abstract LeenRenderer createRenderer();

  /**
   * Resolves the launch mode used to detect home screen paging.
   *
   * @return Launch mode that controls scroll detection behavior.
   */
  public abstract LaunchMode getLaunchMode();

  /**
   * Creates the engine that manages wallpaper lifecycle events.
   *
   */
  @Override
  public WallpaperService.Engine onCreateEngine() {
    // Each call builds a new engine, and each engine asks createRenderer for its own renderer.
    return new LeenWallpaperEngine(this);
  }
}
