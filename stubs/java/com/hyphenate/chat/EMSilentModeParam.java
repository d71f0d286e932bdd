// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a do-not-disturb setting to store.
package com.hyphenate.chat;

public class EMSilentModeParam {
    public enum EMSilentModeParamType { REMIND_TYPE }

    EMPushManager.EMPushRemindType remindType;

    public EMSilentModeParam(EMSilentModeParamType type) {
    }

    public EMSilentModeParam setRemindType(EMPushManager.EMPushRemindType remindType) {
        this.remindType = remindType;
        return this;
    }
}
