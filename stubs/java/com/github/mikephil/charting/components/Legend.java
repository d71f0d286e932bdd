// Stand-in for MPAndroidChart 3.0.x Legend: how the chart lists its series (drawn at the bottom left).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { SQUARE, LINE }

    /**
     * These enums have fewer constants than the library's, which also offer CENTER and RIGHT here
     * and TOP and CENTER for the vertical alignment.
     */
    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendDirection { LEFT_TO_RIGHT }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private boolean mDrawInside;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setDirection(LegendDirection direction) {
        mDirection = direction;
    }

    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    /** In dp. */
    public void setXEntrySpace(float space) {
        // Kept in dp, whereas the library converts it to pixels.
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    /** In dp. */
    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }
}
