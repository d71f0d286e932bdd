package com.hyphenate.easeui;

import android.content.res.Resources;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.provider.EaseEmojiconInfoProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared state of the chat layer: the multi-select list, the panel/keyboard state the chat screen
 * sizes its message list by, the open conversation, and the known stickers.
 */
public class EaseIM {
    private static EaseIM instance;

    /** Messages ticked in multi-select mode. */
    public List<EaseBean> booleanList = new ArrayList<>();
    /** Keyboard (and panel) height in px; LoginActivity raises it to the measured keyboard. */
    public int moren7;
    public int moren8;
    /** Panel state: "0" closed, "1" extend menu, "11" emoji menu, "2" keyboard. */
    public static String leixcngshi = "0";
    /** Quote bar: "0" hidden, "3" one line, "4" two lines. */
    public static String leixcngshis = "0";
    /** Extra input lines: "0".."3". */
    public static String leixcngshishang = "0";
    /** Multi-select mode. */
    public static boolean aBooleanGd;
    /** Set while text is put into the input box by code, so "@" does not open the member picker. */
    public static boolean aBooleanGdai;
    /** Quote bar shown while a panel is open. */
    public static boolean aBooleanGdai11;
    /** Chat type (1 one-to-one, 2 group) and id of the open conversation. */
    public static int QunUserIds;
    public static String UserIds;

    private final Map<String, EaseEmojicon> emojicons = new LinkedHashMap<>();
    private EaseEmojiconInfoProvider emojiconInfoProvider = new EaseEmojiconInfoProvider() {
        @Override
        public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
            return emojiconIdentityCode == null ? null : emojicons.get(emojiconIdentityCode);
        }
    };

    private EaseIM() {
        int screen = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        moren7 = Math.max(screen * 2 / 5, (int) (200 * density));
    }

    public static synchronized EaseIM getInstance() {
        if (instance == null) {
            instance = new EaseIM();
        }
        return instance;
    }

    public EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        return emojiconInfoProvider;
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider provider) {
        this.emojiconInfoProvider = provider;
    }

    /** Makes a sticker findable by its identity code. */
    public void registerEmojicon(EaseEmojicon emojicon) {
        if (emojicon.getIdentityCode() != null) {
            emojicons.put(emojicon.getIdentityCode(), emojicon);
        }
    }
}
