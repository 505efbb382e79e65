package com.quatevo.leengl.wallpaper;

/**
 * Sprite whose textures are bound to texture units by bindTextureUnit.
 *
 */
public abstract class MultiTextureSprite extends BaseSprite {
  /** Texture index per texture unit (GLES 2 has at least eight); -1 leaves the unit unbound. */
  private final int[] unitTextures = {-1, -1, -1, -1, -1, -1, -1, -1};

  public MultiTextureSprite(WallpaperSurfaceView view, float width, float height) {
    super(view, width, height);
  }

  /**
   * Binds the texture at textureIndex of the names to the given unit when drawing.
   */
  public void bindTextureUnit(int unit, int textureIndex) {
    unitTextures[unit] = textureIndex;
  }

  @Override
  protected void bindTextures() {
    for (int unit = 0; unit < unitTextures.length; unit++) {
      if (unitTextures[unit] >= 0)
        bindTexture(unit, unitTextures[unit]);
    }
  }
}
