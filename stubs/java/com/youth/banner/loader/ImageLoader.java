// Stand-in for youth Banner 1.4 ImageLoader: how a banner page shows one of its images.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
