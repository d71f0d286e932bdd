/*
 * Pager fragment that shows one ClassifyFragment6 per URL, with a "current/total" title and add
 * and delete buttons. It tracks the page on screen in index and passes that index to
 * AddPicListActivity.getAdd or getdel, which run the replace and delete flows. When the system
 * recreates it, the list, start page and activity come from the arguments instead of the
 * constructor.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment5 extends BaseFragment {
    @BindView(R.id.vp)
    ViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_del)
    TextView tv_del;

    private AddPicListActivity picListActivity;

    private List<String> image_urls;
    /**
     * Zero-based page on screen; starts at the passed index and follows every page change.
     */
    private int index;

    /**
     * Used when the system recreates the fragment; initView then reads the arguments.
     */
    public ClassifyFragment5() {
    }

    /**
     * Keeps the caller's list by reference instead of a copy, so replacements made in the activity
     * show up here. A copy goes into the arguments for a recreated fragment.
     */
    public ClassifyFragment5(AddPicListActivity picListActivity, List<String> image_urls, int index) {
        this.image_urls = image_urls;
        this.picListActivity = picListActivity;
        this.index = index;
        Bundle args = new Bundle();
        args.putStringArrayList("img_urls", new ArrayList<>(image_urls));
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public void initView() {
        // A null list marks an instance built through the empty constructor. The arguments then
        // supply the copy of the list taken at construction.
        if (image_urls == null) {
            image_urls = getArguments().getStringArrayList("img_urls");
            index = getArguments().getInt("index");
            picListActivity = (AddPicListActivity) getActivity();
        }
        // index + 1 is summed before the string join, so index 0 with three URLs reads "1/3".
        tv_title.setText(index + 1 + "/" + image_urls.size());
        vpContent.setAdapter(new ScreenSlidePagerAdapter(getChildFragmentManager()));
        vpContent.setCurrentItem(index);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                tv_title.setText(i + 1 + "/" + image_urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list there is no page to act on, so the click does nothing.
                if (image_urls != null && image_urls.size() > 0) {
                    picListActivity.getAdd(index);
                }
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (image_urls != null && image_urls.size() > 0) {
                    picListActivity.getdel(index);
                }
            }
        });
    }

    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position and the list size for its own counter.
            return ClassifyFragment6.getInstance(picListActivity, position, image_urls.get(position), image_urls.size());
        }

        @Override
        public int getCount() {
            return image_urls.size();
        }

        /**
         * POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds the
         * pages and a replaced URL shows instead of the old fragment.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Updates the list entry and the title, then tells the adapter about the new URL.
     */
    public void setData(int index, String k) {
        image_urls.set(index, k);
        tv_title.setText(index + 1 + "/" + image_urls.size());
        vpContent.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pic6;
    }

    @Override
    public void onError(int code, String message) {

    }
}
