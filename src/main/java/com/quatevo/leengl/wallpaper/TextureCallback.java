package com.quatevo.leengl.wallpaper;

import android.opengl.ETC1Util;

/**
 * Receives loaded textures on the GLES thread.
 *
 */
public interface TextureCallback {
  /**
   * Called only after a successful load, on the GLES thread, with the tag given to
   * loadTextureAsync.
   */
  public void onTextureLoaded(ETC1Util.ETC1Texture texture, Object tag);
}
