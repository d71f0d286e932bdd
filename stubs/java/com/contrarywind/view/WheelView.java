// Stand-in for contrarywind WheelView: a vertical wheel of the adapter's items; dragging or tapping an item
// brings it to the centre line, which is the picked item (getCurrentItem, OnItemSelectedListener).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label;
    private int textColorCenter = 0xFF2A2A2A;
    private final int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offsetY;
    private float lastY;
    private float downY;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(getCurrentItem());
        requestLayout();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return Math.max(0, Math.min(count - 1, Math.round(offsetY / itemHeight())));
    }

    public void setCurrentItem(int currentItem) {
        int max = Math.max(0, count() - 1);
        offsetY = Math.max(0, Math.min(max, currentItem)) * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            int current = getCurrentItem();
            lineSpacingMultiplier = multiplier;
            setCurrentItem(current);
            requestLayout();
        }
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = count();
        // Items are drawn flat and evenly spaced, without the curved 3D look of contrarywind
        // WheelView.
        int first = (int) Math.floor(offsetY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = Math.max(0, first); i < Math.min(count, first + VISIBLE_ITEMS + 2); i++) {
            float y = centerY + i * itemHeight - offsetY;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            String text = String.valueOf(adapter.getItem(i));
            if (center && label != null) text += label;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging stops at the first and last items, so the wheel never wraps round as
                // the library's cyclic mode does.
                offsetY = Math.max(0, Math.min((count() - 1) * itemHeight(), offsetY + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            // Releasing snaps straight to the nearest item, with no fling or smooth scroll, unlike
            // contrarywind WheelView. A tap that moves less than the touch slop instead steps by
            // the rows between the touch and the centre: a tap 2.4 rows below the centre selects
            // the current item plus 2.
            case MotionEvent.ACTION_UP:
                int index = getCurrentItem();
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    index += Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                setCurrentItem(index);
                if (listener != null) listener.onItemSelected(getCurrentItem());
                return true;
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(getCurrentItem());
                return true;
            default:
                return true;
        }
    }
}
