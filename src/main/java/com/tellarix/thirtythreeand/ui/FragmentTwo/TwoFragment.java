/*
 * Shows a screen of six horizontally scrolling user lists, all filled from one request that sends
 * the stored uid and a location string and gets back a TwoInfo. initView binds each RecyclerView
 * to its own TwoAdapter and then starts the request. TwoSuccess, the fragment's ITwoViewer
 * override, copies each TwoInfo list into a backing list, hands those lists to the adapters and
 * updates the tip and VIP views. The same request is also sent by pull-to-refresh, by a MainEvent
 * while CmApplication.asonggx is set, and by onError on code 201. The shuxin flag is set only by
 * onRefresh, and it decides whether a successful response is also written to the user cache on a
 * background task.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.hyphenate.easecallkit.Sqlite.SqliteHelper;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseFragment implements View.OnClickListener, ITwoViewer, OnRefreshListener {
    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.rv_view1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.rv_view2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.rv_view3)
    RecyclerView mRecyclerview3;
    @BindView(R.id.rv_view4)
    RecyclerView mRecyclerview4;
    @BindView(R.id.rv_view5)
    RecyclerView mRecyclerview5;
    @BindView(R.id.rv_view6)
    RecyclerView mRecyclerview6;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;



    /**
     * Set from getActivity() in initView, so the host must be a MainActivity or the cast throws
     * ClassCastException. It is the Context given to every TwoAdapter and every click Intent.
     */
    protected MainActivity mContext;
    private TwoAdapter adapterlist1;
    private TwoAdapter adapterlist2;
    private TwoAdapter adapterlist3;
    private TwoAdapter adapterlist4;
    private TwoAdapter adapterlist5;
    private TwoAdapter adapterlist6;

    int page = 1;
    /**
     * Latest successful response, kept here so each DatabaseAsyncTask can take it when the task is
     * constructed.
     */
    private TwoInfo data;

    public UserCacheManager mUserCacheManager;

    /**
     * Fragment-owned backing lists, one per RecyclerView, from rv_view1 through rv_view6.
     * TwoSuccess clears and refills them in place, so the same instances go to setData on every
     * response.
     */
    private List<TwoInfo.JxSearchBean> readingList1 = new ArrayList<>();
    private List<TwoInfo.JxSearchBean> readingList2= new ArrayList<>();
    private List<TwoInfo.JxSearchBean> readingList3 = new ArrayList<>();
    private List<TwoInfo.JxSearchBean> readingList4= new ArrayList<>();
    private List<TwoInfo.JxSearchBean> readingList5 = new ArrayList<>();
    private List<TwoInfo.JxSearchBean> readingList6= new ArrayList<>();

    /**
     * Read from the "uid" key in initView and read again in onEvent; every request sends it.
     */
    private String  UID;
    private long ltime=0;
    /**
     * True only between onRefresh and the next getData or getData1 call. TwoSuccess skips the
     * cache task while it is true.
     */
    private boolean shuxin=false;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_work;
    }

    @Override
    public void initView() {
        // Pull-down calls onRefresh on this fragment. Load-more is turned off, so only pull-down
        // starts a load from the gesture.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        // Registered here and unregistered in onDestroy, so onEvent receives MainEvents for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        // UID must be read before getData, which sends it.
        UID= SpUtils.getString("uid","");
        // mContext must be set before intRecyclerview, which passes it to every adapter.
        mContext = (MainActivity) getActivity();
        mUserCacheManager = new UserCacheManager(getActivity());
        // The adapters are created before the request starts, so they already exist when
        // TwoSuccess calls setData on them.
        intRecyclerview();
        getData();
        String head= SpUtils.getString("user_head","");
        // The avatar is loaded only when a non-empty value is stored under "user_head". Otherwise
        // the layout's own image stays.
        if(head!=null&&head.length()>0){
            GlideUtils.setImageCircle(head,iv_heard);
        }
    }
    @Override
    public void onResume() {
        super.onResume();



    }
    /**
     * Starts a load with the showLoading1 indicator and resets shuxin so the response is also
     * cached. UID + "" yields a String even when UID is null; in that case it is the text "null".
     */
    public void getData() {
        shuxin=false;
        // The fixed default is sent whenever no "lat" value is stored.
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        showLoading1();
        TwoPrester.getInstance().TwoList(UID + "", lat, this);
    }
    /**
     * Sends the same request, but it neither resets shuxin nor shows an indicator. onRefresh sets
     * both of those itself before calling this.
     */
    private void getIvit(){
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        TwoPrester.getInstance().TwoList(UID + "", lat, this);
    }
    /**
     * Same steps as getData; onEvent calls this one.
     */
    public void getData1() {
        shuxin=false;
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        showLoading1();
        TwoPrester.getInstance().TwoList(UID + "", lat, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Only a type-3 event whose content is "1" reloads UID. Every MainEvent refreshes the
        // avatar.
        if(event.getType()==3&&event.getContent().equals("1")){
            UID= SpUtils.getString("uid","");
        }
        String head= SpUtils.getString("user_head","");
        if(head!=null&&head.length()>0){
            GlideUtils.setImageCircle(head,iv_heard);
        }
        // asonggx stays true until TwoSuccess clears it. Every MainEvent that arrives before a
        // successful response therefore sends another request.
        if(CmApplication.asonggx)
            getData1();
    }

    @Override
    @OnClick({R.id.iv_heard, R.id.tv_search, R.id.tv_vip,R.id.tv_tip1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_heard:
                // With no uid in CmApplication, the avatar opens login instead of the profile
                // screen.
                if (TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(mContext, PersonalInformationActivity.class);
                    intent.putExtra("type","0");
                    startActivity(intent);
                }

                break;
            case R.id.tv_search://精细搜索
            // Tapping the tip text opens the same search screen as the search icon.
            case R.id.tv_tip1:
                Intent intent2 = new Intent(mContext, FineSearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_vip:
                Intent intent3 = new Intent(mContext, MyVIPActivity.class);
                intent3.putExtra("type","0");
                startActivity(intent3);
                break;
        }
    }

    //设置竖向转横向滑动
    public void intRecyclerview() {
        // The second TwoAdapter argument is the list's index, 1 to 6, matching rv_view1 to
        // rv_view6.
        LinearLayoutManager laym = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerview1.setLayoutManager(laym);
        adapterlist1 = new TwoAdapter(mContext,1);
        mRecyclerview1.setAdapter(adapterlist1);

        mRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapterlist2 = new TwoAdapter(mContext,2);
        mRecyclerview2.setAdapter(adapterlist2);

        mRecyclerview3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapterlist3 = new TwoAdapter(mContext,3);
        mRecyclerview3.setAdapter(adapterlist3);

        mRecyclerview4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapterlist4 = new TwoAdapter(mContext,4);
        mRecyclerview4.setAdapter(adapterlist4);

        mRecyclerview5.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapterlist5 = new TwoAdapter(mContext,5);
        mRecyclerview5.setAdapter(adapterlist5);

        mRecyclerview6.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        adapterlist6 = new TwoAdapter(mContext,6);
        mRecyclerview6.setAdapter(adapterlist6);
    }

    @Override
    public void TwoSuccess(TwoInfo data) {
        refreshLayout.finishRefresh();
        hideLoading();
        hideLoading1();
        // Clearing asonggx ends the event-driven reloads started in onEvent.
        CmApplication.getInstance().asonggx=false;
        this.data = data;
        // All six lists are emptied first, so a null response or a null category leaves that list
        // empty instead of showing the previous entries.
        readingList1.clear();
        readingList2.clear();
        readingList3.clear();
        readingList4.clear();
        readingList5.clear();
        readingList6.clear();
        if (data != null) {
            // Example: a null or empty jx_search shows tv_tip1, while a jx_search of three entries
            // hides it and fills rv_view1 with those three.
            if (data.getJx_search() != null && data.getJx_search().size() > 0) {
                tv_tip1.setVisibility(View.GONE);
                readingList1.addAll(data.getJx_search());
            }else{
                tv_tip1.setVisibility(View.VISIBLE);
            }
            if(data.getLike()!=null)
                readingList2.addAll(data.getLike());
            if (data.getLike_me() != null)
                readingList3.addAll(data.getLike_me());
            if (data.getFujin() != null)
                readingList4.addAll(data.getFujin());
            if(data.getTjpipei()!=null)
                readingList5.addAll(data.getTjpipei());
            if (data.getSouhy() != null)
                readingList6.addAll(data.getSouhy());
        }

        // The prompt text is set only when "sousuo" is "0" (a missing key also reads as "0") and
        // rv_view1 is empty. Otherwise tv_tip1 keeps its current text.
        if(SpUtils.getString("sousuo","0").equals("0")){//是否精细搜索  0：没有搜索
            if(readingList1.size()<1)
                tv_tip1.setText("点击这里按照您的条件进行精细搜索");
        }

        adapterlist1.setData(readingList1);
        adapterlist2.setData(readingList2);
        adapterlist3.setData(readingList3);
        adapterlist4.setData(readingList4);
        adapterlist5.setData(readingList5);
        adapterlist6.setData(readingList6);
        // Only the exact value "0" shows the VIP entry; a missing key reads as "" and hides it.
        // INVISIBLE keeps the view's layout space.
        if(SpUtils.getString("user_vip","").equals("0")){//不是VIP显示

            tv_vip.setVisibility(View.VISIBLE);
        }else{

            tv_vip.setVisibility(View.INVISIBLE);
        }
        // A response to pull-to-refresh (shuxin true) is not cached, and a null response is never
        // cached.
        if(data!=null&&!shuxin) {
            new DatabaseAsyncTask(getActivity()).execute();

        }
    }

    @Override
    public void onError(int code, String str) {
        refreshLayout.finishRefresh();
        hideLoading();
        hideLoading1();
        String lat = SpUtils.getString("lat", "116.422400977,39.9348272723");
        if(!TextUtils.isEmpty(lat)) {
            if (code == 201) {
                TwoPrester.getInstance().TwoList(UID + "", lat, TwoFragment.this);
            }
        }
    }

    /**
     * Writes users from the response into mUserCacheManager off the main thread.
     */
    public class DatabaseAsyncTask extends AsyncTask<Void, Void, Void> {
        private final Context context;
        private final SqliteHelper dbHelper;
        private final TwoInfo data;

        // 构造函数，传入 Context 参数以便在后台操作中使用数据库
        public DatabaseAsyncTask(Context context) {
            this.context = context;
            // Captures the response at construction, so a later TwoSuccess that replaces the
            // fragment's data does not change what this task saves.
            this.data = TwoFragment.this.data;
            dbHelper = new SqliteHelper(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // 在后台线程中执行数据库操作
            if (data.getLike() != null) {
                for (int i = 0; i < data.getLike().size(); i++) {
                    mUserCacheManager.save(data.getLike().get(i).getId(), data.getLike().get(i).getNickname(), data.getLike().get(i).getAvatar(), data.getLike().get(i).getCard());
                }
            }
            if (data.getLike_me() != null) {
                for (int i = 0; i < data.getLike_me().size(); i++) {
                    mUserCacheManager.save(data.getLike_me().get(i).getId(), data.getLike_me().get(i).getNickname(), data.getLike_me().get(i).getAvatar(), data.getLike_me().get(i).getCard());
                }
            }
            if (data.getFujin() != null) {
                for (int i = 0; i < data.getFujin().size(); i++) {
                    mUserCacheManager.save(data.getFujin().get(i).getId(), data.getFujin().get(i).getNickname(), data.getFujin().get(i).getAvatar(), data.getFujin().get(i).getCard());
                }
            }
            if (data.getTjpipei() != null) {
                for (int i = 0; i < data.getTjpipei().size(); i++) {
                    mUserCacheManager.save(data.getTjpipei().get(i).getId(), data.getTjpipei().get(i).getNickname(), data.getTjpipei().get(i).getAvatar(), data.getTjpipei().get(i).getCard());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }



    /**
     * Downloads and decodes an image in one blocking call. It returns null when the URL is
     * malformed, the connection or read fails, or the bytes cannot be decoded. It does network
     * I/O, which Android rejects on the main thread.
     */
    public Bitmap getBitmapFromURL(String imageUrl) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                // The inner finally closes the stream even if decoding throws; the outer finally
                // then disconnects.
                inputStream.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep calling onEvent
        // on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks this load as a refresh so that TwoSuccess skips the cache task. It shows
        // showLoading rather than showLoading1.
        shuxin=true;
        showLoading();
        getIvit();
    }
}
