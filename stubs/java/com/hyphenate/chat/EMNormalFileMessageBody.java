// Stands in for the Hyphenate IM SDK (com.hyphenate.chat): a plain file message's content.
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    EMNormalFileMessageBody(Uri localUri) {
        super(localUri);
    }
}
