/*
 * The row's own scrollX, from 0 to the menu width, decides how much of the menu shows, because the
 * menu child is placed just past the right edge. onInterceptTouchEvent claims a mostly horizontal
 * move past the touch slop, and onTouchEvent then follows the finger and on release settles
 * through setOpen. setOpen is the one place isOpen changes and the listener is told. It starts the
 * Scroller, which computeScroll steps each frame. On each down, the listener's closeAll can veto
 * the whole gesture.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * List row whose first child is the content and second child the menu, laid out to the right of
 * the content. Dragging left reveals the menu; released past half of it the row opens, otherwise
 * it closes. A tap on a closed row is reported through onChange().
 */
public class SlideLayout extends FrameLayout {
    /**
     * Animates scrollX between 0 and menuWidth(); computeScroll steps it each frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX and downY fix the gesture start for the slop tests; lastX is the previous move's x, so
     * each move scrolls only by its own delta.
     */
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * Set on down when closeAll returns true; onTouchEvent then swallows the moves and the release
     * until up or cancel clears it.
     */
    private boolean ignoreGesture;
    private boolean isOpen;
    private OnStateChangeListener listener;

    public interface OnStateChangeListener {
        /** Asked on each touch down; true means other rows were closed and this gesture is dropped. */
        boolean closeAll(SlideLayout slideLayout);

        void onChange(SlideLayout slideLayout, boolean isOpen);

        /** A tap on the closed row. */
        void onChange();
    }

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStateChangeListener(OnStateChangeListener l) {
        listener = l;
    }

    private int menuWidth() {
        // Zero without a menu child, so drags and setOpen then keep the row at rest.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int w = right - left;
            // Puts the menu's left edge at the row's width; e.g. a width of 1080 and a menu of 240
            // place it at 1080..1320, which is fully shown at scrollX 240.
            menu.layout(w, menu.getTop(), w + menu.getMeasuredWidth(), menu.getBottom());
            // Snaps to the current state after each layout, so a row laid out while open shows the
            // whole menu.
            scrollTo(isOpen ? menuWidth() : 0, 0);
        }
    }

    public void setOpen(boolean open, boolean animate) {
        int target = open ? menuWidth() : 0;
        // Stops any running animation so the new one starts from where the row is now.
        scroller.forceFinished(true);
        if (animate) {
            // Moves from the current offset to the target in 250 ms; e.g. closing from scrollX 100
            // gives a dx of -100.
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
            postInvalidateOnAnimation();
        } else {
            scrollTo(target, 0);
        }
        // isOpen flips at once, before the animation ends, and the listener hears only real
        // changes.
        if (isOpen != open) {
            isOpen = open;
            if (listener != null) listener.onChange(this, open);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // The listener may close other open rows here; if it did, the down is intercepted,
                // so that touch only closes rows.
                ignoreGesture = listener != null && listener.closeAll(this);
                return ignoreGesture;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only horizontal moves past the slop are claimed; e.g. with a slop of 16, dx 20
                // and dy 30, the gesture stays with the child and the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Restarts the delta here so the slop distance does not become a sudden jump
                    // on the first move.
                    lastX = ev.getX();
                    // Stops the parent list from taking over the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the down was intercepted or no child consumed it, so the gesture
                // state is reset here as well.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (ignoreGesture) return true;
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left (lastX greater than x) raises scrollX, which is clamped
                    // to 0..menuWidth; e.g. scrollX 200, a menu of 240 and a 60 px move left give
                    // 260, held at 240.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!ignoreGesture) {
                    if (dragging) {
                        // Opens only when more than half the menu shows; e.g. a 240 px menu needs
                        // scrollX above 120.
                        setOpen(getScrollX() > menuWidth() / 2, true);
                    } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                        // A tap on an open row closes it instead of being reported.
                        if (isOpen) {
                            setOpen(false, true);
                        } else if (listener != null) {
                            listener.onChange();
                        }
                    }
                }
                // Clears the veto so the next gesture starts fresh.
                ignoreGesture = false;
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
