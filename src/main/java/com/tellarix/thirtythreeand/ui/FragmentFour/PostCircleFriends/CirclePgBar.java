/*
 * Draws a circular progress indicator: a white ring centred in the view, a grey arc on top that
 * grows with progress out of the maximum, and the value as a percentage near the centre. Callers
 * push values through getProgress, which stores them and calls invalidate so that onDraw runs
 * again. onMeasure sizes the view to fit the ring unless the parent gives an exact size. The arc
 * bounds are built on the first draw only, from the size measured at that time.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CirclePgBar extends View {
    private Paint mBackPaint,mFrontPaint,mTextPaint;
    private float mStrokeWidth = 10f;
    /**
     * Half the stroke width (5 px by default); used only to shift the percentage text right and
     * down.
     */
    private float mHalfStrokeWidth = mStrokeWidth / 2f;
    private float mRadius = 80f;
    private int mWidth,mHeight;
    private RectF mRect;
    private int mProgress = 0;
    /**
     * getProgress ignores values at or above this, so with the default 100 the highest value shown
     * is 99.
     */
    private int mTargetProgress = 100;
    private int mMax = 100;
    public CirclePgBar(Context context) {
        super(context);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackPaint=new Paint();
        mBackPaint.setColor(Color.WHITE);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(mStrokeWidth);

        mFrontPaint=new Paint();
        mFrontPaint.setColor(Color.parseColor("#FF999999"));
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint=new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(38);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getRealSize(widthMeasureSpec);
        mHeight = getRealSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initRect();
        // The float cast avoids integer division; for example progress 25 of 100 gives 0.25 × 360
        // = 90 degrees.
        float sweepAngle = ((float) mProgress / mMax) * 360;
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mBackPaint);
        // A start angle of -90 puts the arc's origin at the top, and positive sweeps run
        // clockwise.
        canvas.drawArc(mRect, -90, sweepAngle, false, mFrontPaint);
        // The y argument is the text baseline, not its centre, so the text sits slightly above the
        // ring's middle.
        canvas.drawText(mProgress + "%", mWidth / 2 + mHalfStrokeWidth, mHeight / 2 + mHalfStrokeWidth, mTextPaint);

    }
    /**
     * Fractions are truncated by the int cast, so 42.7 is stored and shown as 42.
     */
    public void getProgress(float progress){

        if(progress < mTargetProgress){ //只在进度小于目标进度时更新
            mProgress = (int) progress;
            //刷新视图
            invalidate();
        }

    }


    public int getRealSize(int measureSpec) {
        int realSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                realSize = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Without an exact size, the view is just big enough for the ring plus its stroke:
                // 80 × 2 + 10 = 170 px.
                realSize = (int)(mRadius * 2 + mStrokeWidth);
                break;
            default:
                realSize = size;
                break;
        }
        return realSize;
    }

    private void initRect() {
        if (mRect == null) {
            mRect = new RectF();
            // The arc box is the ring's diameter (160 px), centred by splitting the leftover
            // space; a 170 px view gives a 5 px offset on each side.
            float cRadius = (int)(mRadius * 2);
            int paddingLeft = (int) ((mWidth - cRadius) / 2);
            int paddingTop = (int) ((mHeight - cRadius) / 2);
            mRect.set(paddingLeft, paddingTop, paddingLeft + cRadius, paddingTop + cRadius);
        }
    }

}
