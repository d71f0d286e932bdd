// Stand-in for Transferee's ImageLoader: fetches an image source into a local file for the viewer.
package com.hitomi.tilibrary.loader;

import java.io.File;

public interface ImageLoader {
    int STATUS_DISPLAY_SUCCESS = 1;
    int STATUS_DISPLAY_FAILED = 2;

    void loadSource(String imageUrl, SourceCallback callback);

    interface SourceCallback {
        void onStart();

        void onProgress(int progress);

        void onDelivered(int status, File source);
    }
}
