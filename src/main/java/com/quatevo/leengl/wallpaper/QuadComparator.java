package com.quatevo.leengl.wallpaper;

import java.util.Comparator;

/**
 * Used to sort QuadGroups by their depth.
 *
 */
class QuadComparator implements Comparator {
  /**
   * Compares two QuadGroup objects by depth; null groups sort last.
   *
   * @param a Left-hand group.
   * @param b Right-hand group.
   * @return Negative, zero, or positive depth comparison.
   */
  public int compareDepth(QuadGroup a, QuadGroup b) {
    // Nulls sort after every non-null group.
    if (a == null && b == null)
      return 0;
    if (a != null && b == null)
      return -1;
    if (a == null && b != null)
      return 1;

    // Float.compareTo puts NaN after all other values, so a group with no depth and no quads sorts
    // last among non-null groups.
    return Float.valueOf(a.getDepth()).compareTo(b.getDepth());
  }

  /**
   * Compares two QuadGroup objects using depth ordering.
   *
   * @param o1 Left-hand QuadGroup.
   * @param o2 Right-hand QuadGroup.
   * @return Negative, zero, or positive depth comparison.
   */
  @Override
  public int compare(Object o1, Object o2) {
    return compareDepth((QuadGroup)o1, (QuadGroup)o2);
  }
}
