// Stand-in for Transferee's Glide loader (com.vansz.glideimageloader): downloads an image source with Glide
// and hands the local file to the viewer.
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadSource(String imageUrl, final SourceCallback callback) {
        if (callback != null) callback.onStart();
        Glide.with(context).downloadOnly().load(imageUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (callback == null) return;
                callback.onProgress(100);
                callback.onDelivered(STATUS_DISPLAY_SUCCESS, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) callback.onDelivered(STATUS_DISPLAY_FAILED, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
