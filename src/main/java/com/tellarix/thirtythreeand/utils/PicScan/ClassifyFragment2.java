/*
 * Same pager host as ClassifyFragment1, but its host activity is PicListActivitypl and each page
 * is made by ClassifyFragment3.getInstance. The constructor stores the URLs, start index and
 * account_id in fields and in arguments. initView restores them from the arguments when the
 * fragment was recreated through the no-argument constructor, then sets the adapter and jumps to
 * index.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment2 extends BaseFragment {
    private List<String> image_urls;
    @BindView(R.id.vp)
    ViewPager vpContent;
    private PicListActivitypl picListActivity;
    private int index;
    private String account_id;

    /**
     * Used when the system recreates the fragment; initView then reads the arguments.
     */
    public ClassifyFragment2() {
    }

    /**
     * The arguments hold a copy of the URL list, so a recreated fragment sees the list as it was
     * at construction.
     */
    public ClassifyFragment2(PicListActivitypl picListActivity, List<String> image_urls, int index, String account_id) {
        this.image_urls = image_urls;
        this.picListActivity = picListActivity;
        this.index = index;
        this.account_id = account_id;
        Bundle args = new Bundle();
        args.putStringArrayList("img_urls", new ArrayList<>(image_urls));
        args.putInt("index", index);
        args.putString("account_id", account_id);
        setArguments(args);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pic;
    }

    @Override
    public void initView() {
        // The field is null only after recreation, so only then are the values read back and the
        // host cast to PicListActivitypl.
        if (image_urls == null) {
            image_urls = getArguments().getStringArrayList("img_urls");
            index = getArguments().getInt("index");
            account_id = getArguments().getString("account_id");
            picListActivity = (PicListActivitypl) getActivity();
        }
        vpContent.setAdapter(new ClassifyFragment2.ScreenSlidePagerAdapter(getChildFragmentManager()));
        vpContent.setCurrentItem(index);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onError(int requestCode, String errorMsg) {

    }
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Each page gets its zero-based position, its own URL and the total count, e.g.
            // position 0 of 3 URLs passes image_urls.get(0) and 3.
            return   ClassifyFragment3.getInstance(picListActivity, position, image_urls.get(position),image_urls.size(),account_id);

        }

        @Override
        public int getCount() {
            return image_urls.size();
        }
    }
}
