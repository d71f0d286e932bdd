/*
 * Hosts a ViewPager with one LunboFragment2 page per UriBean in the list, opening at the given
 * index. onViewCreated finds the pager, attaches a state adapter built on the child fragment
 * manager, then jumps to index. The adapter reads image_urls and picListActivity each time it
 * builds a page, so both must be set before the view is created.
 */
package com.hyphenate.easeui.ui.luobo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LunboFragment1 extends EaseBaseFragment {
    private ViewPager vpContent;
    private int index=0;
    private List<UriBean> image_urls;
    private EaseShowBigImageActivity picListActivity;

    /**
     * Used when the system recreates the fragment. The page list starts empty.
     */
    public LunboFragment1() {
        this.image_urls = new ArrayList<>();
    }

    /**
     * Only the list reference is stored, so the adapter later reads its current size and items
     * rather than a copy.
     */
    public LunboFragment1(EaseShowBigImageActivity picListActivity, List<UriBean> image_urls, int index) {
   this.image_urls=image_urls;
   this.picListActivity=picListActivity;
   this.index=index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent ignores the container's layout params for the root and
        // leaves attaching to the framework.
        return inflater.inflate(getLayoutId(),null);
    }

    private int getLayoutId() {
        return R.layout.ease_fragment_lunbo1;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vpContent = findViewById(R.id.vp);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        vpContent.setAdapter(new ScreenSlidePagerAdapter(getChildFragmentManager()));
        // This runs after setAdapter because the pager has no pages to select before then. For
        // example, index 2 with five items opens the third page, and ViewPager clamps an index
        // past the end to the last page.
        vpContent.setCurrentItem(index);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }
           
            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * FragmentStatePagerAdapter destroys off-screen page fragments and saves their state, so
     * getItem can run again for a position the user returns to.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter{


        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the activity, its position, its UriBean and the total count. After
            // the no-argument constructor the list is empty, getCount is 0, and this is never
            // reached.
            return LunboFragment2.getInstance(
                    picListActivity,position,
                    image_urls.get(position),image_urls.size());
        }

        @Override
        public int getCount() {
            return image_urls.size();
        }
    }
}
