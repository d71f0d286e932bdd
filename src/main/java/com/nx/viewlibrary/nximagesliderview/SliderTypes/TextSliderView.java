/*
 * Each getView call stacks a full-size ImageView and a bottom-aligned description TextView in a
 * new FrameLayout. The text is white on a translucent black strip laid over the image.
 */
package com.nx.viewlibrary.nximagesliderview.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A slide showing its image with the description in a strip along the bottom.
 */
public class TextSliderView extends BaseSliderView {
    /** Tag of the description strip, found by DescriptionAnimation. */
    public static final String DESCRIPTION_TAG = "description_layout";

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView description = new TextView(getContext());
        description.setTag(DESCRIPTION_TAG);
        // A null description leaves the strip empty, but it is still drawn with its padding.
        description.setText(getDescription());
        description.setTextColor(Color.WHITE);
        description.setBackgroundColor(0x77000000);
        // Padding is in raw pixels, not dp.
        description.setPadding(16, 8, 16, 8);
        root.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Clicks are caught on the whole root, while the image is loaded into the inner ImageView.
        bindEventAndShow(root, image);
        return root;
    }
}
