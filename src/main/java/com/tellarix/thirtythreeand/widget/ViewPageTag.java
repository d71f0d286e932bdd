/*
 * Draws a row of page indicator bars for a ViewPager, centred horizontally, with the current
 * page's bar wider than the rest. withViewPager registers the view for page and adapter changes,
 * and both callbacks only call invalidate. onDraw then calls initData, which reads the page count,
 * the current item and the centring offset afresh from the pager. Until withViewPager is called,
 * or while the pager has no adapter, pageCount stays 0 and nothing is drawn.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tellarix.thirtythreeand.utils.Utils;

public class ViewPageTag extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private static final int TAG_WIDTH = 4;
    /**
     * Sizes are converted from dp to px once, when the view is constructed, through Utils.dpToPx.
     */
    private int tagWidth = Utils.dpToPx(TAG_WIDTH);

    private static final int TAG_INTERVAL = 4;
    private int tagInterval = Utils.dpToPx(TAG_INTERVAL);

    private static final int CURRENT_TAG_WIDTH = 12;
    private int currentTagWidth = Utils.dpToPx(CURRENT_TAG_WIDTH);

    /**
     * Both colours are parsed from the same string, so only the greater width of the current bar
     * sets it apart.
     */
    private static final int TAG_COLOR = Color.parseColor("#FFFFFF");
    private static final int CURRENT_TAG_COLOR = Color.parseColor("#FFFFFF");

    private int tagColor = TAG_COLOR;
    private int currentTagColor = CURRENT_TAG_COLOR;

    private Paint paint;

    private ViewPager viewPager;

    public ViewPageTag(Context context) {
        this(context, null);
    }

    public ViewPageTag(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
    }

    public void  withViewPager(ViewPager viewPager) {

        // The pager is held so that onDraw can read its adapter count and current item each frame.
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(this);
    }

    private void initData() {
        if(null == viewPager) {
            return;
        }

        if(null != viewPager.getAdapter()) {

            pageCount = viewPager.getAdapter().getCount();
            currentIndex = viewPager.getCurrentItem();

            // The row's total width is (pageCount - 1) * (interval + tagWidth) + currentTagWidth.
            // With 3 pages at 4, 4 and 12 px that is 2 * 8 + 12 = 28, so on a 100 px wide view the
            // row starts at 50 - 14 = 36. Integer division can shift the row left by 1 px.
            startDrawX = getWidth()/2 - ((pageCount - 1) * (tagInterval + tagWidth) + currentTagWidth)/2;
        }
    }

    private int pageCount;
    private int currentIndex;
    private int startDrawX;



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reading the pager on every draw keeps the count and the selection current, with no
        // caching between frames.
        initData();

        if(pageCount <= 0) {
            return;
        }

        int drawX = startDrawX;
        // Continuing the example with the current page at 0: bar 0 spans 36 to 48 and drawX
        // becomes 52, bar 1 spans 52 to 56, and bar 2 spans 60 to 64, which ends exactly at 36 +
        // 28.
        for(int i = 0; i < pageCount; i++) {

            int itemWidth = i == currentIndex?currentTagWidth:tagWidth;

            if(i == currentIndex) {
                paint.setColor(currentTagColor);
            } else {
                paint.setColor(tagColor);
            }
            // Each bar takes the view's full height, so the view's layout height sets the bar
            // thickness.
            canvas.drawRect(drawX  , 0, drawX +itemWidth, getHeight(), paint);
            drawX += tagInterval + itemWidth;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A page change only asks for a redraw, and onDraw reads the new current item from the
        // pager.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // The new adapter's count is read by initData on the redraw this triggers.
        invalidate();
    }
}
