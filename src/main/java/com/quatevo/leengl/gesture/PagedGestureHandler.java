package com.quatevo.leengl.gesture;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;
import com.quatevo.leengl.graphics.Vector2;

//gesture handler for paged scrollers. If setEnabled(false) was
//called, touches are interpreted as scroller movements.
//Otherwise the scroller stays idle and only the progress passed
//to setProgress() is reported to the renderer.
public class PagedGestureHandler extends GestureDetector.SimpleOnGestureListener
    implements GestureCallback
{
    private GestureDetector detector;
    private OverScroller scroller;
    private TwoFingerDetector twoFingerDetector;
    private GLSurfaceView view;

    /**
     * Fixed at five pages, each one display width wide. Example with pageWidth 1000: contentWidth
     * is 4000, scrollMin is 1000 * (5 / 2) = 2000, scrollMax is 3000, so progress starts at 2000 /
     * 4000 = 0.5.
     */
    public PagedGestureHandler(GLSurfaceView view) {
        final Context context = view.getContext();
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        pageWidth = displayMetrics.widthPixels;

        // Runs while scrollX and scrollMin are still 0, so its clamp branch cannot fire here;
        // pageWidth must already be set.
        setPageCount(5);

        scrollMin = pageWidth * (pageCount / 2);
        scrollMax = scrollMin + pageWidth;
        scrollX = scrollMin;
        progress = (float) scrollX / contentWidth;

        detector = new GestureDetector(context, this);
        scroller = new OverScroller(context);
        twoFingerDetector = new TwoFingerDetector(context, this);

        this.view = view;
    }

    //recompute the page bounds around the given offset.
    private void clampScroll(int currX) {
        // Starts at the last page start and steps back one page at a time until currX is inside.
        // Example: pageWidth 1000, contentWidth 4000, currX 1500 gives scrollMin 1000 and
        // scrollMax 2000.
        scrollMin = contentWidth - pageWidth;
        while (currX < scrollMin && scrollMin > 0) {
            scrollMin -= pageWidth;
        }
        // The last step back can go below 0, so the bound is pinned to the first page.
        if (scrollMin < 0) {
            scrollMin = 0;
        }
        scrollMax = scrollMin + pageWidth;
    }

    //the scroll callback
    final synchronized ScrollCallback getScrollCallback() {
        // Getters and setters share the handler lock because queued tasks read the callbacks on
        // the GL thread.
        return scrollCallback;
    }

    //the change listener
    final synchronized OnChangeListener getChangeListener() {
        return changeListener;
    }

    //return the gesture callback
    final synchronized GestureCallback getGestureCallback() {
        return gestureCallback;
    }

    //return the view of the handler
    private synchronized GLSurfaceView getView() {
        return view;
    }

    //callback from the two-finger detector when its gesture ends
    @Override
    public void onGestureEnd() {
        notifyGestureEnd();
    }

    //notify threads that a double tap has occurred.
    protected void notifyDoubleTap(float x, float y) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new PointerDownTask(this, x, y));
        }
    }

    //notify threads that a pointer went down.
    protected void notifyPointerDown(final float x, final float y,
                                     final float pressure) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new DragTask(this, x, y, pressure));
        }
    }

    //set up a new pager with the given number of pages.
    //Clamps the scroll position to the new content width.
    public void setPageCount(final int count) {
        pageCount = count;
        // A single page uses pageWidth as the content width, keeping the progress divisor
        // non-zero.
        if (pageCount == 1) {
            contentWidth = pageWidth;
            setProgress(0.5f, 0.0f);
        }
        else {
            // With n pages the offset spans n - 1 page widths, from the first page start to the
            // last; 5 pages of 1000 give 4000.
            contentWidth = (pageCount - 1) * pageWidth;

            // Shrinking the count pulls the position and both bounds onto the new last page.
            if (scrollX > contentWidth ||
                    scrollMin > contentWidth) {
                scrollX = contentWidth;
                scrollMin = contentWidth - pageWidth;
                scrollMax = contentWidth;
            }
        }
    }

    //callback forwarded from two-finger-detector
    @Override
    public void onScale(int pairs, float meanDistance,
                        Vector2 centerPoint) {
        notifyScale(pairs, meanDistance, centerPoint);
    }

    //forward touch events
    public void onTouchEvent(MotionEvent event) {
        // Downs and ups are forwarded before the detector runs, so the renderer gets them even
        // when the detector consumes the event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN ||
                event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            int index = event.getActionIndex();
            final float px = event.getX(index);
            final float py = event.getY(index);
            final float pressure = event.getPressure(index);
            notifyPointerDown(px, py, pressure);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // Any lifted pointer ends a running two-finger gesture first.
            resetTouch();
            int index = event.getActionIndex();
            float px = event.getX(index);
            float py = event.getY(index);
            notifyUp(px, py);
        }
        // Events the detector reports as handled skip the snap logic below.
        if (detector.onTouchEvent(event)) {
            return;
        }
        // Null means setEnabled was never called; both null and true leave the scroller idle.
        if (enabled == null || enabled) {
            return;
        }
        if (pageCount == 1) {
            return;
        }
        // A full getAction() match means only the last pointer's up can snap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (scrolling) {
                // delta is finger travel since the drag began; positive means the finger moved
                // right.
                float delta = event.getX() - downX;
                scrolling = false;
                if (delta > 0) {
                    // Already at the first page start, so there is nothing to snap toward.
                    if (scrollX == 0 && scrollMin == 0) {
                        return;
                    }
                    // Half a page or more snaps to scrollMin, less snaps to scrollMax; pageWidth /
                    // 2 is integer division, so 1080 gives 540.
                    if (Math.abs(delta) >= pageWidth / 2) {
                        scroller.startScroll(scrollX, 0, scrollMin - scrollX, 0);
                    }
                    else {
                        scroller.startScroll(scrollX, 0, scrollMax - scrollX, 0);
                    }
                }
                if (delta < 0) {
                    // Already at the last page start.
                    if (scrollX == contentWidth && scrollMax == contentWidth) {
                        return;
                    }
                    if (Math.abs(delta) >= pageWidth / 2) {
                        scroller.startScroll(scrollX, 0, scrollMax - scrollX, 0);
                    }
                    else {
                        scroller.startScroll(scrollX, 0, scrollMin - scrollX, 0);
                    }
                }
                // Notifies only when both bounds differ from those recorded during the drag.
                if (lastScrollMin != scrollMin && lastScrollMax != scrollMax)
                    notifyChanged();
            }
        }
    }

    //set a new change listener
    public synchronized void setChangeListener(OnChangeListener l) {
        changeListener = l;
    }

    //set a new two-finger gesture callback
    public synchronized void setGestureCallback(GestureCallback gc) {
        gestureCallback = gc;
    }

    //set a new drag callback
    public synchronized void setScrollCallback(ScrollCallback cb) {
        scrollCallback = cb;
    }

    //false turns on the touch-scroller; true leaves the progress
    //to setProgress()
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    //notify threads that scroller has changed its scroll position
    protected void notifyChanged() {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new ChangeNotifyTask(this));
        }
    }

    //notify that scroller has scrolled
    protected void notifySingleTap(float x, float y) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new ScrollTask(this, x, y));
        }
    }

    //notify about an update of the two-finger gesture.
    protected void notifyScale(final int pairs, final float meanDistance,
                               final Vector2 center) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new ScaleTask(this, pairs, meanDistance, center));
        }
    }

    //notify that the two-finger gesture has ended.
    protected void notifyGestureEnd() {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new TapEndTask(this));
        }
    }

     //notify move event
    protected void notifyMove(final float x, final float y) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new MoveTask(this, x, y));
        }
    }
  
	//notify the up event
    protected void notifyUp(final float x, final float y) {
        GLSurfaceView view = getView();
        if (view != null) {
            view.queueEvent(new UpTask(this, x, y));
        }
    }

    //reset the two finger detector, if it's active.
    public boolean resetTouch() {
        twoFingerDetector.reset();
        return false;
    }

    //compute the progress
    public float computeProgress() {
        // Call once per frame: this advances the scroller. When the scroller is off, it returns
        // the last value from setProgress.
        if (enabled == null || enabled) {
            return progress;
        }
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
            // Example: currX 2000 with contentWidth 4000 gives 0.5.
            progress = scroller.getCurrX() / (float) contentWidth;
            //update the page bounds while dragging
            if (scrolling) {
                // Page bounds follow the position while a drag is still in progress.
                clampScroll(scrollX);
            }
        }
        return progress;
    }

    //update the progress, and notify renderer that progress has
    //changed to some extent.
    public void setProgress(final float val, final float delta) {
        // Null means setEnabled was never called, which leaves the progress to this method.
        if (enabled != null && !enabled) {
            return;
        }
        // Values outside [0, 1] are dropped and progress is left unchanged.
        if (val < 0f || val > 1f) {
            return;
        }
        progress = val;
        // The first accepted value only sets the baseline and notifies nothing.
        if (lastProgress == -1) {
            lastProgress = progress;
        }
        else {
            final float diff = Math.abs(progress - lastProgress);
            // Notifies only when the change exceeds delta by at least 0.0001. From 0.5 with delta
            // 0.1, 0.61 notifies and 0.6 does not.
            if (!(diff - 0.0001f >= delta)) {
                return;
            }
            lastProgress = progress;
            notifyChanged();
        }
    }

    //gesture detector event
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Returning true marks the double tap as consumed.
        notifyDoubleTap(event.getX(), event.getY());
        return true;
    }

    /**
     * Every down starts two-finger tracking at the first pointer's position.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        twoFingerDetector.startTracking(event.getX(), event.getY());
        if (enabled != null && !enabled) {
            // Abort any active scroll animations
            if (!scroller.isFinished()) {
                // Stops a running snap or fling where it is and rebuilds the page bounds there, so
                // the new drag starts from the visible position.
                scrollX = scroller.getCurrX();
                clampScroll(scrollX);
                scroller.forceFinished(true);
            }


            // Returning true makes the detector report the down as handled, so onTouchEvent
            // returns early for it.
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        if (enabled != null && !enabled) {


            // A single page has nothing to fling between.
            if (pageCount == 1) {
                return false;
            }
            scrolling = false;

            int velX, velocity;
            int minX;

            // lower bound of the fling
            minX = scrollMin;
            // Sitting exactly on a page start allows one page back; otherwise the fling stops at
            // the current page start.
            if (scrollX == scrollMin && scrollMin > 0) {
                minX = scrollMin - pageWidth;
            }

            int overX;
            // allow a small overscroll at the first and last page.
            if ((scrollMin == 0 && velocityX > 0) ||
                    (scrollMax == contentWidth && velocityX < 0)) {
                // Allows 30 px of overscroll only when flinging outward at the first or last page.
                overX = 30;
            }
            else {
                overX = 0;
            }

            // The offset moves opposite to the finger, so the velocity is negated, with a floor of
            // 3000 px/s: -1200 becomes 3000 and -4500 becomes 4500.
            velX = velocityX < 0 ? 3000 : -3000;
            velocity = Math.abs(velocityX) > 3000 ? -Math.round(velocityX) : velX;

            scroller.fling(scrollX, 0, velocity, 0, minX, scrollMax, 0, 0, overX, 0);
            // Moves the page bounds to the landing position unless it lands at or past
            // contentWidth.
            if (scroller.getFinalX() < contentWidth) {
                scrollMin = scroller.getFinalX();
                scrollMax = scrollMin + pageWidth;
            }

            if (lastScrollMin != scrollMin && lastScrollMax != scrollMax)
                notifyChanged();

            // Records these bounds so the next change test compares against this fling.
            lastScrollMin = scrollMin;
            lastScrollMax = scrollMax;
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2,
                            float distanceX, float distanceY) {
        // The detector can pass null events; nothing is tracked then.
        if (twoFingerDetector == null || event1 == null || event2 == null) {
            return false;
        }
        // Move notification and two-finger tracking happen in both modes.
        notifyMove(event2.getX(), event2.getY());
        twoFingerDetector.onTouchEvent(event2);
        if (enabled != null && !enabled) {

            if (pageCount == 1) {
                return false;
            }

            // event1 is the down that started this scroll, so downX is the drag origin.
            downX = event1.getX();
            lastScrollMin = scrollMin;
            lastScrollMax = scrollMax;

            int minX = scrollMin;
            if (scrollX == scrollMin && scrollMin > 0) {
                minX = scrollMin - pageWidth;
            }

            // distanceX is previous x minus current x, so adding it makes the content follow the
            // finger. Steps that would leave [minX, scrollMax] are dropped. Duration 0 applies the
            // step at the next computeScrollOffset.
            if (scrollX + distanceX >= minX && scrollX + distanceX <= scrollMax) {
                scroller.startScroll(scrollX, 0,
                        Math.round(distanceX), 0, 0);
            }
            scrolling = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A single tap is confirmed only once no double tap followed.
        notifySingleTap(event.getX(), event.getY());
        return true;
    }

    //is the detector enabled?
    private Boolean enabled = null;
    //number of pages
    private int pageCount = -1;
    //scroll offset where locked
    private int lastScrollMin = -1;
    //scroll offset where locked
    private int lastScrollMax = -1;
    //progress of drag operation, if enabled
    private float progress = 0.5f;
    //set while a scroll drag is in progress
    private boolean scrolling = false;
    //x position where the scroll drag started
    private float downX = -1;
    //last progress
    private float lastProgress = -1;
    //change listener
    private OnChangeListener changeListener;
    //gesture callback
    private GestureCallback gestureCallback;
    //callback for any touch operations
    private ScrollCallback scrollCallback;
    //number of pixels width of the content
    private int contentWidth;
    //number of pixels width of a page
    private int pageWidth;
    //minimum number of offset
    private int scrollMin;
    //maximum number of offset
    private int scrollMax;
    //current offset
    private int scrollX;
}
