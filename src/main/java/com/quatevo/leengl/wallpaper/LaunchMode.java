package com.quatevo.leengl.wallpaper;

/**
 * How home screen paging is detected: from the offsets (Auto), always from the launcher's offsets
 * (Launcher), or by the wallpaper's own swipe pager (Custom).
 */
public enum LaunchMode {
  Auto,
  Launcher,
  Custom
}
