/*
 * Each corner method converts its paddings from dp and computes the mark's top-left position; draw
 * then paints the source and the mark onto a new bitmap.
 */
package com.hyphenate.easeui.utils.shuiyin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws a watermark bitmap into a corner of a copy of a source bitmap; the paddings are in dp.
 */
public class WaterMaskUtil {

    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        return draw(src, watermark, dp(context, paddingLeft), dp(context, paddingTop));
    }

    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingTop) {
        // Right edge: x = source width - mark width - padding, e.g. 1080 - 200 - 48 (16 dp at
        // density 3) = 832.
        return draw(src, watermark, src.getWidth() - watermark.getWidth() - dp(context, paddingRight), dp(context, paddingTop));
    }

    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        return draw(src, watermark, src.getWidth() - watermark.getWidth() - dp(context, paddingRight),
                src.getHeight() - watermark.getHeight() - dp(context, paddingBottom));
    }

    public static Bitmap createWaterMaskLeftBottom(Context context, Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        return draw(src, watermark, dp(context, paddingLeft), src.getHeight() - watermark.getHeight() - dp(context, paddingBottom));
    }

    private static Bitmap draw(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null) {
            return null;
        }
        // A new ARGB_8888 bitmap of the source's size, so the source stays unchanged.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Without a mark the result is a plain copy.
        if (watermark != null) {
            canvas.drawBitmap(watermark, left, top, null);
        }
        return result;
    }

    private static int dp(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, giving 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
