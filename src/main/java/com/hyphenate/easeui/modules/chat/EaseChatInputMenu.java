/*
 * Wires the input bar's buttons to one container that shows at most one of three panels: the
 * extend grid, the emoji menu or the quick-phrase menu. A second tap on the button of the open
 * panel closes it; opening any panel hides the keyboard and brings back the text box. Typed text,
 * stickers, grid clicks and hold-to-talk touches go to the ChatInputMenuListener, while normal
 * emojis and delete are handled in the text box here. The EaseIM fields leixcngshi,
 * leixcngshishang and aBooleanGdai11 are written as the panels and the text change.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.modules.chat.interfaces.EaseBingYuMenuListener;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconPagerView;

/**
 * The input bar (voice toggle, text box, quick phrases, emoji, "+", send) and the panel below it
 * (extend menu, emoji menu or quick phrases).
 */
public class EaseChatInputMenu extends LinearLayout implements EaseChatExtendMenu.OnExtendMenuItemClickListener,
        EaseEmojiconPagerView.EaseEmojiconPagerViewListener, EaseBingYuMenuListener {

    /**
     * Implemented by EaseChatLayout; the result of onSendMessage decides whether the typed text is
     * cleared.
     */
    public interface ChatInputMenuListener {
        /** @return whether it was sent */
        boolean onSendMessage(String content);

        /** A sticker was chosen. */
        void onExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onChatExtendMenuItemClick(View view, int itemId);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private final EaseInputEditText editText;
    private final TextView pressToSpeak;
    private final TextView sendButton;
    private final View moreButton;
    private final FrameLayout container;
    private final EaseChatExtendMenu extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseBingYuMenu bingYuMenu;
    private final View quoteBar;
    /**
     * Set after the first quick-phrase tap, so bingYuMenu.init runs only once and only on demand.
     */
    private boolean bingYuReady;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_layout_chat_input_menu, this);
        editText = findViewById(R.id.et_sendmessage);
        pressToSpeak = findViewById(R.id.btn_press_to_speak);
        sendButton = findViewById(R.id.btn_send);
        moreButton = findViewById(R.id.btn_more);
        container = findViewById(R.id.extend_menu_container);
        extendMenu = findViewById(R.id.extend_menu);
        emojiconMenu = findViewById(R.id.emoji_menu);
        bingYuMenu = findViewById(R.id.bingyu_menu);
        quoteBar = findViewById(R.id.rl_bottom1);

        // Only picture and take-picture are registered here; other grid items can be added through
        // getChatExtendMenu.
        extendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        extendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        extendMenu.setOnExtendMenuItemClickListener(this);
        emojiconMenu.setEmojiconMenuListener(this);
        bingYuMenu.setEaseBingYuMenuListener(this);

        findViewById(R.id.iv_voice).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the hold-to-talk button and the text box, and also closes any
                // open panel and the keyboard.
                boolean toVoice = pressToSpeak.getVisibility() != VISIBLE;
                pressToSpeak.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                hideExtendContainer();
                hideKeyboard();
            }
        });
        findViewById(R.id.iv_face).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string passed to togglePanel becomes EaseIM.leixcngshi: "11" for the emoji
                // panel and "1" for the other two panels.
                togglePanel(emojiconMenu, "11");
            }
        });
        findViewById(R.id.tv_bingyu).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bingYuReady) {
                    bingYuMenu.init();
                    bingYuReady = true;
                }
                togglePanel(bingYuMenu, "1");
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(extendMenu, "1");
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText() == null ? "" : editText.getText().toString();
                // Whitespace-only text is ignored; other text is sent untrimmed. The box is
                // cleared only when the listener reports the message was sent, so a refused
                // message stays editable.
                if (!TextUtils.isEmpty(text.trim()) && listener != null && listener.onSendMessage(text)) {
                    clearText();
                }
            }
        });
        pressToSpeak.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false when no listener is set, so the touch is not consumed.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideExtendContainer();
                // Tapping the box closes any panel and sets leixcngshi to "2", while
                // hideExtendContainer by itself sets "0".
                EaseIM.leixcngshi = "2";
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean empty = TextUtils.isEmpty(s);
                // Send replaces the "+" button as soon as the box holds any character, spaces
                // included.
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                moreButton.setVisibility(empty ? VISIBLE : GONE);
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int lines = Math.max(1, editText.getLineCount());
                // Records the number of extra lines, capped at 3: one line gives "0", two give "1"
                // and five give "3". The max(1, ...) covers getLineCount returning 0 before
                // layout.
                EaseIM.leixcngshishang = String.valueOf(Math.min(3, lines - 1));
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public EaseInputEditText getEditText() {
        return editText;
    }

    private void togglePanel(View panel, String state) {
        // The panel counts as open only when both the container and this panel are visible, since
        // the container may be hidden while the panel still has VISIBLE set.
        boolean showing = container.getVisibility() == VISIBLE && panel.getVisibility() == VISIBLE;
        if (showing) {
            hideExtendContainer();
            return;
        }
        hideKeyboard();
        // Exactly one of the three panels is made visible, and the text box replaces hold-to-talk.
        extendMenu.setVisibility(panel == extendMenu ? VISIBLE : GONE);
        emojiconMenu.setVisibility(panel == emojiconMenu ? VISIBLE : GONE);
        bingYuMenu.setVisibility(panel == bingYuMenu ? VISIBLE : GONE);
        container.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        pressToSpeak.setVisibility(GONE);
        EaseIM.leixcngshi = state;
        // Records whether the quote bar was showing when the panel opened.
        EaseIM.aBooleanGdai11 = quoteBar.getVisibility() == VISIBLE;
    }

    public void hideExtendContainer() {
        container.setVisibility(GONE);
        EaseIM.leixcngshi = "0";
    }

    /** Closes the panel and the keyboard. */
    public void gb() {
        hideExtendContainer();
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void clearText() {
        editText.setText("");
        // Also forgets the mentioned members, so they are not attached to the next message.
        editText.clearAt();
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (listener != null) {
            listener.onChatExtendMenuItemClick(view, itemId);
        }
    }

    @Override
    public void onExpressionClicked(EaseEmojicon emojicon) {
        // A sticker goes to the listener to be sent at once. A normal emoji is inserted at the
        // cursor as the text that EaseSmileUtils.getSmiledText builds from its emojiText.
        if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
            if (listener != null) {
                listener.onExpressionClicked(emojicon);
            }
        } else if (emojicon.getEmojiText() != null) {
            // A negative selection start, meaning no cursor, is treated as the start of the text.
            int start = Math.max(0, editText.getSelectionStart());
            editText.getText().insert(start, EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText()));
        }
    }

    @Override
    public void onDeleteImageClicked() {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (text == null || end <= 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        // Deletes a whole emoji code that ends at the cursor. For example, if "[:D]" is in
        // EMOJI_TEXTS, "hi[:D]" loses all four of its characters; the first matching code wins,
        // and otherwise one character is removed.
        for (String key : EaseSmileUtils.EMOJI_TEXTS) {
            if (before.endsWith(key)) {
                text.delete(end - key.length(), end);
                return;
            }
        }
        text.delete(end - 1, end);
    }

    @Override
    public void onBingYuExpressionClicked(Object text) {
        // A quick phrase is sent straight away through the same onSendMessage; the result is
        // ignored and the text box is left as it was.
        if (listener != null && text != null) {
            listener.onSendMessage(String.valueOf(text));
        }
    }
}
