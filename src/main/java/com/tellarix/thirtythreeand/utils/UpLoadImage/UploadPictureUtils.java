/*
 * Lets a BaseActivity take or pick an image through FetchImageUtilsV2, encode it as Base64 and
 * upload it with the inherited sendRequest. The server reply goes to an OnUploadListener, an
 * OnInmageCallBack, or both. Picker results arrive through pickCallback: its List path decodes on
 * a worker thread and hands the Base64 to the main-thread handler, while its File path encodes and
 * uploads directly. The handler shows the activity's loading indicator before message-driven
 * uploads and hides it on message 0 (success) or 1 (failure). Which constructor is used decides
 * whether a picker, route and type are set.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.requestlib.PostFileInfo;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.BasePresenter;
import com.tellarix.thirtythreeand.utils.Base64Utils;
import com.tellarix.thirtythreeand.utils.BitmapUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class UploadPictureUtils extends BasePresenter {

    /**
     * Receives upload outcomes; uploadpic(String) reports only success to it, while uploadFailed
     * and uploadpic(Context, String, OnUploadListener) report failures too.
     */
    public interface OnUploadListener{
        void onUploadSuccess(String url);
        void onUploadFailed();
    }
    /**
     * Receives the server reply as an ImageInfo together with the id given at construction.
     */
    public interface OnInmageCallBack {
       void onInmageUrl(ImageInfo info, int id);

    }
    private BaseActivity mActivity;
    /**
     * Handed back with each OnInmageCallBack result; a picked file is compressed before upload
     * only when this equals 10086.
     */
    private int id;
    private OnInmageCallBack mOnInmageCallBack;

    private OnUploadListener onUploadListener;
    /**
     * Read only by handler message 2, where 1 posts the URL as an ImgeInfoEvent instead of
     * uploading; set only by the constructor that takes both a route and a type, otherwise 0.
     */
    private int type;
    private FetchImageUtilsV2 mImageUtil;
    private String headPic;
    /**
     * Only checked for emptiness, by uploadpic(Context, String, OnUploadListener), which refuses
     * to upload when it is empty.
     */
    private String route;


    /**
     * Bound to the main looper so results from the picker's worker thread touch the activity and
     * start uploads on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    mActivity.hideLoading();
                    break;
                case 1:
                    mActivity.hideLoading();
                    break;
                // obj must match type: a String URL when type is 1, a PostFileInfo otherwise.
                case 2:
                    if (type == 1){
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add((String) msg.obj);
                        ImgeInfoEvent imgeEvent = new ImgeInfoEvent(urls);
                        imgeEvent.setType(1);
                        EventBus.getDefault().post(imgeEvent);
                    }else {
                        mActivity.showLoading();
                        uploadpicNew((PostFileInfo) msg.obj);
                    }

                    break;
                // Sent by the List pick path with the Base64 string as obj; the loading shown here
                // is hidden by the 0 or 1 that uploadpic(String) sends when its request ends.
                case 3:
                    mActivity.showLoading();
                    uploadpic((String) msg.obj);
                    break;
            }
        }
    };



    /**
     * Field initializers run before the constructor body, so pickCallback is already set here
     * although it is declared further down.
     */
    public UploadPictureUtils(BaseActivity activity, int id, String route, OnUploadListener listener){
        this.mActivity = activity;
        this.id = id;
        this.mImageUtil = new FetchImageUtilsV2(activity,pickCallback);
        this.onUploadListener = listener;
        this.route = route;

    }

    /**
     * Builds no picker and stores neither type, flag nor route, so onActivityResult does nothing
     * for an instance made this way.
     */
    public UploadPictureUtils(BaseActivity activity, OnInmageCallBack listener, int id, int type, int flag) {
        this.mActivity = activity;
        this.mOnInmageCallBack = listener;
        this.id = id;
    }

    public UploadPictureUtils(BaseActivity activity, OnInmageCallBack listener, int id, String route) {
        this.mActivity = activity;
        this.mOnInmageCallBack = listener;
        this.id = id;
        this.mImageUtil = new FetchImageUtilsV2(activity,pickCallback);
        this.route = route;
    }

    public UploadPictureUtils(BaseActivity activity, OnInmageCallBack listener, int id, String route, int type) {
        this.mActivity = activity;
        this.mOnInmageCallBack = listener;
        this.id = id;
        this.type = type;
        this.mImageUtil = new FetchImageUtilsV2(activity,pickCallback);
        this.route = route;
    }
    /**
     * This id goes to the picker only; it does not change the id field reported to callbacks.
     */
    public void getfromePhoto(int id) {
        mImageUtil.doTakePhoto(id);
    }
    public void getfromeVideo(int id) {
        mImageUtil.doTakeVideo(id);
    }
    public void doPickPhotoFromGallery() {
        mImageUtil.doPickPhotoFromGallery(0);
    }
    /**
     * Forwards activity results to the picker; does nothing when the constructor built none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mImageUtil != null) {
            mImageUtil.onActivityResult(requestCode, resultCode, data);
        }
    }
    private FetchImageUtilsV2.OnPickFinishedCallback pickCallback = new FetchImageUtilsV2.OnPickFinishedCallback() {
        @Override
        public void onPickSuccessed(final List<Uri> uriList) {

            StringBuffer stringBuffer = new StringBuffer();
            // Decoding and encoding run on a new thread and the result returns to the main thread
            // as message 3; only the first Uri is read, so the list must hold at least one.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (int i = 0; i < uriList.size(); i++) {
                    }

                    LogUtil.d("onPickSuccessed=stringBuffer==" + uriList.get(0));

                    Bitmap bitmap = BitmapUtils.readBitmapFromFileDescriptor(mActivity.getContentResolver(),
                            uriList.get(0));

                    String fileToBase64 = Base64Utils.bitmapToBase64(bitmap);
                    Message msg = Message.obtain();
                    msg.what = 3;
                    msg.obj = fileToBase64;
                    handler.sendMessage(msg);
                }
            }).start();

        }

        @Override
        public void onPickSuccessed(final File result) {
            // A null file ends the pick with message 1, which only hides loading.
            if (result != null) {
                // With id 10086 the file is compressed with Luban and sent through the
                // route-checked uploadpic(Context, String, OnUploadListener), reporting to
                // onUploadListener; any other id uploads the file as picked through
                // uploadpic(String).
                if (id == 10086){
                    NXLubanUtil.getInstance().compressImage(mActivity,result.getPath(), new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            String fileToBase64 = fileToBase64(file);
                            // fileToBase64 returns null when the file cannot be read, which is
                            // reported as a failed upload.
                            if (fileToBase64 == null) {
                                uploadFailed();
                                return;
                            }
                            uploadpic(mActivity,fileToBase64,onUploadListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression error is handled the same as a failed upload.
                            uploadFailed();
                        }
                    });
                }else {
                    // Unlike the message 3 path, this branch uploads without showing loading
                    // first.
                    String fileToBase64 = fileToBase64(result);
                    if (fileToBase64 == null) {
                        uploadFailed();
                        return;
                    }
                    uploadpic(fileToBase64);
                }

            } else {
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onPickFailed() {
            // A failed pick only hides loading; no listener is notified.
            handler.sendEmptyMessage(1);
        }
    };

    /** Tells the listener, if any, that nothing was uploaded, and hides loading. */
    private void uploadFailed() {
        if (onUploadListener != null) {
            onUploadListener.onUploadFailed();
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * 新版本图片
     */
    private void uploadpicNew(PostFileInfo imgeInfo) {
        // The PostFileInfo comes from message 2, which has already shown loading.
        ImageRequest userRequest = new ImageRequest(imgeInfo);
        sendRequest(userRequest, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                LogUtil.d("Application", "上传图片==onSuccess: " + baseResponse.getContent());
                ImageInfo info = new ImageInfo();
                info.setContent((String) baseResponse.getContent());
                // The URL is the response content prefixed with a fixed image host, while content
                // keeps the reply as received.
                info.setUrl("http://images.example" + baseResponse.getContent());
                // Called without a null check, so this path needs a constructor that takes an
                // OnInmageCallBack.
                mOnInmageCallBack.onInmageUrl(info, id);
                handler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * On success the response content is reported as is, with no host prefix, to whichever
     * callbacks are set; on error only loading is hidden and neither callback is told.
     */
    private void uploadpic(String fileToBase64) {
        Image64Request userRequest = new Image64Request(fileToBase64);
        sendRequest(userRequest, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                Log.i("Application", "上传图片==onSuccess: " + baseResponse.getContent());
                ImageInfo info = new ImageInfo();
                info.setContent((String) baseResponse.getContent());
                info.setUrl((String) baseResponse.getContent());
                if (mOnInmageCallBack != null) {
                    mOnInmageCallBack.onInmageUrl(info, id);
                }
                if (onUploadListener != null) {
                    onUploadListener.onUploadSuccess((String) baseResponse.getContent());
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * @param fileToBase64 base64 图片
     */
    public void uploadpic(Context context,String fileToBase64,OnUploadListener listener) {
        // A null or empty route stops the upload with a toast before any request is made, and the
        // listener is not called.
        if (TextUtils.isEmpty(route)){
            Toast.makeText(context, "图片上传路径错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Image64Request userRequest = new Image64Request(fileToBase64);
        sendRequest(userRequest, String.class, false, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest baseRequest, BaseResponse baseResponse) {
                // Failures reach only the listener argument; loading is not hidden on this path.
                if (listener!=null) {
                    listener.onUploadFailed();
                }
            }

            @Override
            public void onRequestSuccessful(BaseRequest baseRequest, BaseResponse baseResponse) {
                Log.i("Application", "上传图片=222=onSuccess: " + baseResponse.getContent());
                // A failure is reported to the listener passed in. A success is only handled when
                // that listener is non-null, and it is then reported to the listener and, when
                // set, through mOnInmageCallBack.
                if (listener!=null) {
                    Log.i("Application", "上传图片=222=onSuccess: " + baseResponse.getContent());
                    ImageInfo info = new ImageInfo();
                    info.setContent((String) baseResponse.getContent());
                    // Both the stored URL and the value given to the listener carry the fixed host
                    // prefix, unlike uploadpic(String), which passes the content unchanged.
                    info.setUrl("http://images.example" + baseResponse.getContent());
                    listener.onUploadSuccess("http://images.example" + baseResponse.getContent());
                    // The do-while(false) body runs exactly once.
                    do {
                        if (mOnInmageCallBack != null) {
                            mOnInmageCallBack.onInmageUrl(info, id);
                        }
                    }while (false);
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String fileToBase64(File file) {
        // Stays null when the file is missing or reading fails; the callers in this class treat
        // null as a failed upload.
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized by available() and filled by a single read; only the count that
            // read returns is encoded, and Base64.DEFAULT wraps the output into lines.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length,
                    Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // in is still null when the file could not be opened, so close is only tried on a
            // stream that was opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }
}
