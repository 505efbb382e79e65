/*
 * Carries one two-finger update from notifyScale onto the GL thread and hands it to the owner's
 * gesture callback.
 */
package com.quatevo.leengl.gesture;

import com.quatevo.leengl.graphics.Vector2;

class ScaleTask implements Runnable
{
    ScaleTask(PagedGestureHandler owner, int pairs,
              float meanDistance, Vector2 center) {
        this.owner = owner;
        this.pairCount = pairs;
        this.meanDistance = meanDistance;
        this.scaleCenter = center;
    }

    @Override
    public void run() {
        GestureCallback callback = owner.getGestureCallback();
        if (callback != null) {
            callback.onScale(pairCount, meanDistance, scaleCenter);
        }
    }
    private final int pairCount;
    private final float meanDistance;
    /**
     * Held by reference as received; TwoFingerDetector builds a new Vector2 for each update.
     */
    private final Vector2 scaleCenter;

    final PagedGestureHandler owner;
}
