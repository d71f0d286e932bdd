/*
 * Declares a lookup from an emoji identity code to its EaseEmojicon.
 */
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseEmojicon;

public interface EaseEmojiconInfoProvider {
    EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);
}
