// Stand-in for Transferee: a full-screen image viewer (one page per url) opened over the current screen;
// a tap closes it, a long press goes to the caller's listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a full-screen Dialog holding a ViewPager with one page per url. Each page shows the bound
 * thumbnail's drawable until the loader delivers a file. Nothing animates the image out of or back
 * into the thumbnail, unlike the library.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || config.sourceUrlList == null || config.sourceUrlList.isEmpty()) return;
        if (dialog != null && dialog.isShowing()) return;
        final TransferConfig cfg = config;
        final int count = cfg.sourceUrlList.size();
        final ImageView[] pages = new ImageView[count];
        final boolean[] loaded = new boolean[count];
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final GestureDetector flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Drag-hide here is only a downward fling faster than 1000 px/s and more vertical
                // than horizontal; the image does not follow the finger.
                if (cfg.dragHide && velocityY > Math.abs(velocityX) && velocityY > 1000) dialog.dismiss();
                return false;
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageView thumbnail = cfg.thumbnail(position);
                if (thumbnail != null) image.setImageDrawable(thumbnail.getDrawable());
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    if (cfg.longClickListener == null) return false;
                    cfg.longClickListener.onLongClick((ImageView) v, cfg.sourceUrlList.get(position), position);
                    return true;
                });
                image.setOnTouchListener((v, event) -> {
                    flings.onTouchEvent(event);
                    return false;
                });
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pages[position] = image;
                page.setTag(cfg.progressIndicator != null ? cfg.progressIndicator.attach(page) : null);
                container.addView(page);
                if (!cfg.justLoadHitPage || position == pager.getCurrentItem()) load(position, page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages[position] = null;
                loaded[position] = false;
            }

            private void load(int position, FrameLayout page) {
                loaded[position] = true;
                final View progress = (View) page.getTag();
                if (cfg.imageLoader == null) return;
                cfg.imageLoader.loadSource(cfg.sourceUrlList.get(position), new ImageLoader.SourceCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int percent) {
                    }

                    @Override
                    public void onDelivered(int status, File source) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        ImageView image = pages[position];
                        if (image != null && status == ImageLoader.STATUS_DISPLAY_SUCCESS && source != null) {
                            image.setImageBitmap(decode(source));
                        }
                    }
                });
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.setPrimaryItem(container, position, object);
                // With justLoadHitPage, a neighbouring page loads only once it becomes current.
                // loaded[] stops a second load, and destroyItem clears it so a rebuilt page loads
                // again.
                if (!loaded[position]) load(position, (FrameLayout) object);
            }
        });
        if (cfg.indexIndicator != null && count > 1) cfg.indexIndicator.attach(root, count);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (cfg.indexIndicator != null) cfg.indexIndicator.onShow(position);
                if (cfg.scrollingWithPageChange && cfg.listView != null) cfg.listView.smoothScrollToPosition(position);
            }
        });
        // Clamps the start page, so index 5 with 3 urls opens page 2.
        int start = Math.max(0, Math.min(cfg.nowThumbnailIndex, count - 1));
        pager.setCurrentItem(start, false);
        if (cfg.indexIndicator != null) cfg.indexIndicator.onShow(start);
        if (cfg.customView != null) {
            if (cfg.customView.getParent() != null) ((ViewGroup) cfg.customView.getParent()).removeView(cfg.customView);
            root.addView(cfg.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private Bitmap decode(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        load(source, options);
        int max = Math.max(options.outWidth, options.outHeight);
        int limit = Math.max(context.getResources().getDisplayMetrics().heightPixels, 1);
        options.inSampleSize = 1;
        while (max / (options.inSampleSize * 2) >= limit) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return load(source, options);
    }

    private static Bitmap load(File source, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, String imageUri, int pos);
    }
}
