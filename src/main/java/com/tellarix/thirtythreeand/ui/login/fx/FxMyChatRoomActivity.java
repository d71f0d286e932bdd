/*
 * Lists chat rooms in two tabs and forwards shared content to the room that is picked. initView
 * reads the share payload from the intent, which is either a list of image or video paths or a
 * title with a link. onResume and the tab clicks call getData, and the presenter answers through
 * onMyChatRoomListSuccess or onError. The success callback caches every room's name and avatars in
 * the application-wide user cache, then gives the adapter the list for the current type.
 * onOnClick, given a room id and name, sends the payload as group messages, then opens
 * MainActivity and closes this screen.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.IMyChatRoomViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.PathUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FxMyChatRoomActivity extends BaseActivity implements OnRefreshLoadMoreListener, IMyChatRoomViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.system_notify_rv)
    RecyclerView systemNotifyRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on every branch of initView; onMyChatRoomListSuccess relies on it being non-null.
     */
    private FxMyChatRoomAdapter adapter;
    /**
     * Shared file paths from the intent extra; onOnClick reads them only when titleURl is empty.
     */
    private List<String> path;
    private String uid;
    private boolean isVideo;
    /**
     * Filled only in the non-video, no-link branch of initView.
     */
    private List<String> paths = new ArrayList<>();
    private String title = "";
    private String titleURl = "";
    /**
     * 1 shows myList and 2 shows jiaruList when results arrive; only the tab clicks change it.
     */
    int type = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mychatroom;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        tvTitle.setText("我的聊天室");
        // An empty or missing titleURl means a file share; any other value makes onOnClick send a
        // link message instead of files.
        title = getIntent().getStringExtra("title");
        titleURl = getIntent().getStringExtra("titleURl");
        path = (List<String>) getIntent().getSerializableExtra("path");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        uid = SpUtils.getString("uid", "");

        // All three branches set up the list the same way and disable pull to refresh and load
        // more; only the non-video file share also copies path into paths.
        if(TextUtils.isEmpty(titleURl)){
            if (!isVideo) {
                paths.addAll(path);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
                systemNotifyRv.setNestedScrollingEnabled(false);
                adapter = new FxMyChatRoomAdapter(this);
                systemNotifyRv.setAdapter(adapter);
            } else {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
                systemNotifyRv.setNestedScrollingEnabled(false);
                adapter = new FxMyChatRoomAdapter(this);
                systemNotifyRv.setAdapter(adapter);
            }
        }else{
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
            systemNotifyRv.setNestedScrollingEnabled(false);
            adapter = new FxMyChatRoomAdapter(this);
            systemNotifyRv.setAdapter(adapter);
        }


    }

    /**
     * Writes the bitmap as a full-quality JPEG into a folder under external storage, named by the
     * current time in milliseconds. Opening or writing failures are only printed, so the File is
     * returned either way and its existence does not prove it holds data.
     */
    public static File saveImage(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // CREATE THE FOLDER WHEN MISSING
        if (!folder.exists()) {
            // mkdir creates only this last folder, and its result is not checked.
            folder.mkdir();
        }
        String imageName = System.currentTimeMillis() + ".jpg";
        File savedImage = new File(folder, imageName);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(savedImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // WRITE COMPRESSED BITMAP TO A FILE
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savedImage;
    }

    /**
     * Reserves an empty .jpg in the app's external pictures directory. createTempFile adds unique
     * digits between the JPEG_yyyyMMdd_HHmmss_ prefix and the suffix. Returns null if creation
     * throws.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the screen returns to the foreground, not only
        // on first creation.
        getData();
    }

    public void getData() {
        // The loading view shown here is hidden by either onMyChatRoomListSuccess or onError.
        showLoading();
        // The second argument is "1" whatever tab is selected; type only decides which part of the
        // reply is shown.
        OnePrester.getInstance().getMyChatRoom(uid, "1", this);
    }

    public void onOnClick(String qid, String name1) {

        //查看对方是否回复完消息
        UserCacheManagers userCacheManager = new UserCacheManagers(this);
        UserCacheInfos userCacheInfos = UserCacheManagers.getFromCache(qid);
        // Blocks sending when the room has a cached entry whose isFasong is false and whose
        // getGeshu count is above 5. For example, a count of 6 stops here while 5 goes through. A
        // room with no cached entry is never blocked.
        if (userCacheInfos != null && !userCacheInfos.isFasong() && userCacheInfos.getGeshu() > 5) {
            ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
            return;
        }

        // The sends, the navigation and finish run together on the UI thread, in that order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(titleURl)) {
                    // One message per path, each typed GroupChat so that qid is addressed as a
                    // group.
                    for (int i = 0; i < path.size(); i++) {
                        if (isVideo) {
                            int duration = 0;
                            try {
                                // A duration that cannot be read leaves the value at 0, and the
                                // video is still sent. This includes missing metadata that makes
                                // parseInt throw.
                                duration = getTimeLong(path.get(i));
                            } catch (IOException | RuntimeException e) {
                                e.printStackTrace();
                            }
                            Uri uri = Uri.parse(path.get(i));
                            // An empty string comes back when no thumbnail could be written, and
                            // the message is built with it anyway.
                            String thumbPath = getThumbPath(uri);
                            EMMessage message = EMMessage.createVideoSendMessage(path.get(i), thumbPath, duration, qid);
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else {
                            EMMessage message = EMMessage.createImageSendMessage(path.get(i), true, qid);
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }
                    }
                } else {
                    sendGoodsMsg(qid);
                }

                // Opens MainActivity with the room id and name, then closes this screen.
                MainActivity.startGoto(FxMyChatRoomActivity.this, 12, qid, name1);
                finish();
            }
        });
    }

    /**
     * Sends the title as a text message and attaches the title and link under the fxurl attribute.
     */
    public void sendGoodsMsg(String toChatUsername) {
        EMMessage message = EMMessage.createTxtSendMessage(title, toChatUsername);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached even if the put above failed, in which case the object is empty.
        message.setAttribute("em_apns_ext", jsonObject);
        Log.i("Application", "sendGoodsMsg: " + message);
        try {
            // A failure while building this object skips the send entirely, whereas the failure
            // above only loses the push attribute's content.
            JSONObject extObject = new JSONObject();
            extObject.put("title", title);
            extObject.put("titleURl", titleURl);
            message.setAttribute("fxurl", extObject);
            message.setChatType(EMMessage.ChatType.GroupChat);
            // 调用sdk发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }
    }

    /**
     * Reads the duration metadata, which MediaMetadataRetriever reports as a string of
     * milliseconds. When the file lacks it, the value is null and parseInt throws
     * NumberFormatException. The retriever is released in finally on both paths.
     */
    private int getTimeLong(String videoUri) throws java.io.IOException {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoUri);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(time);
        } finally {
            retr.release();
        }
    }

    /**
     * Grabs a frame of the video and saves it as a full-quality JPEG in the SDK video folder under
     * a time-based name. When the uri resolves to an existing file, the retriever reads that path;
     * otherwise it reads through the uri. Returns the absolute path on success. Returns an empty
     * string when the uri does not exist or any step throws.
     */
    private String getThumbPath(Uri uri) {
        if (!EaseFileUtils.isFileExistByUri(this, uri)) {
            return "";
        }
        String thumbPath = "";
        File file = null;
        String filePath = EaseFileUtils.getFilePath(this, uri);
        file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        boolean result;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                retriever.setDataSource(this, uri);
                Bitmap frame = retriever.getFrameAtTime();
                // getFrameAtTime can return null; the resulting exception is caught below and sets
                // result to false.
                frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                retriever.setDataSource(filePath);
                Bitmap frame = retriever.getFrameAtTime();
                frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // After a failure, the file opened by the stream may remain, but its path is not returned.
        if (result) {
            thumbPath = file.getAbsolutePath();
        }
        return thumbPath;
    }

    @OnClick({R.id.tv_left, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        // Each tab sets type, swaps the highlight background and refetches. The reply is matched
        // to type only when it arrives, so a reply landing after another tab switch is shown under
        // the newest type.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_one:
                type = 1;
                tv_two.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_one.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
            case R.id.tv_two:
                type = 2;
                tv_one.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_two.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box8r));
                getData();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onError(int code, String msg) {
        // Stops the loading view and both refresh indicators; the adapter keeps the list it showed
        // before.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Reused between fetches: each success clears and refills these lists, and the adapter is
     * handed the same list objects.
     */
    private List<MyChatRoomBean.MyBean> myList = new ArrayList<>();
    private List<MyChatRoomBean.MyBean> jiaruList = new ArrayList<>();

    @Override
    public void onMyChatRoomListSuccess(MyChatRoomBean linksBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        myList.clear();
        jiaruList.clear();

        // A null reply leaves both lists empty, so the adapter is given an empty list.
        if (linksBean != null) {

            if (linksBean.getMy() != null) {
                myList.addAll(linksBean.getMy());

                // Each room is saved in the application user cache, keyed by its group id, with
                // the avatar list converted to an array.
                for (int i = 0; i < myList.size(); i++) {
                    MyChatRoomBean.MyBean my = myList.get(i);
                    String avatar1 = my.getAvatar1();
                    List<String> avatar = my.getAvatar();
                    String[] avatarL = avatar.toArray(new String[avatar.size()]);

                    UserCacheManager mUserCacheManager = CmApplication.getInstance().mUserCacheManager;
                    mUserCacheManager.save(my.getQun_id(), my.getName(), avatarL, avatar1, "");
                }

            }

            // Joined rooms are cached the same way; both lists are cached whichever tab is active.
            if (linksBean.getJiaru() != null) {
                jiaruList.addAll(linksBean.getJiaru());

                for (int i = 0; i < jiaruList.size(); i++) {

                    MyChatRoomBean.MyBean my = jiaruList.get(i);
                    String avatar1 = my.getAvatar1();
                    List<String> avatar = my.getAvatar();
                    String[] avatarL = avatar.toArray(new String[avatar.size()]);

                    UserCacheManager mUserCacheManager = CmApplication.getInstance().mUserCacheManager;
                    mUserCacheManager.save(my.getQun_id(), my.getName(), avatarL, avatar1, "");
                }

            }
        }

        // type reflects the last tab click and is 1 by default.
        if (type == 1) {
            adapter.setData(myList);
        } else {
            adapter.setData(jiaruList);
        }
    }
}
