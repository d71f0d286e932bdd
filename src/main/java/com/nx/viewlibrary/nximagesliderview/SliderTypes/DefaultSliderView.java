/*
 * Each getView call makes a new ImageView, which serves as both the clickable view and the image
 * target for bindEventAndShow.
 */
package com.nx.viewlibrary.nximagesliderview.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slide showing only its image.
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(getContext());
        bindEventAndShow(image, image);
        return image;
    }
}
