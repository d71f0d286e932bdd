package com.tellarix.thirtythreeand.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.tellarix.thirtythreeand.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the Matisse picker; the result comes back to the activity's onActivityResult under
 * requestCode (read with Matisse.obtainResult / obtainPathResult). count is how many items may be
 * picked; 0 or less opens nothing.
 */
public class PhotoUtil {

    /** JPEG or PNG, camera allowed. */
    public static void openAlbum(Activity activity, int requestCode, int count) {
        open(activity, requestCode, count, images(), true);
    }

    /** JPEG or PNG, camera allowed (my photos). */
    public static void openAlbums(Activity activity, int requestCode, int count) {
        open(activity, requestCode, count, images(), true);
    }

    /** JPEG or PNG, camera allowed (questionnaire photos and avatar). */
    public static void openAlbum1(Activity activity, int requestCode, int count) {
        open(activity, requestCode, count, images(), true);
    }

    /** Up to count JPEG or PNG images, camera allowed. */
    public static void openAlbum12(Activity activity, int requestCode, int count) {
        open(activity, requestCode, count, images(), true);
    }

    /** MP4 videos; Matisse's camera takes only photos, so it is off here. */
    public static void openAlbumsp(Activity activity, int requestCode, int count) {
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.MP4);
        open(activity, requestCode, count, set, false);
    }

    private static Set<MimeType> images() {
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        return set;
    }

    private static void open(Activity activity, int requestCode, int count, Set<MimeType> types, boolean capture) {
        if (count <= 0) return;
        Matisse.from(activity)
                .choose(types)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(count)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);
    }
}
