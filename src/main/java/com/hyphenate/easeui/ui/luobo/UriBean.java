package com.hyphenate.easeui.ui.luobo;

import android.net.Uri;

import java.io.Serializable;

public class UriBean implements Serializable {
    public String uri;
    public String id;
    public Uri localuri;
    public String msgId;
    /**
     * Image pixel size; width must be nonzero for the container height.
     */
    public int width;
    public int height;
    public String card;
}
