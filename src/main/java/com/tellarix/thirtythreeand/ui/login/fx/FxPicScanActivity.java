/*
 * Shows one image file full-screen in a zoomable view, turned upright from its EXIF orientation.
 * initView reads the file path from the "id" intent extra, converts the EXIF tag to degrees,
 * decodes the file and displays a rotated copy. If decoding yields nothing, the preview stays
 * empty. The left title button closes the screen.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.IOException;

public class FxPicScanActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.preview_image)
    PhotoView previewImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scan_fx;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white,true);
        // The extra named id holds a file path, not an identifier.
        String savePath = getIntent().getStringExtra("id");


        int degree = getExifOrientation(savePath);

        Bitmap picturesBitmap = getDiskBitmap(savePath);
        // A missing or undecodable file ends setup with an empty preview.
        if (picturesBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // A 90 or 270 degree turn swaps the sides, so a 4000x3000 bitmap becomes 3000x4000; 0
        // leaves it unchanged.
        matrix.setRotate(degree);
        Bitmap newBitmap = Bitmap.createBitmap(picturesBitmap, 0, 0, picturesBitmap.getWidth(), picturesBitmap
                .getHeight(), matrix, true);

        BitmapDrawable bd = new BitmapDrawable(newBitmap);
        previewImage.setImageDrawable(bd);
    }

    @Override
    public void onError(int err, String msg) {

    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270. It gives 0 when the file
     * can't be read, has no tag, or holds any other value, such as a mirrored orientation.
     */
    public static int getExifOrientation(String filepath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }

            }
        }

        return degree;
    }

    // 根据路径获得图片，返回bitmap用于显示
    private Bitmap getDiskBitmap(String pathString) {
        // Decodes at full size; returns null when the file is absent, BitmapFactory can't decode
        // it, or a null path makes File throw.
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    /**
     * Bound to the left title view only; tapping it closes the screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
