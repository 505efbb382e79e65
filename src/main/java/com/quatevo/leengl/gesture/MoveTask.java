/*
 * Queued by notifyMove for each scroll event, carrying the latest finger position onto the GL
 * thread; run looks up the scroll callback when it executes.
 */
package com.quatevo.leengl.gesture;

class MoveTask implements Runnable
{
    MoveTask(PagedGestureHandler owner, float x, float y) {
        this.owner = owner;
        this.moveX = x;
        this.moveY = y;
    }

    @Override
    public void run() {
        ScrollCallback callback = owner.getScrollCallback();
        if (callback != null) {
            float x = moveX;
            float y = moveY;
        }
    }
    private final float moveX;
    private final float moveY;

    final PagedGestureHandler owner;
}
