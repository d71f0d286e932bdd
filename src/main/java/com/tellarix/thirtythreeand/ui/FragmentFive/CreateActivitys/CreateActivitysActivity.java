/*
 * Runs a two-step form that creates an activity listing: the first step gathers title, type,
 * region, address, start date, registration deadline, fee, refund rule, participant identity and
 * headcount, and the second gathers content, extra notes, agreement consent and up to six cover
 * images or a video. On start it requests the type and refund lists through FivePrester, which
 * answers through onBtnListSuccess, and it builds the region picker from a bundled province.json
 * asset. Picked media go through the Matisse picker (request 1001), and images then go through a
 * crop screen (request 102). Each result is appended to the index-aligned lists mListed, images
 * and imagesbg, from which mList feeds the grid. Submitting repeats the checks, turns images and
 * video thumbnails into FileBean lists, asks for confirmation and sends everything through
 * FivePrester.CreateActivitysAdd; success opens the result screen and closes this one, and failure
 * shows a toast.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.ImageBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.TpBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsSuccessActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.SendGridpostAdaptersed;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity1;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CityListBeans;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.utils.DataString;
import com.tellarix.thirtythreeand.utils.DateUtils;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.MyImageEngin;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.filter.entity.BasePickFile;
import com.tellarix.thirtythreeand.widget.filter.entity.VideoFile;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseCompat;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 * Of the viewer callbacks implemented below, only onBtnListSuccess, CreateActivitysSuccess and
 * onError have bodies; the banner, list and string callbacks of the peripheral viewer are left
 * empty because this screen only uses that viewer for the button lists.
 */
public class CreateActivitysActivity extends BaseActivity implements ICreateActivitysViewer, IPeripheralActivitiesListViewer {

    /**
     * Back button; its click handler either finishes the screen or returns from step 2 to step 1,
     * depending on step.
     */
    @BindView(R.id.rl_left)
    LinearLayout rl_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    /**
     * Add-media button; initView marks it selected, and it is deselected and hidden once six
     * images or a video are present.
     */
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Grid that shows the selection after a video is picked; the nine-image layout is used instead
     * while only images are present.
     */
    @BindView(R.id.sgv_grid)
    NoScrollGridView sgv_grid;

    /**
     * Container for the step-1 fields; it is visible on step 1 and hidden on step 2.
     */
    @BindView(R.id.rl_view4)
    RelativeLayout rl_view4;


    //选照片
    private List<BasePickFile> selFiles;
    /**
     * Grid adapter fed with mList; it also reports deletions through the listener set in initView.
     */
    private SendGridpostAdaptersed adapter;
    /**
     * Display list for the grid, rebuilt from mListed with each entry flagged as video or not, so
     * its indexes match mListed, images and imagesbg.
     */
    private ArrayList<TpBean> mList = new ArrayList<>();
    /**
     * Uri strings or paths of the picked media in pick order; every add or delete must touch
     * images and imagesbg at the same index to keep the lists aligned.
     */
    private List<String> mListed = new ArrayList<>();
    /**
     * Set to true when the last picked item was a video; it makes the add button open the
     * video-only picker and, together with the six-item limit, decides when the add button is
     * hidden.
     */
    private boolean sptp = false;
    /**
     * Left icon of the agreement row, swapped between the checked and unchecked drawables on each
     * toggle.
     */
    private Drawable drawableLeft;
    private LayoutInflater mInflater;

    /**
     * Current user's uid from SpUtils, defaulting to an empty string; it is passed to the create
     * request.
     */
    private String id;
    /**
     * Id of the chosen activity type; it stays null until the type picker reports a choice, and
     * both steps refuse to continue while it is empty.
     */
    private String activitype_id;
    /**
     * This and the next two fields receive the picker's display text for province, city and
     * district, not numeric ids, and are sent with the create request.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    /**
     * Id of the chosen refund rule, set in the same callback that fills tv_tuikuan, so the check
     * on that text also ensures this is set.
     */
    private String tuikuan_id;

    private int tongyi = 0;
    /**
     * Consent flag toggled by tv_yuedu; submission stops with a toast while it is false.
     */
    private boolean IsAgree = false;
    /**
     * This and the next two fields hold the year, month and day of the picked start date as
     * strings; the deadline picker refuses to open while the year is empty and uses all three as
     * its upper bound.
     */
    private String tvs5;
    private String tvs6;
    private String tvs7;
    /**
     * Current form step, 1 or 2; the back button reads it to decide between finishing and going
     * back.
     */
    private int step = 1;
    /**
     * Participant identity sent with the request: 1 for the first picker entry (anyone), 2 for the
     * second (members).
     */
    private int isrentype = 1;

    /**
     * This field and the next are stored by gotoClipActivity1 and appended to mListed and images
     * when request 8861 returns.
     */
    private String path01;
    private String path02;


    /**
     * "Next" button of step 1; it runs the step-1 checks and is hidden on step 2.
     */
    @BindView(R.id.tv_step3)
    TextView tv_step3;

    /**
     * Step-1 section, toggled together with rl_view4.
     */
    @BindView(R.id.ceor)
    RelativeLayout ceor;


    /**
     * Step-2 section; this and the scrollable section below are shown only on step 2.
     */
    @BindView(R.id.rl_view9)
    RelativeLayout rl_view9;


    @BindView(R.id.scrollable_rl_view9)
    RelativeLayout scrollableRlView9;
    /**
     * Submit button of step 2.
     */
    @BindView(R.id.tv_step8)
    TextView tv_step8;


