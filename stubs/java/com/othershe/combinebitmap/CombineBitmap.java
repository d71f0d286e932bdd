// Stand-in for CombineBitmap: loads the given images (Glide) and joins them into one square bitmap laid out
// by the layout manager (group avatars); the result goes to the ImageView and/or the progress listener.
package com.othershe.combinebitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CombineBitmap {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int size = 35;
        private int gap;
        private int gapColor = Color.WHITE;
        private String[] urls;
        private ImageView imageView;
        private OnProgressListener progressListener;
        private OnSubItemClickListener subItemClickListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the joined image, in dp. */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /** Space between the images, in dp. */
        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public Builder setOnSubItemClickListener(OnSubItemClickListener listener) {
            this.subItemClickListener = listener;
            return this;
        }

        public void build() {
            if (urls == null || urls.length == 0) return;
            if (progressListener != null) progressListener.onStart();
            float density = context.getResources().getDisplayMetrics().density;
            final int sidePx = Math.max(1, (int) (size * density));
            final int count = Math.min(urls.length, layoutManager.maxCount());
            final RectF[] regions = layoutManager.regions(count, sidePx, gap * density);
            final String[] sources = urls;
            final Handler main = new Handler(Looper.getMainLooper());
            LOADER.execute(() -> {
                Bitmap[] bitmaps = new Bitmap[count];
                for (int i = 0; i < count; i++) {
                    int w = Math.max(1, (int) regions[i].width());
                    int h = Math.max(1, (int) regions[i].height());
                    try {
                        bitmaps[i] = Glide.with(context).asBitmap().load(sources[i]).centerCrop().submit(w, h).get();
                    } catch (Exception e) {
                        bitmaps[i] = null; // drawn as an empty grey cell
                    }
                }
                final Bitmap joined = combine(sidePx, regions, bitmaps);
                main.post(() -> deliver(joined, regions, sidePx));
            });
        }

        private Bitmap combine(int side, RectF[] regions, Bitmap[] bitmaps) {
            Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if (layoutManager.circle()) {
                Path circle = new Path();
                circle.addCircle(side / 2f, side / 2f, side / 2f, Path.Direction.CW);
                canvas.clipPath(circle);
            }
            canvas.drawColor(gapColor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Paint empty = new Paint();
            empty.setColor(Color.LTGRAY);
            for (int i = 0; i < regions.length; i++) {
                Bitmap bitmap = bitmaps[i];
                if (bitmap == null) {
                    canvas.drawRect(regions[i], empty);
                } else {
                    canvas.drawBitmap(bitmap, centerCrop(bitmap, regions[i]), regions[i], paint);
                }
            }
            return result;
        }

        private static Rect centerCrop(Bitmap bitmap, RectF target) {
            float scale = Math.max(target.width() / bitmap.getWidth(), target.height() / bitmap.getHeight());
            int w = Math.min(bitmap.getWidth(), Math.round(target.width() / scale));
            int h = Math.min(bitmap.getHeight(), Math.round(target.height() / scale));
            int x = (bitmap.getWidth() - w) / 2;
            int y = (bitmap.getHeight() - h) / 2;
            return new Rect(x, y, x + w, y + h);
        }

        @SuppressLint("ClickableViewAccessibility")
        private void deliver(Bitmap joined, final RectF[] regions, final int side) {
            if (imageView != null) {
                imageView.setImageBitmap(joined);
                if (subItemClickListener != null) {
                    final OnSubItemClickListener listener = subItemClickListener;
                    imageView.setOnTouchListener((v, event) -> {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                            float x = event.getX() * side / v.getWidth();
                            float y = event.getY() * side / v.getHeight();
                            for (int i = 0; i < regions.length; i++) {
                                if (regions[i].contains(x, y)) listener.onSubItemClick(i);
                            }
                        }
                        return false;
                    });
                }
            }
            if (progressListener != null) progressListener.onComplete(joined);
        }
    }
}
