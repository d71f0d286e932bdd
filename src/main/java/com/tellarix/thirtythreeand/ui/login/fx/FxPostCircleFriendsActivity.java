/*
 * Builds and submits a post made of text plus either several images, one video, or a web link, all
 * taken from the launching Intent. initView reads the extras once and picks mediaMode along with
 * the FileBeans to upload: a titleURl selects link mode, isVideo selects video mode, and otherwise
 * the paths fill the image grid. While the user types, afterTextChanged turns the first typed http
 * or https address into a link marker and enables or disables the send button. onViewClicked
 * handles back, the lock and visibility toggles, and sending, which passes the shared fields to
 * FourPresenter. The presenter answers through onError or onPostCircleFriendsSuccess.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourPresenter;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.IPostCircleFriendsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitysHd;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.SendGridpostAdapter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.AudioManagerView.AudioManager;
import com.tellarix.thirtythreeand.widget.AudioManagerView.DialogManager;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布动态
 */

public class FxPostCircleFriendsActivity extends BaseActivity implements IPostCircleFriendsViewer, AudioManager.AudioStateListener,
        DialogManager.AudioFinishRecorderListener, TextWatcher {
    /**
     * These view fields are injected by ButterKnife.bind in onCreate and stay null until that call
     * runs.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_only)
    TextView tvOnly;
    @BindView(R.id.gv_img)
    NoScrollGridView gridView;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.jz_iv)
    ImageView jzIv;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.item_send_img)
    ImageView itemSendImg;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.is_lock)
    ImageView isLock;
    /**
     * Image paths shown in the grid. They stay index-aligned with fileList, so the delete callback
     * can remove the same position from both lists.
     */
    private List<String> paths = new ArrayList<>();
    private SendGridpostAdapter adapter, adapter1;
    private String uid;
    /**
     * Recomputed on every send: "1" when the lock icon is selected, "0" otherwise.
     */
    private String inl;
    /**
     * Set only by the one-image send path from the decoded bitmap. Every other path posts both
     * values as 0.
     */
    private int width = 0;
    private int height = 0;
    /**
     * In link mode this is the text before the address. Otherwise it holds the whole editor text.
     */
    private String title = "";
    private String titleURl = "";
    /**
     * The address sent with the post. Once it is non-empty, afterTextChanged stops reacting, so
     * only the first detected link is kept.
     */
    private String linkage = "";
    private String content = "";
    /**
     * Media paths from the "path" extra. Video mode and the jzIv click use only element 0.
     */
    private ArrayList<String> path;
    private boolean isVideo;
    /**
     * Thumbnail bean for video posts. Together with videoBean it is filled only in video mode and
     * stays null otherwise.
     */
    private FileBean videoimageBean;
    private FileBean videoBean;
    /**
     * This class never assigns it, so it reaches the presenter as null.
     */
    private FileBean videoBean1;
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Toggled between 0 and 1 by tv_only and sent as a string.
     */
    private int type = 0;
    //flag是0表示只有文字 1是表示有图片 2是表示有视频
    private int mediaMode = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_post_circle_friends_fx;
    }


    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        uid = CmApplication.getInstance().getUid();
        tvRight.setClickable(true);
        tvRight.setTextColor(getResources().getColor(R.color.text_dz));
        etContent.addTextChangedListener(this);
        // The cursor stays hidden until the first touch. The touch listener returns false so the
        // EditText still handles focus and the keyboard itself.
        etContent.setCursorVisible(false);

        etContent.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etContent.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }

        });
        title = getIntent().getStringExtra("title");
        titleURl = getIntent().getStringExtra("titleURl");
        path = (ArrayList<String>) getIntent().getSerializableExtra("path");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        // A non-empty titleURl takes precedence, so isVideo and path are ignored in link mode.
        if (TextUtils.isEmpty(titleURl)) {
            /**
             * 判断是不以视频还是图片
             */
            if (isVideo) {
                mediaMode = 2;
                //第一步 获取视频缩略图 得到缩略图路径
                String thumbPath = getThumbPath(Uri.parse(path.get(0)));
                //第二部 实例化缩略图的bean 传入到视频上传的接口里边
                videoimageBean = new FileBean();
                // getThumbPath returns an empty string when the frame cannot be extracted. In that
                // case getDiskBitmap finds no file and the poster is not set.
                videoimageBean.setUrls(thumbPath);
                //第三部 实例化视频源文件的bean 传入到视频上传接口里边
                videoBean = new FileBean();
                videoBean.setUrls(path.get(0));

                jzVideo.setUp(path.get(0), "", 0);
                //当视频路径方向不对正 需要旋转一下 所以直接上WW H
                jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Turns the thumbnail's EXIF tag into degrees, and the matrix rotates by that
                // amount. A ROTATE_90 tag gives a 90-degree turn; a missing tag gives 0, which is
                // the identity.
                int orientation = getExifOrientation(thumbPath);
                Bitmap bitmap = getDiskBitmap(thumbPath);
                /**
                 *重新设置图片的角度
                 */
                Matrix mtx = new Matrix();
                mtx.setRotate(orientation);
                if (bitmap != null) {
                    // createBitmap is static and returns a new rotated copy; the last argument
                    // enables filtering. With a 90-degree turn, a 640x360 frame becomes 360x640.
                    bitmap = bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                    Drawable bd = new BitmapDrawable(bitmap);

                    jzVideo.posterImageView.setImageDrawable(bd);
                }

                // Video mode shows the player container and hides the single-image preview.
                rlVideo.setVisibility(View.VISIBLE);
                itemSendImg.setVisibility(View.GONE);
                GlideUtils.setImageFillet(5, path.get(0), jzIv);

            } else {
                paths.addAll(path);
                adapter1 = new SendGridpostAdapter(this);
                gridView.setAdapter(adapter1);
                // Tapping a cell opens the viewer with a one-element list holding only that cell's
                // path.
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(paths.get(position));
                    Intent intent = new Intent(this, PicScanActivitys.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("img_urls", imgs);
                    startActivity(intent);
                });
                adapter1.setOnDeleteListener(new OnAdapterListener() {
                    @Override
                    public void onCallback(int positin) {
                        // Removing the same index from both lists keeps the grid and the upload
                        // list in step. Both lists were filled in the same order by the loop
                        // below.
                        paths.remove(positin);
                        fileList.remove(positin);
                        adapter1.notifyDataSetChanged();
                    }
                });
                adapter1.setData(paths);
                for (int i = 0; i < paths.size(); i++) {
                    // mediaMode is set inside the loop, so an empty path list leaves it at 0 (text
                    // only).
                    mediaMode = 1;
                    // Each iteration loads into the same itemSendImg, and one FileBean per path is
                    // appended to fileList in grid order.
                    GlideUtils.setImages(paths.get(i), itemSendImg);
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(paths.get(i));
                    fileList.add(fileBean);
                }
            }

        } else {
            // Link mode posts as text only. The Intent's URL and title become linkage and content.
            mediaMode = 0;
            linkage = titleURl;
            content = title;
            // Treats the img src as an integer drawable resource id and sizes the drawable to its
            // intrinsic bounds. A non-numeric src would make parseInt throw.
            Html.ImageGetter imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {

                    Drawable drawable = null;
                    int dime = Integer.parseInt(source);
                    drawable = getResources().getDrawable(dime);
                    Utils.dpToPx(10);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }

            };
            // When the title equals the link label, it is left out so the label does not appear
            // twice.
            if (title.equals("网页链接")) {
                etContent.append(Html.fromHtml("<font  color='#000000'>  </font>  <img src=\"" + "2131231913" + "\"><font " + "color" + "="
                        + "'#4A85BE'" + ">网页链接</font>", imageGetter, null));
            } else {
                etContent.append(Html.fromHtml("<font  color='#000000'>  " + title + "</font>  <img src=\"" + "2131231913" + "\"><font " +
                        "color" + "="
                        + "'#4A85BE'" + ">网页链接</font>", imageGetter, null));
            }
        }
        // Opens the full-screen player with the first path passed as the "VideoBean" extra.
        jzIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FxPostCircleFriendsActivity.this, JzActivitysHd.class);
                intent.putExtra("VideoBean", path.get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into a folder under external storage, named by the
     * current milliseconds. The File is returned even if writing failed.
     * onPostCircleFriendsSuccess empties this same folder.
     */
    public static File saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");

        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //第一步取名为当前时间 jpg结尾
        String fileName = System.currentTimeMillis() + ".jpg";

        //第二步 生成图片
        File file = new File(appDir, fileName);

        //生成文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;

    }

    /**
     * Creates an empty temp file in the app's pictures directory. Its name looks like
     * "JPEG_<yyyyMMdd_HHmmss>_<random>.jpg". Returns null if creation throws.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * 读取图片的EXIF方向信息，换算成需要旋转的角度
     */
    public static int getExifOrientation(String filePath) {
        // Only the three pure rotations map to degrees. A missing tag (-1), an unreadable file, or
        // any flip or transpose value gives 0. For example, ORIENTATION_ROTATE_270 yields 270.
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException ex) {
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }

            }
        }

        return degree;
    }

    /**
     * Returns null when the file does not exist or cannot be decoded, and callers check for that.
     */
    private Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {

        }
        return bitmap;
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_only, R.id.is_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.is_lock: {
                // When the stored VIP flag is "0", the user is sent to the VIP screen and the lock
                // is not toggled. Any other value flips the lock's selected state.
                if (SpUtils.getString("user_vip", "").equals("0")) {
                    Intent intent = new Intent(this, MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    isLock.setSelected(!isLock.isSelected());
                }

                break;
            }
            case R.id.tv_right:


                if (isLock.isSelected()){
                    inl = "1";
                }else {
                    inl = "0";
                }

                if (!TextUtils.isEmpty(titleURl)) {
                    String content = etContent.getText().toString().replace("\uFFFC" + "网页链接", "###");
                    showLoading();
                    FourPresenter.getInstance().ToPostCircleFriendss("", inl, uid, content, type + "",
                            CmApplication.getInstance().LatLongposition + "", fileList, videoBean, videoBean1, videoimageBean, "", mediaMode, width, height, linkage, this);
                } else {
                    // With exactly one image, the first file is decoded to get its width and
                    // height before posting. The request is sent only from onResourceReady, so if
                    // the load fails nothing is posted and no loading indicator appears.
                    if (fileList.size() == 1) {
                        fileList.get(0).getUrls();
                        final String content = etContent.getText().toString().replace("\uFFFC" + "网页链接", "###");
                        final RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
                        Glide.with(this).asBitmap().load(fileList.get(0).getUrls()).apply(options).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                width = resource.getWidth();
                                height = resource.getHeight();
                                showLoading();
                                FourPresenter.getInstance().ToPostCircleFriendss("", inl, uid, content, type + "",
                                        CmApplication.getInstance().LatLongposition + "", fileList, videoBean, videoBean1, videoimageBean, "", mediaMode, width, height, linkage, FxPostCircleFriendsActivity.this);
                            }
                        });
                    } else {
                        // Covers text-only, video and multi-image posts. In video mode fileList is
                        // empty, and width and height stay 0.
                        String content = etContent.getText().toString().replace("\uFFFC" + "网页链接", "###");
                        showLoading();
                        FourPresenter.getInstance().ToPostCircleFriendss("", inl, uid, content, type + "",
                                CmApplication.getInstance().LatLongposition + "", fileList, videoBean, videoBean1, videoimageBean, "", mediaMode, width, height, linkage, this);
                    }
                }
                break;
            // Toggles type between 0 and 1 and mirrors the value in tvOnly's selected state.
            case R.id.tv_only:
                if (type == 1) {
                    type = 0;
                    tvOnly.setSelected(false);
                } else {
                    type = 1;
                    tvOnly.setSelected(true);
                }
                break;

        }
    }

    //获取视频第一帧作为缩略图
    private String getThumbPath(Uri uri) {
        // Returns an empty string when the URI does not resolve to an existing file.
        boolean isExist = EaseFileUtils.isFileExistByUri(this, uri);
        if (!isExist) {
            return "";
        }
        String filePath = EaseFileUtils.getFilePath(this, uri);

        String thumbPath = "";
        // The thumbnail gets a unique name from the current milliseconds inside the video path
        // directory.
        File thumbFile = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        FileOutputStream fos = null;
        MediaMetadataRetriever retriever = null;
        boolean include = false;
        // When the URI cannot be turned into an existing file path, frames are read through the
        // URI. Otherwise the plain path is used. Both branches write the frame as a JPEG at
        // quality 100.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            try {
                fos = new FileOutputStream(thumbFile);
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, uri);
                retriever.getFrameAtTime().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                include = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                fos = new FileOutputStream(thumbFile);
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(filePath);
                retriever.getFrameAtTime().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                include = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the stream again to cover exceptions thrown before the in-branch close. Closing a
        // FileOutputStream that is already closed has no effect.
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // include becomes true only after compress and close both succeed. Otherwise an empty
        // string is returned even if thumbFile was created.
        if (include) {
            thumbPath = thumbFile.getAbsolutePath();
        }
        return thumbPath;
    }

    /**
     * Hides the loading indicator so the user can retry, then shows the presenter's error message.
     */
    @Override
    public void onError(int errorCode, String error) {
        hideLoading();
        ToastUtil.showCustomToast(error);
    }

    @Override
    protected void onDestroy() {
        // Releases every player instance and this player's media interface before the activity is
        // torn down.
        if (jzVideo != null) {
            Jzvd.releaseAllVideos();
            if (jzVideo.mediaInterface != null) {
                jzVideo.mediaInterface.release();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which sets the content view; otherwise the view ids
        // cannot be found.
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //编辑框内容改变时候的工作放这里
        if (!TextUtils.isEmpty(linkage)) {
            return;
        }
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            if (etContent.getText().toString().contains("http://") || etContent.getText().toString().contains("https://")) {
                int httpIndex = etContent.getText().toString().indexOf("http");
                String sub_string = etContent.getText().toString().substring(0, httpIndex);
                String end_string = etContent.getText().toString().substring(httpIndex, etContent.getText().toString().length());
                title = sub_string;
                linkage = end_string;

                Html.ImageGetter imageGetter2 = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        Drawable drawable = null;
                        int dime = Integer.parseInt(source);
                        drawable = getResources().getDrawable(dime);
                        Utils.dpToPx(10);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                // The typed address is replaced by the text before it plus the marker image and
                // link label, in the same markup initView uses.
                etContent.setText("");
                etContent.append(Html.fromHtml("<font  color='#000000'> " + sub_string + " </font>  <img src=\"" + "2131231913" + "\"><font " + "color" + "="
                        + "'#4A85BE'" + ">网页链接</font>", imageGetter2, null));
            } else {
                title = etContent.getText().toString();
            }
            // Non-empty text enables the send button and gives it the active color. An empty
            // editor disables it and greys it out.
            tvRight.setClickable(true);
            tvRight.setTextColor(getResources().getColor(R.color.text_dz));
        } else {
            tvRight.setClickable(false);
            tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        }


    }

    @Override
    public void onFinish(float seconds, String filePath) {

    }

    @Override
    public void wellPrepared() {

    }

    /**
     * Hides both loading indicators and hands the result to MainActivity with code 10. It then
     * empties the folder saveImage writes to and closes this screen.
     */
    @Override
    public void onPostCircleFriendsSuccess(String result) {
        hideLoading();
        hideLoading1();
        MainActivity.startGoto(this, 10, result, "");
        File boohee = new File(Environment.getExternalStorageDirectory(), "Boohee");
        deleteAllFiles(boohee);
        finish();
    }

    /**
     * Walks the tree depth-first. Each directory's contents are deleted before the directory
     * itself, because File.delete fails on a non-empty directory. For plain files, listFiles
     * returns null, so the recursive call does nothing. The root folder itself is kept.
     */
    private void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) { // 判断是否为文件夹
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }
}
