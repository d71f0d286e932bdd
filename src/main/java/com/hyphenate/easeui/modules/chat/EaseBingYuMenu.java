/*
 * Shows a paged list of text items, taken from a cached entry keyed "bingyulist", inside a sized
 * panel, and reports taps to a listener. The constructor inflates the layout and hooks page
 * changes to a dot row. init() must be called afterwards to size the panel and load the data.
 * initTypeViewPager splits the comma-separated string into pages of four, each page a vertical
 * RecyclerView inside the ViewPager. finalPageNum is written there and is read by both the dot row
 * and the line indicator, so all three agree on the page count.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easecallkit.Sqlite.UserCacheInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.modules.chat.interfaces.EaseBingYuMenuListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

public class EaseBingYuMenu extends LinearLayout {

    /**
     * Sets the context field only after the chained constructors finish, because the
     * three-argument constructor does not assign it.
     */
    public EaseBingYuMenu(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Also assigns the context field after delegation, for the same reason as the one-argument
     * constructor.
     */
    public EaseBingYuMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Every findViewById lookup must follow the inflate call, or the fields would be null. The
     * page listener is attached before any adapter exists, so it first fires when the user changes
     * page after init() has run.
     */
    public EaseBingYuMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_bingyu, this);
        topicViewPager=findViewById(R.id.topicViewPager);
        topicIndicator=findViewById(R.id.topicIndicator);
        linearLayout = findViewById(R.id.linearLayout);
        ll_face_container= findViewById(R.id.ll_face_container);
        rel= findViewById(R.id.rel);
        topicViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Redraws the dot row so that the highlighted dot follows the selected page.
            @Override
            public void onPageSelected(int position) {
                Log.e("资产","选择位置："+position);
                getInit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initAttrs(context, attrs);
    }
    /**
     * Holds the page count computed by initTypeViewPager. It stays 0 until then, which gives an
     * empty dot row and the fallback indicator width.
     */
    private int finalPageNum;
    /**
     * 页码圆点容器
     */
    private LinearLayout linearLayout;
    /**
     * Rebuilds the dot row from scratch on each call, so no old highlight remains. For example,
     * with finalPageNum 3 and paged 1, it draws the indicator_cc1, indicator_ff1 and indicator_cc1
     * drawables in that order.
     */
    private void getInit(int paged) {
        linearLayout.removeAllViews();
        LinearLayout a = new LinearLayout(context);
        // The row height is 40 raw pixels, and the margins below are raw pixels as well. Only the
        // dot size is converted from dp.
        a.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 40));
        a.setOrientation(LinearLayout.HORIZONTAL);
        a.setGravity(Gravity.CENTER);
        int pageCount=finalPageNum;
        for (int i=0; i<pageCount; i++) {
            String b = i+"";
            ImageView imageView = new ImageView(getContext());
            if (i==paged) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(5),dpToPx(5));
                params.setMargins(5, 5, 5, 5);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.indicator_ff1);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(5),dpToPx(5));
                params.setMargins(5, 5, 5, 5);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.indicator_cc1);
            }
            a.addView(imageView);
        }
        linearLayout.addView(a);
    }


    private UserCacheManager mUserCacheManager;
    Context context;
    /**
     * Sets the face container height to EaseIM's moren7 value minus 90dp. The cast requires the
     * container's parent to be a RelativeLayout. If the cache has no "bingyulist" entry, the pager
     * is left without an adapter and without dots.
     */
    public void init(){
        System.out.println("qqqqqqqqqqqqqqqqqqqqq"+EaseIM.getInstance().moren7);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_face_container.getLayoutParams();
        layoutParams.height = (EaseIM.getInstance().moren7)-dpToPx(90);
        ll_face_container.setLayoutParams(layoutParams);
        mUserCacheManager = new UserCacheManager(context);
        UserCacheInfo qun = UserCacheManager.getQun("bingyulist");
        if (qun!=null){
            // Arrays.asList gives a fixed-size list backed by the split array. The code below only
            // reads it through subList and size.
            avatarUrlList = Arrays.asList(qun.getAvatarUrls().split(","));
            initTypeViewPager(4);
        }
    }
    ViewPager topicViewPager;
    MagicIndicator topicIndicator;
    /**
     * 初始化首页分类ViewPager
     */
    private void initTypeViewPager(int NUMBER_PER_PAGE_1) {
        List<String> list =avatarUrlList;
        int size = list.size();
        //根据数据总数，每页放一定数量的item来计算页数
        int pageCount = size / NUMBER_PER_PAGE_1;
        if (list.size() % NUMBER_PER_PAGE_1 > 0) {//判断总数除以每页是否可以整除，如果可以整除，则不用+1页
            pageCount = pageCount + 1;
        }
        //创建集合
        ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {//页数
            // 每个页面都创建一个新的RecyclerView
            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            recyclerView.setLayoutManager(mLayoutManager);
            // For 10 items and 4 per page, the pages cover [0,4), [4,8) and [8,10). The last end
            // is clamped from 12 down to the list size.
            int start = i * NUMBER_PER_PAGE_1;
            int nextIndex = i + 1;
            int end = nextIndex * NUMBER_PER_PAGE_1;//每页存放的数量
            if (end > list.size()) {//如果分页后末页不够每页排列的个数，则按照剩余的元素个数排列
                end = list.size();
            }
            // Copies the sublist, so each page adapter keeps its own list and does not depend on a
            // view of the shared list.
            ArrayList<String> currentPageItems = new ArrayList<>(list.subList(start, end));//获取当前分页数据
            OneOrderAdapter mAdapter = new OneOrderAdapter(context);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setData(currentPageItems);
            recyclerViews.add(recyclerView);
        }
        HomeTopicPagerAdapter myPagerAdapter = new HomeTopicPagerAdapter(recyclerViews);
        topicViewPager.setAdapter(myPagerAdapter);
        // The pager is only as tall as one full page. For example, 10 items give 4 × 51dp and 3
        // items give 3 × 51dp, so a short list leaves no empty rows.
        int itemHeight = dpToPx(51);
        boolean leastData = list.size() <= NUMBER_PER_PAGE_1;//如果总数据量时，小于分页数量，则按照一页排列
        int i = leastData ? list.size() : NUMBER_PER_PAGE_1;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * i);
        topicViewPager.setLayoutParams(params);
        // Keeps the neighbouring pages loaded so that the prebuilt RecyclerViews are not destroyed
        // and added again while swiping.
        topicViewPager.setOffscreenPageLimit(pageCount-1);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        // Must be set before getInit(0) and before the navigator adapter is created, since both
        // read it.
        finalPageNum = pageCount;
        getInit(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalPageNum;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                DummyPagerTitleView pagerTitleView = new DummyPagerTitleView(context);
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // Guards the division below against zero pages by falling back to a fixed 3dp
                // width.
                if (finalPageNum==0){
                    indicator.setLineWidth(UIUtil.dip2px(context, 3));
                }else {
                    // Integer division splits 66dp among the pages. For example, 3 pages give 22dp
                    // and 4 pages give 16dp, because the remainder is dropped.
                    indicator.setLineWidth(UIUtil.dip2px(context, 66 / finalPageNum));
                }
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_3478fe));
                return indicator;
            }
        });
        topicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the MagicIndicator so that the line
        // tracks the swipe.
        ViewPagerHelper.bind(topicIndicator, topicViewPager);
    }

    /**
     * Serves the prebuilt page views in order. Each RecyclerView is both the attached view and the
     * key object, which is why isViewFromObject compares by identity.
     */
    public class HomeTopicPagerAdapter extends PagerAdapter {
        private ArrayList<RecyclerView> mList;

        public HomeTopicPagerAdapter(ArrayList<RecyclerView> list) {
            this.mList = list;

        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Lists one page of strings, each bound to the tv_name text of an item_one_order row.
     */
    public class OneOrderAdapter extends RecyclerView.Adapter<OneOrderAdapter.SafetyHideDangerNotifyHolder> {

        private Context mContext;
        private List<String> mList;
        public int type=0;

        public OneOrderAdapter(Context context) {
            mContext = context;
        }

        /**
         * Replaces the list reference instead of copying it, then redraws every row.
         */
        public void setData(List<String> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public SafetyHideDangerNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SafetyHideDangerNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_one_order, parent, false));
        }

        @Override
        public void onBindViewHolder(SafetyHideDangerNotifyHolder holder, final int position) {
            final String bean = mList.get(position);

            holder.nameTv.setText(bean);

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBingYuExpressionClicked(bean);
                    }
                }

            });

        }


        @Override
        public int getItemCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        /**
         * Caches the row's button container and its text view, so each bind skips a second lookup.
         */
        public class SafetyHideDangerNotifyHolder extends RecyclerView.ViewHolder {

            LinearLayout ll_btn;
            TextView nameTv;

            public SafetyHideDangerNotifyHolder(View itemView) {
                super(itemView);
                ll_btn = (LinearLayout) itemView.findViewById(R.id.ll_btn);
                nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }

    }
    private LinearLayout ll_face_container;
    private RelativeLayout rel;
    /**
     * Uses the system display density, not the view's own resources, and rounds to the nearest
     * pixel. For example, at density 2.75, 51dp becomes (int)(140.25 + 0.5) = 140.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * The receiver for item taps, called with the tapped item's text.
     */
    private EaseBingYuMenuListener listener;

    /**
     * Filled by init() from the cached comma-separated string and then paged by initTypeViewPager.
     */
    List<String> avatarUrlList ;
    /**
     * Can be called at any time, because the item click handlers read this field when a tap
     * happens.
     */
    public void setEaseBingYuMenuListener(EaseBingYuMenuListener listener) {
        this.listener = listener;
    }
}
