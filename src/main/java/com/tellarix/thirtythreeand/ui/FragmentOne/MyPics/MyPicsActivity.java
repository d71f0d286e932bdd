/*
 * Shows the pictures for the current uid in a two-column grid and lets the user add one by
 * picking, cropping and uploading an image. onResume loads the list through OnePrester with this
 * activity as the viewer. onGetListSuccess copies the URLs into list and into mList, which the
 * adapter displays with an extra add cell. Tapping that cell requests permissions and opens the
 * album (request 1001). The chosen file goes to ClipImageActivity14 (request 1020), and the
 * cropped result is uploaded. The upload and delete callbacks then reload the list, and errors
 * hide the loading view and toast the message.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity14;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.zhihu.matisse.Matisse;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPicsActivity extends BaseActivity implements IMyPicsViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.send_gridview)
    GridView gridView;
    @Override
    public void initView() {
        setStatusBarTransparent(false);
        getWindow().setNavigationBarColor(Color.parseColor("#f9f9f9"));
        uid = CmApplication.getInstance().getUid();
        Id =getIntent().getStringExtra("Id");
        adapter = new XiaoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            // mList holds the same entries as list plus a trailing "-1" add cell, so the position
            // i of any real picture is also its index in list, which is passed to
            // AddPicListActivity.
            if("-1".equals(mList.get(i))){
                // From Android 13 the media, camera and audio permissions are requested by name;
                // older versions use the inherited permissions array.
                permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU?new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}:permissions, new PermissionsResultListener() {
                    @Override public void onPermissionGranted() {      //成功回调

                        PhotoUtil.openAlbums(MyPicsActivity.this, 1001,1);

                    }

                    @Override public void onPermissionDenied(List<String> deniedPermissions) {       //失败回调
                        boolean requestBoolean = ActivityCompat.shouldShowRequestPermissionRationale(MyPicsActivity.this, deniedPermissions.get(0));
                    }
                });
            }else {
                Intent intent = new Intent(this, AddPicListActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("index", i);
                intent.putExtra("img_urls", list);
                startActivity(intent);
            }

        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(0xFFF1F0F5);
        getDate();
    }
    private String uid, Id;


    public void getDate() {
        showLoading();

        // The result arrives in onGetListSuccess or onError, and each of them hides the loading
        // view shown above.
        OnePrester.getInstance().getMyPicsList(uid,this);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_mypic;

    }



  private List<String> images = new ArrayList<>();
    private List<String> mList =new ArrayList<>();
    private List<String> mListed = new ArrayList<>();
    private XiaoAdapter adapter;

    /**
     * Caches the three views of one grid cell in the cell's tag, so a recycled cell skips
     * findViewById.
     */
    public class CommentHolder {
        ImageView item_img;
        RelativeLayout rl_allitem,rel1;

    }

    int type = 0;

    /**
     * Renders notifylist, which is the activity's mList object itself and not a copy, so clearing
     * mList also empties the adapter until setNotifylist notifies the grid.
     */
    public class XiaoAdapter extends BaseAdapter {

        ArrayList<String> notifylist;
        int type = 0;

        public ArrayList<String> getNotifylist() {
            return notifylist;
        }

        public void setNotifylist(ArrayList<String> notifylist) {
            this.notifylist = notifylist;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 before the first list arrives, while notifylist is still null.
            return notifylist != null ? notifylist.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(MyPicsActivity.this).inflate(R.layout.item_list_pics, parent, false);

                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.item_img = convertView.findViewById(R.id.item_img);
                holder.rel1 = convertView.findViewById(R.id.rel1);
                // two items per row: each cell is half the screen width
                WindowManager wm = (WindowManager) MyPicsActivity.this.getSystemService(Context.WINDOW_SERVICE);
                // For example, a display 1080 px wide gives 540 px, and the cell is then made
                // square at 540 px minus Utils.dpToPx(7) on each side.
                int width = wm.getDefaultDisplay().getWidth()/2;
                int height = wm.getDefaultDisplay().getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.rel1.getLayoutParams();
                params.width = width-Utils.dpToPx(7);
                params.height = width-Utils.dpToPx(7);
                holder.rel1.setLayoutParams(params);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            String flower = notifylist.get(position);
            // The "-1" entry shows the local h70 drawable; any other entry is parsed as a URI
            // string and loaded through GlideUtils.
            if("-1".equals(notifylist.get(position))){
                GlideUtils.setImages(R.mipmap.h70, holder.item_img);


            }else {
                GlideUtils.setImages(Uri.parse(notifylist.get(position)), holder.item_img);
            }
            return convertView;
        }
    }

    ArrayList<String> list = new ArrayList<>();

    /**
     * Refetches the list after a delete so the grid matches the server.
     */
    @Override
    public void onGetDelSuccess() {
        hideLoading();
        getDate();
    }
    /**
     * The uploaded URLs passed in are not used; the grid is rebuilt from a fresh list request.
     */
    @Override
    public void onGetUpdateSuccess(List<String> o_url) {
        hideLoading();
        getDate();
    }

    @Override
    public void onGetListSuccess( ArrayList<String> o_url) {
        hideLoading();
        // list keeps only the server URLs, used by the next-step check and by AddPicListActivity;
        // mList is the display copy that may also carry the add cell.
        list.clear();
        mList.clear();
        if(o_url!=null&&o_url.size()>0){
            list.addAll(o_url);
            mList.addAll(o_url);
        }
        // "-1" marks the add-picture cell, shown while fewer than six pictures exist
        if(mList.size()<6){
            mList.add("-1");
        }

        // The cast holds because mList is created as an ArrayList; with six or more URLs no add
        // cell is appended, so the grid offers no way to add another picture.
        adapter.setNotifylist((ArrayList<String>) mList);

    }

    @OnClick({R.id.tv_left, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_login:
                // Going on to MainActivity with type 1 needs at least one uploaded picture,
                // counted from list so the add cell is not included; otherwise a toast is shown.
                if(list.size()>0){
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showCustomToast("您还没有上传照片");
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the album pick started from the add cell; only the first selected path
        // is used and handed to the crop screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> mSelectedPath = Matisse.obtainPathResult(data);

            if (mSelected != null && mSelected.size() > 0) {

                fileList.clear();
                File file = new File(mSelectedPath.get(0));
                gotoClipActivity2(Uri.fromFile(file));


            }


        }  if (requestCode ==1020 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String path = FileUtil.getPath(MyPicsActivity.this, uri);

            fileList.clear();
            FileBean fileBean = new FileBean();
            fileBean.setUrls(path);
            fileList.add(fileBean);
            showLoading();
            OnePrester.getInstance().getMyPic( uid,fileList,  "",this);

        }
    }

    /**
     * Starts ClipImageActivity14 with type 1 and the image as intent data, expecting its result
     * under request code 1020; a null URI does nothing.
     */
    public void gotoClipActivity2(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity14.class);
        intent.putExtra("type",1);
        intent.setData(uri);
        startActivityForResult(intent,1020);
    }
    /**
     * Creates an empty file in the app's external pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss timestamp and an underscore, with createTempFile adding a unique part before
     * .jpg; returns null if creation fails.
     */
    private File createImageFile() {
        File imageFile;
        String filename = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            imageFile = File.createTempFile(filename, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            imageFile = null;
        }
        return imageFile;
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to path and, only when encoding succeeds, uploads
     * that file as the single entry of fileList; try-with-resources closes the stream, and an
     * IOException is only printed.
     */
    public void savebitmap(Bitmap bitmap, String path) {

        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path))) {
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream);

            if (success) {
                fileList.clear();
                // Flushes so the buffered bytes reach the file before the upload request is built,
                // since the stream closes only when the try block ends.
                bufferedOutputStream.flush();
                FileBean fileBean = new FileBean();
                fileBean.setUrls(path);
                fileList.add(fileBean);
                showLoading();
                OnePrester.getInstance().getMyPic( uid,fileList,  "",this);
                // Sucessfully compressed
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the URI as a bitmap through Glide and, once it is ready, shrinks its JPEG encoding
     * under the size limit, decodes it back into a bitmap and passes it to savebitmap with a new
     * file from createImageFile.
     */
    public void bitmapFactory(Uri uri) {
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (resource != null) {
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            int options = 100;
                            // lower the JPEG quality until the data is at most 3000 KB
                            while (baos.toByteArray().length / 1024 > 3000) {
                                baos.reset();
                                resource.compress(Bitmap.CompressFormat.JPEG, options, baos);
                                options -= 10;
                            }

                            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                            Bitmap bitmap = BitmapFactory.decodeStream(isBm);


                            MyPicsActivity.this.savebitmap(bitmap, createImageFile().getPath());

                        }
                    }
                });
    }


    /**
     * Returns a power of two that brings the larger side to 1000 px or less by halving; for 4000 x
     * 3000 the larger side goes 4000, 2000, 1000, giving 4. Only the decoded size in options is
     * read.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int maxSize = width > height ? width : height;
        while (maxSize > 1000) {
            inSampleSize *= 2;
            maxSize /= 2;
        }
        return inSampleSize;
    }

    @Override
    public void onError(int code, String message) {
     hideLoading();
        ToastUtil.showCustomToast(message);

    }

    /**
     * Files for the next upload; the list is cleared before each add, so every request built here
     * carries exactly one FileBean.
     */
    private List<FileBean> fileList =new ArrayList<>();

}
