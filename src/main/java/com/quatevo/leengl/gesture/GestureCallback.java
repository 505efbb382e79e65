/*
 * Receives two-finger gesture updates from TwoFingerDetector, relayed through
 * PagedGestureHandler's queued tasks.
 */
package com.quatevo.leengl.gesture;

import com.quatevo.leengl.graphics.Vector2;

public interface GestureCallback
{
    public void onGestureEnd();
    public void onScale(int pairs, float meanDistance,
                        Vector2 center);
}
