package com.hyphenate.easecallkit.base;

/**
 * Call settings; the RTC app id is empty here (calls run on the RTC stand-in).
 */
public class EaseCallKitConfig {
    private String agoraAppId = "";

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }
}
