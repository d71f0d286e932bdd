/*
 * Opens the picture named by the intent's data Uri and decodes it at reduced size, then shows it.
 * On confirm it cuts the picture's centred square, shrinks that to at most MAX_SIDE pixels, writes
 * it as a JPEG in the cache directory and returns that file's Uri with RESULT_OK. Cancel, or a
 * picture that fails to load, finishes without setting a result. The bitmap field is set once in
 * initView and is read by clip.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture given as the intent data to its centred square and returns the cropped JPEG's
 * file Uri as the result data.
 */
public class ClipImageActivity extends BaseActivity {
    private static final int MAX_SIDE = 1080;
    private Bitmap bitmap;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        bitmap = load(getIntent().getData());
        if (bitmap == null) {
            ToastUtil.showCustomToast("图片加载失败");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_clip)).setImageBitmap(bitmap);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> clip());
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a bare file path and rewrapped with the file scheme,
        // so the content resolver can open it.
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(uri.getPath()));
        }
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inSampleSize = 1;
            // Doubles the sample size until the longer side fits within twice MAX_SIDE. For a
            // 5000x3000 picture: 5000 > 2160, then 2500 > 2160, then 1250 fits, so it decodes at
            // 4, giving 1250x750.
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE * 2) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, o);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void clip() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 1200x800 bitmap gives side 800 with offsets 200 and 0, keeping the middle
        // 800x800.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        if (side > MAX_SIDE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
        }
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // On a write failure the screen stays open and no result is set, so the user can press
            // confirm again.
            ToastUtil.showCustomToast("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
