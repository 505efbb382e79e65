package com.quatevo.leengl.wallpaper;

/**
 * Runs on the GLES thread to pause the renderer and wake the waiting engine.
 *
 */
class ResumeRendererTask implements Runnable {
  /** Engine waiting for GL thread acknowledgement. */
  final LeenWallpaperEngine engine;

  /**
   * Creates a task for the given engine.
   *
   * @param engine Engine waiting for this task.
   */
  ResumeRendererTask(LeenWallpaperEngine engine) {
    this.engine = engine;
  }

  /**
   * Pauses the renderer on the GLES thread and signals the engine thread.
   */
  @Override
  public void run() {
    // wakeUp runs even when there is no renderer, so the engine thread is always released.
    LeenRenderer renderer = engine.glView.getRenderer();
    if (renderer != null)
      renderer.pause();
    engine.wakeUp();
  }
}
