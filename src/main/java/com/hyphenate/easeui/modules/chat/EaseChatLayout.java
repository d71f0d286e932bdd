/*
 * Connects EaseChatMessageListLayout and EaseChatInputMenu for the one conversation set by init,
 * where chatType 1 is a one-to-one chat and 2 is a group. Each new message goes through
 * sendMessage, which applies the stranger cap, lets OnAddMsgAttrsBeforeSendEvent add attributes,
 * sets the group type and push extras, sends, and counts the send; resends skip all of this. An
 * SDK message listener is registered only while the view is attached. The draft is saved on detach
 * and restored on init. Long-pressing a bubble opens a popup menu whose items depend on the
 * message's type and attributes.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.modules.chat.interfaces.OnAddMsgAttrsBeforeSendEvent;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatRecordTouchListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnRecallMessageResultListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.exceptions.HyphenateException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The chat: message list, input bar and panels. Sends, receives, recalls and deletes messages of
 * one conversation, and applies the cap on messages to a peer who has not replied yet.
 */
public class EaseChatLayout extends RelativeLayout implements EaseChatInputMenu.ChatInputMenuListener,
        EaseChatMessageListLayout.MessageListItemClickListener {
    /**
     * Conversation id that isCapped exempts from the stranger cap.
     */
    public static final String SERVICE_ID = "189";
    /**
     * isCapped blocks only when the stored count is above this value, so a count of 6 blocks while
     * 5 still allows one more send.
     */
    public static final int STRANGER_CAP = 5;
    private static final String PUSH_BADGE = "com.tellarix.thirtythreeand.ui.login.WelcomeActivity";

    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final EasePopupWindowHelper menuHelper;
    private String conversationId;
    /**
     * 1 for one-to-one and 2 for group; stays 1 until init is called.
     */
    private int chatType = 1;
    private OnChatLayoutListener chatLayoutListener;
    private OnMenuChangeListener menuChangeListener;
    private OnAddMsgAttrsBeforeSendEvent addMsgAttrsBeforeSend;
    private OnChatRecordTouchListener recordTouchListener;
    private OnRecallMessageResultListener recallListener;
    /**
     * Non-null only while a voice recording is running; voiceFile and recordStart belong to that
     * recording.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            boolean mine = false;
            for (EMMessage m : messages) {
                // Only messages of this conversation trigger a refresh. In a one-to-one chat, any
                // of them also calls UserCacheManagers.setReplied, as isCapped does when it finds
                // a received message.
                if (conversationId != null && conversationId.equals(m.conversationId())) {
                    mine = true;
                    if (chatType == 1) {
                        UserCacheManagers.setReplied(conversationId);
                    }
                }
            }
            if (mine) {
                refreshOnUi();
            }
        }

        // These callbacks refresh without checking which conversation the messages belong to.
        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshOnUi();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUi();
        }
    };

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_layout_chat, this);
        messageListLayout = findViewById(R.id.layout_chat_message);
        inputMenu = findViewById(R.id.layout_menu);
        menuHelper = new EasePopupWindowHelper(context);
        messageListLayout.setMessageListItemClickListener(this);
        inputMenu.setChatInputMenuListener(this);
    }

    public void init(String conversationId, int chatType) {
        init(EaseChatMessageListLayout.LoadDataType.LOCAL, conversationId, chatType);
    }

    public void init(EaseChatMessageListLayout.LoadDataType loadDataType, String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        messageListLayout.init(loadDataType, conversationId, chatType);
        // Opening a group records the time, so hasAtMeMsg reports only mentions that arrive later.
        if (chatType == 2) {
            EaseAtMessageHelper.get().removeAtMeGroup(conversationId);
        }
        String draft = EasePreferenceManager.getInstance().getUnSendMsgInfo(conversationId);
        // A saved draft is put back only into an empty box, with aBooleanGdai set so the
        // AtEdittext watcher does not open the member chooser while the draft is inserted.
        if (draft != null && inputMenu.getEditText().length() == 0) {
            EaseIM.aBooleanGdai = true;
            inputMenu.getEditText().setText(draft);
            EaseIM.aBooleanGdai = false;
        }
    }

    public void loadDefaultData() {
        messageListLayout.loadDefaultData();
    }

    public void loadData(String msgId) {
        messageListLayout.loadData(msgId);
    }

    /** Redraws the rows, e.g. to show or hide the multi-select boxes. */
    public void loadDatas() {
        messageListLayout.refreshMessages();
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.chatLayoutListener = listener;
    }

    public void setOnPopupWindowItemClickListener(OnMenuChangeListener listener) {
        this.menuChangeListener = listener;
    }

    public void setOnAddMsgAttrsBeforeSendEvent(OnAddMsgAttrsBeforeSendEvent listener) {
        this.addMsgAttrsBeforeSend = listener;
    }

    public void setOnChatRecordTouchListener(OnChatRecordTouchListener listener) {
        this.recordTouchListener = listener;
    }

    public void setOnRecallMessageResultListener(OnRecallMessageResultListener listener) {
        this.recallListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the SDK stops calling the view once
        // it is detached.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (conversationId != null) {
            CharSequence text = inputMenu.getEditText().getText();
            // Saves the box as the draft; empty text deletes any earlier draft, because
            // setUnSendMsgInfo drops empty values.
            EasePreferenceManager.getInstance().setUnSendMsgInfo(conversationId, text == null ? null : text.toString());
        }
        super.onDetachedFromWindow();
    }

    private void refreshOnUi() {
        // post runs the refresh on the UI thread, where changes to the list's views must happen.
        post(new Runnable() {
            @Override
            public void run() {
                messageListLayout.refreshMessages();
            }
        });
    }

    /** Whether a one-to-one peer who never replied has already had more than the cap. */
    private boolean isCapped() {
        // Groups, the SERVICE_ID conversation and an unset conversation are never capped.
        if (chatType != 1 || conversationId == null || SERVICE_ID.equals(conversationId)) {
            return false;
        }
        new UserCacheManagers(getContext());
        UserCacheInfos info = UserCacheManagers.getFromCache(conversationId);
        // No cache entry, isFasong() being true, or a count of at most STRANGER_CAP allows
        // sending.
        if (info == null || info.isFasong() || info.getGeshu() <= STRANGER_CAP) {
            return false;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            // Before blocking, any received message in the conversation counts as a reply: it is
            // recorded with setReplied and sending is allowed. For example, a count of 6 with no
            // received message returns true.
            for (EMMessage m : conversation.getAllMessages()) {
                if (m.direct() == EMMessage.Direct.RECEIVE) {
                    UserCacheManagers.setReplied(conversationId);
                    return false;
                }
            }
        }
        return true;
    }

    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // The order matters: the cap check runs first, so a refused message gets no attributes,
        // and the hook runs before the em_apns_ext default, so a hook that sets its own push
        // extras keeps them.
        if (isCapped()) {
            ToastUtil.showMyToast(getContext(), getContext().getString(R.string.ease_reply_first));
            return;
        }
        if (addMsgAttrsBeforeSend != null) {
            addMsgAttrsBeforeSend.addMsgAttrsBeforeSend(message);
        }
        // Group conversations need GroupChat set before the message goes out.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (!message.ext().containsKey("em_apns_ext")) {
            JSONObject push = new JSONObject();
            try {
                push.put("em_huawei_push_badge_class", PUSH_BADGE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("em_apns_ext", push);
        }
        send(message);
        // Counted only after the send call, so the message just sent counts toward the next
        // isCapped check.
        if (chatType == 1) {
            UserCacheManagers.addSend(conversationId);
        }
        messageListLayout.refreshToLatest();
    }

    private void send(final EMMessage message) {
        // The status callback posts both success and error to the UI thread, refreshes the rows to
        // show the new status, then tells chatLayoutListener; progress is ignored.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        messageListLayout.refreshMessages();
                        if (chatLayoutListener != null) {
                            chatLayoutListener.onChatSuccess(message);
                        }
                    }
                });
            }

            @Override
            public void onError(final int code, final String error) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        messageListLayout.refreshMessages();
                        if (chatLayoutListener != null) {
                            chatLayoutListener.onChatError(code, error);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendVideoMessage(Uri videoUri, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoUri, thumbOf(videoUri), videoLength, conversationId));
    }

    public void sendFileMessage(Uri fileUri) {
        String path = fileUri.getScheme() == null || "file".equals(fileUri.getScheme()) ? fileUri.getPath() : fileUri.toString();
        sendMessage(EMMessage.createFileSendMessage(path, conversationId));
    }

    public void sendLocationMessage(double latitude, double longitude, String locationAddress, String buildingName) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, buildingName, conversationId));
    }

    public void sendVoiceMessage(Uri voiceUri, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(voiceUri, length, conversationId));
    }

    /** A sticker: a text naming it, with its id and picture address as attributes. */
    public void sendBigExpressionMessage(EaseEmojicon emojicon) {
        String name = emojicon.getName() == null ? "" : emojicon.getName();
        // The body is the name in brackets, so "Smile" gives "[Smile]" and a null name gives "[]";
        // stickerUrl reads the attributes set below back from such a message.
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", conversationId);
        if (emojicon.getIdentityCode() != null) {
            message.setAttribute("em_expression_id", emojicon.getIdentityCode());
        }
        // bigIconPath is preferred and iconPath is the fallback; with neither, no gifUrl is set.
        String url = emojicon.getBigIconPath() != null ? emojicon.getBigIconPath() : emojicon.getIconPath();
        if (url != null) {
            message.setAttribute("gifUrl", url);
        }
        sendMessage(message);
    }

    private String thumbOf(Uri videoUri) {
        // The thumbnail is a JPEG at quality 80 in the cache directory, named by the current time.
        // Any failure is swallowed, and the video is then sent with an empty thumbnail path.
        File thumb = new File(getContext().getCacheDir(), "thvideo" + System.currentTimeMillis() + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), videoUri);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                try (FileOutputStream out = new FileOutputStream(thumb)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                // release sits in finally, so the retriever is freed even when setDataSource or
                // frame extraction fails.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return thumb.exists() ? thumb.getAbsolutePath() : "";
    }

    public void recallMessage(EMMessage message) {
        try {
            // On a HyphenateException both listeners get code -1 with the exception's message; the
            // list is refreshed only on success.
            EMClient.getInstance().chatManager().recallMessage(message);
            messageListLayout.refreshMessages();
            if (recallListener != null) {
                recallListener.recallSuccess(message);
            }
        } catch (HyphenateException e) {
            if (recallListener != null) {
                recallListener.recallFail(-1, e.getMessage());
            }
            if (chatLayoutListener != null) {
                chatLayoutListener.onChatError(-1, e.getMessage());
            }
        }
    }

    public void deleteMessage(EMMessage message) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Removal affects only the local conversation, and the list is refreshed even when nothing
        // was removed.
        if (conversation != null && message != null) {
            conversation.removeMessage(message.getMsgId());
        }
        messageListLayout.refreshMessages();
    }

    // ---- input menu ----

    @Override
    public boolean onSendMessage(String content) {
        if (isCapped()) {
            ToastUtil.showMyToast(getContext(), getContext().getString(R.string.ease_reply_first));
            return false;
        }
        EaseInputEditText editText = inputMenu.getEditText();
        // typed tells text from the box apart from a quick phrase sent by the input menu: only
        // typed text gets the mention list and the quote, and only it clears the draft. A phrase
        // identical to the box text counts as typed.
        boolean typed = editText.getText() != null && content.equals(editText.getText().toString());
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        if (typed && chatType == 2) {
            String atList = editText.getAtList();
            if (atList != null) {
                message.setAttribute(EaseAtMessageHelper.AT_LIST, atList);
            }
        }
        if (typed) {
            addQuote(message);
        }
        sendMessage(message);
        if (typed) {
            EasePreferenceManager.getInstance().setUnSendMsgInfo(conversationId, null);
        }
        // Returns true so the input menu clears the box; a capped message returned false above and
        // stays in the box.
        return true;
    }

    /** Attaches the quoted message shown in the quote bar ("yinyong": {msgId, content}). */
    private void addQuote(EMMessage message) {
        String quotedId = EaseAtMessageHelper.get().getAtyinyong();
        View bar = inputMenu.findViewById(R.id.rl_bottom1);
        // The quote is attached only when an id was set and the quote bar is still visible; its
        // content is the text shown in the bar.
        if (quotedId != null && bar.getVisibility() == VISIBLE) {
            JSONObject quote = new JSONObject();
            try {
                quote.put("msgId", quotedId);
                quote.put("content", ((TextView) inputMenu.findViewById(R.id.tv_yy2012)).getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("yinyong", quote);
        }
        // Cleared every time, so a quote is used at most once and a hidden bar drops it.
        EaseAtMessageHelper.get().clearAtyinyong();
        bar.setVisibility(GONE);
        EaseIM.leixcngshis = "0";
    }

    @Override
    public void onExpressionClicked(EaseEmojicon emojicon) {
        sendBigExpressionMessage(emojicon);
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // OnChatRecordTouchListener can veto the whole touch by returning false; otherwise it only
        // observes.
        if (recordTouchListener != null && !recordTouchListener.onRecordTouch(v, event)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                stopRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                stopRecording(false);
                return true;
            // Other actions, such as moves, are consumed so that the button keeps receiving the
            // gesture until UP or CANCEL.
            default:
                return true;
        }
    }

    private void startRecording() {
        // Stops any earlier recording without sending it, so a second DOWN never leaves an old
        // recorder running.
        stopRecording(false);
        try {
            File dir = new File(getContext().getFilesDir(), "voice");
            dir.mkdirs();
            // Recordings go to files/voice, named by the conversation id followed by the time in
            // milliseconds.
            voiceFile = new File(dir, conversationId + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. Any exception releases the recorder and reports code -1.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            releaseRecorder();
            if (chatLayoutListener != null) {
                chatLayoutListener.onChatError(-1, getContext().getString(R.string.ease_record_failed));
            }
        }
    }

    private void stopRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws a RuntimeException when no audio was captured, as on a very short press,
            // and that recording is then not sent.
            recorder.stop();
        } catch (RuntimeException ignored) {
            send = false;
        }
        releaseRecorder();
        // Whole seconds, truncated: 1999 ms gives 1 and is sent, while 999 ms gives 0 and shows
        // the too-short toast, which appears only when sending was asked for.
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        if (send && seconds >= 1 && voiceFile != null && voiceFile.exists()) {
            sendVoiceMessage(Uri.fromFile(voiceFile), seconds);
        } else if (send) {
            ToastUtil.showMyToast(getContext(), getContext().getString(R.string.ease_record_too_short));
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (chatLayoutListener != null) {
            chatLayoutListener.onChatExtendMenuItemClick(view, itemId);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (chatLayoutListener != null) {
            chatLayoutListener.onTextChanged(s, start, before, count);
        }
    }

    // ---- message list ----

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return chatLayoutListener != null && chatLayoutListener.onBubbleClick(message);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        // The listener can take over the long press; otherwise the popup menu opens, and the press
        // is always reported as handled.
        if (chatLayoutListener != null && chatLayoutListener.onBubbleLongClick(v, message)) {
            return true;
        }
        showMenu(v, message);
        return true;
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (chatLayoutListener != null) {
            chatLayoutListener.onUserAvatarClick(username);
        }
    }

    @Override
    public void onUserAvatarLongClick(String username) {
        if (chatLayoutListener != null) {
            chatLayoutListener.onUserAvatarLongClick(username);
        }
    }

    @Override
    public void onResendClick(EMMessage message) {
        // A resend goes straight to send, skipping the cap, the attribute hook and the push
        // extras.
        send(message);
        messageListLayout.refreshMessages();
    }

    private static boolean hasAttr(EMMessage message, String... keys) {
        for (String key : keys) {
            if (message.ext().containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For an image this is its remote URL. For text it is the gifUrl attribute, or else the big
     * icon of the emoji found by em_expression_id. Any other type, or a text with neither, gives
     * null.
     */
    private String stickerUrl(EMMessage message) {
        if (message.getType() == EMMessage.Type.IMAGE) {
            return ((EMImageMessageBody) message.getBody()).getRemoteUrl();
        }
        if (message.getType() == EMMessage.Type.TXT) {
            String url = message.getStringAttribute("gifUrl", null);
            if (url == null) {
                EaseEmojicon emojicon = EaseIM.getInstance().getEmojiconInfoProvider()
                        .getEmojiconInfo(message.getStringAttribute("em_expression_id", null));
                url = emojicon == null ? null : emojicon.getBigIconPath();
            }
            return url;
        }
        return null;
    }

    private void showMenu(View anchor, final EMMessage message) {
        Context c = getContext();
        EMMessage.Type type = message.getType();
        // A message carrying any of these attributes is a card, and its text is not offered for
        // copying.
        boolean card = hasAttr(message, "circle", "activity", "group", "chatRecord", "fxurl", "transfer", "Knowledge");
        final String sticker = stickerUrl(message);
        // All eight items are added on every long press and then hidden per message; onPreMenu can
        // adjust them before the menu shows.
        menuHelper.clear();
        menuHelper.addItemMenu(R.id.action_chat_copy, 1, c.getString(R.string.ease_action_copy));
        menuHelper.addItemMenu(R.id.action_action_forward, 2, c.getString(R.string.ease_action_forward));
        menuHelper.addItemMenu(R.id.action_action_yinyong, 3, c.getString(R.string.ease_action_quote));
        menuHelper.addItemMenu(R.id.action_chat_recall, 4, c.getString(R.string.ease_action_recall));
        menuHelper.addItemMenu(R.id.action_chat_recall_void, 5, c.getString(R.string.ease_action_save_video));
        menuHelper.addItemMenu(R.id.action_chat_save_expression, 6, c.getString(R.string.ease_action_save_expression));
        menuHelper.addItemMenu(R.id.action_multi_select, 7, c.getString(R.string.ease_action_multi_select));
        menuHelper.addItemMenu(R.id.action_chat_delete, 8, c.getString(R.string.ease_action_delete));
        // Copy is shown only for plain text that is neither a card nor a sticker, and recall only
        // for the user's own messages sent successfully; multi-select and delete stay visible.
        menuHelper.findItemVisible(R.id.action_chat_copy, type == EMMessage.Type.TXT && !card && sticker == null);
        menuHelper.findItemVisible(R.id.action_action_forward, !hasAttr(message, "transfer", "Knowledge"));
        menuHelper.findItemVisible(R.id.action_action_yinyong, type != EMMessage.Type.FILE);
        menuHelper.findItemVisible(R.id.action_chat_recall, message.direct() == EMMessage.Direct.SEND
                && message.status() == EMMessage.Status.SUCCESS);
        menuHelper.findItemVisible(R.id.action_chat_recall_void, type == EMMessage.Type.VIDEO);
        menuHelper.findItemVisible(R.id.action_chat_save_expression, sticker != null);
        if (menuChangeListener != null) {
            menuChangeListener.onPreMenu(menuHelper, message);
        }
        menuHelper.setOnPopupMenuItemClickListener(new EasePopupWindowHelper.OnPopupMenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuItemBean item) {
                // menuChangeListener gets each click first and can consume it. Only copy, delete
                // and save-sticker are handled here; the other items are left to that listener.
                if (menuChangeListener != null && menuChangeListener.onMenuItemClick(item, message)) {
                    return;
                }
                int id = item.getItemId();
                if (id == R.id.action_chat_copy) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
                } else if (id == R.id.action_chat_delete) {
                    deleteMessage(message);
                } else if (id == R.id.action_chat_save_expression) {
                    String name = message.getType() == EMMessage.Type.TXT ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
                    // The event carries the sticker address and the name without brackets, so
                    // "[Smile]" gives "Smile"; an image gives an empty name.
                    EventBus.getDefault().post(new ResouresInfoEventurl(sticker, name.replace("[", "").replace("]", "")));
                }
            }
        });
        menuHelper.show(anchor);
    }

    /** Save a sticker (or picture) to the favourites: scuu its address, name its name. */
    public static class ResouresInfoEventurl {
        /**
         * Posted on the default EventBus by the save-sticker item of showMenu.
         */
        public String scuu;
        public String name;

        public ResouresInfoEventurl(String scuu, String name) {
            this.scuu = scuu;
            this.name = name;
        }
    }
}
