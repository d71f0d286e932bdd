// Stand-in for CombineBitmap OnProgressListener: told when joining starts and given the joined bitmap.
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {
    void onStart();

    void onComplete(Bitmap bitmap);
}
