/*
 * Launches the camera or gallery for a host activity and turns the result into a callback call. A
 * capture creates a target file, gives the camera app a FileProvider Uri for it and remembers the
 * file in captureFile. The host must pass its own onActivityResult here; that method ignores
 * foreign request codes and reads either captureFile or the returned Uris. A failure to launch
 * also goes to onPickFailed.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo or video with the camera app, or picks pictures from the gallery, for an
 * activity. The activity forwards its onActivityResult here; the result goes to the callback: a
 * camera capture as its file, a gallery pick as the chosen Uris, a cancel as onPickFailed.
 */
public class FetchImageUtilsV2 {

    public interface OnPickFinishedCallback {
        void onPickSuccessed(List<Uri> uriList);

        void onPickSuccessed(File result);

        void onPickFailed();
    }

    private static final int REQUEST_TAKE_PHOTO = 0x3101;
    private static final int REQUEST_TAKE_VIDEO = 0x3102;
    private static final int REQUEST_PICK_GALLERY = 0x3103;
    /**
     * Must match a FileProvider authority declared for the app. getUriForFile throws
     * IllegalArgumentException otherwise, or when the file lies outside the provider's configured
     * paths, and capture turns that into onPickFailed.
     */
    private static final String AUTHORITY = "com.tellarix.thirtythreeand.fileProvider";

    private final Activity activity;
    private final OnPickFinishedCallback callback;
    /**
     * Set by each capture call and read back in onActivityResult; a second capture before the
     * result arrives replaces it.
     */
    private File captureFile;

    public FetchImageUtilsV2(Activity activity, OnPickFinishedCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** id: the caller's picture slot; not needed to take the photo. */
    public void doTakePhoto(int id) {
        capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_TAKE_PHOTO);
    }

    public void doTakeVideo(int id) {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_TAKE_VIDEO);
    }

    public void doPickPhotoFromGallery(int id) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_PICK_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_TAKE_VIDEO && requestCode != REQUEST_PICK_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onPickFailed();
            return;
        }
        if (requestCode == REQUEST_PICK_GALLERY) {
            List<Uri> uris = new ArrayList<>();
            // Multi-select pickers return ClipData and a single pick comes back as getData; a
            // result with neither counts as a failure.
            if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                callback.onPickFailed();
            } else {
                callback.onPickSuccessed(uris);
            }
        } else if (captureFile != null && captureFile.length() > 0) {
            callback.onPickSuccessed(captureFile);
        } else {
            callback.onPickFailed();
        }
    }

    private void capture(String action, String suffix, int requestCode) {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to internal files.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // Named by the current millisecond count plus the suffix, for example 1234567890123.jpg.
        captureFile = new File(dir, System.currentTimeMillis() + suffix);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, AUTHORITY, captureFile);
        } catch (IllegalArgumentException e) {
            callback.onPickFailed();
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through the content Uri, so it needs these grants for this one
        // request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, requestCode);
    }

    private void start(Intent intent, int requestCode) {
        // With no app to handle the intent, startActivityForResult would throw
        // ActivityNotFoundException; reporting a failure instead keeps the callback informed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onPickFailed();
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
