package com.nx.viewlibrary.nximagesliderview;

import com.nx.viewlibrary.nximagesliderview.SliderTypes.BaseSliderView;

/**
 * Click on one slide of NXImageSliderView.
 */
public interface OnNXSliderClickListener {
    void onNXSliderClick(BaseSliderView slider);
}
