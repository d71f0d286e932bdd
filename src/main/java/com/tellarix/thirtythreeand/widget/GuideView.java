/*
 * Full-screen overlay added to the activity's decor view. It dims everything except a circular
 * hole over a target view and lays out two guide views. The Builder fills a fresh GuideView, and
 * build adds the content view at the top and the menu view aligned to the bottom. On each measure
 * pass, onMeasure finds the target's centre relative to the overlay, sets the hole radius and
 * moves the content view to just below the hole. dispatchDraw paints the dim layer with the hole
 * before the children, so the guides sit on top. show and hide attach and detach the overlay; show
 * does nothing if it is already attached.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * First-run guide over the whole screen: the screen is dimmed except a circular hole around the
 * target view, the content guide sits below the target and the menu guide (the close step) at the
 * bottom. Touches do not reach the screen underneath.
 */
public class GuideView extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] location = new int[2];
    private View targetView;
    private View contentView;
    private View menuView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int radius;
    private float cx, cy, holeRadius;

    public enum Direction {
        BOTTOM
    }

    public enum MyShape {
        CIRCULAR
    }

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        // Being clickable makes the overlay consume touches so they do not reach the views
        // beneath.
        setClickable(true);
        // 0xB3000000 is black at about 70 percent opacity.
        paint.setColor(0xB3000000);
        // With EVEN_ODD, points inside both the full rectangle and the circle are left unfilled,
        // which cuts the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    /** Radius of the hole in px; 0 fits the hole around the target. */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void show() {
        if (getParent() != null) return;
        // The context must be an Activity or this cast throws. The overlay goes into the decor
        // view, so it sits above the activity's content view.
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (targetView != null) {
            // Both positions are window coordinates; subtracting the overlay's origin gives the
            // target's place inside it. For example, overlay at (0, 75) and target at (40, 275)
            // sized 100 by 60 give centre (90, 230).
            getLocationInWindow(location);
            int ox = location[0], oy = location[1];
            targetView.getLocationInWindow(location);
            int left = location[0] - ox, top = location[1] - oy;
            cx = left + targetView.getWidth() / 2f;
            cy = top + targetView.getHeight() / 2f;
            // A radius of 0 means half the larger side of the target: 50 for a 100 by 60 target.
            holeRadius = radius > 0 ? radius : Math.max(targetView.getWidth(), targetView.getHeight()) / 2f;
            if (contentView != null && direction == Direction.BOTTOM) {
                LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
                // Setting the margin before super.onMeasure places the content view at the hole's
                // bottom edge: cy 230 with radius 50 starts it at y 280. The target must already
                // be laid out, or its size and position read as 0.
                lp.topMargin = (int) (cy + holeRadius);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the centre and radius that onMeasure stored.
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (targetView != null && shape == MyShape.CIRCULAR) {
            path.addCircle(cx, cy, holeRadius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        // Children are drawn after the dim path, so the guide views appear above the dimmed layer.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View content, View menu) {
            guideView.contentView = content;
            guideView.menuView = menu;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public GuideView build() {
            if (guideView.contentView != null) {
                // Added at the top with no layout rules; onMeasure later pushes it down with a top
                // margin.
                guideView.addView(guideView.contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (guideView.menuView != null) {
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The menu view stays on the bottom edge regardless of where the hole is.
                lp.addRule(ALIGN_PARENT_BOTTOM);
                guideView.addView(guideView.menuView, lp);
            }
            return guideView;
        }
    }
}
