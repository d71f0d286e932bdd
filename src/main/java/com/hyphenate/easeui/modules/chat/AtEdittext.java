/*
 * Text box for group mentions: typing a single "@" asks the OnJumpListener to open a member
 * chooser. The chosen member comes back through handleResult1 or handleResult1All, which writes
 * "@name" at the cursor and records the id and name. When a message is sent, getAtList builds the
 * em_at_list value from the recorded members whose "@name" is still in the text, and clearAt
 * forgets them. EaseIM.aBooleanGdai is held true while code inserts text, so the watcher does not
 * start the chooser by itself.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An input box where typing "@" asks for a member to mention; chosen members are kept until sent.
 */
public class AtEdittext extends AppCompatEditText {
    public static final int CODE_PERSON = 1;
    public static final String AT_ALL_ID = "-100";

    public interface OnJumpListener {
        void goToChooseContact(int requestCode);
    }

    private OnJumpListener onJumpListener;
    /**
     * Maps member id to display name in the order the members were chosen, so the JSON array keeps
     * that order; choosing the same id again replaces its name.
     */
    private final Map<String, String> atUsers = new LinkedHashMap<>();

    public AtEdittext(Context context) {
        this(context, null);
    }

    public AtEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single "@" added without replacing anything counts, as when typing or
                // pasting one character; deleting text or pasting longer text that contains "@"
                // does not open the chooser.
                if (count == 1 && before == 0 && s.charAt(start) == '@' && !EaseIM.aBooleanGdai && onJumpListener != null) {
                    onJumpListener.goToChooseContact(CODE_PERSON);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    /** Puts "@name" at the cursor (reusing an "@" just typed) and remembers the member. */
    public void handleResult1(String id, String name) {
        insertAt(name);
        atUsers.put(id, name);
    }

    /** Mentions everyone. */
    public void handleResult1All(String id, String name, List<?> members) {
        insertAt(name);
        atUsers.put(id, name);
    }

    private void insertAt(String name) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int at = Math.max(0, getSelectionStart());
        EaseIM.aBooleanGdai = true;
        try {
            // Reuses an "@" just before the cursor: "hi @|" becomes "hi @Ann", while "hi |" also
            // becomes "hi @Ann".
            if (at > 0 && text.charAt(at - 1) == '@') {
                text.insert(at, name);
            } else {
                text.insert(at, "@" + name);
            }
        } finally {
            // Reset in finally so a failed insert cannot leave the chooser switched off.
            EaseIM.aBooleanGdai = false;
        }
    }

    /** The "em_at_list" value for the current text: "ALL", a JSON array of ids, or null. */
    public String getAtList() {
        String content = getText() == null ? "" : getText().toString();
        JSONArray ids = new JSONArray();
        for (Map.Entry<String, String> e : atUsers.entrySet()) {
            // A member counts only if its "@name" is still in the text, so a mention the user
            // deleted is dropped. For example, {u1: Ann, u2: Bob} with the text "@Ann hi" gives
            // ["u1"]. If the AT_ALL_ID entry is still present, the result is "ALL" whatever else
            // was chosen.
            if (content.contains("@" + e.getValue())) {
                if (AT_ALL_ID.equals(e.getKey())) {
                    return EaseAtMessageHelper.AT_ALL;
                }
                ids.put(e.getKey());
            }
        }
        return ids.length() == 0 ? null : ids.toString();
    }

    public void clearAt() {
        atUsers.clear();
    }
}
