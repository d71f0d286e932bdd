/*
 * Lists the user's friends and, when one is tapped, shares pending content with that friend
 * through the chat SDK, then opens the chat screen. At construction the activity passes either
 * media paths, all videos or all images as chosen by isVideo, or a title and link. A non-empty
 * link means one link message is sent instead of any media. setData supplies the friend rows.
 * Before sending, a cached record for the friend can block the share. Video messages carry a
 * duration read from the file and a JPEG thumbnail taken from one of its frames.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.annotation.SuppressLint;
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
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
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

public class FxMyGoodFriendListAdapter extends RecyclerView.Adapter<FxMyGoodFriendListAdapter.SystemNotifyHolder> {
    private FxMyGoodFriendListActivity mContext;
    private List<MyGoodFriendListBean.FriendsBean> mList;
    /**
     * Read only when titleURl is empty; each entry becomes one message.
     */
    private List<String> path;
    /**
     * Applies to every path at once; mixed lists of video and image paths are not told apart.
     */
    private boolean isVideo;
    private String title = "";
    private String titleURl = "";

    /**
     * path must be non-null whenever titleURl is empty, because its size is read on click.
     */
    public FxMyGoodFriendListAdapter(FxMyGoodFriendListActivity context, List<String> path, boolean isVideo, String title, String titleURl) {
        mContext = context;
        this.path = path;
        this.isVideo = isVideo;
        this.title = title;
        this.titleURl = titleURl;

    }

    public void setData(List<MyGoodFriendListBean.FriendsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_goodfriend_list, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {

        final MyGoodFriendListBean.FriendsBean bean = mList.get(position);

        // The row's button view is hidden for every friend.
        holder.tv_btn.setVisibility(View.GONE);

        holder.tv_name.setText(bean.getNickname());
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv_image);

        // The click listener is attached for every row; the limit is checked when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A share is blocked only when the friend has a cached record, isFasong is false
                // and getGeshu is above 5: a count of 5 still sends, while 6 shows the toast and
                // returns without sending or navigating.
                UserCacheManagers instance = new UserCacheManagers(mContext);
                UserCacheInfos fromCache = instance.getFromCache(bean.getId());
                if (null != fromCache) {
                    if (!fromCache.isFasong()) {
                        if(fromCache.getGeshu()>5){
                            ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                            return;
                        }
                    }
                }
                // Click handlers already run on the UI thread, so runOnUiThread runs this block at
                // once.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(titleURl)) {

                            int size = path.size();
                            for (int i = 0; i < size; i++) {
                                // Stays 0 when the duration cannot be read.
                                int time = 0;
                                if (isVideo) {
                                    try {
                                        time = getTimeLong(path.get(i));
                                    } catch (IOException | RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                    Uri uri = Uri.parse(path.get(i));
                                    // An empty string is passed as the thumbnail when no frame can
                                    // be written.
                                    String thumbPath = getThumbPath(uri);
                                    EMMessage message = EMMessage.createVideoSendMessage(path.get(i),
                                            thumbPath, time, bean.getId());
                                    EMClient.getInstance().chatManager().sendMessage(message);

                                } else {
                                    EMMessage messaging = EMMessage.createImageSendMessage(path.get(i), true, bean.getId());//可选原图发送
                                    EMClient.getInstance().chatManager().sendMessage(messaging);
                                }
                            }
                        } else {
                            sendGoodsMsg(bean);
                        }

                        // After every send, opens MainActivity with 11 and the friend's id and
                        // nickname, then finishes this activity.
                        MainActivity.startGoto(mContext, 11, bean.getId(), bean.getNickname());
                        mContext.finish();
                    }
                });
            }
        });
    }

    /**
     * Sends one text message with a fixed body; the title and link travel as a JSON object in the
     * fxurl attribute, and em_apns_ext names WelcomeActivity as a push-badge class.
     */
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean bean) {
        EMMessage txtMessage = EMMessage.createTxtSendMessage("网页链接", bean.getId());
        final JSONObject extJson = new JSONObject();
        try {
            extJson.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txtMessage.setAttribute("em_apns_ext", extJson);
        Log.i("Application", "sendGoodsMsg: " + txtMessage);
        try {
            JSONObject urlObject = new JSONObject();

            urlObject.put("title", title);
            urlObject.put("titleURl", titleURl);
            txtMessage.setAttribute("fxurl", urlObject);
            txtMessage.setChatType(EMMessage.ChatType.Chat);
            EMClient.getInstance().chatManager().sendMessage(txtMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== " + e.toString());
        }
    }
    /**
     * 通过文件的路径计算时间
     */
    private int getTimeLong(String path) throws IOException {
        // Reads the duration metadata, which is in milliseconds, and releases the retriever in the
        // finally block even when setDataSource throws. A missing or non-numeric value makes
        // parseInt throw NumberFormatException, which the caller catches, leaving the duration at
        // 0.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String time;
        try {
            retr.setDataSource(path);
            time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retr.release();
        }
        return Integer.parseInt(time);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Finds the avatar, name and button views once per inflated row.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        ShapedImageView iv_image;
        TextView tv_name;
        TextView tv_btn;


        public SystemNotifyHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_btn = itemView.findViewById(R.id.tv_btn);

        }
    }

    /**
     * Returns the absolute path of a new JPEG frame written to the SDK's video directory, or an
     * empty string when the Uri's file does not exist or no frame can be written. A resolvable
     * local path is read directly; otherwise the retriever reads through the content Uri and
     * context.
     */
    private String getThumbPath(Uri uri) {
        String pathss = "";
        if (!EaseFileUtils.isFileExistByUri(mContext, uri)) {
            return pathss;
        }
        String filePath = EaseFileUtils.getFilePath(mContext, uri);
        FileOutputStream fos;
        // The current time in milliseconds in the file name keeps each thumbnail's name distinct
        // from earlier ones.
        final File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        //if its already in local path
        boolean exists = false;
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                fos = new FileOutputStream(file);
                try {
                    retriever.setDataSource(filePath);
                    Bitmap frame = retriever.getFrameAtTime();
                    // If getFrameAtTime returns null, compress throws, the catch below handles it,
                    // and exists stays false.
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                // Set only after the frame is written and the stream is closed, so a failure at
                // any earlier step keeps the empty-string result.
                exists = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // release is wrapped in its own try so its failure cannot escape the method.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                fos = new FileOutputStream(file);
                try {
                    retriever.setDataSource(mContext, uri);
                    Bitmap frame = retriever.getFrameAtTime();
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
                exists = true;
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
        String thumbPath = exists ? file.getAbsolutePath() : pathss;
        return thumbPath;
    }
}
