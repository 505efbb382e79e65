package com.quatevo.leengl.gesture;

class PointerDownTask implements Runnable
{
    /**
     * Queued by notifyDoubleTap; runs on the GL thread, so the callback is fetched at run time, not at
     * queue time.
     */
    PointerDownTask(PagedGestureHandler owner,
                    float pointX, float pointY) {
        this.owner = owner;
        this.pointX = pointX;
        this.pointY = pointY;
    }

    @Override
    public void run() {
        ScrollCallback callback =
            owner.getScrollCallback();
        if (callback != null) {
            float px = pointX;
            float py = pointY;
        }
    }

    private final float pointX;
    private final float pointY;
    final PagedGestureHandler owner;
}
