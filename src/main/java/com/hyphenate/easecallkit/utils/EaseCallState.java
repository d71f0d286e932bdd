package com.hyphenate.easecallkit.utils;

public enum EaseCallState {
    CALL_IDLE,
    CALL_OUTGOING
}
