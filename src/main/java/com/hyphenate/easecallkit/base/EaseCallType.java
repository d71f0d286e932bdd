/*
 * The two kinds of one-to-one call; the constant name travels in call messages and intents and is
 * read back with valueOf.
 */
package com.hyphenate.easecallkit.base;

public enum EaseCallType {
    SINGLE_VOICE_CALL,
    SINGLE_VIDEO_CALL
}
