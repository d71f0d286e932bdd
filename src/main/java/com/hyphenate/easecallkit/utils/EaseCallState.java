package com.hyphenate.easecallkit.utils;

public enum EaseCallState {
    CALL_IDLE,
    CALL_OUTGOING,
    /** An invite has come in and rings. */
    CALL_ALERTING,
    CALL_ANSWERED
}
