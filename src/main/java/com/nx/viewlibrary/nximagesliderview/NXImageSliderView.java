/*
 * Wraps a SliderLayout in a RelativeLayout so callers can build an image carousel from lists of
 * URLs and optional descriptions and Bundles. Every constructor calls init, which inflates the
 * layout, finds the slider and applies defaults: indicator at center bottom, Accordion transition,
 * description animation and a 4000 ms interval. The setters change that slider and return this so
 * calls can be chained. Every addData overload funnels into addNXData, which picks a single-slide
 * path or a multi-slide path. Each slide reports clicks to this view, which passes them to the
 * registered OnNXSliderClickListener.
 */
package com.nx.viewlibrary.nximagesliderview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.nx.commonlibrary.Utils.StringUtil;
import com.nx.controllibrary.R;
import com.nx.viewlibrary.nximagesliderview.Animations.DescriptionAnimation;
import com.nx.viewlibrary.nximagesliderview.Indicators.PagerIndicator;
import com.nx.viewlibrary.nximagesliderview.SliderTypes.BaseSliderView;
import com.nx.viewlibrary.nximagesliderview.SliderTypes.DefaultSliderView;
import com.nx.viewlibrary.nximagesliderview.SliderTypes.TextSliderView;

import java.util.List;

public class NXImageSliderView extends RelativeLayout implements BaseSliderView.OnSliderClickListener {

    /**
     * Context from construction, used to inflate the layout, build each slide and resolve color
     * resources.
     */
    private Context mContext;
    /**
     * Set only in init from R.id.slider, and every setter dereferences it, so the inflated layout
     * must hold a SliderLayout with that id.
     */
    private SliderLayout mSlider;

    /**
     * Stays null until setOnNXSliderClick is called; onSliderClick checks for that.
     */
    private OnNXSliderClickListener mOnNXSliderClickListener;
    private boolean isVisibility = false;

    public NXImageSliderView(Context context) {
        super(context);
        init(context);
    }

    public NXImageSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NXImageSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        // Passing this as the root attaches the inflated views to this layout, which is what lets
        // the following findViewById on this view reach the slider.
        View.inflate(mContext, R.layout.nxview_imageslider, this);

