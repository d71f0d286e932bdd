// Stand-in for Zhihu Matisse's picker screen: a grid of the device's media of the chosen kinds (plus a
// camera cell when capture is on); the picked items come back as content Uris and file paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's media of the spec's MIME types, newest first, in a three-column grid whose
 * first cell is a camera cell when capture is on. Picked items come back as matching lists of
 * content Uris and DATA-column paths, in the order they were tapped. A photo taken from the camera
 * cell is returned alone as soon as the camera reports success.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CAPTURE = 24;

    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> mimes = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private TextView apply;
    private BaseAdapter adapter;
    private File captureFile;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A themeId of 0, the creator's default in this stub, keeps the activity's own theme.
        if (spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) setRequestedOrientation(spec.orientation);
        loadMedia();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> finish());
        TextView title = barText("图片和视频");
        title.setGravity(Gravity.CENTER);
        apply = barText("使用");
        apply.setOnClickListener(v -> deliverSelection());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(apply);
        root.addView(bar);

        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return uris.size() + (spec.capture ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cellView(position - (spec.capture ? 1 : 0), cell);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int index = position - (spec.capture ? 1 : 0);
            if (index < 0) capture(); else toggle(index);
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateApply();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private View cellView(int index, int size) {
        FrameLayout frame = new FrameLayout(this);
        frame.setLayoutParams(new AbsListView.LayoutParams(size, size));
        if (index < 0) {
            TextView camera = new TextView(this);
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            frame.addView(camera, new FrameLayout.LayoutParams(size, size));
            return frame;
        }
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        // With no imageEngine set, each cell stays blank, because this stub supplies no default
        // loader.
        if (spec.imageEngine != null) {
            int resize = (int) (size * spec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            if (MimeType.GIF.toString().equals(mimes.get(index))) {
                spec.imageEngine.loadGifThumbnail(this, resize, placeholder, image, uris.get(index));
            } else {
                spec.imageEngine.loadThumbnail(this, resize, placeholder, image, uris.get(index));
            }
        }
        int order = selected.indexOf(index);
        if (order >= 0) {
            TextView check = new TextView(this);
            check.setText(spec.countable ? String.valueOf(order + 1) : "✓");
            check.setTextColor(Color.WHITE);
            check.setBackgroundColor(0xFF1E8AE8);
            check.setGravity(Gravity.CENTER);
            int badge = size / 4;
            frame.addView(check, new FrameLayout.LayoutParams(badge, badge, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    private void loadMedia() {
        if (spec.mimeTypeSet == null || spec.mimeTypeSet.isEmpty()) return;
        List<String> args = new ArrayList<>();
        StringBuilder in = new StringBuilder();
        for (MimeType type : spec.mimeTypeSet) {
            in.append(in.length() == 0 ? "?" : ",?");
            args.add(type.toString());
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.MediaColumns.MIME_TYPE + " IN (" + in + ")", args.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String mime = cursor.getString(1);
                Uri base = mime != null && mime.startsWith("video")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                uris.add(ContentUris.withAppendedId(base, id));
                mimes.add(mime);
                paths.add(cursor.getString(2));
            }
        } catch (RuntimeException e) {
            // no media store to read: the grid stays empty
        }
    }

    private void toggle(int index) {
        Integer boxed = index;
        if (selected.contains(boxed)) {
            selected.remove(boxed);
        } else if (selected.size() < spec.maxSelectable) {
            selected.add(boxed);
        } else {
            Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setEnabled(!selected.isEmpty());
        apply.setText(selected.isEmpty() ? "使用" : "使用(" + selected.size() + ")");
    }

    private void deliverSelection() {
        ArrayList<Uri> pickedUris = new ArrayList<>();
        ArrayList<String> pickedPaths = new ArrayList<>();
        for (int index : selected) {
            pickedUris.add(uris.get(index));
            pickedPaths.add(paths.get(index));
        }
        finishWith(pickedUris, pickedPaths);
    }

    private void finishWith(ArrayList<Uri> pickedUris, ArrayList<String> pickedPaths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, pickedUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, pickedPaths);
        setResult(RESULT_OK, result);
        finish();
    }

    private void capture() {
        File dir = spec.captureStrategy != null && spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        try {
            // With captureStrategy null, the authority lookup throws and is caught here, so
            // capture falls back to a plain file Uri; the library instead throws when capture is
            // on without a strategy.
            captureUri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        } catch (RuntimeException e) {
            captureUri = Uri.fromFile(captureFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            ArrayList<Uri> pickedUris = new ArrayList<>();
            ArrayList<String> pickedPaths = new ArrayList<>();
            pickedUris.add(captureUri);
            pickedPaths.add(captureFile.getAbsolutePath());
            finishWith(pickedUris, pickedPaths);
        }
    }
}
