/*
 * Lets the user pick any mix of device images and videos from a grid and returns the chosen ones
 * to the caller. startGoto asks for camera and storage permissions, then opens the screen for a
 * result. initView binds the views and calls loadData, which starts an image scan and a video scan
 * whose callbacks each call sortData. Once both scans have reported, sortData merges the two
 * lists, sorts them off the main thread and re-marks earlier selections. The grid puts two capture
 * tiles before the files; a finished capture calls loadData again, and tv_right returns selFiles
 * under "sel_files".
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.filter.FileFilter;
import com.tellarix.thirtythreeand.widget.filter.callback.FilterResultCallback;
import com.tellarix.thirtythreeand.widget.filter.entity.BasePickFile;
import com.tellarix.thirtythreeand.widget.filter.entity.Directory;
import com.tellarix.thirtythreeand.widget.filter.entity.ImageFile;
import com.tellarix.thirtythreeand.widget.filter.entity.VideoFile;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageVideoPickActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gv_file)
    GridView gvFile;

    private FileAdapter adapter;
    /**
     * Merged image and video list shown in the grid after the two capture tiles; sortData replaces
     * it with a sorted copy.
     */
    private List<BasePickFile> files;
    /**
     * Filled by the image scan callback and null until that callback has run.
     */
    private List<BasePickFile> imageFiles;
    /**
     * Filled by the video scan callback and null until that callback has run.
     */
    private List<BasePickFile> videFiles;
    /**
     * Files the user has ticked, returned to the caller as they stand. After each reload it is
     * rebuilt so it holds the objects of the current files list.
     */
    private ArrayList<BasePickFile> selFiles;
    /**
     * Set when the image scan callback runs; sortData does nothing until this and isLoadVideo are
     * both true.
     */
    private boolean isLoadImage = false;
    private boolean isLoadVideo = false;

    /**
     * Requests camera and both storage permissions and starts the activity only when RxPermissions
     * reports all of them granted. The caller's requestCode comes back with the result, and a
     * denial starts nothing.
     */
    public static void startGoto(BaseActivity context, final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent mIntent = new Intent(context, ImageVideoPickActivity.class);
                        context.startActivityForResult(mIntent, requestCode);
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_video_pick;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        adapter = new FileAdapter();
        gvFile.setAdapter(adapter);
        files = new ArrayList<>();
        selFiles = new ArrayList<>();
        loadData();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Returns the current selection, which may be empty, under "sel_files" with
                // RESULT_OK. tv_left finishes without setting a result.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("sel_files", selFiles);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onError(int code, String mag) {

    }

    /**
     * Both flags are reset before the scans start, so sortData, which each scan callback calls,
     * merges only after both scans of this round have reported.
     */
    private void loadData() {
        files.clear();
        isLoadImage = false;
        isLoadVideo = false;
        FileFilter.getImages(this, new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> list) {
                // A new list is built for each result, so a reload replaces the previous scan
                // instead of appending to it.
                imageFiles = new ArrayList<>();
                for (Directory<ImageFile> d : list) {
                    imageFiles.addAll(d.getFiles());
                }
                isLoadImage = true;
                sortData();
            }
        });

        FileFilter.getVideos(this, new FilterResultCallback<VideoFile>() {
            @Override
            public void onResult(List<Directory<VideoFile>> list) {
                videFiles = new ArrayList<>();
                for (Directory<VideoFile> d : list) {
                    videFiles.addAll(d.getFiles());
                }
                isLoadVideo = true;
                sortData();
            }
        });
    }

    public void sortData() {
        // Only merge once both the image and the video scans have finished
        if (isLoadImage && isLoadVideo) {
            // Images are added first, then videos; the date sort below then replaces this order.
            files.clear();
            files.addAll(imageFiles);
            files.addAll(videFiles);
            // The sort runs in doInBackground on a copy passed as params[0]; files is reassigned
            // only in onPostExecute.
            new AsyncTask<Object, Object, Object>() {


                @Override
                protected Object doInBackground(Object... params) {
                    List<BasePickFile> datas = new ArrayList<>();
                    datas.addAll((List<BasePickFile>) params[0]);
                    Collections.sort(datas, new Comparator<BasePickFile>() {
                        @Override
                        public int compare(BasePickFile o1, BasePickFile o2) {
                            // Newest first: if o1 is dated 100 and o2 is dated 200, this returns
                            // 200 - 100 = 100, so the file dated 200 sorts ahead.
                            return (int) (o2.getDate() - o1.getDate());
                        }
                    });
                    return datas;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    files = (List<BasePickFile>) o;
                    // A reload creates new file objects, so each earlier selection is matched by
                    // path to its new object, which is marked selected and kept. Selections whose
                    // path is no longer listed are dropped.
                    ArrayList<BasePickFile> kept = new ArrayList<>();
                    for (BasePickFile s : selFiles) {
                        for (BasePickFile f : files) {
                            if (TextUtils.equals(f.getPath(), s.getPath())) {
                                f.setSelected(true);
                                kept.add(f);
                                break;
                            }
                        }
                    }
                    selFiles.clear();
                    selFiles.addAll(kept);
                    adapter.notifyDataSetChanged();
                }
            }.execute(files);
        }
    }

    private class FileAdapter extends BaseAdapter {
        // The first two cells are the photo and video capture tiles
        @Override
        public int getCount() {
            // With 5 files the count is 7. The null check covers the grid asking for a count
            // before initView has assigned files.
            return (files == null ? 0 : files.size()) + 2;
        }

        @Override
        public BasePickFile getItem(int position) {
            // Positions 0 and 1 return null, which getView uses to draw a capture tile; position 3
            // maps to files.get(1).
            if (position < 2)
                return null;
            else
                return files.get(position - 2);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder vh;
            // Recycled cells reuse their ViewHolder from the tag, so both branches below set the
            // visibility of all four image views.
            if (v == null) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_selected,
                        parent, false);
                vh = new ViewHolder(v);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            final BasePickFile info = getItem(position);
            if (info != null) {
                vh.ivSel.setVisibility(View.VISIBLE);
                vh.ivSel.setImageResource(info.isSelected() ? R.drawable.gou1 : R.drawable.gou2);
                vh.ivCover.setVisibility(View.VISIBLE);
                vh.ivCamera.setVisibility(View.GONE);
                if (info instanceof VideoFile) {
                    vh.ivPlay.setVisibility(View.VISIBLE);
                } else {
                    vh.ivPlay.setVisibility(View.GONE);
                }
                // Loads the cover from the file path through the application context rather than
                // this activity.
                Glide.with(CmApplication.getInstance())
                        .load(info.getPath())
                        .error(0)
                        .into(vh.ivCover);

                final ViewHolder viewHolder = vh;
                // Toggles the same object held in files, updates the tick image directly and adds
                // it to or removes it from selFiles, without refreshing the whole adapter.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (info.isSelected()) {
                            info.setSelected(false);
                            viewHolder.ivSel.setImageResource(R.drawable.gou2);
                            selFiles.remove(info);
                        } else {
                            info.setSelected(true);
                            viewHolder.ivSel.setImageResource(R.drawable.gou1);
                            selFiles.add(info);
                        }
                    }
                });
            } else {
                vh.ivSel.setVisibility(View.GONE);
                vh.ivPlay.setVisibility(View.GONE);
                vh.ivCover.setVisibility(View.GONE);
                vh.ivCamera.setVisibility(View.VISIBLE);
                // Position 0 is the photo tile and position 1 is the video tile.
                switch (position) {
                    case 0:
                        vh.ivCamera.setImageResource(R.drawable.vw_ic_camera);
                        break;
                    case 1:
                        vh.ivCamera.setImageResource(R.drawable.vw_ic_video_camera);
                        break;
                }

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
                        String filename = timeStampFormat.format(new Date());
                        switch (position) {
                            case 0:
                                // An empty MediaStore image row is inserted first so the camera
                                // app writes into its Uri. imageUri keeps that Uri so the row can
                                // be deleted if the capture is cancelled.
                                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                // Capture starts only when Utils.detectIntent returns true.
                                if (Utils.detectIntent(ImageVideoPickActivity.this, intent1))
                                    startActivityForResult(intent1, 0x101);
                                break;
                            case 1:
                                Intent intent2 = new Intent("android.media.action.VIDEO_CAPTURE");
                                ContentValues video = new ContentValues(1);
                                video.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                                // Follows the same pattern as the photo tile, with VideoUri
                                // tracking the new video row.
                                VideoUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
                                intent2.putExtra(MediaStore.EXTRA_OUTPUT, VideoUri);
                                // EXTRA_VIDEO_QUALITY 1 asks the recorder for high quality.
                                intent2.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                if (Utils.detectIntent(ImageVideoPickActivity.this, intent2))
                                    startActivityForResult(intent2, 0x201);
                                break;
                        }
                    }
                });
            }
            return v;
        }

        /**
         * Caches the four image views of a cell so recycled cells skip findViewById.
         */
        private class ViewHolder {
            public View rootView;
            public ImageView ivCover;
            public ImageView ivCamera;
            public ImageView ivPlay;
            public ImageView ivSel;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
                this.ivCamera = (ImageView) rootView.findViewById(R.id.iv_camera);
                this.ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
                this.ivSel = (ImageView) rootView.findViewById(R.id.iv_sel);
            }

        }
    }

    /**
     * Output Uris of the pending photo and video captures; they are set when a tile is tapped and
     * read in onActivityResult.
     */
    public Uri imageUri;
    public Uri VideoUri;

    /**
     * Saved because the activity may be recreated while the camera app runs, and without this the
     * Uri would be null when the result arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_uri", imageUri);
        outState.putParcelable("video_uri", VideoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("image_uri");
        VideoUri = savedInstanceState.getParcelable("video_uri");
    }

    /**
     * 0x101 and 0x201 are the request codes used by the photo and video tiles. On RESULT_OK the
     * scans rerun so the new file appears and earlier ticks are kept by path; otherwise the
     * pre-inserted MediaStore row is deleted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x101:
                if (resultCode == RESULT_OK) {
                    loadData();
                } else {
                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
                    contentResolver.delete(imageUri, null, null);
                }
                break;
            case 0x201:
                if (resultCode == RESULT_OK) {
                    loadData();
                } else {
                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
                    contentResolver.delete(VideoUri, null, null);
                }
                break;
        }
    }
}
