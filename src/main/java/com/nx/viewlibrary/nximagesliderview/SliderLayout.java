/*
 * Builds a carousel from a ViewPager with a PagerIndicator laid over it in a RelativeLayout.
 * Slides are BaseSliderView objects held in mSliders. The inner PagerAdapter asks a slide for a
 * new view whenever the pager needs that page. A page-change listener keeps the indicator and the
 * optional description animation in step. Auto cycling is a self-reposting Runnable on a
 * main-looper Handler: setDuration starts it and stopAutoCycle cancels it. Detaching pauses it,
 * and reattaching resumes it according to mCycling.
 */
package com.nx.viewlibrary.nximagesliderview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nx.viewlibrary.nximagesliderview.Animations.DescriptionAnimation;
import com.nx.viewlibrary.nximagesliderview.Indicators.PagerIndicator;
import com.nx.viewlibrary.nximagesliderview.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a pager of slides with a dot indicator, cycling to the next slide every
 * duration ms (wrapping to the first) until stopAutoCycle.
 */
public class SliderLayout extends RelativeLayout {
    private final ViewPager mPager;
    private final PagerIndicator mIndicator;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DescriptionAnimation mCustomAnimation;
    private long mDuration = 4000;
    /**
     * Whether cycling should run. It survives detach so that onAttachedToWindow can resume the
     * cycle.
     */
    private boolean mCycling;

    public enum PresetIndicators {
        Center_Bottom
    }

    public enum Transformer {
        Default, Accordion
    }

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mSliders.size() > 1) {
                // Wraps with modulo: with 3 slides, page 2 moves to (2 + 1) % 3 = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            // Reposts even with one slide or none, so the loop keeps ticking until its callbacks
            // are removed.
            mHandler.postDelayed(this, mDuration);
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = mSliders.get(position).getView();
            // The Integer position tag lets onPageSelected find this page with findViewWithTag.
            v.setTag(position);
            container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new PagerIndicator(context);
        // Added after the pager, so it is drawn on top of the slides.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.update(mSliders.size(), position);
                if (mCustomAnimation != null) {
                    View current = mPager.findViewWithTag(position);
                    if (current != null) mCustomAnimation.onNextItemAppear(current);
                }
            }
        });
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // Pins the indicator at bottom-centre with an 8dp bottom margin converted to pixels.
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicator.setLayoutParams(lp);
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Accordion) {
            mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Accordion: a page left of centre (negative position) shrinks toward its left
                    // edge, and a page to the right shrinks toward its right edge. At position
                    // -0.3 the scale is 0.7.
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setScaleX(position < 0 ? 1f + position : 1f - position);
                }
            });
        } else {
            // A null transformer returns the pager to its plain slide.
            mPager.setPageTransformer(false, null);
        }
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        mCustomAnimation = animation;
    }

    /** Sets the cycle interval and (re)starts auto cycling. */
    public void setDuration(long duration) {
        mDuration = duration;
        // Clearing any pending post first keeps a single cycle Runnable queued, so repeated calls
        // do not speed up the slides.
        stopAutoCycle();
        mCycling = true;
        mHandler.postDelayed(mCycle, mDuration);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycle);
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        mIndicator.setIndicatorVisibility(visibility);
    }

    public PagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        // The pager must learn of the new count before its next layout; ViewPager throws when the
        // adapter's count changes without notice.
        mAdapter.notifyDataSetChanged();
        mIndicator.update(mSliders.size(), mPager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops posting while off screen. mCycling is left unchanged so that reattaching resumes
        // the cycle.
        mHandler.removeCallbacks(mCycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            // Removing first avoids queueing a second copy.
            mHandler.removeCallbacks(mCycle);
            mHandler.postDelayed(mCycle, mDuration);
        }
    }
}
