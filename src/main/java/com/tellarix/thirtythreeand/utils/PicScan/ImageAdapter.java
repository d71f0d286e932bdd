/*
 * Supplies a ViewPager with one ZoomImageView per picture URL. The views are created up front, in
 * the constructor and again in setImage_urls, and kept in data, which getCount and instantiateItem
 * read. The URLs are only stored; callers reach the views through getData to fill them. Pages are
 * keyed by the view object itself.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.tellarix.thirtythreeand.utils.UpLoadImage.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends PagerAdapter {

    private Context context;
    private List<ZoomImageView> data = new ArrayList<>();
    private List<String> image_urls;

    public ImageAdapter(Context context, List<String> image_urls) {
        this.context = context;
        this.image_urls = image_urls;

        //循环创建View，构造ApdaterList
        data.clear();
        for (int i = 0; i < image_urls.size(); i++) {
            ZoomImageView imageView = new ZoomImageView(context);
            data.add(imageView);
        }
    }

    public List<ZoomImageView> getData() {
        return data;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    /**
     * Unlike setData, this does not call notifyDataSetChanged. The caller has to, because
     * ViewPager throws IllegalStateException when the count changes without notice.
     */
    public void setImage_urls(List<String> image_urls) {
        // Clears the previously held list in place when a different list is given, so any other
        // holder of that list sees it emptied.
        if (this.image_urls != image_urls) {
            this.image_urls.clear();
        }
        this.image_urls = image_urls;
//数据集更新时，需要清空data，否则view只会创建一次
        data.clear();
        for (int i = 0; i < image_urls.size(); i++) {
            //循环创建View，构造ApdaterList
            ZoomImageView imageView = new ZoomImageView(context);
            data.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void setData(List<ZoomImageView> data) {
        this.data = data;
        this.notifyDataSetChanged();//通知数据源改变
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is returned for a position each time, so it must have no parent
        // when this runs; destroyItem removing it keeps that true.
        container.addView(data.get(position));
        return data.get(position);
    }

    /**
     * 销毁给定位置的界面。
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 返回POSITION_NONE，数据刷新时所有页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 过来的Value跟创建出来的Value对比
        return view == object;
    }
}
