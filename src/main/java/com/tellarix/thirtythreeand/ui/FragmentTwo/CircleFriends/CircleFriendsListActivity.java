/*
 * Shows a paged, pull-to-refresh feed of CircleFriendsListInfo posts in a RecyclerView, fetched
 * through CircleFriendsPresenter with this activity as the callback viewer. The "type" intent
 * extra picks whose posts are loaded and how the title bar looks. Video rows play automatically:
 * after scroll-state changes, after resume and after the first page loads, autoPlayVideo starts
 * the first sufficiently visible player, and rows that scroll away release playback. The static
 * CmApplication.asongpyq and asongpyqs fields let other screens mark one post to be replaced or
 * removed. Saving an image downloads it with Glide, stamps a scaled copy of the on-screen
 * watermark layout onto it and writes a JPEG to the gallery.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter.CircleFriendsPresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsFetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsListViewer;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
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
 * Receives list and delete results from the presenter, refresh and load-more events from
 * SmartRefreshLayout, and save and delete requests from the adapter, all on this one instance.
 */
public class CircleFriendsListActivity extends BaseActivity implements ICircleFriendsListViewer, OnRefreshLoadMoreListener, CircleFriendsListAdapter.OnComfirmListener, ICircleFriendsFetailViewer {
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.rl_page_title)
    RelativeLayout mrl_page_title;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_log)
    TextView tv_log;

    /**
     * Value of the "type" extra; initView handles "1" and "2", and the same value goes to the
     * adapter and to every list request.
     */
    public String flag;
    /**
     * Ratio of the downloaded image width to the screen width, used as the watermark scale; a
     * 1440-px image on a 1080-px screen gives about 1.33.
     */
    private float ishuiyin;
    /**
     * Watermark layout drawn and scaled; sourBitmap is the downloaded image and watermarkBitmap
     * the combined result.
     */
    private Bitmap waterBitmap;
    private Bitmap sourBitmap;
    private Bitmap watermarkBitmap;
    private static final int RIGHT_BOTTOM = 2;
    private CircleFriendsListAdapter adapter;
    /**
     * Backing list handed to the adapter through setData; every removal or replacement here is
     * followed by notifyDataSetChanged.
     */
    private List<CircleFriendsListInfo> readingList = new ArrayList<>();
    public int index = 0;
    private String id;
    /**
     * One-based page to request next; reset to 1 on refresh and advanced only when a full page
     * arrives.
     */
    private int page = 1;
    /**
     * Page size; a response with fewer items than this marks the end of load-more.
     */
    private int page_count = 10;
    /**
     * Id of the last item in the most recent non-empty page.
     */
    private String lastid = "0";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_circlefriendslist;
    }

    @Override
    public void initView() {
        // Only "1" and "2" are handled; any other value leaves id unset and the title views as
        // laid out.
        flag = getIntent().getStringExtra("type");
        String zhuye = getIntent().getStringExtra("zhuye");
        if (flag.equals("1")) {
            // Mode "1" shows the posts of the id passed in, under a light title bar whose text
            // depends on the "zhuye" extra.
            id = getIntent().getStringExtra("Id");
            setStatusBar(R.color.colorCCF6F6F8, true);
            if (zhuye != null && zhuye.equals("zhuye")) {
                tvTitle.setText("我的发布");
            } else {
                tvTitle.setText("发布");
            }
            tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.a43, 0, 0, 0);
            mrl_page_title.setBackgroundColor(getResources().getColor(R.color.colorCCF6F6F8));
            ll_all.setBackgroundColor(getResources().getColor(R.color.colorCCF6F6F8));
            rl_top.setVisibility(View.GONE);
            mrl_page_title.setVisibility(View.VISIBLE);

        } else if (flag.equals("2")) {
            // Mode "2" uses the stored "uid", a transparent background and the rl_top header
            // instead of the title bar.
            id = SpUtils.getString("uid", "");

            setStatusBar(R.color.color00000000, false);
            ll_all.setBackgroundColor(getResources().getColor(R.color.color00000000));
            rl_top.setVisibility(View.VISIBLE);
            mrl_page_title.setVisibility(View.GONE);
        }


        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        // Both gestures call back into onRefresh and onLoadMore on this activity.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        subjectRv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets this activity as its listener, so onBaocun and getDel below are called
        // from list rows.
        adapter = new CircleFriendsListAdapter(this, flag, this);
        subjectRv.setAdapter(adapter);


        subjectRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the screen while its video area rel9 is shown and its player
                // holds the URL now playing, playback is released and saved progress cleared, so
                // the video starts over when played again.
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                RelativeLayout rel9 = view.findViewById(R.id.rel9);
                if (rel9.getVisibility() == View.VISIBLE){
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                            jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // 非全屏播放时才释放
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                            JZUtils.clearSavedProgress(CircleFriendsListActivity.this,
                                    jzvd.jzDataSource.getCurrentUrl());
                        }
                    }
                }


            }
        });

        // Re-runs the auto-play check after each scroll-state change.
        subjectRv.addOnScrollListener(new AutoPlayScrollListener(this));

        // The first request always starts from page 1.
        page = 1;
        getData();

    }

    /**
     * Calls autoPlayVideo on each scroll-state change (dragging, settling and idle alike); scroll
     * deltas are ignored.
     */
    private class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        private Context context;

        /**
         * Instantiates a new Auto play scroll listener.
         *
         * @param context the context
         */
        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty asongpyq names a post changed elsewhere: if asongpyqs is "-1" the row is
        // removed and the method returns before the video resume below, otherwise it is replaced
        // by CmApplication.pldataPl; the flags are cleared in both cases.
        String asongpyq = CmApplication.asongpyq;
        String latlon = SpUtils.getString("lat", "116.422400977,39.9348272723");
        CircleFriendsListInfo pldataPl = CmApplication.pldataPl;
        if (!TextUtils.isEmpty(asongpyq)) {
            for (int i = 0; i < readingList.size(); i++) {
                if (readingList.get(i).getId().equals(asongpyq)) {
                    if (CmApplication.asongpyqs.equals("-1")){
                        readingList.remove(i);
                        adapter.notifyDataSetChanged();

                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                        return;
                    }else {
                        readingList.set(i, pldataPl);
                        adapter.notifyDataSetChanged();
                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                    }

                }

            }
        }
        // Resumes the player paused by goOnPlayOnPause in onPause.
        Jzvd.goOnPlayOnResume();

        //resume时自动播放
        if (readingList.size() > 0) {
            // Posted with a 500 ms delay instead of called directly, so the visibility check runs
            // after resume has finished; skipped when the list is empty.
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

    /**
     * 获取列表数据
     */
    public void getData() {
        // The loading view shown here is hidden in CircleFriendsListSuccess or onError; the
        // request carries id, page, page_count and flag.
        showLoading1();
        CircleFriendsPresenter.getInstance().getCircleFriendsList("", "0", id, "", "", page, page_count, flag, this);
    }

    //保存带水印的图片到本地
    @SuppressLint("CheckResult")
    @Override
    public void onBaocun(CircleFriendsListInfo bean, int adapterPosition) {
        // The ID text must be set before the layout is drawn into the watermark in
        // createWatermarkImage.
        tv_addressert.setText("ID号：" + bean.getCard());
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                ll_watermark_info.getHeight();
                int kuan = ll_watermark_info.getWidth();
            }
        });

        // Screen width in pixels, the denominator of ishuiyin.
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();//屏幕宽度

        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(0));

        // adapterPosition is used as the index into the post's image list, so it selects which
        // image of the post is saved.
        Glide.with(CircleFriendsListActivity.this)
                .asBitmap()
                .load(bean.getImages().get(adapterPosition))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 在这里调用保存图像到本地的方法
                        resource.getWidth();
                        int height = resource.getHeight();
                        // Stored for saveWaterMask, which reads the source image from this field
                        // rather than from a parameter.
                        sourBitmap = resource;
                        // 图片宽度与屏幕宽度之比，作为水印缩放比例
                        ishuiyin = (1.0f * sourBitmap.getWidth()) / width;
                        // Runs inside the Glide callback, so watermarking and saving happen only
                        // once the bitmap is ready.
                        takeVideo();

                    }
                });
    }

    @Override
    public void onComfirm(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the audio player from MediaManager when the screen closes.
        MediaManager.release();
    }

    @Override
    public void getSc(CircleFriendsListInfo bean, String id) {
    }

    @Override
    public void getDel(String id, int position) {
        // On confirm the row is removed locally first and then the delete request is sent;
        // position must still point at the same row, and the loading view is hidden in
        // CircleFriendsDeteleSuccess.
        ConfirmPopup confirmPopup = new ConfirmPopup(CircleFriendsListActivity.this, 0, "");
        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                readingList.remove(position);
                adapter.notifyDataSetChanged();

                showLoading1();
                CircleFriendsPresenter.getInstance().getCircleFriendDetele(id, CircleFriendsListActivity.this);
            }
        });
        confirmPopup.show(refreshLayout);
    }

    @Override
    public void getFx(CircleFriendsListInfo bean) {
    }

    @OnClick({R.id.tv_left, R.id.tv_left2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_left2:
                finish();
                break;
        }
    }

    @Override
    public void getdianpids(String cid, String pid, String type) {
    }

    @Override
    public void getwj() {

    }

    @Override
    public void onError(int status, String msg) {
        // Both refresh indicators are stopped so the user can retry; page is unchanged, so the
        // next load-more asks for the same page again.
        hideLoading1();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current page value, which the previous full-page success already advanced.
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, and CircleFriendsListSuccess then replaces the whole list.
        page = 1;
        getData();
    }

    @Override
    public void CircleFriendsListSuccess(ArrayList<CircleFriendsListInfo> resultlist) {
        hideLoading1();
        // The "fenxiang" preference is cleared on every successful list response.
        SpUtils.putString("fenxiang", "");
        String asongpyq = CmApplication.asongpyq;
        String latlon = SpUtils.getString("lat", "116.422400977,39.9348272723");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (resultlist != null) {
            // With no pending asongpyq, normal paging applies: page 1 replaces the list and
            // schedules auto-play after 200 ms, later pages are appended. With page_count 10, a
            // 10-item page moves page from 1 to 2, while a 7-item page ends load-more and leaves
            // page at 1.
            if (TextUtils.isEmpty(asongpyq)) {
                if (page == 1) {
                    readingList.clear();
                    if (resultlist != null) {
                        if (resultlist.size() > 0) {
                            lastid = resultlist.get(resultlist.size() - 1).getId();
                        }
                        readingList.addAll(resultlist);
                        adapter.setData(readingList, latlon);
                        if (resultlist.size() == page_count) {
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    subjectRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                        }
                    }, 200);
                } else {
                    if (resultlist != null) {
                        if (resultlist.size() > 0) {
                            lastid = resultlist.get(resultlist.size() - 1).getId();
                        }
                        readingList.addAll(resultlist);
                        adapter.setData(readingList, latlon);
                        if (resultlist.size() == page_count) {
                            page++;
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                }
            } else {
                // With a pending asongpyq, the response is used only to replace the matching post;
                // on a match the flags are cleared and the method returns, and the other results
                // are not added.
                for (int j = 0; j < resultlist.size(); j++) {
                    if (resultlist.get(j).getId().equals(asongpyq)) {
                        for (int i = 0; i < readingList.size(); i++) {
                            if (readingList.get(i).getId().equals(asongpyq)) {
                                readingList.set(i, resultlist.get(j));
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
            // A null response empties the list.
            readingList.clear();
            adapter.setData(readingList, latlon);
        }
        // Flags are cleared here on every path that did not return early.
        CmApplication.asongpyq = "";
        CmApplication.asongpyqs = "";

    }

    @Override
    public void CircleFriendsListSuccess(CircleFriendsListInfo result, int position) {

    }

    @Override
    public void CircleFriendsListSuccess1(ArrayList<CircleFriendsListInfo> resultlist) {
    }

    @Override
    public void CircleFriendsDeteleSuccess(String result) {
        hideLoading1();

    }

    @Override
    public void CircleFriendsDeteleplSuccess(String result) {

    }

    // 保存图像到用户图库
    public void takeVideo() {
        // The current time in milliseconds keeps file names distinct between saves.
        String imgName = "image_" + System.currentTimeMillis() + ".jpg";
        // The watermark is scaled by ishuiyin so it keeps the same size relative to the image as
        // on screen.
        Bitmap bitmap = saveWaterMask(RIGHT_BOTTOM, ishuiyin);
        saveImageToGallery(bitmap, imgName);
    }

    /**
     * Draws ll_watermark_info at its current pixel size into an ARGB bitmap, then scales both axes
     * by zbl. The layout must already be measured, since Bitmap.createBitmap throws on a zero
     * width or height.
     */
    private Bitmap createWatermarkImage(float zbl) {
        // 创建水印图像的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(
                ll_watermark_info.getWidth(),  ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);

        // 将水印布局绘制到bitmap上
        Canvas canvas = new Canvas(bitmap);
        ll_watermark_info.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(zbl, zbl); // 宽高按同一比例缩放

        // 创建经过缩放的位图对象
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return scaledBitmap;
    }

    /**
     * Builds the scaled watermark, stamps it onto sourBitmap in the bottom-right corner through
     * WaterMaskUtil with zero offsets, and keeps both bitmaps in fields.
     */
    private Bitmap saveWaterMask(int floatingLayout, float zbl) {

        waterBitmap = createWatermarkImage(zbl);
        //添加水印
        int watermarkWidth = sourBitmap.getWidth();
        int watermarkHeight = sourBitmap.getHeight();
        watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(this, sourBitmap, waterBitmap,
                0, 0);
        return watermarkBitmap;
    }

    /**
     * 如果需要在相册中显示，需要发送广播。
     **/
    public void saveImageToGallery(Bitmap bitmap, String imgName) {
        // Target folder is DCIM/Camera/image on external storage, created if missing.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image";
        File file = new File(path);
        File file1 = new File(file, "");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File file2 = new File(file1, imgName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file2);
            // JPEG at quality 100; on an exception the stack trace is printed and the method
            // returns, so no scan broadcast or success toast is sent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The media scan broadcast makes the new file appear in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file2.getPath())));
        sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
    }


    /**
     * Will auto play video.
     *
     * @param view the view
     * @param tag  the tag
     */
    private void autoPlayVideo(@NonNull RecyclerView view, VideoTagEnum tag) {
        // Walks the attached rows from top to bottom, skips rows whose rel9 video area is hidden
        // and plays the first player whose top edge is unclipped (rect.top 0) and whose visible
        // part is over a quarter of its height. For a 400-px player a visible bottom of 150 passes
        // (above 100) and 80 does not; the loop stops after the first match.
        if (readingList == null || readingList.size() == 0)
            return;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view == null || view.getChildAt(i) == null) continue;
            // The cast assumes every row of subjectRv is a ReadingSubjectHolder.
            CircleFriendsListAdapter.ReadingSubjectHolder holder = (CircleFriendsListAdapter.ReadingSubjectHolder) subjectRv.findContainingViewHolder(view.getChildAt(i));

            if (holder.rel9.getVisibility() != View.VISIBLE) continue;

            MyJzvdStdpuq videoPlayer = holder.jz_video;

            Rect rect = new Rect();

            videoPlayer.getLocalVisibleRect(rect);

            int videoHeight = videoPlayer.getHeight();

            if (rect.top == 0 && rect.bottom > videoHeight / 4) {// 播放器总高度的1/4进入手机屏幕即播放
                handleVideo(tag, videoPlayer);
                break;
            }
        }
    }

    /**
     * Handle video(播放或停止)
     *
     * @param tag 播放或暂停
     */
    private void handleVideo(VideoTagEnum tag, MyJzvdStdpuq videoView) {
        switch (tag) {
            case TAG_AUTO_PLAY_VIDEO:
                // Unless the player's state is 5, the currently registered player is paused before
                // this one starts, so one video plays at a time.
                if (videoView.state != 5) {
                    if (MyJzvdStdpuq.CURRENT_JZVD != null) {
                        MyJzvdStdpuq.CURRENT_JZVD.onStatePause();
                    }
                    videoView.startVideo();
                }
                break;
            case TAG_PAUSE_VIDEO:
                // For pausing, the start button is clicked unless the state is 6, reusing the
                // player's own toggle.
                if (videoView.state != 6) {
                    videoView.startButton.performClick();
                }
                break;
        }
    }

    /**
     * Selects between starting and pausing in handleVideo; all calls in this class pass
     * TAG_AUTO_PLAY_VIDEO.
     */
    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO
    }


}
