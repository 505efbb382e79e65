package com.quatevo.leengl.gesture;

class ScrollTask implements Runnable
{
    /**
     * Delivers a confirmed single tap to onSingleTap on the GL thread; skipped when no callback is
     * set.
     */
    ScrollTask(PagedGestureHandler owner, float x, float y) {
        this.owner = owner;
        this.tapX = x;
        this.tapY = y;
    }

    @Override
    public void run() {
        ScrollCallback callback = owner.getScrollCallback();
        if (callback != null) {
            callback.onSingleTap(tapX, tapY);
        }
    }
    private final float tapX;
    private final float tapY;
    final PagedGestureHandler owner;
}
