/*
 * Receives content that another app shares into this app and forwards it to WelcomeActivity for
 * posting. initView reads the incoming intent once: plain text becomes a title plus a link, a
 * single stream is handled as a video (kept, compressed or rejected by size) or as an image, and
 * several streams are re-encoded as JPEG files. The state shared across these steps is list (paths
 * or URIs of prepared media), isVideo, title and titleURl. Glide loads, video compression and the
 * page-title fetch fill that state asynchronously after initView returns. onViewClicked then
 * passes the state on, with a typeid chosen by the button that was tapped.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitysHd;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.WelcomeActivity;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.Util;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AndroidShareActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_sel)
    TextView iv_sel;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rels)
    RelativeLayout rels;
    @BindView(R.id.iv_tv)
    ImageView iv_tv;
    @BindView(R.id.tv_hy)
    TextView tv_hy;
    @BindView(R.id.tv_pyq)
    TextView tv_pyq;
    @BindView(R.id.tv_lts)
    TextView tv_lts;

    private String path;
    /**
     * Collected media entries sent to WelcomeActivity as the "path" extra: file paths for saved
     * images and videos, or a content URI string built in onActivityResult. Callbacks append to it
     * after initView returns, so it keeps growing for a while after the screen appears.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Filesystem path resolved from the single shared stream, or null when it cannot be resolved.
     * onActivityResult and the compression success callback also read it.
     */
    private String realPathFromURI;
    /**
     * Set once for a single stream; in a multi-share it is set for each item, so the last item
     * checked decides its value. It is forwarded as the "isVideo" extra.
     */
    private boolean isVideo;
    /**
     * Created lazily just after compression starts and reused afterwards; the compression
     * callbacks update its message and dismiss it.
     */
    ProgressDialog progressDialog = null;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Checks only the write permission. When that is not granted, it asks for both read and write
     * in one prompt under request code 1, so holding read access alone still triggers the prompt.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 复制单个文件
     */
    public static void copyfile(File source, File dest) {
        // Returns silently, copying nothing, when the source is missing, is a directory or cannot
        // be read; the caller gets no signal in either case.
        if (!source.exists()) {
            return;
        }
        if (!source.isFile()) {
            return;
        }
        if (!source.canRead()) {
            return;
        }
        // Creates every missing parent folder, then deletes any existing destination so that the
        // copy starts from a fresh file.
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        if (dest.exists()) {
            dest.delete();
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);

            // Copies in 1024-byte chunks until read returns -1 at end of file. For example, a
            // 2500-byte file takes three writes of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];

            int size = 0;
            while ((size = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, size);
            }
            fis.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求访问Android\data目录的权限
     */
    private void requestAccessAndroidData(Activity activity) {
        try {
            // Starting location for the folder picker: the Android/data folder on primary external
            // storage, given as a document URI with '/' encoded as %2F and ':' as %3A.
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fdata");
            Intent intents = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intents.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            // Request code 6666 must match the check in onActivityResult. After the user grants
            // the folder, that method turns realPathFromURI into a tree document URI.
            activity.startActivityForResult(intents, 6666);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri parse;
    /**
     * Holds the document URI most recently built in onActivityResult, which also appends its
     * string form to list.
     */
    private Uri parse1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6666 && resultCode == Activity.RESULT_OK) {
            // Strips the Android/data prefix so that only the part below it remains. For example,
            // /storage/emulated/0/Android/data/pkg/files/a.jpg leaves /pkg/files/a.jpg. replaceAll
            // treats the pattern as a regex, but it matches literally here because the pattern has
            // no special characters.
            String substring = realPathFromURI.replaceAll("/storage/emulated/0/Android/data", "");

            String[] split = substring.split("/");
            // Each non-empty segment is appended after an encoded slash, and the empty piece
            // produced by the leading '/' is skipped. The example path therefore yields this
            // prefix followed by %2Fpkg%2Ffiles%2Fa.jpg.
            StringBuilder prefix = new StringBuilder("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata");
            for (String segment : split) {
                if (segment.length() != 0) {
                    prefix.append("%2F").append(segment);
                }
            }
            parse1 = Uri.parse(prefix.toString());
            GlideUtils.setImages(parse1, iv);
            list.add(parse1.toString());
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder under the external storage
     * root, named after the current time in milliseconds. Write errors are only printed, and the
     * File is returned either way, so it may be empty or may not exist.
     */
    public static File saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this one folder level, not any missing parents.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
     * title is shown beside the link and sent onward. titleURl is the link that tv opens and that
     * is sent as the "titleURl" extra. uri5 is the single shared stream.
     */
    private String title, titleURl;
    private Uri uri5;

    @Override
    public void initView() {
        setStatusBar(R.color.black, false);
        // Asks for storage access here and for media permissions in jmup; neither request waits
        // for the user's answer before the intent below is read.
        verifyStoragePermissions(AndroidShareActivity.this);
        jmup();
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rels.getLayoutParams();
        layoutParams.width = width;
        // Sizes the video preview to the full screen width at a 345:240 ratio. A 1080-pixel-wide
        // screen gives 1080 * 240 / 345 = 751 pixels high after integer division.
        layoutParams.height = width * 240 / 345;
        rels.setLayoutParams(layoutParams);


        Intent intent = getIntent();
        String action = intent.getAction();
        // The MIME type picks the branch: exactly text/plain goes to the link preview, and
        // anything else is read as media from EXTRA_STREAM.
        String type = intent.getType();

        // Plain text is treated as an optional title followed by a link that starts at the first
        // "http". Text with no "http" is all title, with an empty link.
        if (type.equals("text/plain")) {
            tv.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            String stringExtra = intent.getStringExtra(Intent.EXTRA_TEXT);
            titleURl = stringExtra;
            // Example: in a 20-character text with "http" at index 6, title is characters 0 to 5,
            // and in the else branch titleURl becomes characters 6 to 19.
            int indexOfhttp = stringExtra.contains("http") ? stringExtra.indexOf("http") : stringExtra.length();
            title = stringExtra.substring(0, indexOfhttp);
            // An empty title means the text starts with "http", so the whole text is taken as the
            // link and the page title is fetched from the network. An empty text also lands here,
            // and showUrlWindow then does nothing.
            if (TextUtils.isEmpty(title)) {
                showUrlWindow(stringExtra);
            } else {
                titleURl = titleURl.substring(indexOfhttp, stringExtra.length());
                // handler draws the label 500 ms later using the local title, with no network
                // fetch.
                handler.sendEmptyMessageDelayed(0, 500);
            }
        } else {
            Bundle extras = intent.getExtras();
            // A multi-item share arrives as a list under EXTRA_STREAM, while a single item carries
            // no list, so a null list selects the single-stream path.
            List<Parcelable> parcelableArrayListExtra = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            if (parcelableArrayListExtra == null) {
                uri5 = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
                // The resolved path drives the video check and the size limits below.
                realPathFromURI = getRealPathFromURI(this, uri5);

                isVideo = EaseCompat.isVideoFile(this, realPathFromURI);
                if (isVideo) {
                    rels.setVisibility(View.VISIBLE);
                    File file = new File(realPathFromURI);
                    // Size is in KiB: 30000 KiB is about 29.3 MiB and 60000 KiB about 58.6 MiB. A
                    // 45 MiB video is 45 * 1024 = 46080 KiB, so it falls into the compression
                    // branch.
                    float length = file.length() / 1024.0F;
                    if (length < 30000.0F) {
                        list.add(realPathFromURI);
                        GlideUtils.setImageFillet(0, realPathFromURI, iv_tv);
                    } else {

                        // Above 60000 KiB it leaves initView at once, so nothing is added to list
                        // and the click listeners set further down are never attached.
                        if (length > 60000.0F) {
                            return;
                        } else {
                            // Output goes to the public Downloads folder, named VID_ followed by
                            // the current date and time to the second and ending in .mp4.
                            String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "VID_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
                            try {
                                // Compression runs asynchronously from the path that
                                // Util.getFilePath derives from the URI. A URISyntaxException from
                                // that helper is caught below and only printed, and no dialog is
                                // shown in that case.
                                VideoCompress.compressVideoLow(Util.getFilePath(this,uri5), destPath, new VideoCompress.CompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        progressDialog.dismiss();
                                        File file = new File(destPath);
                                        float lengths = file.length() / 1024.0F;
                                        // The compressed file must also be under 30000 KiB to be
                                        // kept. When it is, destPath (not the original) is added
                                        // to list, but the thumbnail is still drawn from the
                                        // original path. Otherwise only a toast appears and list
                                        // stays unchanged.
                                        if (lengths < 30000.0F) {
                                            list.add(destPath);
                                            GlideUtils.setImageFillet(0, realPathFromURI, iv_tv);
                                        }else {
                                            ToastUtil.showCustomToast("\u89c6\u9891\u8fc7\u5927,\u91cd\u65b0\u9009\u62e9");
                                        }
                                    }

                                    @Override
                                    public void onFail() {
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onProgress(float percent) {
                                        // floor drops the fraction, but the value is still a
                                        // double, so it prints with a decimal part: 42.7 shows as
                                        // 42.0%.
                                        double floor = Math.floor(percent);
                                        progressDialog.setMessage(getString(R.string.recorder_video_processing) + floor + "%");
                                    }
                                });
                                // The dialog is built after compression starts and reused if it
                                // already exists. The user cannot cancel it; only onSuccess or
                                // onFail dismisses it.
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(this);
                                    progressDialog.setMessage("\u52a0\u8f7d\u4e2d...");
                                    progressDialog.setCancelable(false);
                                }
                                progressDialog.show();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // For a non-video single item, the play control is hidden and the image is
                    // decoded as a bitmap with GlideRoundTransform(5) applied.
                    iv_sel.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .transform(new GlideRoundTransform(5));

                    Glide.with(this)
                            .asBitmap()
                            .load(uri5)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    // The transformed bitmap, not the original file, is saved as a
                                    // new JPEG. Its path goes into list, while the preview is
                                    // loaded from the original URI.
                                    File file = saveImage(resource);
                                    GlideUtils.setImages(uri5, iv);
                                    list.add(file.getAbsolutePath());
                                }
                            });

                }
            } else {
                try {
                    // More than 9 items shows a toast and finishes the activity.
                    if (parcelableArrayListExtra.size() > 9) {
                        ToastUtil.showCustomToast("\u56fe\u7247\u4e0d\u80fd\u8d85\u8fc79\u5f20");
                        finish();
                    }
                    for (int i = 0; i < parcelableArrayListExtra.size(); i++) {
                        Uri uri = (Uri) parcelableArrayListExtra.get(i);
                        // A video in a selection of two or more items ends the share. A lone item
                        // goes through the same Glide load and JPEG save as an image.
                        isVideo = EaseCompat.isVideoFile(this, uri.toString());
                        if (isVideo&&parcelableArrayListExtra.size() > 1) {
                            finish();
                            ToastUtil.showCustomToast("\u89c6\u9891\u4e0d\u80fd\u591a\u9009");
                            break;
                        }
                        RequestOptions options = new RequestOptions()
                                .transform(new GlideRoundTransform(5));

                        Glide.with(this)
                                .asBitmap()
                                .load(uri)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int width = resource.getWidth();
                                        int height = resource.getHeight();
                                        // Each decoded bitmap is re-encoded to a new JPEG file.
                                        // Entries are added in the order the loads finish, which
                                        // need not match the order they were shared in.
                                        File file = saveImage(resource);
                                        list.add(file.getAbsolutePath());
                                    }
                                });
                    }
                    // Only the first shared item is previewed in iv, whatever the count.
                    Uri uri = (Uri) parcelableArrayListExtra.get(0);
                    iv_sel.setVisibility(View.GONE);
                    GlideUtils.setImages(uri, iv);
                    // Login gate: it sends the user to LoginActivity unless uid is non-empty and
                    // wjdc equals "1". It runs whenever items were shared, as list is filled later.
                    if (parcelableArrayListExtra.size() > 0) {
                        String uid = SpUtils.getString("uid", "");
                        String wjdc = SpUtils.getString("wjdc", "0");
                        if (TextUtils.isEmpty(uid) || !wjdc.equals("1")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            ToastUtil.showCustomToast("\u8bf7\u5148\u767b\u5f55APP");
                            finish();
                        }
                    }


                } catch (Exception e) {
                    Log.e(getClass().getName(), e.toString());
                }
            }
        }
        // Opens titleURl in whichever app handles ACTION_VIEW for it. When no app resolves, the
        // tap is ignored rather than throwing ActivityNotFoundException.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String urlStr = titleURl;
                Uri uri = Uri.parse(urlStr);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        iv_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entry collected yet, the tap does nothing.
                if (list.isEmpty()) return;
                // Opens only the first entry, passed as the "VideoBean" extra; in the compressed
                // case that entry is destPath.
                Intent intent = new Intent(AndroidShareActivity.this, JzActivitysHd.class);
                intent.putExtra("VideoBean", list.get(0));
                startActivity(intent);
            }
        });
    }

    /**
     * The Handler is created on the UI thread when the activity is constructed, so the delayed
     * message from initView runs there and may update tv.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    //source为 img标签内src 属性里 的值
                    int drawableId = Integer.parseInt(source);
                    // The src attribute holds a numeric drawable resource id, which is parsed and
                    // looked up directly; a non-numeric src would throw NumberFormatException.
                    Drawable drawable = getResources().getDrawable(drawableId);
                    //设置图片大小
                    int width = Utils.dpToPx(10);
                    // Bounds use the drawable's intrinsic size, so the image is drawn at its
                    // natural dimensions.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    return drawable;
                }
            };
            // Without a title, only the icon and a fixed label are appended. With a title, it is
            // HTML-encoded first, so characters such as < or & show as text instead of being
            // parsed as markup.
            if (title == null) {
                tv.append(Html.fromHtml("<font  color='#000000'>  </font>  <img src=\"2131231913\"><font color='#4A85BE'>\u7f51\u9875\u94fe\u63a5</font>",
                        imgGetter, null));
            } else {
                tv.append(Html.fromHtml("<font  color='#000000'> " + TextUtils.htmlEncode(title) + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>\u7f51\u9875\u94fe\u63a5</font>",
                        imgGetter, null));
            }
            // Drops every message and callback still queued on this handler, so duplicate sends do
            // not append the label again.
            handler.removeCallbacksAndMessages(null);
        }
    };

    /**
     * Fetches the page on the io scheduler with a 1000 ms timeout and takes the head title text.
     * On IOException it emits {"code":"0"} and title keeps its previous value. The consumer reads
     * the title field, not the map, and appends to tv on the UI thread.
     */
    private void showUrlWindow(String url) {
        // The url is stored as the link before the fetch, so tv can open it even if the title
        // fetch fails. An empty url skips the fetch entirely.
        titleURl = url;
        if (!TextUtils.isEmpty(url.toString())) {
            // Observable.create runs the fetch once per subscription. observeOn wraps
            // runOnUiThread as an Executor, so the consumer is allowed to modify tv.
            Observable.create(new ObservableOnSubscribe<Map>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Map> e) throws Exception {
                    Document document = null;
                    try {
                        // Downloads and parses the page, reading only the title element inside
                        // head.
                        document = Jsoup.parse(new URL(url.toString().trim()), 1000);//加载网页地址的Dom文档对象
                        Elements newsHeadlines = document.head().getElementsByTag("title");
                        // title is written here on the io thread and read later by the consumer on
                        // the UI thread. A missing title element gives an empty string, not null.
                        title = newsHeadlines.text();
                        Map<String, String> map = new HashMap<>();
                        map.put("title", title);
                        e.onNext(map);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        // MalformedURLException is also an IOException, so a badly formed link
                        // ends up here too.
                        Map<String, String> map = new HashMap<>();
                        map.put("code", "0");
                        e.onNext(map);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.from(this::runOnUiThread))
                    .subscribe(new Consumer<Map>() {
                        @Override
                        public void accept(Map o) throws Exception {
                            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                                @Override
                                public Drawable getDrawable(String source) {
                                    //source为 img标签内src 属性里 的值
                                    int drawableId = Integer.parseInt(source);
                                    Drawable drawable = getResources().getDrawable(drawableId);
                                    //设置图片大小
                                    int width = Utils.dpToPx(10);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                                    return drawable;
                                }
                            };
                            // Builds the same label as handler does. On a failed fetch, title
                            // still holds the empty string set in initView before showUrlWindow
                            // ran, so the label appears with no title text.
                            if (title == null) {
                                tv.append(Html.fromHtml("<font  color='#000000'>  </font>  <img src=\"2131231913\"><font color='#4A85BE'>\u7f51\u9875\u94fe\u63a5</font>",
                                        imgGetter, null));
                            } else {
                                tv.append(Html.fromHtml("<font  color='#000000'> " + TextUtils.htmlEncode(title) + " </font>  <img src=\"2131231913\"><font color='#4A85BE'>\u7f51\u9875\u94fe\u63a5</font>",
                                        imgGetter, null));
                            }

                        }
                    });
        }
    }

    /**
     * Looks the URI up through managedQuery, which ties the cursor to the activity's lifecycle. A
     * null cursor falls back to the URI's path; otherwise it reads the data column of the first
     * row.
     */
    public String getRealPathFromURIs(Activity context, Uri contentUri) {
        Cursor cursor = context.managedQuery(contentUri, new String[]{
                MediaStore.Images.Media.DATA
        }, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        // 最后根据索引值获取图片路径
        return cursor.getString(column_index);
    }

    /**
     * Resolves a URI to a filesystem path. No scheme or a file scheme gives the URI's path
     * directly. A content scheme reads the media data column of the first row. Any other scheme,
     * an empty cursor or a missing column gives null.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) data = uri.getPath();
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Overrides the base callback with an empty body, so any error reported through it is dropped.
     */
    @Override
    public void onError(int action, String errorMessage) {

    }

    @OnClick({R.id.tv_hy, R.id.tv_pyq, R.id.tv_left, R.id.tv_lts})
    public void onViewClicked(View view) {
        // The three share buttons differ only in typeid: tv_hy sends 1, tv_pyq sends 2 and tv_lts
        // sends 3. tv_left closes the screen without sending anything.
        switch (view.getId()) {
            case R.id.tv_hy:
                // A null or empty title is replaced by a fixed label, so WelcomeActivity always
                // receives a non-empty title.
                if (title == null || TextUtils.isEmpty(title)) {
                    title = "\u7f51\u9875\u94fe\u63a5";
                }
                // list is an ArrayList, so the cast lets it travel as a serializable extra.
                // Entries whose Glide loads have not finished at this point are not included.
                startActivity(new Intent(AndroidShareActivity.this, WelcomeActivity.class).
                        putExtra("path", (Serializable) list).
                        putExtra("isVideo", isVideo).
                        putExtra("title", title).putExtra("titleURl", titleURl).
                        putExtra("typeid", 1));
                // finish closes the share screen, so going back from WelcomeActivity does not
                // return here.
                finish();
                break;
            case R.id.tv_lts:
                if (title == null || TextUtils.isEmpty(title)) {
                    title = "\u7f51\u9875\u94fe\u63a5";
                }
                startActivity(new Intent(AndroidShareActivity.this, WelcomeActivity.class).
                        putExtra("path", (Serializable) list).
                        putExtra("isVideo", isVideo).
                        putExtra("title", title).putExtra("titleURl", titleURl).
                        putExtra("typeid", 3));
                finish();
                break;
            case R.id.tv_pyq:
                if (title == null || TextUtils.isEmpty(title)) {
                    title = "\u7f51\u9875\u94fe\u63a5";
                }
                startActivity(new Intent(AndroidShareActivity.this, WelcomeActivity.class).putExtra("path", (Serializable) list).
                        putExtra("isVideo", isVideo).
                        putExtra("title", title).putExtra("titleURl", titleURl).
                        putExtra("typeid", 2));
                finish();
                break;
            case R.id.tv_left:
                finish();
                break;

        }
    }

    public void jmup() {
        // On API 33 and above it asks for image, video, camera and microphone access; below that,
        // it uses the permissions array inherited from BaseActivity.
        permissions("\u591a\u4e2a\u6743\u9650", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO} : permissions, new PermissionsResultListener() {
            // A grant triggers nothing further. A denial only queries the rationale flag for the
            // first denied permission.
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                ActivityCompat.shouldShowRequestPermissionRationale(AndroidShareActivity.this, deniedPermissions.get(0));
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // Layout resource handed to BaseActivity; every BindView id above must exist in it.
        return R.layout.activity_android_share;
    }
}
