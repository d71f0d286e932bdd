/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView, loads it through
 * CircleFriendsPresenter, and auto-plays the first inline video that is visible enough. At start
 * it asks CircleFriendsTimePresenter for year and month lists that fill a picker; choosing an
 * entry sets tps and reloads from page 1. The "type" extra picks either a titled view keyed by the
 * "Id" extra or a title-less view keyed by the stored "uid". Edits made on other screens reach
 * this one through CmApplication.asongpyq, asongpyqs and pldataPl, which onResume and the list
 * callback apply and then clear. Saving an image loads it with Glide, overlays a snapshot of
 * ll_watermark_info scaled to the image's width, and writes a JPEG under the camera folder.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter.CircleFriendsPresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter.CircleFriendsTimePresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsFetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsListViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsTimeViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.AudioManagerView.MediaManager;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.MyJzvdStdpuq;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the viewer for the list, detail and time presenters and as the adapter's listener;
 * several interface methods have empty bodies, so those events do nothing on this screen.
 */
public class CircleFriendsListActivityMy extends BaseActivity implements ICircleFriendsListViewer, OnRefreshLoadMoreListener,
        CircleFriendsListAdapter2.OnComfirmListener, ICircleFriendsFetailViewer, ICircleFriendsTimeViewer {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_page_title)
    RelativeLayout mrl_page_title;
    @BindView(R.id.ll_all)
    RelativeLayout ll_all;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    private List<CircleFriendsListInfo> readingList = new ArrayList<>();
    private CircleFriendsListAdapter2 adapter;
    public int index = 0;
    /**
     * Next page number to request: starts at 1, is reset to 1 by refresh and by the picker, and
     * advances only when a full page arrives.
     */
    private int page = 1;
    /**
     * Ratio of the source image width to the screen width, e.g. a 1080px image on a 720px screen
     * gives 1.5; it scales the watermark snapshot so the overlay keeps its on-screen proportion.
     */
    private float ishuiyin;
    /**
     * Page size sent with each request; a reply with exactly this many items advances page, and a
     * shorter one marks load-more as exhausted.
     */
    private int page_count = 10;
    /**
     * Whose posts are listed: the "Id" extra when type is "1", the stored "uid" when type is "2",
     * and null for any other type.
     */
    private String id;
    /**
     * Set to the id of the last item of each non-empty page that is received.
     */
    private String lastid = "0";
    /**
     * Year-month filter built by the picker as "year-month"; an empty value sends no filter.
     */
    private String tps = "";
    /**
     * Set to 1 by a picker choice so that the next onScrolled, caused by the jump to the top, only
     * resets the scroll total instead of toggling the header.
     */
    private int index1 = 0;//下拉筛选滑动不需要显示，需要判断
    private LinearLayoutManager linearLayoutManager;
    /**
     * Running sum of vertical scroll deltas; a positive value means the list is scrolled down from
     * its start, which shows the lin3 bar.
     */
    private int totalVerticalScrollDistance = 0;
    private int totalHorizontalScrollDistance = 0;

    private Bitmap watermarkBitmap;//最后生成图片
    private Bitmap sourBitmap;//原图
    private Bitmap waterBitmap;//水印图
    public String flag;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    @BindView(R.id.lin66)
    RelativeLayout lin66;

    @BindView(R.id.tv_log)
    TextView tv_log;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;

    /**
     * Passed as the gravity to saveWaterMask, which always uses the bottom-right helper.
     */
    private static final int RIGHT_BOTTOM = 2;// 右下角

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circlefriendslist_my;
    }

    @Override
    public void initView() {
        // Asked for first so that the picker's year and month lists fill independently of the
        // first page load.
        CircleFriendsTimePresenter.getInstance().getCircleFriendsTime(this);
        flag = getIntent().getStringExtra("type");
        String zhuye = getIntent().getStringExtra("zhuye");
        // flag must be supplied: a missing "type" extra makes equals throw, and a value other than
        // "1" or "2" leaves id null and the title bar as laid out.
        if (flag.equals("1")) {
            id = getIntent().getStringExtra("Id");
            setStatusBar(R.color.colorCCF6F6F8, true);
            // The "zhuye" extra only chooses between the two title texts.
            if (zhuye != null && zhuye.equals("zhuye")) {
                tvTitle.setText("我的发布");
            } else {
                tvTitle.setText("发布");
            }
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a43, 0, 0, 0);
            mrl_page_title.setBackgroundColor(getResources().getColor(R.color.colorCCF6F6F8));
            ll_all.setBackgroundColor(getResources().getColor(R.color.colorCCF6F6F8));
            mrl_page_title.setVisibility(View.VISIBLE);
        } else if (flag.equals("2")) {
            // Type "2" lists the current user's own posts, so it uses the stored uid, a
            // transparent status bar and no title bar.
            id = SpUtils.getString("uid", "");
            setStatusBar(R.color.color00000000, false);
            ll_all.setBackgroundColor(getResources().getColor(R.color.color00000000));
            mrl_page_title.setVisibility(View.GONE);
        }
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        subjectRv.setLayoutManager(linearLayoutManager);

        // The adapter gets flag and this activity as its listener, so row actions call back into
        // getDel and onBaocun here.
        adapter = new CircleFriendsListAdapter2(this, flag, this);
        subjectRv.setAdapter(adapter);


        // When a row with a visible video container scrolls off, and its player holds the URL that
        // the global current player is playing, every video is released and its saved progress
        // cleared; a player in fullscreen is left running.
        subjectRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                RelativeLayout rel9 = view.findViewById(R.id.rel9);
                if (rel9.getVisibility() == View.VISIBLE) {
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                            JZUtils.clearSavedProgress(CircleFriendsListActivityMy.this, jzvd.jzDataSource.getCurrentUrl());
                        }
                    }
                }
            }
        });
        //滑动状态变化时自动播放可见的视频
        subjectRv.addOnScrollListener(new AutoPlayScrollListener(this));
        // Keeps the floating year label and the header style in step with the scroll position.
        subjectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int playPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (readingList.size() > 0) {
                    System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + playPosition);
                    // findFirstCompletelyVisibleItemPosition returns -1 when no row fits fully on
                    // screen, such as a row taller than the list; the label then keeps its
                    // previous year.
                    if (playPosition >= 0) {
                        tv_time.setText(readingList.get(playPosition).getYear());
                    }
                    totalVerticalScrollDistance += dy;
                    // The picker's scrollToPositionWithOffset fires this callback once; index1
                    // consumes that event and zeroes the total, so the jump does not flip the
                    // header.
                    if (index1 == 1) {
                        index1 = 0;
                        totalVerticalScrollDistance = 0;
                    } else {
                        // Example: scrolling down 300px gives a total of 300 and shows the solid
                        // bar; scrolling back up 300px returns it to 0 and restores the
                        // transparent header.
                        if (totalVerticalScrollDistance > 0) {
                            setStatusBar(R.color.EFEFEF, true);
                            lin3.setVisibility(View.VISIBLE);
                            lin4.setBackground(getResources().getDrawable(R.color.EFEFEF));
                        } else {
                            lin3.setVisibility(View.GONE);
                            lin4.setBackground(getResources().getDrawable(R.drawable.ashape_wlite_box_top5r));
                            setStatusBar(R.color.color00000000, false);
                        }
                    }
                }

            }
        });
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // asongpyq holds the id of a post changed on another screen; asongpyqs "-1" means it was
        // deleted, and any other value means pldataPl replaces it.
        String asongpyq = CmApplication.asongpyq;
        SpUtils.getString("lat", "116.422400977,39.9348272723");
        CircleFriendsListInfo pldataPl = CmApplication.pldataPl;
        if (!TextUtils.isEmpty(asongpyq)) {
            for (int i = 0; i < readingList.size(); i++) {
                if (readingList.get(i).getId().equals(asongpyq)) {
                    if (CmApplication.asongpyqs.equals("-1")) {
                        readingList.remove(i);
                        adapter.notifyDataSetChanged();
                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                        // The return after a deletion skips goOnPlayOnResume and the delayed
                        // autoplay for this resume.
                        return;
                    } else {
                        // After a replacement the loop keeps going, but later rows are still
                        // compared with the local copy of the id, which is not cleared.
                        readingList.set(i, pldataPl);
                        adapter.notifyDataSetChanged();
                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                    }

                }
            }
        }
        // Resumes any paused player, then waits 500ms so rows are laid out before autoplay
        // measures them.
        Jzvd.goOnPlayOnResume();
        if (readingList.size() > 0) {
            subjectRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                }
            }, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void getwj() {

    }


    /**
     * This sends the year-month chosen in the picker, so load-more keeps that filter. Pull-to-
     * refresh clears it first.
     */
    public void getData() {
        showLoading1();
        // The arguments are, in order, tps, "0", id, "", "", page, page_count and flag; the reply
        // arrives in CircleFriendsListSuccess(ArrayList) or in onError.
        CircleFriendsPresenter.getInstance().getCircleFriendsList(tps, "0", id, "", "", page, page_count, flag, this);

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses page as the last full reply left it, so each load-more asks for the next page.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restores the transparent status bar and hides lin66, since the list returns to its top
        // and the header style resets.
        setStatusBar(R.color.color00000000, false);
        lin66.setVisibility(View.GONE);
        page = 1;
        tps = "";
        getData();
    }

    @Override
    public void CircleFriendsListSuccess(CircleFriendsListInfo characterPraiseInfo, int position) {

    }

    @Override
    public void CircleFriendsListSuccess1(ArrayList<CircleFriendsListInfo> data) {

    }

    @Override
    public void CircleFriendsDeteleSuccess(String info) {
        hideLoading1();

    }

    @Override
    public void CircleFriendsDeteleplSuccess(String info) {

    }


    /**
     * Takes one of three paths: with no pending asongpyq it does normal paging; with one pending
     * it only swaps that post for the fresh copy; with null data it empties the list. Example:
     * page 1 returns 10 items, so the list is replaced and page becomes 2; the next load returns
     * 4, which are appended while page stays 2 and load-more is marked finished.
     */
    @Override
    public void CircleFriendsListSuccess(ArrayList<CircleFriendsListInfo> data) {
        hideLoading1();
        SpUtils.putString("fenxiang", "");
        String asongpyq = CmApplication.asongpyq;
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        // Both spinners are stopped on every reply, whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {
            if (TextUtils.isEmpty(asongpyq)) {
                if (page == 1) {
                    readingList.clear();
                    if (data != null) {
                        if (!data.isEmpty()) {
                            lastid = data.get(data.size() - 1).getId();
                        }
                        readingList.addAll(data);
                        adapter.setData(readingList, lat);
                        if (data.size() == page_count) {
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Autoplay runs only after a first-page load, 200ms later, once the new rows
                    // are attached.
                    subjectRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                        }
                    }, 200);
                } else {
                    if (data != null) {
                        if (!data.isEmpty()) {
                            lastid = data.get(data.size() - 1).getId();
                        }
                        readingList.addAll(data);
                        adapter.setData(readingList, lat);
                        if (data.size() == page_count) {
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            } else {
                // If the pending id is not in this reply, the list is left as it is and page does
                // not change; the globals are still cleared at the end.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId().equals(asongpyq)) {
                        for (int j = 0; j < readingList.size(); j++) {
                            if (readingList.get(j).getId().equals(asongpyq)) {
                                readingList.set(j, data.get(i));
                                adapter.notifyDataSetChanged();
                                CmApplication.asongpyq = "";
                                CmApplication.asongpyqs = "";
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // A null reply empties the list on screen.
            readingList.clear();
            adapter.setData(readingList, lat);
        }
        CmApplication.asongpyq = "";
        CmApplication.asongpyqs = "";
    }


    @Override
    public void onError(int code, String message) {
        // Stops both spinners so the user can retry; page is not changed, so the next load-more
        // asks for the same page.
        hideLoading1();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(message);
    }

    @Override
    public void getDel(String id, int position) {
        // The row is removed from the local list as soon as the user confirms, before the delete
        // request returns; CircleFriendsDeteleSuccess then only hides the loading indicator.
        ConfirmPopup confirmPopup = new ConfirmPopup(this, 0, "");
        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                readingList.remove(position);
                adapter.notifyDataSetChanged();
                showLoading1();
                CircleFriendsPresenter.getInstance().getCircleFriendDetele(id, CircleFriendsListActivityMy.this);
            }
        });
        confirmPopup.show(refreshLayout);
    }

    @Override
    public void getSc(CircleFriendsListInfo bean, String id) {

    }

    @Override
    public void onBaocun(CircleFriendsListInfo bean, int index) {
        // The ID text is set on the overlay view before the image loads, so the later snapshot of
        // ll_watermark_info includes it.
        tv_addressert.setText("ID号：" + bean.getCard());
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_watermark_info.getHeight();
                int width = ll_watermark_info.getWidth();
            }
        });
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The screen width is the denominator of ishuiyin, because the overlay view is sized in
        // screen pixels.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        RequestOptions options = new RequestOptions();
        options = options.transform(new GlideRoundTransform(0));
        // Loads the index-th image of the post as a Bitmap; when it is ready it becomes
        // sourBitmap, the width ratio is computed, and the image is saved at once.
        Glide.with(this)
                .asBitmap()
                .load(bean.getImages().get(index))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        sourBitmap = resource;
                        ishuiyin = 1.0f * width / screenWidth;
                        takeVideo();
                    }
                });
    }

    /**
     * Needs sourBitmap and ishuiyin to be set by onBaocun first; it builds the watermarked image
     * and saves it as image_ followed by the current milliseconds and ".jpg".
     */
    public void takeVideo() {
        //水印
        String name = "image_" + System.currentTimeMillis() + ".jpg";
        saveImageToGallery(saveWaterMask(RIGHT_BOTTOM, ishuiyin), name);
    }

    /**
     * 获取需要添加水印的View截图，并按比例缩放
     *
     * @param scale
     * @return
     */
    private Bitmap createWatermarkImage(float scale) {
        // 需要添加水印的指定的View控件
        Bitmap drawingCache = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        ll_watermark_info.draw(new Canvas(drawingCache));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix, true);

        return bitmap;
    }


    /**
     * 保存水印的效果图
     */
    private Bitmap saveWaterMask(int gravity, float ishuiyin) {
        // 需要添加水印的指定的View控件
        waterBitmap = createWatermarkImage(ishuiyin);
        int width = sourBitmap.getWidth();
        int height = sourBitmap.getHeight();
        //右下角
        watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(CircleFriendsListActivityMy.this, sourBitmap, waterBitmap, 0, 0);
        return watermarkBitmap;
    }

    public void saveImageToGallery(Bitmap bmp, String name) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera" + "/" + "image";
        File appDir = new File(storePath, "");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File file = new File(appDir, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 writes the JPEG with the least compression.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
        CircleFriendsListActivityMy.this.sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player as the screen is destroyed.
        MediaManager.release();
    }

    @Override
    public void getFx(CircleFriendsListInfo nbeans) {

    }

    @Override
    public void onComfirm(int position) {

    }

    @Override
    public void getdianpids(String ids, String cardid, String tv_tile_names) {

    }

    @OnClick({R.id.tv_left23, R.id.tv_left, R.id.lin3})
    public void onViewClicked(View view) {
        // Both back buttons close the screen; lin3 opens the year-month picker.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_left23:
                finish();
                break;
            case R.id.lin3:
                // A new picker is built on each tap, using the lists that CircleFriendsTimeSuccess
                // has filled.
                pvOptionsed = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        index1 = 1;
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        // Joins the chosen year entry and the chosen month of that year with a
                        // hyphen, e.g. year Y and month M give "Y-M".
                        tps = options1Itemsn.get(options1) + "-" + options2Itemsy.get(options1).get(options2);
                        page = 1;
                        showLoading1();
                        // Sends the same request as getData but calls the presenter directly, so
                        // it does not go through getData.
                        CircleFriendsPresenter.getInstance().getCircleFriendsList(tps, "0", id, "", "", page, page_count, flag, CircleFriendsListActivityMy.this);
                    }
                })
                        .setContentTextSize(18)
                        .setTypeface(Typeface.DEFAULT)
                        .setLayoutRes(R.layout.pick_new3, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                // The variable names are the reverse of the ids: the view with id
                                // btnSubmit calls returnData, which fires onOptionsSelect, and
                                // then dismisses; the view with id btnCancel only dismisses.
                                final TextView tvSubmit = v.findViewById(R.id.btnCancel);
                                TextView ivCancel = v.findViewById(R.id.btnSubmit);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed.returnData();
                                        pvOptionsed.dismiss();
                                    }
                                });
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed.dismiss();
                                    }
                                });
                            }
                        })
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))
                        .build();
                // If the time reply has not arrived yet, the picker opens with empty lists.
                pvOptionsed.setPicker(options1Itemsn, options2Itemsy);
                pvOptionsed.show();
                break;

        }
    }

    private OptionsPickerView pvOptionsed;
    private List<String> options1Itemsn = new ArrayList<>();
    private List<List<String>> options2Itemsy = new ArrayList<>();

    @Override
    public void CircleFriendsTimeSuccess(List<YearBean> data) {
        // Builds parallel lists: options2Itemsy.get(i) holds the months of the year at
        // options1Itemsn.get(i); the label starts at the first year returned.
        if (data != null && !data.isEmpty()) {
            tv_time.setText(data.get(0).year);
            for (int i = 0; i < data.size(); i++) {
                options1Itemsn.add(data.get(i).year);
                List<String> options2Items = new ArrayList<>();
                for (int j = 0; j < data.get(i).months.size(); j++) {
                    options2Items.add(data.get(i).months.get(j));
                }
                options2Itemsy.add(options2Items);
            }
        } else {
            tv_time.setText("");
        }
    }

    /**
     * Goes through the attached rows from the top and plays only the first row whose video
     * container is visible, whose player is not clipped at its top, and which shows more than a
     * quarter of its height.
     */
    private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum targetState) {
        if (readingList == null || readingList.size() == 0) {
            return;
        }

        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (recyclerView == null || recyclerView.getChildAt(i) == null) {
                continue;
            }
            CircleFriendsListAdapter2.ReadingSubjectHolder viewHolder = (CircleFriendsListAdapter2.ReadingSubjectHolder) subjectRv.findContainingViewHolder(recyclerView.getChildAt(i));
            if (viewHolder.rel9.getVisibility() == View.VISIBLE) {
                MyJzvdStdpuq item_video = viewHolder.jz_video;
                Rect rect = new Rect();
                item_video.getLocalVisibleRect(rect);
                int videoheight = item_video.getHeight();
                // Example: a 400px player whose visible rect spans 0 to 150 qualifies, because 150
                // is more than 100; once its top scrolls off, rect.top is above 0 and the row is
                // skipped.
                if (rect.top == 0 && rect.bottom > videoheight / 4) {
                    handleVideo(targetState, item_video);
                    break;
                }
            }

        }

    }

    private void handleVideo(VideoTagEnum targetState, MyJzvdStdpuq itemVideo) {
        switch (targetState) {
            case TAG_AUTO_PLAY_VIDEO:
                // A player in state 5 is left alone; otherwise the global current player is paused
                // before this one starts, so only one plays at a time.
                if (itemVideo.state != 5) {
                    if (MyJzvdStdpuq.CURRENT_JZVD != null) {
                        MyJzvdStdpuq.CURRENT_JZVD.onStatePause();
                    }
                    itemVideo.startVideo();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (itemVideo.state != 6) {
                    // Pauses by clicking the player's own start button, so the player's own toggle
                    // logic runs, unless its state is 6.
                    itemVideo.startButton.performClick();//调用父类播放暂停
                }
                break;
        }

    }

    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO;
    }

    /**
     * Runs autoplay on each scroll-state change, such as the start of a drag, settling and idle,
     * so the chosen video changes as scrolling stops.
     */
    private class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        private Context context;

        public AutoPlayScrollListener(Context ctx) {
            context = ctx;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

}
