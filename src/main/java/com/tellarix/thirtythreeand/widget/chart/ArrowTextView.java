/*
 * Draws a speech-bubble background behind the text: a rounded rectangle with a downward triangular
 * arrow centred on its bottom edge. Radius, arrow size and colour come from the ArrowTextView
 * styleable attributes or from the setters. Each setter calls invalidate so the next onDraw uses
 * the new value. onDraw paints the shapes first and then lets the superclass draw the text on top
 * of them.
 */
package com.tellarix.thirtythreeand.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.tellarix.thirtythreeand.R;

public class ArrowTextView extends AppCompatTextView {

    /**
     * Corner radius, arrow base width and arrow height in pixels; a value of 0 is replaced by a
     * default in onDraw.
     */
    private float radius;
    private float arrowWidth;
    private float arrowHeight;

    /**
     * Fill colour; 0 is drawn as red.
     */
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context,attrs);
    }

    /**
     * Reads the four attributes, with sizes defaulting to 0 and the colour to red, then recycles
     * the TypedArray as the framework requires.
     */
    private void ini(Context context, AttributeSet attrs) {
        @SuppressLint("CustomViewStyleable") TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ArrowTextView);
        radius = ta.getDimension(R.styleable.ArrowTextView_atv_radius, 0f);
        arrowWidth = ta.getDimension(R.styleable.ArrowTextView_atv_arrowWidth, 0f);
        arrowHeight = ta.getDimension(R.styleable.ArrowTextView_atv_arrowHeight, 0f);
        color = ta.getColor(R.styleable.ArrowTextView_atv_color, Color.RED);
        ta.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context,attrs);
    }

    /**
     * This constructor skips ini, so the sizes and colour stay 0, and onDraw turns them into its
     * defaults and red.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color){
        this.color=color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        // A colour of 0 (fully transparent as an ARGB int) is painted as red.
        paint.setColor(color==0?Color.RED:color);
        paint.setAntiAlias(true);

        // Zero sizes become 5, 20 and 15 px, since COMPLEX_UNIT_PX returns the value unchanged.
        // They are written back to the fields, so the defaults stay for later draws.
        if (radius==0){
            radius= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,5,
                    getResources().getDisplayMetrics());
        }

        if (arrowWidth==0){
            arrowWidth=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,20,
                    getResources().getDisplayMetrics());
        }

        if (arrowHeight==0){
            arrowHeight=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,15,
                    getResources().getDisplayMetrics());
        }

        int w=getWidth();

        // The body stops arrowHeight above the bottom; for example, a height of 100 and an
        // arrowHeight of 15 give an endY of 85.
        Float endY=getHeight()-arrowHeight;

        RectF rectf = new RectF(0, 0, getWidth(), endY);
        canvas.drawRoundRect(rectf, radius, radius, paint);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // Integer division picks the centre; for example, a width of 200 and an arrowWidth of 20
        // put the base from x 90 to 110 and the tip at (100, height).
        float startX=w/2;
        path.moveTo(startX, endY + arrowHeight);
        // The base sits 1 px above endY, so the triangle overlaps the rectangle and no seam shows.
        path.lineTo(startX-arrowWidth/2,endY-1);
        path.lineTo(startX+arrowWidth/2,endY-1);
        path.lineTo(startX, endY + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Called last so the text is drawn over the background.
        super.onDraw(canvas);
    }
}
