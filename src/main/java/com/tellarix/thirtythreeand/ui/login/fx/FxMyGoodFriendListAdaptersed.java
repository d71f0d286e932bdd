/*
 * Lists friends as rows and, when a row is tapped, shares content with that friend over the chat
 * SDK, then opens the main screen for that friend and closes the hosting list activity. The
 * constructor fixes what is shared. When titleURl is empty, each media path goes out as its own
 * video or image message, chosen by isVideo; otherwise a single text message carries title and
 * titleURl as an attribute. setData supplies the rows, and for videos getTimeLong and getThumbPath
 * supply the duration and a first-frame JPEG before each send.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FxMyGoodFriendListAdaptersed extends RecyclerView.Adapter<FxMyGoodFriendListAdaptersed.SystemNotifyHolder> {
    private FxMyGoodFriendListActivity mContext;
    private List<ThreeInfo> mList;
    /**
     * Local media paths or URIs to share, each sent as a separate message when titleURl is empty.
     */
    private List<String> path;
    private boolean isVideo;
    /**
     * title and titleURl start empty but the constructor overwrites them; a non-empty titleURl
     * switches the tap from media sending to sendGoodsMsg, and a null one counts as empty because
     * TextUtils.isEmpty treats null as empty.
     */
    private String title = "";
    private String titleURl = "";

    public FxMyGoodFriendListAdaptersed(FxMyGoodFriendListActivity mContext, List<String> path, boolean isVideo, String title, String titleURl) {
        this.mContext = mContext;
        this.path = path;
        this.isVideo = isVideo;
        this.title = title;
        this.titleURl = titleURl;
    }

    /**
     * Stores the caller's list itself rather than a copy and redraws every row; later changes to
     * that list show only after another notify.
     */
    public void setData(List<ThreeInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodfriend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {

        // getItemCount reports 0 while mList is null, so no row is bound before setData.
        ThreeInfo bean = mList.get(position);
        // The row layout's button view is hidden in every row here; only avatar and name show.
        holder.tv_btn.setVisibility(View.GONE);
        holder.tv_name.setText(bean.getName());

        GlideUtils.setImageCircle(bean.getUrl(), holder.iv_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Per-friend send gate: a cached entry with isFasong false and getGeshu above 5
                // blocks the share, so getGeshu 6 shows the toast and returns while 5 still sends;
                // no cache entry means no limit.
                UserCacheManagers cacheManager = new UserCacheManagers(mContext);
                UserCacheInfos infos = cacheManager.getFromCache(bean.getId());
                if (infos != null) {
                    if (!infos.isFasong()) {
                        if (infos.getGeshu() > 5) {
                            ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                            return;
                        }
                    }
                }

                // Clicks already arrive on the UI thread, so runOnUiThread runs this block at
                // once; every send, including reading video metadata and frames, happens before
                // navigation.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // With an empty path list and no link nothing is sent, but the screen
                        // still navigates and closes.
                        if (TextUtils.isEmpty(titleURl)) {

                            for (int i = 0; i < path.size(); i++) {

                                // isVideo applies to every path in the list; a list is never split
                                // by type.
                                if (isVideo) {

                                    int duration = 0;
                                    try {

                                        // Duration in milliseconds. If reading fails it stays 0
                                        // and the video is still sent.
                                        duration = getTimeLong(path.get(i));
                                    } catch (IOException | RuntimeException e) {
                                        e.printStackTrace();

                                    }

                                    //生成视频并发送

                                    // 拿到这个视频的uri
                                    Uri uri = Uri.parse(path.get(i));
                                    // An empty thumbPath is passed on unchanged when no frame
                                    // could be written.
                                    String thumbPath = getThumbPath(uri);

                                    // Addressed to the tapped friend's id, with the duration in
                                    // milliseconds as read by getTimeLong.
                                    EMMessage message = EMMessage.createVideoSendMessage(path.get(i), thumbPath, duration, bean.getId());
                                    EMClient.getInstance().chatManager().sendMessage(message);

                                } else {
                                    //生成图片并发送
                                    EMMessage message = EMMessage.createImageSendMessage(path.get(i), true, bean.getId());
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                }

                            }
                        } else {

                            sendGoodsMsg(bean);

                        }

                        // Runs only after all sends above have been handed to the chat manager;
                        // finishing afterwards closes the list screen.
                        MainActivity.startGoto(mContext, 11, bean.getId(), bean.getName());
                        mContext.finish();


                    }
                });

            }
        });
    }

    /**
     * Sends one text message to info's id with two attributes: a push-extension JSON naming the
     * class to open, and fxurl holding title and titleURl for the receiver.
     */
    public void sendGoodsMsg(ThreeInfo info) {

        EMMessage message = EMMessage.createTxtSendMessage("网页链接", info.getId());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set even if the put above failed; the JSON is then empty but the send still goes ahead.
        message.setAttribute("em_apns_ext", jsonObject);
        Log.i("Application", "sendGoodsMsg: "+message);
        // If building fxurl throws, the message is never sent and the failure is only logged.
        try {
            JSONObject mjsonObject = new JSONObject();
            mjsonObject.put("title", title);
            mjsonObject.put("titleURl", titleURl);
            message.setAttribute("fxurl", mjsonObject);
            message.setChatType(EMMessage.ChatType.Chat);
            EMClient.getInstance().chatManager().sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData gives a non-null list.
        if (mList != null)
            return mList.size();
        return 0;
    }

    /**
     * Holds the three views each row binds; the button view is looked up only so it can be hidden.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        ShapedImageView iv_image;
        TextView tv_name;
        TextView tv_btn;

        public SystemNotifyHolder(View view) {
            super(view);
            iv_image =  view.findViewById(R.id.iv_image);
            tv_name =  view.findViewById(R.id.tv_name);
            tv_btn =  view.findViewById(R.id.tv_btn);
        }
    }


    /**
     * Writes a frame of the video as a full-quality JPEG into the SDK's video folder under a
     * timestamped name and returns its absolute path, or an empty string if the URI points to
     * nothing or extraction fails.
     */
    private String getThumbPath(Uri uri) {
        String thumbPath = "";

        if (!EaseFileUtils.isFileExistByUri(mContext, uri)) {
            return thumbPath;
        }

        // 拿到真实的路径
        String realFilePath = EaseFileUtils.getFilePath(mContext, uri);

        // The millisecond timestamp keeps names distinct across calls: thvideo, then the current
        // time in ms, then .jpeg.
        File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");

        boolean isSuccess = false;
        // Without a usable real path the retriever reads the video through the URI; otherwise it
        // reads the file path directly.
        if (TextUtils.isEmpty(realFilePath) || !new File(realFilePath).exists()) {
            // 可能是地址是不带路径的Uri,尝试拿拿Uri生成路径

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                retriever.setDataSource(mContext, uri);
                //   获得第一帧图片
                Bitmap bitmap = retriever.getFrameAtTime();
                // A null frame makes compress throw; the catch leaves isSuccess false, so the
                // caller gets an empty path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // release runs whether or not extraction worked, and its own failure is only
                    // logged.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // 存在真实的地址 尝试读取地址 生成缩略图

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                //   根据文件路径获取缩略图
                retriever.setDataSource(realFilePath);
                //   获得第一帧图片
                Bitmap bitmap = retriever.getFrameAtTime();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only a completed compress sets isSuccess, so a partly written file is never reported.
        if (isSuccess) {
            thumbPath = file.getAbsolutePath();

        }
        return thumbPath;
    }


    /**
     * Reads the duration metadata as a string of milliseconds, such as "12345" giving 12345, and
     * releases the retriever before parsing.
     */
    private int getTimeLong(String filePath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        try {
            retriever.setDataSource(filePath);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retriever.release();
        }
        // A missing duration gives null here, and parseInt throws NumberFormatException, which the
        // caller's RuntimeException catch absorbs.
        int time = Integer.parseInt(duration);
        return time;
    }

}
