package com.quatevo.leengl.wallpaper;

/**
 * Posts the texture callback to the GLES thread.
 *
 */
class TextureReadyTask implements Runnable {
  /** Loader task handling the source asset. */
  final TextureLoadTask task;

  /** Callback invoked on the GLES thread. */
  private final TextureCallback callback;

  /**
   * Creates a task to notify the callback for a loaded texture.
   *
   * @param task Load task bound to the callback.
   * @param callback Callback invoked on the GLES thread.
   */
  TextureReadyTask(TextureLoadTask task, TextureCallback callback) {
    this.task = task;
    this.callback = callback;
  }

  /**
   * Executes the callback on the GLES thread and marks the task delivered.
   */
  @Override
  public void run() {
    // The callback runs before the flag is set. If it throws, the loading thread keeps polling
    // until the view is cleared.
    callback.onTextureLoaded(task.texture, task.tag);
    task.setDelivered(true);
  }
}
