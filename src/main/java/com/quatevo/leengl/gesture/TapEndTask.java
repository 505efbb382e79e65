/*
 * Queued by notifyGestureEnd, it calls onGestureEnd on the owner's gesture callback on the GL
 * thread, if one is set.
 */
package com.quatevo.leengl.gesture;

class TapEndTask implements Runnable
{
    TapEndTask(PagedGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GestureCallback callback = owner.getGestureCallback();
        if (callback != null) {
            callback.onGestureEnd();
        }
    }
    final PagedGestureHandler owner;
}
