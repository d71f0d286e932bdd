/*
 * Draws a grey track with a blue span and two circular thumbs, and turns touches into a pair of
 * values in minValue..maxValue snapped to slice. setDatas sets the range, resets the thumbs to
 * both ends and stores the listener. setCircleMoveCoordinateByValue moves the thumbs from code
 * without calling the listener. xOf and valueAt convert between values and positions, leaving one
 * thumb radius at each end of the track. On down, the nearer thumb is chosen; it then follows the
 * finger until it meets the other thumb.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar over min..max in steps of slice. Dragging a thumb reports the new pair to
 * the listener; the left value never passes the right one.
 */
public class RangeBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minValue = 0;
    private int maxValue = 100;
    private int sliceValue = 1;
    /**
     * Volatile because setCircleMoveCoordinateByValue may write these off the main thread while
     * onDraw reads them.
     */
    private volatile int leftValue = 0;
    private volatile int rightValue = 100;
    private boolean draggingLeft;
    private OnMoveValueListener listener;

    public interface OnMoveValueListener {
        void onMoveValue(int left, int right);
    }

    public RangeBarView(Context context) {
        super(context);
    }

    public RangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDatas(int min, int max, int slice, OnMoveValueListener listener) {
        minValue = min;
        // At least min+1, so xOf never divides by zero; setDatas(18, 18, 1, l) gives the range
        // 18..19.
        maxValue = Math.max(max, min + 1);
        // A slice below 1 becomes 1, which also keeps valueAt from dividing by zero.
        sliceValue = Math.max(slice, 1);
        leftValue = minValue;
        rightValue = maxValue;
        this.listener = listener;
        postInvalidate();
    }

    /** Places the thumbs at the given values (clamped); safe to call from any thread. */
    public void setCircleMoveCoordinateByValue(int left, int right) {
        int l = clamp(left), r = clamp(right);
        leftValue = Math.min(l, r);
        rightValue = Math.max(l, r);
        postInvalidate();
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private float thumbRadius() {
        // Half the view height, capped at 12 dp: a 40 px high view at density 3 gives min(20, 36)
        // = 20 px.
        return Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density);
    }

    private float xOf(int value) {
        float r = thumbRadius();
        // Maps min to x = r and max to width - r. With width 340, r 20 and range 0..100, value 25
        // gives 20 + 300*25/100 = 95.
        return r + (getWidth() - 2 * r) * (value - minValue) / (float) (maxValue - minValue);
    }

    private int valueAt(float x) {
        float r = thumbRadius();
        float ratio = (x - r) / Math.max(1f, getWidth() - 2 * r);
        // Rounds to the nearest slice step from min, then clamps. With width 340, r 20, slice 5
        // and x 110, the ratio is 0.3, giving 30 / 5 = 6 steps and value 30.
        return clamp(minValue + Math.round(ratio * (maxValue - minValue) / sliceValue) * sliceValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        // The line stroke is a third of the thumb radius.
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(0xFF2D7CFA);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(leftValue), cy, r, paint);
        canvas.drawCircle(xOf(rightValue), cy, r, paint);
        // Filling in white, then stroking in blue, gives white thumbs with a blue ring. The style
        // goes back to FILL so the next frame starts the same way.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF2D7CFA);
        canvas.drawCircle(xOf(leftValue), cy, r, paint);
        canvas.drawCircle(xOf(rightValue), cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When the thumbs overlap, the distances are equal, so the left thumb is taken
                // only for a touch left of them. Otherwise the right thumb moves, so the pair can
                // separate in either direction.
                draggingLeft = Math.abs(x - xOf(leftValue)) < Math.abs(x - xOf(rightValue))
                        || (leftValue == rightValue && x < xOf(leftValue));
                // Stops a scrolling parent from taking over the drag until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the nearer thumb too
            case MotionEvent.ACTION_MOVE:
                int v = valueAt(x);
                int oldLeft = leftValue, oldRight = rightValue;
                if (draggingLeft) {
                    // Each thumb stops at the other, so left <= right holds after every move.
                    leftValue = Math.min(v, rightValue);
                } else {
                    rightValue = Math.max(v, leftValue);
                }
                // The listener runs only when a value actually changes, so movement within one
                // slice step does not repeat it.
                if ((oldLeft != leftValue || oldRight != rightValue) && listener != null) {
                    listener.onMoveValue(leftValue, rightValue);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions, such as extra pointers, go to View's default handling.
        return super.onTouchEvent(event);
    }
}
