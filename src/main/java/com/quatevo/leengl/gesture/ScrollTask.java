package com.quatevo.leengl.gesture;

class ScrollTask implements Runnable
{
    /**
     * Delivers a confirmed single tap to onScrollTo on the GL thread; skipped when no callback is
     * set.
     */
    ScrollTask(PagedGestureHandler owner, float x, float y) {
        this.owner = owner;
        this.dragX = x;
        this.dragY = y;
    }

    @Override
    public void run() {
        ScrollCallback callback = owner.getScrollCallback();
        if (callback != null) {
            callback.onScrollTo(dragX, dragY);
        }
    }
    private final float dragX;
    private final float dragY;
    final PagedGestureHandler owner;
}
