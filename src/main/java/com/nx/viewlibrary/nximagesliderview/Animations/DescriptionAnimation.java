package com.nx.viewlibrary.nximagesliderview.Animations;

import android.view.View;

import com.nx.viewlibrary.nximagesliderview.SliderTypes.TextSliderView;

/**
 * Slides the description strip of the slide that comes into view up from the bottom edge.
 */
public class DescriptionAnimation {

    public void onNextItemAppear(View view) {
        View description = view.findViewWithTag(TextSliderView.DESCRIPTION_TAG);
        if (description != null) {
            description.setTranslationY(description.getHeight());
            description.animate().translationY(0).setDuration(400).start();
        }
    }
}
