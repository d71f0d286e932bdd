// Stand-in for SwipeRecyclerView 1.x SwipeMenuItem: one button of a swipe menu (colour, text, size in px).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

public class SwipeMenuItem {
    int backgroundColor = Color.GRAY;
    String text;
    int textColor = Color.WHITE;
    int width;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    final float textSize;

    public SwipeMenuItem(Context context) {
        width = (int) (70 * context.getResources().getDisplayMetrics().density);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
