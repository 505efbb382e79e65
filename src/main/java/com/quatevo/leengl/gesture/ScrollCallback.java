package com.quatevo.leengl.gesture;

/**
 * Invoked from tasks queued onto the GL thread, never directly from touch handling.
 */
public interface ScrollCallback
{
    //a pointer went down at the given position
    public void onPointerDown(float x, float y);

    //single tap confirmed at the given position
    public void onSingleTap(float x, float y);
}
