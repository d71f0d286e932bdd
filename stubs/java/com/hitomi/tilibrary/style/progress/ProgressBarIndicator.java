// Stand-in for Transferee's ProgressBarIndicator: a spinner over a page while its image loads.
package com.hitomi.tilibrary.style.progress;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressBarIndicator {
    public ProgressBarIndicator() {
    }

    /** Adds a spinner to the page and returns it; it is hidden once the image is delivered. */
    public View attach(FrameLayout page) {
        ProgressBar bar = new ProgressBar(page.getContext());
        page.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return bar;
    }
}
