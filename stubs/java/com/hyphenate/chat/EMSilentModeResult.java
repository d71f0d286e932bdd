// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): the stored do-not-disturb setting.
package com.hyphenate.chat;

public class EMSilentModeResult {
    private final EMPushManager.EMPushRemindType remindType;

    EMSilentModeResult(EMPushManager.EMPushRemindType remindType) {
        this.remindType = remindType;
    }

    /** True when a remind type has been set for the conversation itself. */
    public boolean isConversationRemindTypeEnabled() {
        return remindType != null;
    }
}
