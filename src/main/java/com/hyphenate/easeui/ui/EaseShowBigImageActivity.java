/*
 * Builds one UriBean per image message of the conversation, in the order getAllMessages returns
 * them, and opens a LunboFragment1 on that list at the tapped picture. With no conversation id, no
 * conversation or no image messages, the activity finishes at once. Each bean carries the remote
 * and local picture, its size, the message id, the sender id and the sender's cached card text.
 * saveImageToGallery writes a bitmap as a JPEG and asks the media scanner to index it; takeVideo
 * uses it and shows a toast on success.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.ui.luobo.LunboFragment1;
import com.hyphenate.easeui.ui.luobo.UriBean;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of a conversation, starting at the tapped one (extras conversationId, msgId).
 */
public class EaseShowBigImageActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_big_image);
        // Black status bar with light icons, since isDark is false.
        setFitSystemForTheme(true, R.color.black, false);
        String conversationId = getIntent().getStringExtra("conversationId");
        String msgId = getIntent().getStringExtra("msgId");
        new UserCacheManager(this);
        List<UriBean> images = new ArrayList<>();
        int index = 0;
        EMConversation conversation = conversationId == null ? null : EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            for (EMMessage m : conversation.getAllMessages()) {
                if (m.getType() != EMMessage.Type.IMAGE) {
                    continue;
                }
                EMImageMessageBody body = (EMImageMessageBody) m.getBody();
                UriBean bean = new UriBean();
                bean.uri = body.getRemoteUrl();
                bean.localuri = body.getLocalUri();
                bean.width = body.getWidth();
                bean.height = body.getHeight();
                bean.msgId = m.getMsgId();
                bean.id = m.getFrom();
                UserCacheInfo info = UserCacheManager.get(m.getFrom());
                // Empty string when the sender has no cache entry or no card.
                bean.card = info == null || info.getCard() == null ? "" : info.getCard();
                if (m.getMsgId().equals(msgId)) {
                    // Taken before the add, so it is this picture's position: the third image
                    // gives 2. An unmatched msgId leaves 0, the first picture.
                    index = images.size();
                }
                images.add(bean);
            }
        }
        if (images.isEmpty()) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LunboFragment1(this, images, index)).commit();
    }

    /** Saves the (watermarked) picture to the gallery. */
    public void takeVideo(Bitmap bitmap) {
        if (saveImageToGallery(this, bitmap) != null) {
            ToastUtil.showMyToast(this, getString(R.string.ease_download_done));
        }
    }

    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/image");
        // When the camera folder is missing and cannot be created, the file goes to the app's own
        // external pictures folder.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // Any failure to open or write the file returns null, and takeVideo then shows no
            // toast.
            return null;
        }
        // Without the scan request the gallery would not list the new file until a later scan.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
