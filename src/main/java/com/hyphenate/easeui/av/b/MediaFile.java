/*
 * Declares a class holding one private MediaPlayer field and no methods.
 */
package com.hyphenate.easeui.av.b;

import android.media.MediaPlayer;

public class MediaFile{
    private MediaPlayer mRingPlayer;
}
