/*
 * Carries a pointer-down from notifyPointerDown onto the GL thread and hands its position to the
 * scroll callback.
 */
package com.quatevo.leengl.gesture;

class DragTask implements Runnable
{
    DragTask(PagedGestureHandler owner,
             float pointX, float pointY,
             float pressure) {
        this.owner = owner;
        this.pointX = pointX;
        this.pointY = pointY;
        this.pointPressure = pressure;
    }

    @Override
    public void run() {
        // Fetched at run time, so a callback set after queueing is still used.
        ScrollCallback callback = owner.getScrollCallback();
        if (callback != null) {
            callback.onPointerDown(pointX, pointY);
        }
    }

    private final float pointX;
    private final float pointY;
    private final float pointPressure;
    final PagedGestureHandler owner;
}
