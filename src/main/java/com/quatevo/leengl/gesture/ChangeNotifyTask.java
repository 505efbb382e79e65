/*
 * Queued on the GL thread by notifyChanged, it reads the owner's change listener when run.
 */
package com.quatevo.leengl.gesture;

class ChangeNotifyTask implements Runnable
{
    ChangeNotifyTask(PagedGestureHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getChangeListener();
    }

    final PagedGestureHandler owner;
}