    /**
     * Agreement checkbox row; a click toggles IsAgree and swaps its icon.
     */
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    /**
     * This link and the next open the same agreement page.
     */
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_gongyue)
    TextView tvGongyue;
    /***********************添加图片**************************************/
    @BindView(R.id.image_nice9_layout)
    ImageNice9Layout mImageNice9Layout;


    /**********地址*****************/

    @BindView(R.id.tv_city)
    TextView tv_city;
    /*选择类型省市区*/
    private OptionsPickerView pvOptions;
    /**
     * Rebuilt on each submit from images, one FileBean per picked file.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Rebuilt on each submit with the thumbnail paths of video entries only.
     */
    private List<FileBean> thum_images = new ArrayList<>();

    /*选择时间*/
    private OptionsPickerView pvOptionsed;

    /*报名截止时间*/
    private OptionsPickerView pvOptionsed1;

    //省
    private List<CityListBeans> options1Items = new ArrayList<>();
    //市
    private List<List<String>> options2Items = new ArrayList<>();
    //区
    private List<List<List<String>>> options3Items = new ArrayList<>();

    ///年月日
    private List<String> options1Itemsn = new ArrayList<>();
    ///年月日
    private List<List<String>> options2Itemsy = new ArrayList<>();
    ///年月日
    private List<List<List<String>>> options3Itemsr = new ArrayList<>();


    ///年月日
    private List<String> options1Itemsn1 = new ArrayList<>();
    ///年月日
    private List<List<String>> options2Itemsy1 = new ArrayList<>();
    ///年月日
    private List<List<List<String>>> options3Itemsr1 = new ArrayList<>();

    @BindView(R.id.et_title)
    EditText et_title;//标题
    @BindView(R.id.et_adress)
    EditText et_adress;//地址
    @BindView(R.id.tv_stime)
    TextView tv_stime;//开始日起
    /**
     * Fee input; its watcher keeps tv11 placed just after the typed text.
     */
    @BindView(R.id.et_money)
    LastInputEditText et_money;//报名费用
    /**
     * Label that follows the fee text; it is hidden while the fee is empty.
     */
    @BindView(R.id.tv11)
    TextView tv11;
    /**
     * Headcount; step 1 rejects it when empty or when its first character is '0'.
     */
    @BindView(R.id.et_number)
    EditText et_number;//活动人数

    @BindView(R.id.et_content)
    EditText et_content;//活动内容
    @BindView(R.id.et_bucong)
    EditText et_bucong;//补充须知

    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @BindView(R.id.tv_type)
    TextView tv_type;//活动类型

    @BindView(R.id.ll_sjycd)
    LinearLayout ll_sjycd;

    @BindView(R.id.tv_etime)
    TextView tv_etime;//报名截止时间

    @BindView(R.id.ll_etime)
    LinearLayout ll_etime;

    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;//退款规则

    @BindView(R.id.ll_rentype)
    LinearLayout ll_rentype;

    @BindView(R.id.tv_rentype)
    TextView tv_rentype;//参加活动人身份

    @BindView(R.id.lin_city)
    LinearLayout lin_city;

    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;

    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    /**
     * Divider under the add button; it is hidden after any successful pick and shown again when a
     * deletion drops the count below six.
     */
    @BindView(R.id.view_line)
    View view_line;


    /**
     * Container shown only on step 2.
     */
    @BindView(R.id.lin)
    LinearLayout lin;

    /**
     * Binds listeners and loads picker data. The two BtnList requests answer asynchronously
     * through onBtnListSuccess, while the region lists are filled synchronously by inItCity before
     * any picker can open.
     */
    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        mInflater = LayoutInflater.from(this);
        id = SpUtils.getString("uid", "");
        tv_add.setSelected(true);
        // Pan mode moves the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //活动类型
        FivePrester.getInstance().BtnList(1, this);
        //退款规则
        FivePrester.getInstance().BtnList(2, this);
        // Fills options1Items, options2Items and options3Items from the asset, which showAddress
        // needs before it is first opened.
        inItCity();

        selFiles = new ArrayList<>();
        adapter = new SendGridpostAdaptersed(this);
        sgv_grid.setAdapter(adapter);
        // Tapping a grid item opens a full-screen preview for images only; the position indexes
        // mList, and video entries do nothing.
        sgv_grid.setOnItemClickListener((parent, view, position, id) -> {
            List<String> imgPaths = new ArrayList<>();
            imgPaths.add(mList.get(position).url);
            if (!EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mList.get(position).url)))) {
                ArrayList<String> c1 = new ArrayList<>();
                c1.add(mList.get(position).url);
                Intent in1 = new Intent(this, PicScanActivitys.class);
                // The preview screen receives type 3 and a one-element list with the tapped url.
                in1.putExtra("type", 3);
                in1.putExtra("img_urls", c1);
                startActivity(in1);
            }
        });
        // Grid deletion removes the same index from all four parallel lists so they stay aligned,
        // then re-enables the add button once fewer than six images remain.
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int postion) {
                mListed.remove(postion);
                images.remove(postion);
                imagesbg.remove(postion);
                mList.remove(postion);
                adapter.notifyDataSetChanged();
                // Example: with six images, deleting one leaves five, so sptp is cleared and the
                // add button and divider reappear with the cover prompt text.
                if (images.size() < 6) {
                    sptp = false;
                    tv_add.setSelected(true);
                    tv_add.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_add.setText(" 活动封面图片/视频");
                }
            }
        });
        adapter.setData(mList);
        // Deletion from the nine-image layout removes the entry from mListed, imagesbg and mList,
        // rebinds the layout from images, and hides the layout once images is empty.
        mImageNice9Layout.setItemDelegate(new ImageNice9Layout.ItemDelegate() {
            @Override
            public void onItemClick(int position) {
                mListed.remove(position);
                imagesbg.remove(position);
                mList.remove(position);
                if (images.size() < 6) {
                    sptp = false;
                    tv_add.setSelected(true);
                    tv_add.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_add.setText(" 活动封面图片/视频");
                }
                mImageNice9Layout.bindData(images, 2, mImageNice9Layout);
                if (images.size() < 1) {
                    mImageNice9Layout.setVisibility(View.GONE);
                }
            }
        });
        // Preview from the nine-image layout, with the same rule as the grid: images open in the
        // preview screen and videos are ignored.
        mImageNice9Layout.setItemP(new ImageNice9Layout.ItemDelegateP() {
            @Override
            public void onItemClick(int position) {
                List<String> imgPaths = new ArrayList<>();
                imgPaths.add(mList.get(position).url);
                if (!EaseCompat.isVideoFile(CreateActivitysActivity.this, EaseCompat.getFileNameByUri(CreateActivitysActivity.this, Uri.parse(mList.get(position).url)))) {
                    ArrayList<String> c1 = new ArrayList<>();
                    c1.add(mList.get(position).url);
                    Intent in1 = new Intent(CreateActivitysActivity.this, PicScanActivitys.class);
                    in1.putExtra("type", 3);
                    in1.putExtra("img_urls", c1);
                    startActivity(in1);
                }
            }
        });
        // Initial bind with the still-empty images list so the layout starts in a known state.
        mImageNice9Layout.bindData(images, 2, mImageNice9Layout);

        // Only afterTextChanged does work: it moves tv11 so it sits right after the typed amount.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Width is measured at 14dp converted to pixels with a default TextPaint, so the
                // padding lines up only while the field's own text size matches; for example, a
                // wider amount string gives a larger left padding.
                float a = getTextWidth(editable.toString(), Utils.dpToPx(14));
                tv11.setPadding((int) a, 0, 0, 0);
                // An empty fee hides the trailing label, so no label shows without a number.
                if (TextUtils.isEmpty(editable.toString())) {
                    tv11.setVisibility(View.GONE);
                } else {
                    tv11.setVisibility(View.VISIBLE);
                }
            }
        });
        // Caps the detailed address at 100 characters.
        et_adress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting inside afterTextChanged fires this watcher again, so a paste that goes
                // past 100 is trimmed one character per pass from the end of the text until 100
                // remain, with a toast on each pass.
                if (editable.toString().length() > 100) {
                    int l = editable.toString().length();
                    et_adress.getText().delete(l - 1, l);
                    ToastUtil.showMyToast("最多输入100个字符");
                }
            }
        });
        // Caps the supplementary notes at 180 characters, trimming from the end the same way as
        // the address field.
        et_bucong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 180) {
                    int l = editable.toString().length();
                    et_bucong.getText().delete(l - 1, l);
                    ToastUtil.showMyToast("最多输入180个字符");
                }
            }
        });
        // Caps the title at 16 characters, trimming from the end the same way as the address
        // field.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 16) {
                    int l = editable.toString().length();
                    et_title.getText().delete(l - 1, l);
                    ToastUtil.showMyToast("最多输入16个字符");
                }
            }
        });
    }

    /**
     * Returns the pixel width of text drawn at textSize with the default typeface, used only to
     * place the fee label.
     */
    public float getTextWidth(String text, float textSize) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the navigation bar color holds after returning from another
        // screen.
        getWindow().setNavigationBarColor(0xFFF1F0F5);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_activity;
    }

    /**
     * ButterKnife click dispatch; each pair of ids (a row and its text) shares one case.
     */
    @OnClick({
            R.id.rl_left, R.id.tv_add, R.id.tv_xieyi, R.id.tv_gongyue, R.id.tv_step3, R.id.tv_step8, R.id.tv_yuedu
            , R.id.lin_city, R.id.tv_city, R.id.ll_sjycd, R.id.tv_stime, R.id.ll_etime, R.id.tv_etime
            , R.id.ll_type, R.id.tv_type, R.id.tv_tuikuan, R.id.ll_tuikuan, R.id.tv_rentype, R.id.ll_rentype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
            case R.id.lin_city:
                // The keyboard is hidden before every picker so it does not cover the picker.
                hideKeyBoard();
                showAddress();
                break;
            case R.id.tv_stime:
            case R.id.ll_sjycd:
                hideKeyBoard();
                // The date lists are cleared and rebuilt on each opening so they start from the
                // current date and never pile up entries.
                options1Itemsn.clear();
                options2Itemsy.clear();
                options3Itemsr.clear();
                // The date string is split on '-' into year, month and day, so it must be numeric
                // and in that order, or parseInt throws.
                String strData = PickerUtils.getDateStr(DataString.StringData(), 1);
                String[] arr = strData.split("-");
                int year = Integer.parseInt(arr[0]);
                int month = Integer.parseInt(arr[1]);
                int day = Integer.parseInt(arr[2]);
                // Offers five years starting from the parsed year.
                for (int i = 0; i < 5; i++) {
                    options1Itemsn.add((year + i) + "年");
                }
                // Builds month and day lists per year: the first year starts at the parsed month
                // and later years run through all twelve months; options2Itemsy and options3Itemsr
                // stay index-aligned with the years.
                for (int i = 0; i < options1Itemsn.size(); i++) {
                    List<String> itemList = new ArrayList<>();
                    if (i == 0) {
                        List<List<String>> predicate = new ArrayList<>();
                        // 13 - month entries cover the parsed month through December; for example,
                        // month 10 gives l = 0..2, that is 10月, 11月 and 12月.
                        for (int l = 0; l < 13 - month; l++) {
                            List<String> itemList1 = new ArrayList<>();
                            int mon = l + month;
                            itemList.add(mon + "月");
                            // Only the first month of the first year starts at the parsed day;
                            // later months start at day 1.
                            if (l == 0) {
                                if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                    // For 31-day months, 32 - day entries run from day to 31; for
                                    // example, day 20 gives 20日 through 31日.
                                    for (int j = 0; j < 32 - day; j++) {
                                        itemList1.add((j + day) + "日");
                                    }
                                } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                    // For 30-day months, 31 - day entries run from day to 30.
                                    for (int j = 0; j < 31 - day; j++) {
                                        itemList1.add((j + day) + "日");
                                    }
                                } else if (("" + mon).equals("2")) {
                                    // The year is read from the first four characters of the year
                                    // label, and a leap year is decided by year % 4 alone, giving
                                    // February 29 days instead of 28.
                                    int mod = Integer.parseInt(options1Itemsn.get(i).substring(0, 4)) % 4;
                                    if (mod == 0) {
                                        for (int j = 0; j < 30 - day; j++) {
                                            itemList1.add((j + day) + "日");
                                        }
                                    } else {
                                        for (int j = 0; j < 29 - day; j++) {
                                            itemList1.add((j + day) + "日");
                                        }
                                    }
                                }
                            } else {
                                if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                    for (int j = 0; j < 31; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                    for (int j = 0; j < 30; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                } else if (("" + mon).equals("2")) {
                                    int mod = Integer.parseInt(options1Itemsn.get(i).substring(0, 4)) % 4;
                                    if (mod == 0) {
                                        for (int j = 0; j < 29; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    } else {
                                        for (int j = 0; j < 28; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    }
                                }
                            }
                            predicate.add(itemList1);
                        }
                        options3Itemsr.add(predicate);
                    } else {
                        List<List<String>> predicate = new ArrayList<>();
                        // Years after the first list all twelve months, each with its full day
                        // count.
                        for (int k = 0; k < 12; k++) {
                            int mon = k + 1;
                            itemList.add(mon + "月");
                            List<String> itemList1 = new ArrayList<>();
                            if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                for (int j = 0; j < 31; j++) {
                                    itemList1.add((j + 1) + "日");
                                }
                            } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                for (int j = 0; j < 30; j++) {
                                    itemList1.add((j + 1) + "日");
                                }
                            } else if (("" + mon).equals("2")) {
                                int mod = Integer.parseInt(options1Itemsn.get(i).substring(0, 4)) % 4;
                                if (mod == 0) {
                                    for (int j = 0; j < 29; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                } else {
                                    for (int j = 0; j < 28; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                }
                            }
                            predicate.add(itemList1);
                        }
                        options3Itemsr.add(predicate);
                    }
                    options2Itemsy.add(itemList);
                }
                // When a date is chosen, the three labels are concatenated into a year-month-day
                // label and converted to a timestamp, from which both the display text and the
                // split fields are produced.
                pvOptionsed = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        long timeToStamp = DateUtils.timeToStamp(options1Itemsn.get(options1) + options2Itemsy.get(options1).get(option2) + options3Itemsr.get(options1).get(option2).get(options3));
                        String s = DateUtils.stampToDate(timeToStamp);
                        String ymdDate = DateUtils.stampToDates(timeToStamp);
                        String[] strArr = ymdDate.split("-");
                        // Year, month and day of the pick, kept for the deadline picker.
                        tvs5 = strArr[0];
                        tvs6 = strArr[1];
                        tvs7 = strArr[2];
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        // Builds the date six months from today; months past 12 wrap into the next
                        // year, for example month 9 gives 15, which becomes 3 of the following
                        // year.
                        int month = calendar.get(Calendar.MONTH) + 1 + 6;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (month > 12) {
                            month = month - 12;
                            year = year + 1;
                        }
                        //选择的时间
                        long timeToStamp1 = DateUtils.timeToStamps(s);
                        //当前时间+6个月
                        long timeToStamp2 = DateUtils.timeToStamps(year + "-" + month + "-" + day);
                        // The pick is shown only if it falls strictly before that six-month date;
                        // otherwise a toast explains the limit and the start text is unchanged.
                        if (timeToStamp2 > timeToStamp1) {
                            tv_stime.setText("" + s);
                        } else {
                            ToastUtil.showMyToast("只能创建6个月以内的活动");
                        }
                    }
                })
                        .setContentTextSize(18)
                        .setTypeface(Typeface.DEFAULT)
                        .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed.returnData();
                                        pvOptionsed.dismiss();
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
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
                // The three lists must be index-aligned: year i has months options2Itemsy[i], and
                // month j of year i has days options3Itemsr[i][j].
                pvOptionsed.setPicker(options1Itemsn, options2Itemsy, options3Itemsr);
                pvOptionsed.show();
                break;
            // Deadline picker; it needs a start date first, because the start date bounds the last
            // selectable day.
            case R.id.ll_etime:
            case R.id.tv_etime:
                hideKeyBoard();
                if (TextUtils.isEmpty(tvs5)) {
                    ToastUtil.showCustomToast("请选择开始时间");
                    return;
                } else {
                    options1Itemsn1.clear();
                    options2Itemsy1.clear();
                    options3Itemsr1.clear();
                    // Same parsing as the start picker, with the second argument 0 instead of 1.
                    String strData1 = PickerUtils.getDateStr(DataString.StringData(), 0);
                    String[] arr1 = strData1.split("-");
                    int year1 = Integer.parseInt(arr1[0]);
                    int month1 = Integer.parseInt(arr1[1]);
                    int day1 = Integer.parseInt(arr1[2]);

                    int tvs5s = Integer.parseInt(tvs5);
                    int tvs6s = Integer.parseInt(tvs6);
                    int tvs7s = Integer.parseInt(tvs7);
                    // i5 is the number of years from the parsed year to the start year; for
                    // example, a start one year after the parsed year gives two year entries, and
                    // an equal year gives one.
                    int i5 = tvs5s - year1;
                    if (i5 == 0) {
                        options1Itemsn1.add((year1) + "年");
                    } else {
                        for (int i = 0; i <= i5; i++) {
                            options1Itemsn1.add((year1 + i) + "年");
                        }
                    }
                    // Builds months and days in the same way as the start picker, starting from
                    // the parsed month and day in the first year.
                    for (int i = 0; i < options1Itemsn1.size(); i++) {
                        List<String> itemList = new ArrayList<>();
                        if (i == 0) {
                            List<List<String>> predicate = new ArrayList<>();
                            for (int l = 0; l < 13 - month1; l++) {
                                List<String> itemList1 = new ArrayList<>();
                                int mon = l + month1;
                                itemList.add(mon + "月");
                                if (l == 0) {
                                    if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                        for (int j = 0; j < 32 - day1; j++) {
                                            itemList1.add((j + day1) + "日");
                                        }
                                    } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                        for (int j = 0; j < 31 - day1; j++) {
                                            itemList1.add((j + day1) + "日");
                                        }
                                    } else if (("" + mon).equals("2")) {
                                        int mod = Integer.parseInt(options1Itemsn1.get(i).substring(0, 4)) % 4;
                                        if (mod == 0) {
                                            for (int j = 0; j < 30 - day1; j++) {
                                                itemList1.add((j + day1) + "日");
                                            }
                                        } else {
                                            for (int j = 0; j < 29 - day1; j++) {
                                                itemList1.add((j + day1) + "日");
                                            }
                                        }
                                    }
                                } else {
                                    if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                        for (int j = 0; j < 31; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                        for (int j = 0; j < 30; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    } else if (("" + mon).equals("2")) {
                                        int mod = Integer.parseInt(options1Itemsn1.get(i).substring(0, 4)) % 4;
                                        if (mod == 0) {
                                            for (int j = 0; j < 29; j++) {
                                                itemList1.add((j + 1) + "日");
                                            }
                                        } else {
                                            for (int j = 0; j < 28; j++) {
                                                itemList1.add((j + 1) + "日");
                                            }
                                        }
                                    }
                                }
                                predicate.add(itemList1);
                            }
                            options3Itemsr1.add(predicate);
                        } else {
                            List<List<String>> predicate = new ArrayList<>();
                            for (int k = 0; k < 12; k++) {
                                int mon = k + 1;
                                itemList.add(mon + "月");
                                List<String> itemList1 = new ArrayList<>();
                                if (("" + mon).equals("1") || ("" + mon).equals("3") || ("" + mon).equals("5") || ("" + mon).equals("7") || ("" + mon).equals("8") || ("" + mon).equals("10") || ("" + mon).equals("12")) {
                                    for (int j = 0; j < 31; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                } else if (("" + mon).equals("4") || ("" + mon).equals("6") || ("" + mon).equals("9") || ("" + mon).equals("11")) {
                                    for (int j = 0; j < 30; j++) {
                                        itemList1.add((j + 1) + "日");
                                    }
                                } else if (("" + mon).equals("2")) {
                                    int mod = Integer.parseInt(options1Itemsn1.get(i).substring(0, 4)) % 4;
                                    if (mod == 0) {
                                        for (int j = 0; j < 29; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    } else {
                                        for (int j = 0; j < 28; j++) {
                                            itemList1.add((j + 1) + "日");
                                        }
                                    }
                                }
                                predicate.add(itemList1);
                            }
                            options3Itemsr1.add(predicate);
                        }
                        options2Itemsy1.add(itemList);
                    }

                    // 截止时间不能晚于开始时间：去掉最后一年中开始月份之后的月份和开始日之后的日子
                    for (int i = options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1; i >= 0; i--) {
                        String s = options2Itemsy1.get(options1Itemsn1.size() - 1).get(i);
                        if (Integer.parseInt(s.substring(0, s.length() - 1)) > tvs6s) {
                            options2Itemsy1.get(options1Itemsn1.size() - 1).remove(i);
                        }
                    }
                    // Trims the last remaining month of the last year; for example, a start day of
                    // 15 removes 16日 onward, so the deadline can fall on the start day but not
                    // after it.
                    for (int i = options3Itemsr1.get(options1Itemsn1.size() - 1).get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).size() - 1; i >= 0; i--) {
                        String s = options3Itemsr1.get(options1Itemsn1.size() - 1).get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).get(i);
                        if (Integer.parseInt(s.substring(0, s.length() - 1)) > tvs7s) {
                            options3Itemsr1.get(options1Itemsn1.size() - 1).get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).remove(i);
                        }
                    }

                }
                // Reached only when a start date exists, because the empty-year branch returns
                // first.
                pvOptionsed1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Itemsn1.get(options1) + options2Itemsy1.get(options1).get(option2) + options3Itemsr1.get(options1).get(option2).get(options3);
                        long timeToStamp = DateUtils.timeToStamp(tx);
                        String s = DateUtils.stampToDate(timeToStamp);
                        tv_etime.setText("" + s);
                    }
                })
                        .setContentTextSize(18)
                        .setTypeface(Typeface.DEFAULT)
                        .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed1.returnData();
                                        pvOptionsed1.dismiss();
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed1.dismiss();
                                    }
                                });
                            }
                        })
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))
                        .build();
                pvOptionsed1.setPicker(options1Itemsn1, options2Itemsy1, options3Itemsr1);
                pvOptionsed1.show();
                break;
            // Type picker; it does nothing if the type list has not arrived.
            case R.id.ll_type:
            case R.id.tv_type:
                hideKeyBoard();
                if (notifylist != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < notifylist.size(); i++) {
                        // Entries with ids "1" and "2" are left out of the visible choices.
                        if (!notifylist.get(i).getId().equals("1") && !notifylist.get(i).getId().equals("2")) {
                            list.add(notifylist.get(i).getName());
                        }
                    }
                    PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int index, int subPos) {
                            // 类型 1 和 2 不在选择列表中，下标偏移 2
                            activitype_id = notifylist.get(index + 2).getId();
                            tv_type.setText("" + list.get(index));
                        }
                    });
                }
                break;
            case R.id.ll_tuikuan:
            case R.id.tv_tuikuan:
                hideKeyBoard();
                // Refund picker; the visible list mirrors tuikuanlist one to one, so the picked
                // index maps directly to an id.
                if (tuikuanlist != null) {
                    List<String> listss = new ArrayList<>();
                    for (int i = 0; i < tuikuanlist.size(); i++) {
                        listss.add(tuikuanlist.get(i).getName());
                    }
                    PickerUtils.showSinglPickers(this, listss, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int index, int subPos) {
                            tuikuan_id = tuikuanlist.get(index).getId();
                            tv_tuikuan.setText("" + listss.get(index));
                        }
                    });
                }
                break;
            case R.id.ll_rentype:
            case R.id.tv_rentype:
                hideKeyBoard();
                // Fixed two-entry list whose index plus one becomes isrentype.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("任何人");
                list.add("会员");
                PickerUtils.showSinglPickers(this, list, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int index, int subPos) {
                        isrentype = index + 1;
                        tv_rentype.setText("" + list.get(index));
                    }
                });
                break;
            // On step 1, back closes the screen; on step 2 it restores the step-1 views and the
            // back label instead of leaving.
            case R.id.rl_left:
                if (step == 1) {
                    finish();
                } else if (step == 2) {
                    step = 1;
                    tv_left.setText("返回");
                    rl_view4.setVisibility(View.VISIBLE);
                    ceor.setVisibility(View.VISIBLE);
                    rl_view9.setVisibility(View.GONE);
                    scrollableRlView9.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                    tv_step3.setVisibility(View.VISIBLE);
                }
                break;
            // Add media: permissions are requested first, using the media, camera and audio set on
            // API 33 and above and BaseActivity's permissions array below that.
            case R.id.tv_add:
                hideKeyBoard();
                permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.CAMERA", "android.permission.RECORD_AUDIO"} : permissions, new BaseActivity.PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The picker mode depends on what is already picked: nothing gives mode 0
                        // (any media), images without a video give mode 1 (images only), and
                        // otherwise mode 2 (video only).
                        if (images.size() == 0) {
                            PerminssionNext(0);
                        } else {
                            if (!sptp) {
                                PerminssionNext(1);
                            } else {
                                PerminssionNext(2);
                            }
                        }
                    }

                    // On denial a confirmation popup offers to open this app's system settings
                    // page so the user can grant access by hand.
                    @Override
                    public void onPermissionDenied(List<String> grantedPermission) {
                        ConfirmPopup popup = new ConfirmPopup(CreateActivitysActivity.this, 28, "");
                        popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                //打开应用权限设置页面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: uri targets this app's own details page, and
                                // NEW_TASK lets the settings page start from the popup callback.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                        popup.show(tv_add);
                    }
                });
                break;
            // Both the agreement and convention links open AgreementActivity with type "5".
            case R.id.tv_gongyue:
            case R.id.tv_xieyi:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "5"));
                break;
            case R.id.tv_yuedu:
                // Toggling flips the consent flag and swaps the checkbox icon, with a 5dp gap
                // between icon and text.
                IsAgree = !IsAgree;
                if (IsAgree) {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_s);
                } else {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_n);
                }
                tvYuedu.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);//给TextView设置左图标
                int dpToPx = Utils.dpToPx(5);
                tvYuedu.setCompoundDrawablePadding(dpToPx);//设置图片和text之间的间距
                break;
            // Step 1 validation stops at the first missing field with a matching toast, checking
            // the fields in on-screen order.
            case R.id.tv_step3:
                hideKeyBoard();
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    ToastUtil.showCustomToast("请输入活动主题");
                    return;
                }
                if (TextUtils.isEmpty(activitype_id)) {
                    ToastUtil.showCustomToast("请选择活动类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_city.getText().toString())) {
                    ToastUtil.showCustomToast("请选择省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(et_adress.getText().toString())) {
                    ToastUtil.showCustomToast("请输入详细地址");
                    return;
                }

                if (TextUtils.isEmpty(tv_stime.getText().toString())) {
                    ToastUtil.showCustomToast("请选择活动开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_etime.getText().toString())) {
                    ToastUtil.showCustomToast("请选择报名截止时间");
                    return;
                }
                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    ToastUtil.showCustomToast("请输入报名费用");
                    return;
                }
                if (TextUtils.isEmpty(tv_tuikuan.getText().toString())) {
                    ToastUtil.showCustomToast("请选择退款规则");
                    return;
                }
                if (TextUtils.isEmpty(tv_rentype.getText().toString())) {
                    ToastUtil.showCustomToast("请选择参加活动人身份");
                    return;
                }
                if (TextUtils.isEmpty(et_number.getText().toString())) {
                    ToastUtil.showCustomToast("请输入活动人数");
                    return;
                }
                // Rejects any headcount whose first character is '0', for example "0" or "05",
                // while "10" passes.
                if (et_number.getText().toString().substring(0, 1).equals("0")) {
                    ToastUtil.showCustomToast("活动人数不能为0");
                    return;
                }
                // Switching to step 2 hides the step-1 sections and the Next button and relabels
                // back as the previous-step action.
                step = 2;
                tv_step3.setVisibility(View.GONE);
                rl_view4.setVisibility(View.GONE);
                ceor.setVisibility(View.GONE);
                rl_view9.setVisibility(View.VISIBLE);
                scrollableRlView9.setVisibility(View.VISIBLE);
                tv_left.setText("上一步");
                lin.setVisibility(View.VISIBLE);
                break;
            // Submission repeats the step-1 checks because the user can go back and clear fields,
            // adds the content check, and leaves the supplementary notes optional.
            case R.id.tv_step8:
                hideKeyBoard();
                if (!IsAgree) {
                    ToastUtil.showCustomToast("请确认已阅读并同意《活动协议》后继续");
                    return;
                }
                String title = et_title.getText().toString();//标题
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showCustomToast("请输入活动主题");
                    return;
                }
                if (TextUtils.isEmpty(activitype_id)) {
                    ToastUtil.showCustomToast("请选择活动类型");
                    return;
                }
                String city = tv_city.getText().toString();//省市区
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.showCustomToast("请选择省/市/区");
                    return;
                }
                String adress = et_adress.getText().toString();//地址
                if (TextUtils.isEmpty(adress)) {
                    ToastUtil.showCustomToast("请输入详细地址");
                    return;
                }
                String stime = tv_stime.getText().toString();//开始时间
                if (TextUtils.isEmpty(stime)) {
                    ToastUtil.showCustomToast("请选择活动开始时间");
                    return;
                }
                String etime = tv_etime.getText().toString();//报名截止时间
                if (TextUtils.isEmpty(etime)) {
                    ToastUtil.showCustomToast("请选择报名截止时间");
                    return;
                }
                String money = et_money.getText().toString();//报名费用
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showCustomToast("请输入报名费用");
                    return;
                }
                String number = et_number.getText().toString();//活动人数
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showCustomToast("请输入活动人数");
                    return;
                }
                if (TextUtils.isEmpty(tv_tuikuan.getText().toString())) {
                    ToastUtil.showCustomToast("请选择退款规则");
                    return;
                }
                if (TextUtils.isEmpty(tv_rentype.getText().toString())) {
                    ToastUtil.showCustomToast("请选择参加活动人身份");
                    return;
                }
                String content = et_content.getText().toString();//活动内容
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showCustomToast("请输入活动内容");
                    return;
                }

                String bucong = et_bucong.getText().toString();//补充须知
                // Cleared first so a second submit after an error does not send duplicate files.
                fileList.clear();
                for (int i = 0; i < images.size(); i++) {
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(images.get(i));
                    fileList.add(fileBean);
                }
                thum_images.clear();
                // Only entries marked video "1" contribute a thumbnail; cropped images are marked
                // "2" and skipped.
                for (int i = 0; i < imagesbg.size(); i++) {
                    if (imagesbg.get(i).video.equals("1")) {
                        FileBean fileBean = new FileBean();
                        fileBean.setUrls(imagesbg.get(i).image);
                        thum_images.add(fileBean);
                    }
                }
                // The request is sent only after the user confirms in the popup; the loading
                // indicator started there is hidden by CreateActivitysSuccess or onError.
                ConfirmPopup popup = new ConfirmPopup(this, 33, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading1();
                        // The address is passed both alone and appended to the region text,
                        // followed by the form values, the file lists and the region names.
                        FivePrester.getInstance().CreateActivitysAdd("", "", "1"
                                , adress
                                , id, title, "" + activitype_id, city + adress, "" + stime, "" + etime, "" + money, "" + tuikuan_id, "" + number, "" + isrentype, "" + content, "" + bucong, fileList, thum_images
                                , provinceId, cityId, countyId, CreateActivitysActivity.this);
                    }
                });
                popup.show(tv_add);
                break;
        }
    }


    /**
     * Opens the picker in the mode chosen by the caller; when six images are present it stops with
     * a toast instead.
     */
    private void PerminssionNext(int tp) {
        if (6 == images.size()) {
            ToastUtil.showCustomToast("最多6张图片");
            return;
        }
        Log.i("Application", "takePhoto: ");
        // Each mode opens the picker with request code 1001 and a single selectable item.
        if (tp == 0) {
            openAlbum(this, 1001, 1);
        } else if (tp == 1) {
            openAlbum1(this, 1001, 1);
        } else if (tp == 2) {
            openAlbum2(this, 1001, 1);
        }
    }


    /**
     * Handles three result codes: 1001 from the media picker, 102 from the image crop, and 8861
     * from the crop started by gotoClipActivity1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the media picker. mList is cleared and rebuilt from mListed whenever an
        // item is added, so the grid adapter always reflects the full selection.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The divider under the add button is hidden as soon as any pick succeeds.
            view_line.setVisibility(View.GONE);
            final List<Uri> uris = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            if (uris != null && uris.size() > 0) {
                for (int i = 0; i < uris.size(); i++) {
                    // Video or image is decided from the file name resolved from the uri.
                    if (EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, uris.get(i)))) {
                        sptp = true;
                        //视频文件大小（KB）
                        float i1 = new File(paths.get(0)).length() / 1024.0f;

                        if (i1 > 30 * 1000) {
                            ToastUtil.showMyToast1("视频文件不大于30M");
                            return;
                        }
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(paths.get(0));

                        //取视频开头的一帧作为封面
                        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            // The retriever is released right after the frame is taken; a failure
                            // there is only logged.
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The frame is saved through the helper on PostCircleFriendsActivity, and
                        // the returned path becomes this video's thumbnail in imagesbg.
                        String saveImageToGallery = PostCircleFriendsActivity.saveImageToGallery(this, bitmap);
                        // The uri, the file path and the thumbnail entry are appended together so
                        // the three lists keep matching indexes.
                        mListed.add(String.valueOf(uris.get(i)));
                        images.add(paths.get(i));

                        ImageBean fileBean = new ImageBean();
                        fileBean.image = saveImageToGallery;
                        fileBean.video = "1";
                        imagesbg.add(fileBean);

                        mList.clear();
                        for (int ds = 0; ds < mListed.size(); ds++) {
                            boolean videoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mListed.get(ds))));
                            TpBean tpBean = new TpBean();
                            tpBean.url = mListed.get(ds);
                            tpBean.aBoolean = videoFile;
                            mList.add(tpBean);
                            Log.i("Application", resultCode + "onActivityResult: " + mListed.get(ds));
                        }
                        adapter.setData(mList);
                        // With a video present the grid is shown and the nine-image layout hidden.
                        sgv_grid.setVisibility(View.VISIBLE);
                        mImageNice9Layout.setVisibility(View.GONE);
                    } else {
                        sptp = false;
                        // Images are not added here; they go to the crop screen and are appended
                        // when request 102 returns.
                        gotoClipActivity(Uri.parse(paths.get(i)));
                    }

                }
            }
            // The add button is hidden once six items are present or a video was picked.
            if (images.size() == 6 || sptp) {
                tv_add.setSelected(false);
                tv_add.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 102) {
            // The crop screen returns the cropped file's Uri, which is resolved to a local path
            // for upload.
            if (resultCode == RESULT_OK) {
                // A result without a uri adds nothing.
                Uri urURI = data.getData();
                if (urURI == null) {
                    return;
                }
                // The cropped uri is resolved to a local file path, which is used for the upload
                // list, the display list and the thumbnail entry.
                String path = FileUtil.getPath(this, urURI);
                ImageBean fileBean = new ImageBean();
                fileBean.image = path;
                // Marked "2" so submission does not treat it as a video thumbnail.
                fileBean.video = "2";
                imagesbg.add(fileBean);

                images.add(path);
                mListed.add(path);
                mList.clear();
                for (int ds = 0; ds < mListed.size(); ds++) {
                    boolean videoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mListed.get(ds))));
                    TpBean tpBean = new TpBean();
                    tpBean.url = mListed.get(ds);
                    tpBean.aBoolean = videoFile;
                    mList.add(tpBean);
                    Log.i("Application", resultCode + "onActivityResult: " + mListed.get(ds));
                }
                adapter.setData(mList);
                // While only images are present, the nine-image layout is shown and the grid
                // hidden.
                mImageNice9Layout.bindData(images, 2, mImageNice9Layout);
                mImageNice9Layout.setVisibility(View.VISIBLE);
                sgv_grid.setVisibility(View.GONE);
                // The sixth image disables and hides the add button.
                if (images.size() == 6) {
                    tv_add.setSelected(false);
                    tv_add.setVisibility(View.INVISIBLE);
                }
            }
        } else if (requestCode == 8861) {
            if (resultCode == RESULT_OK) {
                Uri urURI = data.getData();
                if (urURI == null) {
                    return;
                }

                // The stored paths are appended, and the crop result's uri path becomes the
                // thumbnail, marked as a video entry.
                mListed.add(path01);
                images.add(path02);
                ImageBean fileBean = new ImageBean();
                fileBean.image = urURI.getPath();
                fileBean.video = "1";
                imagesbg.add(fileBean);
                for (int ds = 0; ds < mListed.size(); ds++) {
                    boolean videoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mListed.get(ds))));
                    TpBean tpBean = new TpBean();
                    tpBean.url = mListed.get(ds);
                    tpBean.aBoolean = videoFile;
                    mList.add(tpBean);
                    Log.i("Application", resultCode + "onActivityResult: " + mListed.get(ds));
                }
                adapter.setData(mList);
            }
        }
    }

    /**
     * Stores the two paths for the 8861 result, then opens the crop screen with type 1; a null uri
     * does nothing.
     */
    public void gotoClipActivity1(Uri uri, String s1, String s2) {
        if (uri == null) {
            return;
        }
        path01 = s1;
        path02 = s2;
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity1.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 8861);
    }

    /**
     * Builds a crop intent that writes a 300x300 JPEG to cutcamera.jpg in the external storage
     * root, deleting and recreating that file on each call; it returns null if the file cannot be
     * created.
     */
    private Intent CutForPhoto(Uri uri) {
        try {
            //直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.jpg");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            Uri outputUri = Uri.fromFile(file);//缩略图路径地址

            intent.putExtra("crop", true);// 开启剪裁
            // 裁剪的宽高的比例,一般为1比1
            if (Build.MODEL.contains("EDI-AL10") || Build.MODEL.contains("HUAWEI")) {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            } else {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            }

            intent.putExtra("outputX", 300);//输出缩略图像素
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);

            intent.putExtra("return-data", false);//是否返回数据
            // The input uri and output file are attached only when non-null, and face detection is
            // turned off.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");//得到图片类型
            }
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);//裁剪结果输出文件
            }
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the crop screen with type 1 for the given image; the result returns as request 102,
     * and a null uri does nothing.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity1.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }


    /**
     * Adapter over plain path strings: only the first cell shows ll_item, images load with a
     * corner radius of 0, and the delete icon removes that position from mListed, images and this
     * adapter's list before notifying the outer grid adapter.
     */
    public class XiaoAdapter extends BaseAdapter {
        int type = 0;

        private List<String> mList = new ArrayList<>();

        public void setData(List<String> list) {
            this.mList = list;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return (mList != null) ? mList.size() : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder h = null;
            View view = null;
            // Standard holder reuse: views are looked up once and the holder is stored in the
            // view's tag.
            if (convertView == null) {
                h = new CommentHolder();
                view = LayoutInflater.from(CreateActivitysActivity.this).inflate(R.layout.item_grid_createactivity, parent, false);
                h.rl_allitem = view.findViewById(R.id.rl_allitem);
                h.tv_name = view.findViewById(R.id.tv_name);
                h.ll_item = view.findViewById(R.id.ll_item);
                h.iv_icon = view.findViewById(R.id.iv_icon);
                h.iv_image = view.findViewById(R.id.iv_image);
                view.setTag(h);
            } else {
                view = convertView;
                h = (CommentHolder) view.getTag();
            }

            String path = mList.get(position);

            // A radius of 0 dp gives square corners.
            int halfQuality = 0;
            if (position == 0) {
                h.ll_item.setVisibility(View.VISIBLE);
            } else {
                h.ll_item.setVisibility(View.GONE);
            }
            GlideUtils.setImageFillet(Utils.dpToPx(halfQuality), path, h.iv_image);
            // Listeners are reset on each bind so they capture the position currently shown.
            h.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListed.remove(position);
                    images.remove(position);
                    mList.remove(position);
                    adapter.notifyDataSetChanged();
                    tv_add.setSelected(true);
                }
            });
            h.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }
    }

    /**
     * Holds the views of one cell of item_grid_createactivity.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        TextView tv_name;
        LinearLayout ll_item;
        ImageView iv_icon;
        ShapedImageView iv_image;
    }

    /*选择图片或视频*/
    public static void openAlbum(Activity mContext, int requestCode, int maxCount) {
        if (maxCount == 0)
            return;
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        Matisse.from(mContext)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);
    }

    /*选择图片*/
    public static void openAlbum1(Activity mContext, int requestCode, int maxCount) {
        if (maxCount == 0)
            return;
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        Matisse.from(mContext)
                .choose(set)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);
    }

    /*选择视频*/
    public static void openAlbum2(Activity mContext, int requestCode, int maxCount) {
        if (maxCount == 0)
            return;
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.MP4);
        Matisse.from(mContext)
                .choose(set)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);
    }

    /**
     * Three-level region picker over the lists built by inItCity; a pick stores the three names
     * and shows their concatenation in tv_city.
     */
    private void showAddress() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);
                provinceId = options1Items.get(options1).getPickerViewText();
                cityId = options2Items.get(options1).get(option2);
                countyId = options3Items.get(options1).get(option2).get(options3);
                tv_city.setText(tx);
            }
        })
                .setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT)
                .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))
                .build();
        // The province list is the CityListBeans list itself, so its entries supply their text
        // through getPickerViewText.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Adapter over selFiles: a null entry hides the delete icon, a VideoFile shows the play icon,
     * the first cell shows the cover label, and delete removes that file object and refreshes.
     */
    private class AffixAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selFiles.size();
        }

        @Override
        public BasePickFile getItem(int position) {
            return selFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_affix_image, parent, false);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            final BasePickFile file = getItem(position);

            if (file == null) {

                holder.ivDelete.setVisibility(View.GONE);

            } else {

                holder.ivDelete.setVisibility(View.VISIBLE);

                // Loads with the application context, with an error placeholder of 0.
                Glide.with(CmApplication.getInstance())
                        .load(file.getPath())
                        .error(0)
                        .into(holder.ivCover);

            }

            if (file instanceof VideoFile) {

                holder.ivPlay.setVisibility(View.VISIBLE);

            } else {

                holder.ivPlay.setVisibility(View.GONE);
            }

            if (position == 0) {
                holder.tv_fenmian.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fenmian.setVisibility(View.GONE);
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removes by object, that is the first equal element, not by position.
                    selFiles.remove(file);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Holds the cover, play, delete and cover-label views of one item_affix_image cell.
         */
        public class ViewHolder {

            public View rootView;

            public ImageView ivCover;

            public ImageView ivPlay;

            public ImageView ivDelete;

            public TextView tv_fenmian;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
                this.ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
                this.ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
                this.tv_fenmian = (TextView) rootView.findViewById(R.id.tv_fenmian);
            }
        }
    }

    @Override
    public void onStringSuccess(ShezhiBean bean) {

    }

    @Override
    public void onHyStringSuccess(ShezhiBean bean) {

    }

    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> list) {

    }

    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> list) {

    }

    /**
     * Type and refund lists filled by onBtnListSuccess; they start empty and are appended to, not
     * replaced.
     */
    List<TopBtnBean> notifylist = new ArrayList<>();
    List<TopBtnBean> tuikuanlist = new ArrayList<>();

    /**
     * Type 1 answers fill the activity types; any other type fills the refund rules.
     */
    @Override
    public void onBtnListSuccess(List<TopBtnBean> beans, int type) {
        if (type == 1) {
            notifylist.addAll(beans);
        } else {
            tuikuanlist.addAll(beans);
        }
    }

    /**
     * On success, hides the loading indicator, opens the success screen with type "2" and the new
     * id, and finishes so back does not return to the submitted form.
     */
    @Override
    public void CreateActivitysSuccess(CreateActivitysBean bean) {
        hideLoading1();
        Intent intent = new Intent(this, EventDetailsSuccessActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        finish();
    }


    /**
     * Any error code gives the same retry toast and hides the loading indicator.
     */
    @Override
    public void onError(int code, String errorString) {
        hideLoading1();
        ToastUtil.showCustomToast("创建失败,再次提交");
    }


    //省市区json处理开始
    private void inItCity() {
        List<CityListBeans> data = parseData(getJson(this, "province.json"));
        //选项1
        options1Items = data;
        //选项2
        for (int i = 0; i < data.size(); i++) {
            //遍历省份
            List<String> CityList = new ArrayList<>();
            //该省的城市列表（第二级）
            List<List<String>> area = new ArrayList<>();
            //该省的所有地区列表（第三极）
            for (int c = 0; c < data.get(i).getCityList().size(); c++) {
                //遍历城市
                String CityName = data.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                List<String> City_AreaList = new ArrayList<>();
                if (data.get(i).getCityList().get(c).getArea() == null || data.get(i).getCityList().get(c)
                        .getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(data.get(i).getCityList().get(c).getArea());
                }
                area.add(City_AreaList);

            }
            options2Items.add(CityList);

            options3Items.add(area);
        }

    }

    /**
     * Reads an asset line by line into one string without newlines, which is enough for JSON; on
     * IOException it returns whatever was read, possibly an empty string, and try-with-resources
     * closes the reader.
     */
    private String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源 管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses a JSON array and maps each object to CityListBeans with Gson; on any exception it
     * returns the entries parsed so far, possibly none.
     */
    private static List<CityListBeans> parseData(String result) {
        List<CityListBeans> detail = new ArrayList<>();
        try {
            //创建JSONArray对象，参数是上述代码获取到的json
            JSONArray data = new JSONArray(result);
            //通过Gson将json转换成实体类的集合形式
            Gson gson = new Gson();
            //遍历
            for (int i = 0; i < data.length(); i++) {
                CityListBeans cityListBeans = gson.fromJson(data.optJSONObject(i).toString(), CityListBeans.class);
                detail.add(cityListBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Local file paths of the picked media, at most six, index-aligned with mListed and imagesbg;
     * submission turns these into fileList.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Per-item thumbnail info: video "1" with a frame path for videos and "2" for cropped images.
     */
    private List<ImageBean> imagesbg = new ArrayList<>();


    /**
     * Hides the soft keyboard through the decor view's window token; if the decor view does not
     * exist yet, it does nothing.
     */
    public void hideKeyBoard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        View v = getWindow().peekDecorView();

        if (null != v) {

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }
    }
}
