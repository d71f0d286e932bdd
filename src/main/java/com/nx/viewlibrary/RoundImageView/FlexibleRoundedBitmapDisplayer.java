package com.nx.viewlibrary.RoundImageView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Image loader displayer that shows the bitmap with rounded corners (radius and margin in px).
 */
public class FlexibleRoundedBitmapDisplayer extends RoundedBitmapDisplayer {

    public FlexibleRoundedBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
        super(cornerRadiusPixels, marginPixels);
    }
}
