/*
 * Turns a tracked point that moves back and forth into scale updates. PagedGestureHandler starts
 * it in onDown, feeds it each onScroll event and resets it on every pointer up. Each reversal of
 * direction counts a pair and adds the turning point to one of two alternating buckets; from the
 * second pair on, onScale gets the mean distance and the bucket midpoint.
 */
package com.quatevo.leengl.gesture;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.quatevo.leengl.graphics.Position2;
import com.quatevo.leengl.graphics.Vector2;

public class TwoFingerDetector
{
    public TwoFingerDetector(Context context, GestureCallback callback) {
        super();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.callback = callback;
    }

    /**
     * Fires onGestureEnd only if a pair was counted; sign, direction and lastDistance are kept
     * across resets.
     */
    public void reset() {
        if (active) {
            if (callback != null && pairCount > 0) {
                callback.onGestureEnd();
            }
            active = false;
            pairCount = 0;
            totalDistance = 0;
            positiveCount = negativeCount = 0;
            positiveSum.set(0, 0);
            negativeSum.set(0, 0);
        }
    }

    public void startTracking(float x0, float y0) {
        startPoint.set(x0, y0);
        active = true;
        lastTime = SystemClock.uptimeMillis();
    }

    public void onTouchEvent(MotionEvent event) {
        if (!active) {
            return;
        }
        // More than the double-tap timeout since the last accepted step ends the gesture, and
        // later events are ignored until startTracking.
        long ts = SystemClock.uptimeMillis();

        //timeout
        if (ts - lastTime > ViewConfiguration.getDoubleTapTimeout()) {
            this.reset();
            return;
        }
        currentPoint.set(event.getX(), event.getY());
        float distance = currentPoint.distanceTo(startPoint);

        // While lastDistance is still zero, or for steps shorter than the touch slop, only move
        // the anchor forward without counting anything.
        if (lastDistance == 0 || distance < touchSlop) {
            lastDistance = distance;
            startPoint.copyFrom(currentPoint);
            lastTime = ts;
            return;
        }
        // Unit vector from the new point back to the anchor, so a leftward step gives a positive
        // x.
        Position2 di =
            (new Position2(startPoint.x - currentPoint.x,
                    startPoint.y - currentPoint.y));
        float len = (float) Math.sqrt(di.x * di.x + di.y * di.y);
        di.x /= len;
        di.y /= len;
        //direction has not reversed
        if (!(di.x > 0 && direction.x < 0) &&
                !(di.y > 0 && direction.y < 0)) {
            lastDistance = distance;
            direction.copyFrom(di);
            totalDistance += distance;
            startPoint.copyFrom(currentPoint);
            lastTime = ts;
            return;
        }
        // Turning points alternate between the buckets because sign flips after each pair.
        if (sign > 0) {
            positiveCount++;
            positiveSum.x += currentPoint.x;
            positiveSum.y += currentPoint.y;
            pairCount++;
        }
        else {
            negativeCount++;
            negativeSum.x += currentPoint.x;
            negativeSum.y += currentPoint.y;
            pairCount++;
        }
        // Both counts are at least one once pairCount reaches 2, since sign alternates. Example:
        // turning points (100, 200) and (300, 400) with totalDistance 600 give mean 300 and center
        // (200, 300).
        if (pairCount >= 2 && callback != null) {
            float posX = positiveSum.x / positiveCount;
            float posY = positiveSum.y / positiveCount;
            float negX = negativeSum.x / negativeCount;
            float negY = negativeSum.y / negativeCount;
            callback.onScale(pairCount,
                    totalDistance / pairCount,
                    new Vector2((posX + negX) / 2f,
                            (posY + negY) / 2f));
        }
        sign = -sign;
        direction.copyFrom(di);
        totalDistance += distance;
        lastDistance = distance;
        startPoint.copyFrom(currentPoint);
        lastTime = ts;
    }

    private boolean active = false;
    private Vector2 startPoint = new Vector2();
    private Vector2 currentPoint = new Vector2();
    private Position2 direction = new Position2();
    private GestureCallback callback;
    private int sign = 1;
    private float lastDistance = 0;
    private long lastTime = 0;
    private int touchSlop;
    private Vector2 positiveSum = new Vector2(0, 0);
    private Vector2 negativeSum = new Vector2(0, 0);
    private int positiveCount;
    private int negativeCount;
    private int pairCount = 0;
    private float totalDistance = 0.0f;
}
