// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a voice message's content (file and length).
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(Uri localUri, int length) {
        super(localUri);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
