/*
 * Lets the user edit search filters and save them. initView registers for events and asks
 * QuertPresenter for the friend-purpose options, which MudiListSuccess puts into notifylist2. It
 * then builds the three sex options in notifylist1, wires the age range bar and asks OnePrester
 * for the saved settings. SetSearchSuccess writes those settings into the toggles, seek bars, age
 * range, address and list selections. The views and the two lists are shared state: XiaoAdapter
 * rows flip isSelect on the same bean objects that the submit branch of onViewClicked reads. A
 * successful save posts a MainEvent and closes the screen one second later.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.QuertPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.MudiListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.poisearch.WebViewEvent;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.RangeBarView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the viewer for two presenters: ISetSearchViewer for loading and saving settings, and
 * MudiListViewer for the option list.
 */
public class SetSearchActivity extends BaseActivity implements ISetSearchViewer,
        MudiListViewer {
    @BindView(R.id.is_lock)
    ImageView is_lock;
    @BindView(R.id.slv_friend)
    NoScrollListView slv_friend;
    @BindView(R.id.iv_juli)
    ImageView iv_juli;
    @BindView(R.id.sb_juli)
    SeekBar sb_juli;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.iv_kan)
    ImageView iv_kan;
    @BindView(R.id.sb_kan)
    SeekBar sb_kan;
    @BindView(R.id.tv_kan)
    TextView tv_kan;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.view_range_bar)
    RangeBarView rangeBarView;
    @BindView(R.id.sgv_grid1)
    NoScrollGridView sgvsex1;
    @BindView(R.id.tv_left)
    TextView tv_left;
    /**
     * User id read from the "uid" key in initView (empty string if missing) and passed to both the
     * load and the save call.
     */
    private String id;
    /**
     * Read fresh from "user_vip" on each lock tap; a value of "0", or a missing key, blocks the
     * toggle.
     */
    private String isVIP;

    /**
     * Age bounds in years, set while the range bar is dragged or from the saved b_age/e_age, and
     * sent as b_age/e_age on save.
     */
    int leftValue,rightValue;
    /**
     * Main-looper handler; message 0 redraws the age label and moves the range bar circles to
     * leftValue/rightValue, adding "+" at the 65 top, e.g. 30 and 65 show "30-65+".
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(rightValue == 65){
                    tv_age.setText(leftValue + "-" + rightValue + "+");
                }else{
                    tv_age.setText(leftValue + "-" + rightValue);
                }
                rangeBarView.setCircleMoveCoordinateByValue(leftValue,rightValue);
            }
        }
    };


    @Override
    public void initView() {
        // indexs is reset to 0 when the screen opens and set to 1 after a successful save.
        CmApplication.indexs = 0;
        setStatusBar(R.color.colorPages,true);
        id = SpUtils.getString("uid","");
        // Registered here and unregistered in onDestroy, so onEvent receives WebViewEvent posts on
        // the main thread only while this screen exists.
        EventBus.getDefault().register(this);
        // Fills notifylist2 through MudiListSuccess. The list view gets its adapter only later, in
        // SetSearchSuccess, and saved friendmd ids are matched only against the items present at
        // that point.
        QuertPresenter.getInstance().MudiList(this);
        // cate_id 1, 2 and 3 is the sex value sent on save and matched against the saved sex.
        notifylist1.add(new FineSearchBean(1,"男士", 0,0));
        notifylist1.add(new FineSearchBean(2,"女士", 0));
        notifylist1.add(new FineSearchBean(3,"不限", 0));

        // Range 18 to 65 in steps of 1. The listener keeps leftValue/rightValue current while
        // dragging and uses the same label format as the handler.
        rangeBarView.setDatas(minValue, maxValue, sliceValue, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int left,int right) {
                Log.i("Application", "tv_age==onMoveValue: " + left + "万-" + right + "万+");
                leftValue = left;
                rightValue = right;
                if(right == 65){
                    tv_age.setText(left + "-" + right + "+");
                }else{
                    tv_age.setText(left + "-" + right);
                }
            }
        });
        // The loading indicator stays until SetSearchSuccess or onError hides it.
        showLoading();
        OnePrester.getInstance().getSetSearch(id,this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // Opaque ARGB colour, applied again on every resume.
        window.setNavigationBarColor(0xFFF1F0F5);
    }


    @OnClick({R.id.iv_juli,R.id.is_lock,R.id.iv_kan, R.id.tv_left,R.id.tv_right,
            R.id.ll_btn,R.id.ll_search,R.id.rl_coder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn:
                // 提交
                if(is_lock.isSelected()){
                    ycwz = 1;
                }else{
                    ycwz = 2;
                }
                if(iv_juli.isSelected()){
                    zidong = 1;
                }else{
                    zidong = 0;
                }
                if(iv_kan.isSelected()){
                    noNear = 1;
                }else{
                    noNear = 0;
                }
                // Defaults to 1 when nothing is selected. Otherwise the last selected entry wins,
                // and the single-select adapter keeps at most one selected.
                int sex = 1;
                for (int i = 0; i < notifylist1.size(); i++) {
                    if(notifylist1.get(i).getIsSelect()==1){
                        sex = notifylist1.get(i).getCate_id();
                    }
                }
                // Joins the selected cate_ids with commas and trims the trailing one, e.g. ids 2
                // and 5 give "2,5," and then "2,5". With no selection it stays an empty string.
                String friendmd = "";
                for (int i = 0; i < notifylist2.size(); i++) {
                    if(notifylist2.get(i).getIsSelect()==1){
                        friendmd =friendmd + notifylist2.get(i).getCate_id() + ",";
                    }
                }
                if(!TextUtils.isEmpty(friendmd)){
                    friendmd = friendmd.substring(0,friendmd.length()-1);
                }
                double k = Math.round(sb_kan.getProgress()/10.0)/100.00;
                // juli is the raw sb_juli progress (0 to 200 km) and nojuli carries the iv_kan
                // toggle. position and Address come from the loaded settings or from the
                // application fallback.
                OnePrester.getInstance().getSaveSetSearch(id,sb_juli.getProgress()+"",zidong+"",noNear+"",leftValue+"",rightValue+"",position,Address,sex+"",friendmd+"",ycwz+"",this);
                break;
            // Both the search bar and the right-hand title text open the search results list.
            case R.id.ll_search:
            case R.id.tv_right:
                Intent intent = new Intent(this, SearchListActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_juli:
                if(iv_juli.isSelected()){
                    iv_juli.setSelected(false);
                }else{
                    iv_juli.setSelected(true);
                }
                break;
            case R.id.iv_kan:
                if(iv_kan.isSelected()){
                    iv_kan.setSelected(false);
                }else{
                    iv_kan.setSelected(true);
                }
                break;

            case R.id.is_lock:
                // A missing value defaults to "0", so a user without a stored flag gets the
                // upgrade prompt instead of the toggle.
                isVIP = SpUtils.getString("user_vip", "0");
                if(isVIP.equals("0")){
                    // Confirming opens MyVIPActivity with type "0"; the lock state is left
                    // unchanged on this path.
                    ConfirmPopup popup = new ConfirmPopup(this, 13,"");
                    popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent0 = new Intent(SetSearchActivity.this, MyVIPActivity.class);
                            intent0.putExtra("type","0");
                            startActivity(intent0);
                        }
                    });
                    popup.show(is_lock);
                }else{
                    // The toast appears only when hiding is switched on, not when it is switched
                    // off.
                    is_lock.setSelected(!is_lock.isSelected());
                    if(is_lock.isSelected()){
                        ToastUtil.showMyToast1("隐藏位置，别人将看不见距离你有多远");
                    }
                }
                break;

            case R.id.tv_left:
                finish();
                break;
        }
    }

    String Address;

    /**
     * Range bar bounds and step; 65 is also the value that gets the "+" label.
     */
    int minValue = 18;
    int maxValue = 65;
    int sliceValue = 1;
    String position;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent webViewEvent) {
        LogUtil.d("----WebViewEvent--" + webViewEvent.getType()+ webViewEvent.getContent());
        if(webViewEvent.getType() == 1 ){
            webViewEvent.getContent();
        }
    }
    @Override
    public void SetSearchSuccess(SetSearchBean data) {
        hideLoading();
        // With null data no view is filled, but the list and the save button are still made
        // visible below.
        if(data!=null){
            // The lock starts from the saved ycwz, where 1 means the location is hidden.
            is_lock.setSelected("1".equals(data.getYcwz()));
            // zidong 0 leaves automatic distance unchecked; any other value checks it.
            if(data.getZidong()==0){
                iv_juli.setSelected(false);
            }else{
                iv_juli.setSelected(true);
            }
            if(data.getNojuli()==1){
                iv_kan.setSelected(true);
            }else{
                iv_kan.setSelected(false);
            }
            // The max is set before the progress so that a saved juli above the SeekBar default of
            // 100 isn't clipped; 200 shows as "200km+".
            sb_juli.setMax(200);
            sb_juli.setProgress(data.getJuli());
            if(data.getJuli() == 200){
                tv_juli.setText(data.getJuli()+"km+");
            }else{
                tv_juli.setText(data.getJuli() + "km");
            }
            sb_juli.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    LogUtil.iYx("---sb_juli---"+String.valueOf(i));
                    if(i == 200){
                        tv_juli.setText( i + "km+");
                    }else{
                        tv_juli.setText(i + "km");
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // sb_kan runs from 0 to 3000, and the label rounds to tens and divides by 1000, e.g.
            // 1234 gives round(123.4)=123, so "1.23km". Its start progress is nojuli times 1000,
            // so nojuli 1 gives 1000.
            sb_kan.setMax(3000);
            sb_kan.setProgress((int) (data.getNojuli()*1000));
            tv_kan.setText(data.getNojuli() + "km");
            sb_kan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    LogUtil.iYx("---sb_juli---"+String.valueOf(i));
                    double k =  Math.round(i/10.0)/100.00;
                    tv_kan.setText(k + "km");
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The saved ages are applied through a handler message on the main looper rather than
            // directly here.
            leftValue = data.getB_age();
            rightValue = data.getE_age();
            Message message = Message.obtain();
            message.what = 0;
            handler.sendMessage(message);
            // An empty saved address falls back to the application's LatLongposition and Address,
            // and those become the values sent on save.
            Address = data.getAddress();
            position =  data.getPosition();
            if(Address!=null && Address.length()>0){
                tv_address.setText(Address);
            }else{
                position = CmApplication.getInstance().LatLongposition;
                Address =CmApplication.getInstance().Address;
                tv_address.setText(Address);
            }
            // Marks the option whose cate_id equals the saved sex. With no match all stay
            // unselected and submit falls back to 1.
            for (int i = 0; i < notifylist1.size(); i++) {
                FineSearchBean bean = notifylist1.get(i);
                if(bean.getCate_id() == data.getSex()){
                    bean.setIsSelect(1);
                }
            }
            sgvsex1.setAdapter(new XiaoAdapter(notifylist1,1));
            //选择一些
            if(!TextUtils.isEmpty(data.getFriendmd())){
                // Each comma-separated piece is compared as text with a cate_id, so "2,5" selects
                // items 2 and 5.
                String [] mdds= data.getFriendmd().split(",");
                for (int i = 0; i < notifylist2.size(); i++) {
                    for (int j = 0; j < mdds.length; j++) {
                       if((notifylist2.get(i).getCate_id()+"").equals(mdds[j])){
                           notifylist2.get(i).setIsSelect(1);
                       }
                    }
                }
            }
            slv_friend.setAdapter(new XiaoAdapter(notifylist2,2));
        }
        slv_friend.setVisibility(View.VISIBLE);
        ll_btn.setVisibility(View.VISIBLE);
    }

    /**
     * notifylist1 holds the sex options (single select) and notifylist2 the friend-purpose options
     * (multi select). Both lists are shared with their adapters and read on submit.
     */
    List<FineSearchBean> notifylist1 = new ArrayList<>();
    List<FineSearchBean> notifylist2= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Adapter over a shared bean list: type 1 behaves as single select, and type 2 as multi select
     * with left-aligned text.
     */
    public class XiaoAdapter extends BaseAdapter {

        public XiaoAdapter(List<FineSearchBean> notifylist, int type) {
            this.notifylist = notifylist;
            this.type = type;
        }

        List<FineSearchBean> notifylist;
        int type = 0;
        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return notifylist.size();
        }

        @Override
        public Object getItem(int position) {
            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the CommentHolder kept in the view tag, so each call sets the
         * text, colour and background again from isSelect.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder commentHolder;
            if (convertView == null) {
                commentHolder = new CommentHolder();
                convertView = LayoutInflater.from(SetSearchActivity.this).inflate(R.layout.item_grid_title, parent, false);
                commentHolder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                commentHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                commentHolder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                commentHolder.ll_item2 = (LinearLayout) convertView.findViewById(R.id.ll_item2);
                commentHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                commentHolder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                commentHolder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(commentHolder);
            } else {
                commentHolder = (CommentHolder) convertView.getTag();
            }
            final FineSearchBean item = notifylist.get(position);
            if(type == 2){
                commentHolder.tv_name.setGravity(Gravity.LEFT|Gravity.CENTER);
            }
            commentHolder.tv_name.setText(item.getCate_name());
            // isSelect 0 draws grey; any other value draws blue.
            if (item.getIsSelect() == 0) {
                commentHolder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                commentHolder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_200r_1));
            } else {
                commentHolder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                commentHolder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_50n));
            }
            commentHolder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Single select clears every item before marking the tapped one, and
                    // notifyDataSetChanged then redraws all rows.
                    if(type == 1){
                        //单选
                        for (int i = 0; i < notifylist.size(); i++) {
                            FineSearchBean listItem =notifylist.get(i);
                            listItem.setIsSelect(0);
                        }
                        item.setIsSelect(1);
                        notifyDataSetChanged();
                    }else if(type == 2){
                        //多选
                        if (item.getIsSelect() == 1) {
                            item.setIsSelect(0);
                        } else {
                            item.setIsSelect(1);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Holds a row's child views, found once when the row is inflated and reused after that.
     */
    public class CommentHolder {
        ImageView iv_icon;
        TextView tv_name2,tv_name;
        RelativeLayout rl_allitem;
        LinearLayout ll_item,ll_item2;
        ShapedImageView iv_image;
    }

    @Override
    public void MudiListSuccess(List<MudiBean> data) {
        // cate_id is the 1-based position, and the label gets the same number as a prefix, e.g.
        // "1.name". This cate_id is what friendmd is matched and saved against. isSelected "0" or
        // empty leaves it unselected.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).getIsSelected()) || "0".equals(data.get(i).getIsSelected())){
                notifylist2.add(new FineSearchBean(i + 1, (i + 1) + "." + data.get(i).getName(), 0));
            }else{
                notifylist2.add(new FineSearchBean(i + 1,(i + 1) + "." + data.get(i).getName(),  0 , 1));
            }
        }
    }
    /**
     * type is sent as the MainEvent string and stays 0 in this class.
     */
    int type = 0;
    int zidong = 0;
    int noNear = 0;
    /**
     * Defaults to 2 (location shown); submit overwrites ycwz, zidong and noNear from the toggle
     * images.
     */
    int ycwz = 2;

    @Override
    public void uploadSetSearchSuccess() {
        ToastUtil.showMyToast("保存成功");
        CmApplication.indexs = 1;
        // Posts MainEvent("0", 50) before closing.
        EventBus.getDefault().post(new MainEvent(type+"",50));
        // The screen closes 1000 ms later through handler1, which also clears its own queue.
        handler1.sendEmptyMessageDelayed(0,1000);
    }
    Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
            handler1.removeCallbacksAndMessages(null);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int code, String msg) {
        // A failure from either presenter hides the loading indicator and shows the message.
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setsearch;
    }

}
