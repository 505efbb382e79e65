package com.quatevo.leengl.wallpaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * List of quad groups with lookup by name, depth sorting and load checks.
 *
 */
public class QuadList extends ArrayList<QuadGroup> {
  private QuadComparator comparator;

  /**
   * Creates an empty quad list with a default comparator.
   */
  public QuadList() {
    comparator = new QuadComparator();
  }

  /**
   * Convenience accessor for a group by name.
   * @param name Group name to retrieve.
   * @return Matching QuadGroup or null when not found.
   */
  public QuadGroup findGroup(String name) {
    Iterator<QuadGroup> iter = iterator();

    while(iter.hasNext()) {
      QuadGroup group = iter.next();

      // Returns the first match in list order. getName must not return null.
      if (group.getName().equals(name))
        return group;
    }

    return null;
  }

  /**
   * Sorts the list by depth using the QuadComparator.
   */
  public void sortByDepth() {
    // The sort is ascending and stable, so groups with equal depth keep their list order.
    Collections.sort(this, comparator);
  }

  /**
   * Returns true when all enabled quad groups report loaded assets.
   *
   * @return True when all enabled groups are loaded.
   */
  public boolean allQuadsReady() {
    // Disabled groups are skipped; an empty list reports ready.
    for (QuadGroup group : this) {
      if (group.enabled) {
        if (!group.isLoaded())
          return false;
      }
    }
    return true;
  }
}
