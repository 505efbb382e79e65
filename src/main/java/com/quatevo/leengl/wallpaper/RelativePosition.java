package com.quatevo.leengl.wallpaper;

/**
 * Side of an anchor quad that QuadGroup.anchorQuad places a quad on.
 */
public enum RelativePosition {
  BottomOf,
  TopOf,
  LeftOf,
  RightOf
}
