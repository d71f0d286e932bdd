// Stand-in for MPAndroidChart 3.0.x ComponentBase: enabled flag, offsets and text style of a chart part.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp. */
    public void setXOffset(float offset) {
        mXOffset = offset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** In dp. */
    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // Kept in dp as given, whereas the library clamps the size to 6–24 and stores pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
