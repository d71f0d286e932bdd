package com.tellarix.thirtythreeand.utils.UpLoadImage;

import java.util.List;

/** EventBus event carrying picture URLs back from the picture screens; type 1 marks a new upload. */
public class ImgeInfoEvent {

    private final List<String> urls;
    private int type;

    public ImgeInfoEvent(List<String> urls) {
        this.urls = urls;
    }

    public void setType(int type) {
        this.type = type;
    }
}
