/*
 * Builds a ViewPager, a row of dots and a text counter in code and layers them in one FrameLayout.
 * The setters only store values, and start() applies them. It resets the pager to page 0, places
 * and draws the indicator, and schedules the auto-play task. That task moves forward one page and
 * reposts itself, while the page-change listener redraws the indicator after every swipe or turn.
 * Pending turns are removed when start() runs again and when the view leaves its window.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: pages show the images through the ImageLoader, turn every delay ms when auto
 * play is on (wrapping to the first), and report taps with the page index. Style 1 shows dots,
 * style 2 "current/total"; indicator gravity 5 left, 6 centre, 7 right. Settings apply on start().
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds whatever objects the ImageLoader accepts; setImages copies the caller's items in, so
     * the adapter reads only this list.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * 1 shows dots, 2 shows the counter, and any other value shows neither.
     */
    private int bannerStyle = 1;
    /**
     * Any value other than 5 or 7 centres the dots.
     */
    private int indicatorGravity = 6;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    /**
     * Example: with 3 images on page 2, (2 + 1) % 3 = 0 scrolls back to the first page. autoPlay
     * is read on every run, so isAutoPlay(false) ends the loop at the next turn, and only start()
     * schedules it again.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && autoPlay) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    /**
     * Each page gets a new ImageView when the pager asks for it, and destroyItem removes it again.
     * The click handler reports the position the page was created for.
     */
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a loader the page stays blank but still takes clicks.
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 8 dp turned into pixels for the screen's density.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicator = new LinearLayout(context);
        indicator.setPadding(pad, pad, pad, pad);
        // The row starts at bottom-left; start() sets its horizontal gravity.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setPadding(pad, pad, pad, pad);
        addView(numIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Sets the banner height in px. */
    public Banner setBannerLayoutParams(int height) {
        // There are no layout params until the banner has a parent, and then this call does
        // nothing, so it must come after the banner is placed in a layout.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
        return this;
    }

    public Banner setBannerStyle(int style) {
        bannerStyle = style;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    /**
     * The transformer is built through its no-argument constructor; if that throws, including for
     * a null class, the pager is left with no transformer.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            viewPager.setPageTransformer(true, null);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Removing the pending task first keeps repeated start() calls from running two loops at
        // once.
        handler.removeCallbacks(task);
        // Lets the pager pick up the count of the list that setImages may have replaced.
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        // 5 maps to START, 7 to END and any other value to CENTER_HORIZONTAL.
        int gravity = indicatorGravity == 5 ? Gravity.START : indicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        // The gravity is changed on the existing params object, so a new layout pass is needed for
        // it to take effect.
        indicator.requestLayout();
        // Drawn directly because moving to page 0 while already on page 0 may not fire
        // onPageSelected.
        updateIndicator(0);
        // The first turn comes one full delay after start().
        if (autoPlay && images.size() > 1) handler.postDelayed(task, delayTime);
        return this;
    }

    /**
     * Rebuilds every dot on each page change. With zero or one image both indicators are hidden.
     * Example: 3 images at position 1 give the counter 2/3, or a white second dot between two
     * half-transparent white ones.
     */
    private void updateIndicator(int position) {
        indicator.removeAllViews();
        boolean many = images.size() > 1;
        indicator.setVisibility(bannerStyle == 1 && many ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == 2 && many ? VISIBLE : GONE);
        numIndicator.setText((position + 1) + "/" + images.size());
        if (bannerStyle != 1) return;
        // 6 dp dots with half-size margins on each side, so neighbouring dots sit 6 dp apart.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, lp);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the turns so nothing is posted after the view leaves its window; after
        // reattaching, auto play resumes only through start().
        handler.removeCallbacks(task);
    }
}
