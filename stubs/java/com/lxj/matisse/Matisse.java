// Stand-in for the lxj Matisse fork: reads the picked, cropped and captured items out of a result Intent.
package com.lxj.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class Matisse {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final String EXTRA_RESULT_CROP = "extra_result_crop";
    private static final String EXTRA_RESULT_CAPTURE_IMAGE_PATH = "extra_result_capture_image_path";
    private static final String EXTRA_RESULT_CAPTURE_VIDEO_PATH = "extra_result_capture_video_path";

    private Matisse() {
    }

    public static List<Uri> obtainSelectUriResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    public static List<String> obtainSelectPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public static List<Uri> obtainCropResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_CROP);
    }

    public static String obtainCaptureImageResult(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_CAPTURE_IMAGE_PATH);
    }

    public static String obtainCaptureVideoResult(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_CAPTURE_VIDEO_PATH);
    }
}
