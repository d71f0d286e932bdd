/*
 * Opens the system camera to take a photo into a new timestamped file in the app's external
 * pictures folder, then returns that file's path. The file is chosen before launch and kept across
 * recreation through onSaveInstanceState, so the result still finds it if the activity is rebuilt
 * while the camera runs.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.xj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.utils.EaseCompat;

import java.io.File;

/**
 * Takes a photo with the camera and returns its path (result 456, extra myPath).
 */
public class TakePictureActivitys extends AppCompatActivity {
    public static final int RESULT_PHOTO = 456;
    private static final int REQUEST_CAPTURE = 1;
    private File output;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is restored, the camera was already launched, so only the path is
        // recovered and no second capture starts.
        if (savedInstanceState != null && savedInstanceState.getString("output") != null) {
            output = new File(savedInstanceState.getString("output"));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        output = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(this, output))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no app can take the photo, the screen closes without setting a result.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (output != null) {
            outState.putString("output", output.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is reported only if the capture returned OK and the file exists; otherwise the
        // caller never receives RESULT_PHOTO.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && output.exists()) {
            setResult(RESULT_PHOTO, new Intent().putExtra("myPath", output.getAbsolutePath()));
        }
        finish();
    }
}
