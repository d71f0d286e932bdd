package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

/**
 * Video player of the moments list: vVideo is a transparent layer over the whole player that
 * takes the taps (the list opens the full video screen from it); playback is started by code.
 */
public class MyJzvdStdpuq extends JzvdStd {
    public View vVideo;

    public MyJzvdStdpuq(Context context) {
        super(context);
    }

    public MyJzvdStdpuq(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        vVideo = new View(context);
        addView(vVideo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
