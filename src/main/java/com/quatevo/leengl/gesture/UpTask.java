/*
 * Queued by notifyUp for each pointer up, carrying the lifted pointer's position onto the GL
 * thread, where run fetches the scroll callback.
 */
package com.quatevo.leengl.gesture;

class UpTask implements Runnable
{
    UpTask(PagedGestureHandler owner, float x, float y) {
        this.owner = owner;
        this.upX = x;
        this.upY = y;
    }

    @Override
    public void run() {
        ScrollCallback callback = owner.getScrollCallback();
        if (callback != null) {
            float x = upX;
            float y = upY;
        }
    }

    private final float upX;
    private final float upY;

    final PagedGestureHandler owner;
}
