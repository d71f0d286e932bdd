/*
 * Full-screen viewer for one picture. onCreate chooses the source, loads it into a zoomable view
 * with Glide, and wires a tap to close the screen and a long press to save. Saving loads the same
 * source again as a bitmap and passes it to EaseShowBigImageActivity.saveImageToGallery.
 */
package com.hyphenate.easeui.av;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

/**
 * Shows one picture of a chat record (extras localPath, remotePath, size); a long press saves it.
 */
public class DigImageActivity extends EaseBaseActivity {
    /**
     * Either a Uri to the local file or the remote path string; Glide accepts both, and the save
     * reuses it.
     */
    private Object source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_dig_image);
        setFitSystemForTheme(true, R.color.black, false);
        String localPath = getIntent().getStringExtra("localPath");
        String remotePath = getIntent().getStringExtra("remotePath");
        // The local file is used only when the path is non-empty and the file exists; otherwise
        // the remote path is loaded, and it may be null.
        source = !TextUtils.isEmpty(localPath) && EaseFileUtils.isFileExistByUri(this, Uri.parse(localPath)) ? Uri.parse(localPath) : remotePath;
        EasePhotoView image = findViewById(R.id.image);
        Glide.with(this).load(source).placeholder(R.drawable.ease_default_image).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                takeVideo();
                // Returning true consumes the long press, so the click listener does not also fire
                // and close the screen.
                return true;
            }
        });
    }

    /** Saves the picture to the gallery. */
    public void takeVideo() {
        Glide.with(this).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A toast appears only when saving returns a non-null result; a failed save shows
                // nothing.
                if (EaseShowBigImageActivity.saveImageToGallery(DigImageActivity.this, resource) != null) {
                    ToastUtil.showMyToast(DigImageActivity.this, getString(R.string.ease_download_done));
                }
            }

            // Nothing to release, since the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
