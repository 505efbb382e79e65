package com.quatevo.leengl.wallpaper;

import com.quatevo.leengl.graphics.Vector2;

/**
 * Container for the quad itself and the meta data that describes
 * where it fits in its group.
 *
 */
final class QuadEntry {
  /** Quad instance managed by the group. */
  public BaseSprite quad;

  /** Relative offset of the quad inside the group. */
  public Vector2 position;

  /** Depth value used for sorting. */
  public float depth;
}
