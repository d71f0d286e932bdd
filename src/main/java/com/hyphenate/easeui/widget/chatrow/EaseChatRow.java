/*
 * Base view for one chat message row. The constructor inflates the sent or received frame,
 * inflates the subclass's getContentLayout into the bubble and calls onFindViewById. setUpView
 * then binds a message: timestamp, avatar, nickname, send status, select box and listeners, and
 * finally onSetUpView for the subclass's bubble. Multi-select state is shared through the static
 * EaseIM.aBooleanGd flag and the singleton's booleanList, matched by message id, so every row
 * reads and edits the same selection.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.EaseBean;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.Date;

/**
 * One message of the chat list: time, avatar, (group) nickname, the bubble, send state and the
 * multi-select box. Subclasses fill the bubble.
 */
public abstract class EaseChatRow extends LinearLayout {
    /**
     * Five minutes in milliseconds (300000); a gap longer than this between neighbouring messages
     * shows a timestamp.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected final Context context;
    protected final boolean isSender;
    protected EMMessage message;
    protected int position;
    protected int chatType;
    protected EaseChatMessageListLayout.MessageListItemClickListener itemClickListener;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView userNameView;
    protected ViewGroup bubbleLayout;
    protected ImageView statusView;
    protected ProgressBar progressBar;
    protected CheckBox selectBox;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(isSender ? R.layout.ease_row_sent_message : R.layout.ease_row_received_message, this);
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        userNameView = findViewById(R.id.tv_userid);
        bubbleLayout = findViewById(R.id.bubble);
        statusView = findViewById(R.id.msg_status);
        progressBar = findViewById(R.id.progress_bar);
        selectBox = findViewById(R.id.cb_select);
        // onFindViewById runs inside this constructor, before a subclass's own field initialisers,
        // so fields it sets must have no initialisers or they would be reset afterwards.
        inflater.inflate(getContentLayout(), bubbleLayout);
        onFindViewById();
    }

    protected abstract int getContentLayout();

    protected abstract void onFindViewById();

    /**
     * Called last in setUpView, after message and the shared views are bound.
     */
    protected abstract void onSetUpView();

    /** Done when the listener leaves a bubble tap unhandled. */
    protected void onBubbleClick() {
    }

    public EMMessage getMessage() {
        return message;
    }

    /**
     * Binds one message; previous is the message shown before it, or null for the first row. The
     * handlers read message and position at tap time, so a reused row acts on whatever was bound
     * last.
     */
    public void setUpView(EMMessage message, int position, EMMessage previous, int chatType,
                          EaseChatMessageListLayout.MessageListItemClickListener listener) {
        this.message = message;
        this.position = position;
        this.chatType = chatType;
        this.itemClickListener = listener;
        // E.g. after a message at 10:00:00, one at 10:04:59 hides its stamp, while one at 10:05:01
        // shows it, since 301000 ms is over the gap; exactly five minutes still hides it.
        if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
            timeStampView.setVisibility(VISIBLE);
            timeStampView.setText(EaseDateUtils.getTimestampString(context, new Date(message.getMsgTime())));
        } else {
            timeStampView.setVisibility(GONE);
        }
        // Own rows look up the logged-in user and received rows the sender; the cached info
        // supplies both avatar and nickname.
        String user = isSender ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        UserCacheInfo info = UserCacheManager.get(user);
        if (info != null && info.getAvatarUrl() != null && !info.getAvatarUrl().isEmpty()) {
            GlideUtils.setImageCircle(info.getAvatarUrl(), userAvatarView);
        } else {
            userAvatarView.setImageResource(R.drawable.ease_default_avatar);
        }
        if (userNameView != null) {
            // Names are visible only on received messages with chatType 2; the text is set even
            // when hidden.
            boolean showName = !isSender && chatType == 2;
            userNameView.setVisibility(showName ? VISIBLE : GONE);
            userNameView.setText(info != null && info.getNickName() != null ? info.getNickName() : message.getFrom());
        }
        setUpStatus();
        setUpSelect();
        setUpListeners();
        onSetUpView();
    }

    /**
     * Only sent messages show state: a spinner while in progress, the failure icon on FAIL,
     * neither otherwise.
     */
    private void setUpStatus() {
        if (!isSender) {
            statusView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            return;
        }
        EMMessage.Status status = message.status();
        progressBar.setVisibility(status == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        statusView.setVisibility(status == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }

    /**
     * The box is visible only while the multi-select flag is on; its tick is recomputed from the
     * shared list on every bind, so reused rows stay in step.
     */
    private void setUpSelect() {
        if (!EaseIM.aBooleanGd) {
            selectBox.setVisibility(GONE);
            return;
        }
        selectBox.setVisibility(VISIBLE);
        selectBox.setChecked(indexInSelection() >= 0);
    }

    /**
     * Linear scan by message id over the shared list; returns the list index or -1. Entries whose
     * message is null are skipped.
     */
    private int indexInSelection() {
        for (int i = 0; i < EaseIM.getInstance().booleanList.size(); i++) {
            EMMessage m = EaseIM.getInstance().booleanList.get(i).message;
            if (m != null && m.getMsgId().equals(message.getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    /** In multi-select mode a tap ticks or unticks this message. */
    protected void toggleSelect() {
        // index is read before the change, so index < 0 means an entry was just added and the box
        // gets ticked; e.g. a first tap adds an entry with aBoolean true and position as id, a
        // second tap removes it.
        int index = indexInSelection();
        if (index >= 0) {
            EaseIM.getInstance().booleanList.remove(index);
        } else {
            EaseBean bean = new EaseBean();
            bean.message = message;
            bean.id = String.valueOf(position);
            bean.aBoolean = true;
            EaseIM.getInstance().booleanList.add(bean);
        }
        selectBox.setChecked(index < 0);
    }

    /**
     * Rewired on every bind; all handlers read the row's fields when tapped.
     */
    private void setUpListeners() {
        OnClickListener select = new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect();
            }
        };
        selectBox.setOnClickListener(select);
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While multi-select is on, a bubble tap only toggles selection and the listener
                // is skipped.
                if (EaseIM.aBooleanGd) {
                    toggleSelect();
                    return;
                }
                // The listener gets first say; if there is none or it returns false, the
                // subclass's onBubbleClick runs.
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick();
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false in multi-select mode or without a listener, leaving the long press
                // unconsumed.
                return !EaseIM.aBooleanGd && itemClickListener != null && itemClickListener.onBubbleLongClick(v, message);
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && !EaseIM.aBooleanGd) {
                    // Reports the current user's id for own rows and the sender's id otherwise.
                    itemClickListener.onUserAvatarClick(isSender ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                }
            }
        });
        userAvatarView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null && !EaseIM.aBooleanGd) {
                    itemClickListener.onUserAvatarLongClick(message.getFrom());
                    return true;
                }
                return false;
            }
        });
        // Resend taps are reported even in multi-select mode; the icon is visible only on failed
        // sent messages.
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onResendClick(message);
                }
            }
        });
    }
}
