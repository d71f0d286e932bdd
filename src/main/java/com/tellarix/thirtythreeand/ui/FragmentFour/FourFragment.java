/*
 * Runs a two-tab feed of posts, where each tab has its own RecyclerView, backing list, adapter and
 * page cursor. CircleFriendsPresenter loads each page, and its callbacks CircleFriendsListSuccess
 * and CircleFriendsListSuccess1 either append the rows or add a "-101" end row, then autoplay the
 * first video that is visible enough. The field type (1 or 2) decides which list that refresh,
 * load more, delete, scroll autoplay and onResume act on. Adapter callbacks store the chosen post
 * in bean, and the share dialog, follow, chat and report actions read it. A separate path draws
 * ll_watermark_info onto a post image and writes a JPEG to the gallery, while
 * CmApplication.asongpyq carries a post id that the list callbacks and onResume update or remove
 * in place.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.common.LoadingDialog3;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.IPdltViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.pdlt.PdltPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.ICircleFriendsDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListAdapter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListAdapter1;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListInfo;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.presenter.CircleFriendsPresenter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsFetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.viewer.ICircleFriendsListViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.IUserInformationViewer;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.NetWorkUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.DialogFriendsShare;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.tellarix.thirtythreeand.widget.MyJzvdStdpuq;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easecallkit.Sqlite.UserCacheInfos;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.Sqlite.UserCacheManagers;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FourFragment extends BaseFragment implements View.OnClickListener,
        ICircleFriendsListViewer,
        OnRefreshLoadMoreListener,
        CircleFriendsListAdapter.OnComfirmListener,
        ICircleFriendsFetailViewer,
        DialogShare.OnDialogShareListener,
        ICircleFriendsDetailsViewer, IUserInformationViewer, IPdltViewer, CircleFriendsListAdapter1.OnComfirmListener1 {
    private static final int RIGHT_BOTTOM = 2;
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.subject_rv1)
    RecyclerView subjectRv1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.ll_fjdr)
    RelativeLayout ll_fjdr;
    @BindView(R.id.ll_wdpy)
    RelativeLayout ll_wdpy;
    @BindView(R.id.tv_wdpy)
    TextView tv_wdpy;
    @BindView(R.id.tv_fjdr)
    TextView tv_fjdr;
    @BindView(R.id.tv_wdpy_line)
    TextView tv_wdpy_line;
    @BindView(R.id.tv_fjdr_line)
    TextView tv_fjdr_line;
    @BindView(R.id.tv_fabu)
    ImageView tv_fabu;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    /**
     * Rows of the first feed, shown in subjectRv and loaded with list type "1". After the last
     * page it can end with an extra row whose id is "-101".
     */
    private List<CircleFriendsListInfo> readingList = new ArrayList<>();
    /**
     * Rows of the second feed, shown in subjectRv1 and loaded with list type "2". It follows the
     * same "-101" end-row rule as readingList.
     */
    private List<CircleFriendsListInfo> readingList1 = new ArrayList<>();
    private CircleFriendsListAdapter adapter;
    private CircleFriendsListAdapter1 adapter1;
    /**
     * Next page number to request for the first feed. Refresh resets it to 1, and it goes up only
     * when a response holds exactly page_count items.
     */
    private int page = 1;
    private int page1 = 1;
    /**
     * Page size sent with every list request. A response of exactly this many items is taken to
     * mean more may follow, so the page number advances instead of adding the "-101" row.
     */
    private int page_count = 10;
    private String id = "";
    /**
     * Id of the last row of the latest first-feed page, sent as the cursor for the next request.
     * "0" asks for the top of the feed.
     */
    private String lastid = "0";
    private String lastid1 = "0";
    /**
     * First id of the last page 1 received for the second feed. A new page 1 whose first id
     * matches it refills readingList1 without calling adapter1.setData or releasing videos.
     */
    private String lastid0 = "0";
    /**
     * Same first-id marker as lastid0, kept for the first feed.
     */
    private String lastid01 = "0";
    protected MainActivity mActivity;
    /**
     * Active tab: 1 shows subjectRv and 2 shows subjectRv1. Load more, refresh, delete, autoplay,
     * the empty hint and onResume all branch on it.
     */
    int type = 1;
    /**
     * Post most recently passed to getFx. Every onshare_* handler, shareListener, sendGoodsMsg and
     * Success read it, so getFx must run before any share dialog action.
     */
    private CircleFriendsListInfo bean;
    private boolean mUserVisibleHint = true;
    private boolean aBoolean=false;
    private String stringFenxiang;
    /**
     * Path and query prefix placed after the share host. Each share link then adds id, jwd (the
     * stored lat string) and uid.
     */
    private String utl="/dist/index.html#/friendDetail?";
    /**
     * Description text for shares. getFx overwrites it with the chosen post's contents.
     */
    private String text="很有趣的朋友圈~快来看看吧";
    /**
     * Link title used by the QZone and Weibo shares.
     */
    private String title="33+";
    /**
     * Holds the argument of onshare_sl, stored before the Pdlt request is sent.
     */
    private int typeId;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_comment;
    }

    /**
     * Registers with EventBus first so the event handlers are live for the fragment's life;
     * onDestroy unregisters. Then wires both lists, picks the starting tab from the stored
     * "fenxiang" value, and requests page 1 of both feeds.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mActivity = (MainActivity) getActivity();
        // The stored uid is sent with list requests, getdianpid and unfollow. Login checks and
        // share links use CmApplication's uid instead.
        id = SpUtils.getString("uid", "");
        stringFenxiang = SpUtils.getString("fenxiang", "");
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(this);//加载更多回调监听
        refreshLayout.setOnRefreshListener(this);//刷新回调监听
        subjectRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CircleFriendsListAdapter(mActivity, "3", this);
        subjectRv.setAdapter(adapter);
        // When a row leaves the screen, its video is released only if all of these hold: the row's
        // rel9 container is visible, its player holds the URL now playing in Jzvd.CURRENT_JZVD,
        // and that player's screen value is not 1. The saved progress for that URL is also
        // cleared.
        subjectRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                RelativeLayout rel99 = view.findViewById(R.id.rel9);
                if (rel99.getVisibility() == View.VISIBLE) {

                    if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                        // 非全屏播放时释放滑出屏幕的视频
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                            JZUtils.clearSavedProgress(requireContext(), jzvd.jzDataSource.getCurrentUrl());
                        }

                    }
                }
            }
        });
        // Every scroll state change on this list reruns autoplay for whichever tab type selects.
        subjectRv.addOnScrollListener(new AutoPlayScrollListener(getContext()));

        subjectRv1.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter1 = new CircleFriendsListAdapter1(mActivity, "3", this);
        subjectRv1.setAdapter(adapter1);
        // Same release rule for rows leaving the second list.
        subjectRv1.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                RelativeLayout rel99 = view.findViewById(R.id.rel9);
                if (rel99.getVisibility() == View.VISIBLE) {

                    if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                        // 非全屏播放时释放滑出屏幕的视频
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                            JZUtils.clearSavedProgress(requireContext(), jzvd.jzDataSource.getCurrentUrl());
                        }

                    }
                }
            }
        });
        subjectRv1.addOnScrollListener(new AutoPlayScrollListener(getContext()));
        // A stored "fenxiang" of "0" opens the second tab. Any other value, including the empty
        // default, opens the first. Both list callbacks reset "fenxiang" to empty after each load.
        if (stringFenxiang.equals("0")) {
            type = 2;
            tv_wdpy.setTextColor(getResources().getColor(R.color.black));
            tv_fjdr.setTextColor(getResources().getColor(R.color.color666666));
            tv_wdpy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_fjdr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_fjdr_line.setVisibility(View.INVISIBLE);
            tv_wdpy_line.setVisibility(View.VISIBLE);
            subjectRv.setVisibility(View.GONE);
            subjectRv1.setVisibility(View.VISIBLE);
            page = 1;
            page1 = 1;
            lastid = "0";
            lastid1 = "0";
        } else {
            type = 1;
            tv_fjdr.setTextColor(getResources().getColor(R.color.black));
            tv_wdpy.setTextColor(getResources().getColor(R.color.color666666));
            tv_fjdr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_wdpy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_fjdr_line.setVisibility(View.VISIBLE);
            tv_wdpy_line.setVisibility(View.INVISIBLE);
            subjectRv.setVisibility(View.VISIBLE);
            subjectRv1.setVisibility(View.GONE);
            page = 1;
            page1 = 1;
            lastid = "0";
            lastid1 = "0";
        }
        // Stops any video still playing before both feeds are reloaded.
        Jzvd.releaseAllVideos();
        String  head= SpUtils.getString("user_head","");
        if (head!=null&&head.length()>0) {
            GlideUtils.setImageCircle(head, iv_heard);
        }
        // When "lat" has never been stored, the location string falls back to a fixed pair. The
        // same value is sent with every list request and put in share links.
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        // The dialog opened by showLoading1 is closed by hideLoading1 at the end of
        // CircleFriendsListSuccess1.
        showLoading1();
        // Both feeds load here, so switching tabs later shows data without a new request.
        CircleFriendsPresenter.getInstance().getCircleFriendsList1(lastid1, id, "2", lat, page1, page_count, "3", FourFragment.this);
        CircleFriendsPresenter.getInstance().getCircleFriendsList("", lastid, id, "1", lat, page, page_count, "3", FourFragment.this);

    }

    /**
     * A MainEvent of type 3 with content "3" scrolls subjectRv to the top and reloads the first
     * page of the first feed with list type "1". The avatar is refreshed for every
     * MainEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        if (event.getType() == 3) {
            if (event.getContent().equals("3")) {
                subjectRv.scrollToPosition(0);  
                page = 1;
                lastid = "0";
                String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
                CircleFriendsPresenter.getInstance().getCircleFriendsList("", lastid, id, "1", lat, page, page_count, "3", FourFragment.this);
            }
        }
        String  head= SpUtils.getString("user_head","");
        if (head!=null&&head.length()>0) {
            GlideUtils.setImageCircle(head, iv_heard);
        }
    }

    /**
     * Requests the next first-feed page using the current page and lastid. To reload from the top,
     * callers first set page to 1 and lastid to "0", as CircleFriendsDeteleSuccess and
     * ZhuanFaSuccess do.
     */
    public void getData() {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        showLoading();
        CircleFriendsPresenter.getInstance().getCircleFriendsList("", lastid, id, "1", lat, page, page_count, "3", FourFragment.this);
    }


    /**
     * Requests the next second-feed page. When page1 is 1 the cursor is reset to "0" here, so
     * callers only need to reset page1.
     */
    public void getData1() {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        if (page1 == 1) {
            lastid1 = "0";
        }
        showLoading();
        CircleFriendsPresenter.getInstance().getCircleFriendsList1(lastid1, id, "2", lat, page1, page_count, "3", FourFragment.this);
    }
    /**
     * Switches to the second tab through onClick, then reloads that tab's first page. onClick
     * applies its "wjdc" check, so when that value is not "1" the questionnaire popup appears
     * instead of the tab switch, though the reload still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postCircleFriends(PostCircleFriendsEvent event) {
        onClick(ll_wdpy);
        page1 = 1;
        lastid1 = "0";

        getData1();
    }
    /**
     * All four views act only when the stored "wjdc" value is "1". Otherwise a ConfirmPopup offers
     * UserQuestionnaireActivity and nothing else happens.
     */
    @OnClick({R.id.iv_heard, R.id.ll_fjdr, R.id.ll_wdpy, R.id.tv_fabu})
    @Override
    public void onClick(View v) {
        if ((SpUtils.getString("wjdc", "0")).equals("1")) {
            switch (v.getId()) {
                // With no uid the avatar opens LoginActivity. With one, it opens
                // PersonalInformationActivity with type "0".
                case R.id.iv_heard:
                    String token2 = CmApplication.getInstance().getUid();
                    if (TextUtils.isEmpty(token2)) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        Intent intent7 = new Intent(mActivity, PersonalInformationActivity.class);
                        intent7.putExtra("type", "0");
                        startActivity(intent7);
                    }

                    break;
                // Switches to the first tab: stops videos, hides tv_tishi and restyles both
                // labels. No request is sent, so the list keeps the rows it already has.
                case R.id.ll_fjdr:
                    Jzvd.releaseAllVideos();
                    tv_tishi.setVisibility(View.GONE);
                    type = 1;
                    tv_fjdr.setTextColor(getResources().getColor(R.color.black));
                    tv_wdpy.setTextColor(getResources().getColor(R.color.color666666));
                    tv_fjdr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_wdpy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_fjdr_line.setVisibility(View.VISIBLE);
                    tv_wdpy_line.setVisibility(View.INVISIBLE);
                    subjectRv.setVisibility(View.VISIBLE);
                    subjectRv1.setVisibility(View.GONE);

                    break;
                // Switches to the second tab without reloading. Since type is set to 2 first, the
                // empty hint tv_tishi shows only when readingList1 has no rows.
                case R.id.ll_wdpy:
                    Jzvd.releaseAllVideos();
                    type = 2;
                    if (type == 1) {
                        tv_tishi.setVisibility(View.GONE);
                    } else {
                        if (readingList1.size() == 0) {
                            tv_tishi.setVisibility(View.VISIBLE);
                        } else {
                            tv_tishi.setVisibility(View.GONE);
                        }

                    }
                    tv_wdpy.setTextColor(getResources().getColor(R.color.black));
                    tv_fjdr.setTextColor(getResources().getColor(R.color.color666666));
                    tv_wdpy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_fjdr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_wdpy_line.setVisibility(View.VISIBLE);
                    tv_fjdr_line.setVisibility(View.INVISIBLE);
                    subjectRv.setVisibility(View.GONE);
                    subjectRv1.setVisibility(View.VISIBLE);
                    break;
                // Opens PostCircleFriendsActivity with type "0".
                case R.id.tv_fabu:
                    Intent intent = new Intent(mActivity, PostCircleFriendsActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    break;
            }
        } else {
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
                }
            });
            confirmPopup.show(iv_heard);
        }
    }

    /**
     * Saves image number position of the post to the gallery with a watermark. The card id is
     * written into tv_addressert inside ll_watermark_info, the image is loaded as a bitmap, and
     * takeVideo composes and writes the file once Glide delivers it. ll_watermark_info needs a
     * nonzero width and height by then, because createWatermarkImage sizes its bitmap from them.
     */
    @Override
    public void onBaocun(CircleFriendsListInfo info, int position) {
        tv_addressert.setText("ID号：" + info.getCard());
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                ll_watermark_info.getHeight();
                ll_watermark_info.getWidth();
            }
        });
        // Screen width in pixels, used to scale the watermark to the image. Example: a
        // 2160-pixel-wide image on a 1080-pixel screen gives ishuiyin 2.0, so the watermark is
        // drawn twice as large.
        int screenWidth = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(0));
        Glide.with(this).asBitmap().load(info.getImages().get(position)).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // Stored in a field because saveWaterMask reads sourBitmap instead of taking it as
                // an argument.
                sourBitmap = resource;
                // 水印缩放比例：图片宽度相对屏幕宽度
                ishuiyin = resource.getWidth() * 1.0f / screenWidth;
                takeVideo();
            }
        });
    }

    /**
     * Asks for confirmation, then removes the row at position from the active tab's list before
     * the server delete is sent. CircleFriendsDeteleSuccess then reloads page 1 of the first feed,
     * whichever tab was active.
     */
    @Override
    public void getDel(String id, int position) {
        ConfirmPopup confirmPopup = new ConfirmPopup(mActivity, 0, "");
        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    readingList.remove(position);
                    adapter.notifyDataSetChanged();
                    showLoading();
                    CircleFriendsPresenter.getInstance().getCircleFriendDetele(id, FourFragment.this);
                } else {
                    readingList1.remove(position);
                    adapter1.notifyDataSetChanged();
                    showLoading();
                    CircleFriendsPresenter.getInstance().getCircleFriendDetele(id, FourFragment.this);
                }

            }
        });
        confirmPopup.show(refreshLayout);
    }

    /**
     * Remembers the post and puts its contents in text, then opens DialogShare. The dialog's
     * actions come back through the onshare_* methods.
     */
    @Override
    public void getFx(CircleFriendsListInfo bean) {
        this.bean = bean;
        text=bean.getContents();
        DialogShare dialogShare = new DialogShare(1, getActivity(), "", this);
        dialogShare.show();
    }

    /**
     * Forwards to getdianpid with an empty comment and the post id.
     */
    @Override
    public void getSc(CircleFriendsListInfo list, String type) {
        getdianpid("", type, list.getId());
    }

    /**
     * Sends DianZhan with type first, then the application uid, id and interestId. DianZhanSuccess
     * only hides the loading dialog.
     */
    @Override
    public void getdianpids(String type, String id, String interestId) {
        showLoading();
        CircleFriendsPresenter.getInstance().DianZhan(type, CmApplication.getInstance().getUid(), id, interestId, this);
    }

    /**
     * Shows the same questionnaire prompt that onClick shows when "wjdc" is not "1".
     */
    @Override
    public void getwj() {
        ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 30, "");
        confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(getActivity(), UserQuestionnaireActivity.class));
            }
        });
        confirmPopup.show(iv_heard);
    }

    /**
     * Calls DianZhan with the post id first, then the stored uid, the comment and the type. This
     * order differs from the one getdianpids uses.
     */
    public void getdianpid(String comment, String type, String id) {
        showLoading();
        CircleFriendsPresenter.getInstance().DianZhan(id, this.id, comment, type, FourFragment.this);
    }

    /**
     * Handles a page of the first feed. With no pending asongpyq, page 1 replaces the list and
     * later pages append. lastid moves to the last returned id, and page either advances or a
     * "-101" row is appended. With asongpyq set, only that one post is swapped into place. Both
     * asongpyq and asongpyqs are cleared on every exit.
     */
    @Override
    public void CircleFriendsListSuccess(ArrayList<CircleFriendsListInfo> itemList) {
        hideLoading();
        hideLoading66();
        // Clears "fenxiang" so a later initView opens the first tab.
        SpUtils.putString("fenxiang", "");
        String asongpyq = CmApplication.asongpyq;
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        tv_tishi.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (itemList != null) {
            // An empty asongpyq means a normal page load. Otherwise the response is used only to
            // refresh the post whose id asongpyq holds.
            if (TextUtils.isEmpty(asongpyq)) {
                if (page == 1) {
                    if (itemList != null) {
                        lastid = itemList.get(itemList.size() - 1).getId();
                        // If page 1's first id differs from the last one seen, the list is reset
                        // through adapter.setData and videos are stopped. If it matches, the rows
                        // are replaced but setData is not called again.
                        if (!lastid01.equals(itemList.get(0).getId())) {
                            readingList.clear();
                            Jzvd.releaseAllVideos();
                            lastid01 = itemList.get(0).getId();
                            readingList.addAll(itemList);
                            adapter.setData(readingList, lat);
                        } else {
                            readingList.clear();
                            readingList.addAll(itemList);
                        }
                        // Example: with page_count 10, a 10-item page moves page from 1 to 2. A
                        // 7-item page leaves page at 1 and appends a row with id "-101", so the
                        // list holds 8 rows.
                        if (itemList.size() == page_count) {
                            page++;
                        } else {
                            CircleFriendsListInfo data = new CircleFriendsListInfo();
                            data.setId("-101");
                            readingList.add(data);
                        }
                    }
                    // Delayed by 200 ms so the list has time to lay out the new rows before
                    // autoPlayVideo reads its children.
                    subjectRv.postDelayed(() -> autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO), 200);
                } else {
                    if (itemList != null) {
                        // Later pages append. The full-page test works the same as for page 1.
                        lastid = itemList.get(itemList.size() - 1).getId();
                        readingList.addAll(itemList);
                        adapter.setData(readingList, lat);
                        if (itemList.size() == page_count) {
                            page++;
                        } else {
                            CircleFriendsListInfo data = new CircleFriendsListInfo();
                            data.setId("-101");
                            readingList.add(data);
                        }
                    }
                }
            } else {
                // Looks for the pending id in the response and then in readingList. On the first
                // match, the new copy replaces the old row, both markers are cleared and the
                // method returns, skipping the avatar refresh. With no match, no row changes and
                // the markers are cleared at the end.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getId().equals(asongpyq)) {
                        for (int j = 0; j < readingList.size(); j++) {
                            if (readingList.get(j).getId().equals(asongpyq)) {
                                readingList.set(j, itemList.get(i));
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
            // A null response empties the first feed.
            readingList.clear();
            adapter.setData(readingList, lat);
        }
        String  head= SpUtils.getString("user_head","");
        if (head!=null&&head.length()>0) {
            GlideUtils.setImageCircle(head, iv_heard);
        }
        CmApplication.asongpyq = "";
        CmApplication.asongpyqs = "";
    }

    /**
     * Second-feed counterpart of CircleFriendsListSuccess, using page1, lastid1 and lastid0. Here
     * a null response also shows tv_tishi while the second tab is active. This version closes its
     * loading dialogs, including the showLoading1 one, at the end instead of the start.
     */
    @Override
    public void CircleFriendsListSuccess1(ArrayList<CircleFriendsListInfo> itemList) {
        SpUtils.putString("fenxiang", "");
        String asongpyq = CmApplication.asongpyq;
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        hideLoading66();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (itemList != null) {
            tv_tishi.setVisibility(View.GONE);
            if (TextUtils.isEmpty(asongpyq)) {
                if (page1 == 1) {
                    if (itemList != null) {
                        lastid1 = itemList.get(itemList.size() - 1).getId();
                        // Same first-id comparison as the first feed, made against lastid0.
                        if (!lastid0.equals(itemList.get(0).getId())) {
                            readingList1.clear();
                            Jzvd.releaseAllVideos();
                            lastid0 = itemList.get(0).getId();
                            readingList1.addAll(itemList);
                            adapter1.setData(readingList1, lat);
                        } else {
                            readingList1.clear();
                            readingList1.addAll(itemList);
                        }
                        // A short page appends the "-101" row instead of advancing page1.
                        if (itemList.size() == page_count) {
                            page1++;
                        } else {
                            CircleFriendsListInfo data = new CircleFriendsListInfo();
                            data.setId("-101");
                            readingList1.add(data);
                        }
                    }
                    subjectRv1.postDelayed(() -> autoPlayVideo1(subjectRv1, VideoTagEnum.TAG_AUTO_PLAY_VIDEO), 200);
                } else {
                    if (itemList != null) {
                        lastid1 = itemList.get(itemList.size() - 1).getId();
                        readingList1.addAll(itemList);
                        adapter1.setData(readingList1, lat);
                        if (itemList.size() == page_count) {
                            page1++;
                        } else {
                            CircleFriendsListInfo data = new CircleFriendsListInfo();
                            data.setId("-101");
                            readingList1.add(data);
                        }
                    }
                }
            } else {
                // Same single-post replacement as the first feed, made against readingList1.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getId().equals(asongpyq)) {
                        for (int j = 0; j < readingList1.size(); j++) {
                            if (readingList1.get(j).getId().equals(asongpyq)) {
                                readingList1.set(j, itemList.get(i));
                                adapter1.notifyDataSetChanged();
                                CmApplication.asongpyq = "";
                                CmApplication.asongpyqs = "";
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            readingList1.clear();
            adapter1.setData(readingList1, lat);
            // The empty hint appears only while the second tab is active.
            if (type != 1) {
                tv_tishi.setVisibility(View.VISIBLE);
            }
        }
        String  head= SpUtils.getString("user_head","");
        if (head!=null&&head.length()>0) {
            GlideUtils.setImageCircle(head, iv_heard);
        }
        CmApplication.asongpyq = "";
        CmApplication.asongpyqs = "";
        hideLoading1();
        hideLoading();
    }

    /**
     * Pauses the current video through Jzvd so onResume can continue it with goOnPlayOnResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Pauses playback when the fragment is hidden. Showing it again only updates mUserVisibleHint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mUserVisibleHint = false;
            Jzvd.goOnPlayOnPause();
        } else {
            mUserVisibleHint = true;
        }
    }

    /**
     * Requests the next page of the active feed with its current cursor, then releases all videos.
     * The response appends to that tab's list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        showLoading66();
        if (type == 1) {
            getData();
        } else {
            getData1();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * Reloads page 1 of the active feed only, and posts a MainEvents4 with type 1. With no network
     * connection, both indicators are finished at once, but the request is still sent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        aBoolean=true;
        EventBus.getDefault().post(new MainEvents4("", 1));
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        if (type == 1) {
            page = 1;
            lastid = "0";
            showLoading();
            CircleFriendsPresenter.getInstance().getCircleFriendsList("", lastid, id, "1", lat, page, page_count, "3", FourFragment.this);
        } else {
            page1 = 1;
            lastid1 = "0";
            showLoading();
            CircleFriendsPresenter.getInstance().getCircleFriendsList1(lastid1, id, "2", lat, page1, page_count, "3", FourFragment.this);
        }
        if (!NetWorkUtil.isNetConnected(getActivity())) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();

        }

    }

    /**
     * Failure callback for the presenter requests: closes the loading dialog and both refresh
     * indicators, then shows the server message.
     */
    @Override
    public void onError(int code, String message) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showCustomToast(message);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void AddMessageSuccess(int position) {
    }

    @Override
    public void onComfirm(int position) {
    }

    @Override
    public void CircleFriendsListSuccess(CircleFriendsListInfo bean, int position) {
        hideLoading();
    }

    /**
     * After a delete, page 1 of the first feed is reloaded, even if the deleted post was in the
     * second tab.
     */
    @Override
    public void CircleFriendsDeteleSuccess(String s) {
        hideLoading();
        page = 1;
        lastid = "0";
        getData();
    }

    @Override
    public void CircleFriendsDeteleplSuccess(String s) {
        hideLoading();

    }




    /**
     * Shares bean to WeChat as a web link, titled with the author's nickname and with the avatar
     * as thumbnail. A post title longer than 11 characters is cut to its first 10 plus "...",
     * while an 11-character title is kept whole. Example: a 15-character title becomes 10
     * characters, "...", two spaces, a line break and text.
     */
    @Override
    public void onshare_wx(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String title1=bean.getTitle();
        UMWeb web = new UMWeb("http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());
        UMImage thumb = new UMImage(getActivity(), bean.getAvatar());
        web.setThumb(thumb);
        if (TextUtils.isEmpty(title1)){
            web.setDescription("..."+"  \n"+text);
        }else {
            if (title1.length()>11){
               String  title = title1.substring(0, 10);
                web.setDescription(title+"..."+"  \n"+text);
            }else {
                web.setDescription(title1+"  \n"+text);
            }
        }
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Same link, title and description rules as onshare_wx, sent to QQ.
     */
    @Override
    public void onshare_qq(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String title1=bean.getTitle();
        UMWeb web = new UMWeb("http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(bean.getNickname());
        UMImage thumb = new UMImage(getActivity(), bean.getAvatar());
        web.setThumb(thumb);
        if (TextUtils.isEmpty(title1)){
            web.setDescription("..."+"  \n"+text);
        }else {
            if (title1.length()>11){
                String    title = title1.substring(0, 10);
                web.setDescription(title+"..."+"  \n"+text);
            }else {
                web.setDescription(title1+"  \n"+text);
            }
        }
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .share();
    }

    /**
     * For WeChat Moments the text goes in the link title: nickname, two spaces, then the post
     * title. When that string is longer than 17 characters it is cut to 16 plus "...". Example: a
     * 6-character nickname and a 12-character title make 20 characters, so only the first 16 are
     * kept.
     */
    @Override
    public void onshare_friend(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String title1=bean.getTitle();
        Log.i("Application", "onshare_friend: "+utl+text);
        UMWeb web = new UMWeb("http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid());
        UMImage thumb = new UMImage(getActivity(), bean.getAvatar());
        web.setThumb(thumb);
        if (TextUtils.isEmpty(title1)){
            web.setTitle(bean.getNickname()+"..."+"  \n"+text);
        }else {
            String title=bean.getNickname()+"  "+title1;
            if (title.length()>17){
               String title2=title.substring(0,16);
                web.setTitle(title2+"..."+"\n"+text);
            }else {
                web.setTitle(bean.getNickname()+"  "+title1+"\n"+text);
            }

        }
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * QZone uses the title field as the link title and the nickname plus text as the description.
     * The post's own title is not used.
     */
    @Override
    public void onshare_z(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        UMWeb web = new UMWeb("http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(title);
        UMImage thumb = new UMImage(getActivity(), bean.getAvatar());
        web.setThumb(thumb);
        web.setDescription(bean.getNickname()+"  \n"+text);
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .share();
    }

    /**
     * The Weibo description starts with a fixed tag and the nickname. Titles longer than 13
     * characters are cut to their first 13 plus "...", so a 14-character title loses one character
     * and a 13-character one is kept whole.
     */
    @Override
    public void onshare_weibo(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String title1=bean.getTitle();
        UMWeb web = new UMWeb("http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid());
        web.setTitle(title);
        UMImage thumb = new UMImage(getActivity(), bean.getAvatar());
        web.setThumb(thumb);
        if (TextUtils.isEmpty(title1)){


            web.setDescription("33+价值社交#"+bean.getNickname()+"-"+"..."+"~"+text);
        }else {
            if (title1.length()>13){
                String title=title1.substring(0,13);
                web.setDescription("33+价值社交#"+bean.getNickname()+"-"+title+"..."+"~"+text);
            }else {
                web.setDescription("33+价值社交#"+bean.getNickname()+"-"+title1+"~"+text);
            }

        }
        new ShareAction(getActivity()).withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)
                .share();
    }

    /**
     * onStart reports the forward through ZhuanFa as soon as any share begins, before the
     * platform's result arrives. ZhuanFaSuccess then reloads page 1 of the first feed. Result,
     * error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            CircleFriendsPresenter.getInstance().ZhuanFa(bean.getId(),FourFragment.this);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onshare_erweim(int position) {

    }

    /**
     * Opens a friend picker. Picking a friend reports the forward and sends the post into that
     * chat, unless the friend's cached state blocks it.
     */
    @Override
    public void onshare_haoyou(int position) {
        DialogFriendsShare dialogFriendsShare = new DialogFriendsShare(1, getActivity(), R.style.recharge_pay_dialog, new DialogFriendsShare.OnDialogFriendsListener() {
            @Override
            public void onItem(MyGoodFriendListBean.FriendsBean bean) {
                Log.i("Application", "onItem: "+bean.getNickname());
                new UserCacheManagers(getActivity());
                UserCacheInfos userCacheInfos = UserCacheManagers.getFromCache(bean.getId());
                // Sending is allowed when no cache entry exists, when isFasong is true, or when
                // getGeshu is at most 5. Otherwise a toast says the other side must reply first.
                // Example: an entry with isFasong false and getGeshu 6 is blocked.
                if (userCacheInfos==null||(userCacheInfos!=null&& userCacheInfos.isFasong()) || userCacheInfos.getGeshu()<=5){
                    // The forward is reported with the outer bean's id, meaning the shared post,
                    // not the picked friend.
                    CircleFriendsPresenter.getInstance().ZhuanFa(FourFragment.this.bean.getId(),FourFragment.this);
                    sendGoodsMsg(bean);
                }else {
                    ToastUtil.showMyToasts("对方回复您之后，您才可以继续发消息");
                }
            }
        });
        dialogFriendsShare.show();
    }

    /**
     * Sends the post to a friend or group as a chat message with a fixed text body. Its "circle"
     * attribute carries a title, the post id, avatar and description. It then shows a success
     * dialog, opens PersonalChatRoomActivity on that conversation and caches the friend. The
     * parameter bean is the picked friend; this.bean is the shared post.
     */
    public void sendGoodsMsg(MyGoodFriendListBean.FriendsBean bean){
        EMMessage message = EMMessage.createTxtSendMessage("zdyxx", bean.getId());

        // em_apns_ext carries an em_huawei_push_badge_class entry naming the app's
        // WelcomeActivity.
        JSONObject extObj = new JSONObject();
        try {
            String  className=    "com.tellarix.thirtythreeand.ui.login.WelcomeActivity";
            extObj.put("em_huawei_push_badge_class", className);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        message.setAttribute("em_apns_ext", extObj);
        Log.i("Application", "sendGoodsMsg: "+message);
        try {
            // A null this.bean.getTitle() skips the line-break removal and takes the empty-title
            // branch below.
            String title1=this.bean.getTitle();
            if (title1!=null) title1=   title1.replace("\n","");
            JSONObject object = new JSONObject();
            // The title is the post author's nickname when the post has a title, and the picked
            // friend's nickname when the title is null.
            object.put("title", this.bean.getTitle()==null?bean.getNickname():this.bean.getNickname());
            object.put("circleId", this.bean.getId());
            object.put("avatar", this.bean.getAvatar());
            // The description follows the onshare_wx cut at 11 characters, applied to the title
            // with its line breaks removed.
            if (TextUtils.isEmpty(title1)){
                object.put("des", "..."+"  \n"+text);

            }else {
                if (title1.length()>11){
                    String autor=title1.substring(0,10);
                    object.put("des", autor+"..."+"  \n"+text);

                }else {
                    object.put("des", title1+"  \n"+text);

                }
            }
            message.setAttribute("circle", object);
            // Group friends get GroupChat here and chatType 2 below. Others get Chat and chatType
            // 1.
            message.setChatType(bean.isGroup()?EMMessage.ChatType.GroupChat:EMMessage.ChatType.Chat);
            EMClient.getInstance().chatManager().sendMessage(message);
            Log.i("Application", "sendGoodsMsg: "+this.bean.getId());

            LoadingDialog3 loadingDialog3=new LoadingDialog3(getActivity(),"分享成功");
            loadingDialog3.show();
            Intent intent=new Intent(getActivity(), PersonalChatRoomActivity.class);

            if (bean.isGroup()){
                intent.putExtra("chatType", 2);
            }else {
                intent.putExtra("chatType", 1);
            }
            intent.putExtra("conversationId", bean.getId());
            intent.putExtra("title", bean.getNickname());
            startActivity(intent);

            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(bean.getId());
            userInfo.setNickName(bean.getNickname());
            userInfo.setAvatarUrl(bean.getAvatar());
            // Caches the friend's id, nickname, avatar and card in UserCacheManager.
            UserCacheManager.save(bean.getId(),bean.getNickname(),bean.getAvatar(),bean.getCard());
            //开始设置用户属性
            if (bean.getId().equals(CmApplication.getInstance().getUid())) {
                // The EMUserInfo is pushed as the user's own profile only when the picked id
                // equals the current uid.
                EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        //设置用户属性成功
                        Log.d("Application", "设置用户属性"+value);
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Application", "JSONException:=== "+e.toString());
        }

    }

    /**
     * Follows the post's author by calling isLike with flag 0. onGetisLikeSuccess shows the follow
     * toast for result 0.
     */
    @Override
    public void onshare_gz(int position) {
        showLoading();
        TwoPrester.getInstance().isLike(CmApplication.getInstance().getUid(), bean.getAccount_id(), 0, FourFragment.this);
    }

    /**
     * Requests the Pdlt check for the post's author. Success then routes the returned code to a
     * chat, a VIP page or a verification page.
     */
    @Override
    public void onshare_sl(int id) {
        typeId=id;
        PdltPrester.getInstance().Pdlt(bean.getAccount_id(), FourFragment.this);
    }

    /**
     * Opens ToReportActivity with the author's account id as a string extra.
     */
    @Override
    public void onshare_jb(int position) {
        Intent intent3 = new Intent(getActivity(), ToReportActivity.class);
        intent3.putExtra("Id", bean.getAccount_id() + "");
        startActivity(intent3);
    }

    /**
     * A counted forward reloads page 1 of the first feed, regardless of the active tab.
     */
    @Override
    public void ZhuanFaSuccess() {
        hideLoading();
        page = 1;
        lastid = "0";
        getData();
    }

    /**
     * Unfollow counterpart of onshare_gz, sent with flag 1 and the stored uid.
     */
    @Override
    public void onshare_notlike(int position) {
        showLoading();
        TwoPrester.getInstance().isLike(id, bean.getAccount_id(), 1, FourFragment.this);
    }

    @Override
    public void DianZhanSuccess() {
        hideLoading();
    }

    /**
     * Copies to the clipboard the same share link that the share methods build.
     */
    @Override
    public void onshare_fz(int position) {
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        String s= "http://share.example"+utl+"id=" + bean.getId()+"&jwd="+lat+"&uid="+CmApplication.getInstance().getUid();
        ClipboardManager systemService = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //复制文本
        systemService.setText(s);

    }

    /**
     * Result 0 shows the follow-success toast and 1 the unfollow-success toast, matching the flags
     * sent. Any other value only hides the dialog.
     */
    @Override
    public void onGetisLikeSuccess(int result) {
        hideLoading();
        if (result==0){
            ToastUtil.showMyToast("关注成功");
        }else if (result==1){
            ToastUtil.showMyToast("取消关注成功");
        }
    }

    /**
     * First applies a pending change to one post. When CmApplication.asongpyq holds a post id, the
     * matching row in the active list is removed if asongpyqs is "-1", or otherwise replaced by
     * CmApplication.pldataPl, and both markers are cleared. Then the paused video resumes, and
     * autoplay runs 500 ms later if the active list has rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        String asongpyq = CmApplication.asongpyq;
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        CircleFriendsListInfo info = CmApplication.pldataPl;
        if (!TextUtils.isEmpty(asongpyq)) {
            if (type ==  1) {
                for (int i = 0; i < readingList.size(); i++) {
                    if (readingList.get(i).getId().equals(asongpyq)) {
                        // A removal returns at once, so goOnPlayOnResume and autoplay are skipped
                        // on this resume.
                        if (CmApplication.asongpyqs.equals("-1")) {
                            readingList.remove(i);
                            adapter.notifyDataSetChanged();
                            CmApplication.asongpyq = "";
                            CmApplication.asongpyqs = "";
                            return;
                        }
                        // The loop keeps going after a replacement, so every row with that id gets
                        // pldataPl.
                        readingList.set(i, info);
                        adapter.notifyDataSetChanged();
                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                    }
                }
            }else {
                for (int i = 0; i < readingList1.size(); i++) {
                    if (readingList1.get(i).getId().equals(asongpyq)) {
                        if (CmApplication.asongpyqs.equals("-1")) {
                            readingList1.remove(i);
                            adapter1.notifyDataSetChanged();
                            CmApplication.asongpyq = "";
                            CmApplication.asongpyqs = "";
                            return;
                        }
                        readingList1.set(i, info);
                        adapter1.notifyDataSetChanged();
                        CmApplication.asongpyq = "";
                        CmApplication.asongpyqs = "";
                    }

                }
            }
        }
        Jzvd.goOnPlayOnResume();

       if (type==1){
           if (readingList.size() > 0) {
               subjectRv.postDelayed(() -> autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO), 500);
           }
       }else {
           if (readingList1.size() > 0) {
               subjectRv1.postDelayed(() -> autoPlayVideo1(subjectRv1, VideoTagEnum.TAG_AUTO_PLAY_VIDEO), 500);
           }

       }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Handles the result of the Pdlt request started by onshare_sl. "1" opens a one-to-one chat
     * with the author, "2" and "4" lead to MyVIPActivity with type "0" and "1", and "3" leads to
     * RealAuthenticationActivity. "5" acts exactly like "4", and any other value does nothing.
     */
    @Override
    public void Success(String s) {
        if (s.equals("1")) {// 直接拉单聊界面
            Intent intent=new Intent(getActivity(), PersonalChatRoomActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("conversationId", bean.getAccount_id());
            intent.putExtra("title", bean.getNickname());
            startActivity(intent);
        } else if (s.equals("2")) {//会员展示弹窗引导充值页面
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 24, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(getActivity(), MyVIPActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_fjdr);

        } else if (s.equals("3")) {//账号未审核展示弹窗引导提交审核页面
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 25, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent2 = new Intent(getActivity(), RealAuthenticationActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }
            });
            confirmPopup.show(ll_fjdr);
        } else if (s.equals("4")) {//会员超过限制展示弹窗引导充值高级会员页面
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(getActivity(), MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_fjdr);
        }
        else if (s.equals("5")) {//会员超过限制展示弹窗引导充值高级会员页面
            ConfirmPopup confirmPopup = new ConfirmPopup(getActivity(), 26, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(getActivity(), MyVIPActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            confirmPopup.show(ll_fjdr);
        }

    }

    /**
     * 水印
     */
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;
    /**
     * Post image delivered by Glide in onBaocun, used as the base for the watermark.
     */
    private Bitmap sourBitmap;
    /**
     * Scaled snapshot of ll_watermark_info made by createWatermarkImage.
     */
    private Bitmap waterBitmap;
    /**
     * sourBitmap with waterBitmap stamped at the bottom right; this is what gets written to the
     * gallery.
     */
    private Bitmap watermarkBitmap;
    /**
     * Ratio of image width to screen width, set in onBaocun and used as the watermark scale.
     */
    private float ishuiyin;
    /**
     * Builds the watermarked image from the fields that onBaocun filled and saves it. The file
     * name embeds the current time in milliseconds, so saves made in different milliseconds get
     * distinct files.
     */
    public void takeVideo() {
        // 要保存的图片文件名
        String fileName = "image_" + System.currentTimeMillis() + ".jpg";        // 生成水印

        float v = ishuiyin;
        Bitmap bitmap = saveWaterMask(2, v);
        saveImageToGallery(bitmap, fileName);

    }



    /**
     * Draws ll_watermark_info at its laid-out size into an ARGB_8888 bitmap, then returns a copy
     * scaled by v in both directions. Example: a 300 by 80 view with v 2.0 yields a 600 by 160
     * watermark. Bitmap.createBitmap rejects a width or height of 0, so the view must already be
     * measured.
     */
    private Bitmap createWatermarkImage(float v) {
        // 创建带有水印的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ll_watermark_info.draw(canvas);
        // 缩放Bitmap
        float scale=v;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    // 在原图右下角加上水印
    private Bitmap saveWaterMask(int position, float v) {
        float v1 = v;
        // The watermark is rebuilt on every save, so it carries the card text that onBaocun has
        // just set.
        waterBitmap = createWatermarkImage(v1);
        int width=sourBitmap.getWidth();
        int height=sourBitmap.getHeight();
        // Places waterBitmap at the bottom right of sourBitmap, with both offset arguments 0.
        watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(mActivity, sourBitmap, waterBitmap,
                0, 0);

        return watermarkBitmap;
    }
    // 向相册中保存图片的方法
    public void saveImageToGallery(Bitmap bitmap, String fileName) {
        // 获取手机默认相册保存路径

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/image";


        // The target folder is DCIM/Camera/image under external storage; it is created, with any
        // missing parents, when absent.
        File dir = new File(path);
        File file = new File(dir, "");
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        // file1 is the target JPEG. After a successful write its path goes to the media scanner
        // broadcast so the gallery lists the image.
        File file1 = new File(file, fileName);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file1);
            // Writes a JPEG at quality 100. Write failures are printed and skip the scan broadcast
            // and the completion toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 刷新相册，这一步很重要
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file1.getPath()))));
        ToastUtil.showCustomToast("下载完成");
    }

    /**
     * RecyclerView 滚动监听内部类
     */
    private class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        private Context context;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        /**
         * Every scroll state change, including reaching idle, reruns autoplay for the active tab,
         * whichever list fired the event.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (type==1){
                autoPlayVideo(subjectRv, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            }else {
                autoPlayVideo1(subjectRv1, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    }

    /**
     * Action for handleVideo: start the chosen video, or click its start button to pause it.
     */
    private enum VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,
        TAG_PAUSE_VIDEO
    }
    /**
     * Scans the attached rows of the first list in order. It starts the first video whose row
     * shows rel9 and whose player has its top edge uncut with more than a quarter of its height
     * visible. Example: a 400-pixel player qualifies when its visible rect starts at 0 and ends
     * above 100. The scan stops at the first match, so each call starts at most one video.
     */
    private void autoPlayVideo(RecyclerView pRecyclerView, VideoTagEnum videoTag) {
        if (readingList == null || readingList.size() == 0) {
            return;
        }

        int count = pRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            // Rows that are not attached are skipped instead of ending the scan.
            if (pRecyclerView == null || pRecyclerView.getChildAt(i) == null) {
                continue;
            }
            // Every holder is cast to CircleFriendsListAdapter.ReadingSubjectHolder, so every row
            // in subjectRv, including the "-101" row, must use that holder class.
            CircleFriendsListAdapter.ReadingSubjectHolder itemHolder = (CircleFriendsListAdapter.ReadingSubjectHolder) subjectRv.findContainingViewHolder(pRecyclerView.getChildAt(i));
            System.out.println("qqqqqqqqqqqqqqqqq"+itemHolder+"qqq"+itemHolder.rel9);
            if (itemHolder.rel9 != null && itemHolder.rel9.getVisibility() == View.VISIBLE) {
                // 找出视频对象
                MyJzvdStdpuq videoView = itemHolder.jz_video;
                Rect r = new Rect();
                // 获取视频对象的可视区域
                videoView.getLocalVisibleRect(r);
                // 获取视频view的高度
                int videoHeight = videoView.getHeight();
                // r.top of 0 means the player's top is not cut off. A player cut off at the top is
                // skipped even if most of it is visible.
                if (r.top == 0 && r.bottom > videoHeight / 4) {
                    // 可视区域超过1/4，自动播放
                    handleVideo(videoTag, videoView);
                    return;
                }
            }
        }
    }


    /**
     * Same scan for subjectRv1, using CircleFriendsListAdapter1 holders and handing the match to
     * handleVideo1.
     */
    private void autoPlayVideo1(RecyclerView pRecyclerView, VideoTagEnum videoTag) {
        if (readingList1 == null || readingList1.size() == 0) {
            return;
        }
        int count = pRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {

            if (pRecyclerView == null || pRecyclerView.getChildAt(i) == null) {
                continue;
            }

            CircleFriendsListAdapter1.ReadingSubjectHolder itemHolder =
                    (CircleFriendsListAdapter1.ReadingSubjectHolder) subjectRv1.findContainingViewHolder(pRecyclerView.getChildAt(i));

            if (itemHolder.rel9 != null && itemHolder.rel9.getVisibility() == View.VISIBLE) {
                // 找出视频对象
                MyJzvdStdpuq videoView = itemHolder.jz_video;
                Rect r = new Rect();
                // 获取视频对象的可视区域
                videoView.getLocalVisibleRect(r);
                // 获取视频view的高度
                int videoHeight = videoView.getHeight();
                if (r.top == 0 && r.bottom > videoHeight / 4) {
                    // 可视区域超过1/4，自动播放
                    handleVideo1(videoTag, videoView);
                    return;
                }
            }

        }
    }
    /**
     * For autoplay, when the player's state is not 5, any current player is first paused and
     * reset, then this one is started. A player already in state 5 is left alone, so repeated
     * calls while it stays there change nothing.
     */
    private void handleVideo(VideoTagEnum vte, MyJzvdStdpuq child) {
        switch (vte) {
            case TAG_AUTO_PLAY_VIDEO:
                if (child.state != 5) {
                    if (MyJzvdStdpuq.CURRENT_JZVD!=null) {
                        MyJzvdStdpuq.CURRENT_JZVD.onStatePause();
                        MyJzvdStdpuq.CURRENT_JZVD.reset();
                    }
                    child.startVideo();
                }
                break;
            // Pausing clicks the player's start button unless its state is already 6.
            case TAG_PAUSE_VIDEO:
                if (child.state != 6) {
                    child.startButton.performClick();
                }
                break;
        }
    }

    /**
     * Same behavior as handleVideo, used for the second list.
     */
    private void handleVideo1(VideoTagEnum vte, MyJzvdStdpuq child) {
        switch (vte) {
            case TAG_AUTO_PLAY_VIDEO:
                if (child.state != 5) {
                    if (MyJzvdStdpuq.CURRENT_JZVD!=null) {
                        MyJzvdStdpuq.CURRENT_JZVD.onStatePause();
                        MyJzvdStdpuq.CURRENT_JZVD.reset();
                    }
                    child.startVideo();
                }
                break;
            case TAG_PAUSE_VIDEO:
                if (child.state != 6) {
                    child.startButton.performClick();
                }
                break;
        }
    }
}
