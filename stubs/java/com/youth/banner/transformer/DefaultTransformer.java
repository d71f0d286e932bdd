// Stand-in for youth Banner 1.4 DefaultTransformer: plain sliding between banner pages.
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1);
    }
}
