/*
 * Shows one small oval per slide: the dot at index current gets the selected colour and the rest
 * get the unselected one. Every setter, and update, stores its value and calls rebuild. rebuild
 * throws away all dots and creates count new ones, so the row matches the latest state.
 */
package com.nx.viewlibrary.nximagesliderview.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots, one per slide; the dot of the current slide has the selected colour.
 */
public class PagerIndicator extends LinearLayout {
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x88FFFFFF;
    private float dotWidthPx;
    private float dotHeightPx;
    private int count;
    private int current;
    private IndicatorVisibility visibility = IndicatorVisibility.Visible;

    public enum IndicatorVisibility {
        Visible, Invisible
    }

    public enum Unit {
        DP, Px
    }

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The default dot size is 6dp, converted to pixels by screen density.
        dotWidthPx = dotHeightPx = 6 * getResources().getDisplayMetrics().density;
    }

    public void setDefaultIndicatorColor(int selected, int unselected) {
        selectedColor = selected;
        unselectedColor = unselected;
        rebuild();
    }

    public void setDefaultIndicatorSize(float width, float height, Unit unit) {
        // Unit.DP multiplies by density and Unit.Px uses the numbers as given, so 8 by 8 DP at
        // density 2 becomes 16 by 16 px.
        float scale = unit == Unit.DP ? getResources().getDisplayMetrics().density : 1f;
        dotWidthPx = width * scale;
        dotHeightPx = height * scale;
        rebuild();
    }

    public void setIndicatorVisibility(IndicatorVisibility v) {
        visibility = v;
        rebuild();
    }

    /** Called by SliderLayout when the number of slides or the current slide changes. */
    public void update(int count, int current) {
        this.count = count;
        this.current = current;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        // The row is hidden for zero or one slide, or when set to Invisible. INVISIBLE still keeps
        // the row's space in the layout.
        setVisibility(visibility == IndicatorVisibility.Visible && count > 1 ? VISIBLE : INVISIBLE);
        // Half a dot width goes on each side, so with 12px dots each dot takes up 24px of row
        // width.
        int gap = (int) (dotWidthPx / 2);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? selectedColor : unselectedColor);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams((int) dotWidthPx, (int) dotHeightPx);
            lp.setMargins(gap, 0, gap, 0);
            addView(dot, lp);
        }
    }
}
