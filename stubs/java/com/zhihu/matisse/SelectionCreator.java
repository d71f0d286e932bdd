// Stand-in for Zhihu Matisse SelectionCreator: the fluent settings of one pick; forResult opens the picker.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Writes straight into the shared SelectionSpec singleton, so a later creator overwrites an
 * earlier pick's settings; the constructor resets every field it sets but not imageEngine, and
 * forResult does nothing while matisse.activity is null.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec = SelectionSpec.getInstance();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec.mimeTypeSet = mimeTypes;
        spec.themeId = 0;
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.thumbnailScale = 0.5f;
    }

    public SelectionCreator theme(int themeId) {
        spec.themeId = themeId;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        spec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        spec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        spec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        spec.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        if (matisse.activity == null) return;
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        if (matisse.fragment != null) {
            matisse.fragment.startActivityForResult(intent, requestCode);
        } else {
            matisse.activity.startActivityForResult(intent, requestCode);
        }
    }
}