        mSlider = (SliderLayout) findViewById(R.id.slider);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        // Default interval in milliseconds; setDuration replaces it later.
        mSlider.setDuration(4000L);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Forwards to the listener given to setOnNXSliderClick; clicks are ignored while no
        // listener is set.
        if (mOnNXSliderClickListener != null) {
            mOnNXSliderClickListener.onNXSliderClick(slider);
        }
    }

    /**
     * 自定义指示器显示或隐藏
     */
    public NXImageSliderView setIndicatorVisibility(Boolean isVisibility) {
        // The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
        // unboxed here.
        if (isVisibility){
            mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
        }else {
            mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        return this;
    }

    /**
     * 自动播放时间设置
     * @param autoDuration 自动播放间隔
     */
    public NXImageSliderView setDuration(long autoDuration){
        mSlider.setDuration(autoDuration);
        return this;
    }

    /**
     * 重设指示器的大小，单位 dp
     * @param width
     * @param height
     */
    public NXImageSliderView setDefaultIndicatorSize(float width, float height) {
        // Converts to pixels here and passes Unit.Px so the indicator applies no further scaling;
        // the cast truncates, e.g. 7 dp at density 1.5 gives 10.5 and becomes 10 px.
        mSlider.getPagerIndicator()
                .setDefaultIndicatorSize(
                        (int) pxFromDp(width), (int) pxFromDp(height), PagerIndicator.Unit.Px);
        return this;
    }

    private float pxFromDp(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 指示器样式设置
     * @param checked 选中状态颜色,格式：R.color.xxx
     * @param unChecked 未选中状态颜色，格式：R.color.xxx
     * @return 当前视图
     */
    public NXImageSliderView setIndicatorStyleResource(int checked, int unChecked) {
        // getColor resolves resource ids, so both arguments must be R.color ids, not ARGB values.
        mSlider.getPagerIndicator()
                .setDefaultIndicatorColor(
                        mContext.getResources().getColor(checked),
                        mContext.getResources().getColor(unChecked));
        return this;
    }

    /**
     * 点击事件的监听
     * @param listener  点击监听的接口
     */
    public NXImageSliderView setOnNXSliderClick(OnNXSliderClickListener listener) {
        // A later call replaces the earlier listener; passing null makes slide clicks do nothing.
        mOnNXSliderClickListener = listener;
        return this;
    }

    /**
     * 设置轮播变换的视觉效果
     */
    public NXImageSliderView setTransformer(SliderLayout.Transformer tran) {
        mSlider.setPresetTransformer(tran);
        return this;
    }

    /**
     * 设置无描述、无bundle的轮播图片
     */
    public NXImageSliderView addData(List<String> imgurl) {
        // A bare null cannot match the boolean overload, so this call resolves to
        // addData(List<String>, List<Bundle>) and ends in addNXData with isText false.
        addData(imgurl, null);
        return this;
    }

    /**
     * 设置无描述的轮播图片列表数组
     * @param isText 是否是文字模式
     */
    public NXImageSliderView addData(List<String> imgurl,boolean isText) {
        addNXData(imgurl, null, null,isText);
        return this;
    }

    /**
     * 设置无描述但有bundle数据的轮播图片
     * @param bundleList bundle的数据
     */
    public NXImageSliderView addData(List<String> imgurl, List<Bundle> bundleList) {
        addNXData(imgurl, null, bundleList,false);
        return this;
    }

    /**
     * 设置无描述但有bundle数据的轮播图片
     * @param bundleList  bundle数据
     * @param isText 是否是文字模式
     */
    public NXImageSliderView addData(List<String> imgurl, List<Bundle> bundleList,boolean isText) {
        addNXData(imgurl, null, bundleList, isText);
        return this;
    }

    /**
     * 设置带描述和bundle数据的轮播图片
     * @param description 描述
     * @param bundleList bundle数据
     */
    public NXImageSliderView addData(List<String> imgurl, List<String> description, List<Bundle> bundleList) {
        addNXData(imgurl, description, bundleList,false);
        return this;
    }

    /**
     * 设置带描述和bundle数据的轮播图片
     * @param description 描述
     * @param bundleList bundle数据
     * @param isText 是否是文字模式
     */
    public NXImageSliderView addData(List<String> imgurl, List<String> description, List<Bundle> bundleList,boolean isText) {
        addNXData(imgurl, description, bundleList, isText);
        return this;
    }

    /**
     * Returns without adding anything when StringUtil.isEmpty reports the URL list empty; a list
     * of one URL goes to setAloneImage and two or more go to setGroupImage.
     */
    private void addNXData(List<String> imgurl, List<String> description, List<Bundle> bundleList,boolean isText) {
        if (StringUtil.isEmpty(imgurl)) {
            return;
        }
        if (imgurl.size() == 1) {
            setAloneImage(imgurl, description, bundleList, isText);
        } else {
            setGroupImage(imgurl, description, bundleList, isText);
        }
    }

    /**
     * Delegates straight to the slider; setAloneImage calls it so a single slide stays still.
     */
    public void stopAutoCycle(){
        mSlider.stopAutoCycle();
    }

    // 单张图片：隐藏指示器并停止自动轮播
    private void setAloneImage(List<String> imgurl, List<String> description, List<Bundle> bundleList,boolean isText) {
        BaseSliderView textSliderView = null;
        // This path is reached only with a one-element list, so the loop body runs once, for i =
        // 0.
        for (int i = 0; i < imgurl.size(); i++) {
            // isText picks a TextSliderView; otherwise a DefaultSliderView is built.
            if (isText){
                textSliderView = new TextSliderView(mContext);
            }else {
                textSliderView = new DefaultSliderView(mContext);
            }
            textSliderView
                    .image(StringUtil.isEmpty(imgurl.get(i).toString()) ? "" : imgurl.get(i).toString());
            // Descriptions are read by the same index as the URL, so slide i shows description i.
            if (!StringUtil.isEmpty(description)) {
                if (i == 0) {
                    textSliderView.description(StringUtil.isEmpty(description.get(i).toString()) ? "" : description.get(i)
                            .toString());
                } else {
                    textSliderView.description(StringUtil.isEmpty(description.get(i).toString()) ? "" : description.get(
                            i % imgurl.size()).toString());
                }
            }
            // A Bundle whose toString is judged empty is swapped for a new Bundle, so bundle
            // receives a non-null Bundle for a non-null entry.
            if (!StringUtil.isEmpty(bundleList)) {
                if (i == 0) {
                    textSliderView
                            .bundle(StringUtil.isEmpty(bundleList.get(i).toString()) ? new Bundle() : bundleList.get(i));
                } else {
                    textSliderView.bundle(StringUtil.isEmpty(bundleList.get(i).toString()) ? new Bundle() : bundleList.get(
                            i % imgurl.size()));
                }

            }
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            // 点击事件
            textSliderView.setOnSliderClickListener(this);
            // Hides the indicator even if setIndicatorVisibility(true) was called earlier; a later
            // setIndicatorVisibility(true) call would show it again.
            mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            mSlider.addSlider(textSliderView);
            // Runs after the slide is added, so the single image does not auto-advance at the
            // configured interval.
            stopAutoCycle();
        }
    }

    /**
     * Builds slides the same way as setAloneImage, but leaves indicator visibility and auto
     * cycling as configured, so several images rotate.
     */
    private void setGroupImage(List<String> imgurl, List<String> description, List<Bundle> bundleList, boolean isText) {
        BaseSliderView textSliderView  = null;
        for (int i = 0; i < imgurl.size(); i++) {
            if (isText){
                textSliderView = new TextSliderView(mContext);
            }else {
                textSliderView = new DefaultSliderView(mContext);
            }
            textSliderView
                    .image(StringUtil.isEmpty(imgurl.get(i).toString()) ? "" : imgurl.get(i).toString());
            if (!StringUtil.isEmpty(description)) {
                if (i == 0) {
                    textSliderView.description(StringUtil.isEmpty(description.get(i).toString()) ? "" : description.get(i)
                            .toString());
                } else {
                    // Because the loop keeps i below imgurl.size(), i % imgurl.size() equals i;
                    // with 5 URLs, slide 3 reads description 3.
                    textSliderView.description(StringUtil.isEmpty(description.get(i).toString()) ? "" : description.get(
                            i % imgurl.size()).toString());
                }
            }
            if (!StringUtil.isEmpty(bundleList)) {
                if (i == 0) {
                    textSliderView
                            .bundle(StringUtil.isEmpty(bundleList.get(i).toString()) ? new Bundle() : bundleList.get(i));
                } else {
                    // The modulo again yields i, e.g. slide 2 of 4 takes Bundle 2.
                    textSliderView.bundle(StringUtil.isEmpty(bundleList.get(i).toString()) ? new Bundle() : bundleList.get(
                            i % imgurl.size()));
                }

            }
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            // 点击事件
            textSliderView.setOnSliderClickListener(this);
            // Each slide is handed to addSlider in list order, and its clicks come back through
            // onSliderClick.
            mSlider.addSlider(textSliderView);
        }
    }
}
