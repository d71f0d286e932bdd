// Stand-in for MagicIndicator: the view that holds a tab navigator and passes the pager's movement to it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;
    ViewPager pager;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        if (navigator == null) return;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        navigator.attachTo(this);
        navigator.onPageSelected(pager != null ? pager.getCurrentItem() : 0);
    }

    /** A tab was tapped: the bound pager turns to that page (which then moves the tabs). */
    public void selectPage(int index) {
        if (pager != null) {
            pager.setCurrentItem(index);
        } else if (navigator != null) {
            navigator.onPageSelected(index);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
