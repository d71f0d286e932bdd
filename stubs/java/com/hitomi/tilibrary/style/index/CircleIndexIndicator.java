// Stand-in for Transferee's CircleIndexIndicator: a row of dots under the viewer marking the shown page.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Draws its own row of 6 dp dots (white for the shown page, gray otherwise), and the viewer passes
 * the page to onShow, unlike the library's indicator, which binds to the ViewPager; onShow before
 * attach does nothing.
 */
public class CircleIndexIndicator {
    private LinearLayout dots;

    public CircleIndexIndicator() {
    }

    /** Puts the dots at the bottom of the viewer. */
    public void attach(FrameLayout parent, int count) {
        dots = new LinearLayout(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(parent.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, lp);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * density);
        parent.addView(dots, lp);
    }

    public void onShow(int index) {
        if (dots == null) return;
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == index ? Color.WHITE : Color.GRAY);
            dots.getChildAt(i).setBackground(circle);
        }
    }
}
