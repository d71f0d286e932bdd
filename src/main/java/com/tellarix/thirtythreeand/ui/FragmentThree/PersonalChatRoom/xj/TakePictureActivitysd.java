/*
 * Opens the system video recorder, which writes into a new timestamped mp4 file in the app's
 * external movies folder, then returns the file's path. The path is fixed before launch and saved
 * in the instance state, so a rebuilt activity still knows which file the recorder wrote.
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
 * Records a video (at most 15 s) with the camera and returns its path (result 4567, extra myPath).
 */
public class TakePictureActivitysd extends AppCompatActivity {
    public static final int RESULT_VIDEO = 4567;
    private static final int REQUEST_CAPTURE = 1;
    private File output;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state means recording is already under way, so only the path is taken back
        // and no second recorder opens.
        if (savedInstanceState != null && savedInstanceState.containsKey("output")) {
            output = new File(savedInstanceState.getString("output"));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        output = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        // The duration limit, given in seconds, is a request passed to the recording app along
        // with the output file location.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(this, output))
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Without an app able to record, the activity finishes and the caller gets no result.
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
        // A cancel, a failure or a missing file leaves the result unset, so the caller does not
        // see RESULT_VIDEO.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && output.exists()) {
            setResult(RESULT_VIDEO, new Intent().putExtra("myPath", output.getAbsolutePath()));
        }
        finish();
    }
}
