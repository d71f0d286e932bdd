/*
 * Supplies a MagicIndicator CommonNavigator with one badge-wrapped title per string in
 * orderListData and a red line indicator under the selected tab. The index field marks which title
 * is drawn larger and bold. It is read only while getTitleView builds a title, so after setIndex
 * the titles must be rebuilt for the style to move. A title click reports its position and the
 * same list to IIndicatorViewer, which decides what happens; the adapter never changes index
 * itself.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class OneIndicatorAdapter extends CommonNavigatorAdapter {
    private IIndicatorViewer view;
    private List<String> orderListData;
    /**
     * Starts at 0, so the first title is styled as selected until setIndex is called.
     */
    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OneIndicatorAdapter(IIndicatorViewer view, List<String> orderListData) {
        this.orderListData = orderListData;
        this.view = view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles.
        return orderListData == null ? 0 : orderListData.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        // The selected title is 15sp and bold, the others 14sp and regular. Every title gets both
        // colours, selected #FFFA0000 and normal #FF333333, as any tab may become either.
        if (position==index) {
            simplePagerTitleView.setTextSize(15);
            simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFA0000"));
            simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            simplePagerTitleView.setTextSize(14);
            simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFA0000"));
            simplePagerTitleView.setNormalColor(Color.parseColor("#FF333333"));
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        simplePagerTitleView.setText(orderListData.get(position));

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;// 当前分辨率 宽度
        // Every title gets the same fixed 60dp width whatever its text length; for example, that
        // is 180px on a screen with density 3.
        simplePagerTitleView.setWidth(UIUtil.dip2px(context,60));

        // position is final, so each listener reports the tab it was built for.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setIndicatorData(position,orderListData);
            }
        });

        // The badge wrapper lets a badge be attached later; none is set here.
        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the set 32dp width instead of the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 32));
        linePagerIndicator.setColors(Color.parseColor("#FFFA0000"));
        // The radius is in pixels, not dp like the height and width above. At density 3 the line
        // is 12px high, so a radius of 20 rounds its ends fully.
        linePagerIndicator.setRoundRadius(20);
        return linePagerIndicator;
    }

    /**
     * Implemented by the host to react to a title click, receiving the clicked position and the
     * adapter's list.
     */
    public interface IIndicatorViewer {
        void setIndicatorData(int position, List<String> orderListData);
    }
}
