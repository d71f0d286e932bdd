/*
 * Glide transformation that centre crops to the requested size, then paints the crop through a
 * shader into a rounded rectangle. radiusDp and the fixed ID alone make up equals, hashCode and
 * the disk cache key, so instances with the same dp share Glide's cached results and different
 * radii do not.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Glide transformation: centre crop, then corners rounded by the given radius in dp (0: square). */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Key prefix written into the disk cache key; changing it makes earlier cached results count
     * as different.
     */
    private static final String ID = "com.tellarix.thirtythreeand.utils.GlideRoundTransform";

    private final int radiusDp;
    private final float radius;

    public GlideRoundTransform(int dp) {
        this.radiusDp = dp;
        // Converted to pixels once with the system density, e.g. 10 dp at density 3 gives 30 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative radius returns the centre crop itself without a second bitmap.
        if (radius <= 0) {
            return cropped;
        }
        // ARGB_8888 so the cut-away corners can be transparent; setHasAlpha marks that even when
        // the source was opaque.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The rectangle covers the whole bitmap, so only the four corners outside the rounded
        // shape stay unpainted.
        canvas.drawRoundRect(new RectF(0f, 0f, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(radiusDp).array());
    }
}
