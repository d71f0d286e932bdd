/*
 * Runs a multi-page questionnaire that builds or edits a user's profile, then submits every answer
 * in one QuestPresenter.Quest call. The field step records the visible panel: clicks in
 * onViewClicked move forward and validate, and rl_left moves back. Choice questions are lists of
 * UserQuestionnaireBean shown through XiaoAdapter or TagAdapter, where clicks flip each bean's
 * isSelect flag. At submit time the selected url codes are folded into comma-joined strings. When
 * SharedPreferences key "wjdc" is "1", GetDataDetailSuccess rebuilds the lists and preselects the
 * saved answers; otherwise initView fills them with default picks. Photo and avatar picking run
 * through Matisse, a crop activity, compression and upload.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity14;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CityListBeans;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.EditMyDetailPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.QuertPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.EditMyDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.GuojiaListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.MudiListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.IMyPicsViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.PriveBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter.MyPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.MyViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.ui.login.presenter.DLoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IUpdateImageViewer;
import com.tellarix.thirtythreeand.utils.DateUtils;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.ConfirmPopupWenjuan;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.flowlayout.FlowLayout;
import com.tellarix.thirtythreeand.widget.flowlayout.TagAdapter;
import com.tellarix.thirtythreeand.widget.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Activity implementing eight viewer interfaces, so the presenters it calls report back through
 * the callback methods further down. State is shared between click handlers and callbacks through
 * the answer fields and the notifylist collections, so the order in which callbacks arrive
 * matters.
 */
public class UserQuestionnaireActivity extends BaseActivity implements IUserQuestionnaireViewer, GuojiaListViewer, GetDataViewer, EditMyDetailViewer,IMyPicsViewer, IUpdateImageViewer, MyViewer, MudiListViewer {
    @BindView(R.id.rel66)
    RelativeLayout rel66;
    @BindView(R.id.tv_butongyi)
    TextView tv_butongyi;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.rl_view4)
    RelativeLayout rl_view4;
    @BindView(R.id.sv_view3)
    RelativeLayout sv_view3;
    @BindView(R.id.sv_view5)
    RelativeLayout sv_view5;
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.tv_gzly)
    TextView tv_gzly;
    @BindView(R.id.tv_sjycd)
    TextView tv_sjycd;
    @BindView(R.id.send_gridview11)
    GridView gridView;
    /**
     * Adapter for the photo grid; its data is mList, replaced in onGetListSuccess on each photo
     * reload.
     */
    private XiaoAdapters adapters;
    private LayoutInflater mInflater;
    private List<String> images = new ArrayList<>();
    /**
     * Photo URLs shown in the grid, plus a trailing "-1" entry that draws the add-photo tile while
     * there are fewer than six photos.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mListed = new ArrayList<>();
    @BindView(R.id.logo_iv)
    ImageView logo_iv;
    @BindView(R.id.tv_gongyue)
    TextView tvGongyue;
    @BindView(R.id.tv_smypy)
    TextView tvSmypy;
    @BindView(R.id.tv_qadw)
    TextView tvQadw;
    @BindView(R.id.tv_tilte1)
    TextView tvTilte1;
    /**
     * Country names from GuojiaListSuccess; the ll_guojia picker shows them and reports the picked
     * index back into this list.
     */
    private List<String> contryList = new ArrayList<>();
    private List<String> minzuList = new ArrayList<>();
    /**
     * Province beans parsed from assets/province.json by inItCity; index i here matches index i in
     * options2Items, which the two-level picker in showAddress depends on.
     */
    private List<CityListBeans> options1Items = new ArrayList<>();
    /**
     * For each province, the names of its cities, in the same order as options1Items.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Answer strings passed to QuestPresenter.Quest; most are filled just before the call, from
     * selections or text fields. An answer that is never chosen stays "", and that is sent as is.
     */
    private String country = "";
    private String provincecity = "";
    private String birthday = "";
    private String sex = "";
    private String nation = "";
    private String friendsex = "";
    private String friendmd = "";
    private String yhchild = "";
    private String chatyou = "";
    private String withsmoke = "";
    private String workspace = "";
    private String position = "";
    private String education = "";
    private String yexin = "";
    private String likes = "";
    private String myself = "";
    private String yearmoney = "";
    private String language = "";
    private String lifetype = "";
    private String ismarry = "";
    private String height = "";
    private String fat = "";
    private String child = "";
    private String wantachild = "";
    private String isanimal = "";
    private String yourfm = "";
    private String paihang = "";
    private String interesting = "";
    private String sign = "";
    private String othersay = "";
    private String video_price = "";
    private String voice_price = "";
    /**
     * Fallback province/city value used when tv_shenshi is empty, which happens after a country
     * other than 中国 is picked. It holds the country name twice, for example "X,X".
     */
    private String provincecitys = "";
    private String et_zhiyes = "";
    /**
     * Comma-joined url codes of the selected interest tags in notifylist7, sent as the likes
     * argument of Quest.
     */
    private String substring;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.sb_shengao)
    SeekBar sb_shengao;
    @BindView(R.id.sb_yexin)
    SeekBar sb_yexin;
    @BindView(R.id.sgv_grid)
    NoScrollGridView sgv_grid;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.voice_price)
    LastInputEditText voicePrice;
    @BindView(R.id.lin12)
    LinearLayout lin12;
    @BindView(R.id.video_price)
    LastInputEditText videoPrice;
    @BindView(R.id.et_xingqu)
    EditText et_xingqu;
    @BindView(R.id.et_xing)
    EditText etXing;
    @BindView(R.id.et_qianming)
    EditText et_qianming;
    @BindView(R.id.et_sdsm)
    EditText et_sdsm;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ll_guojia)
    LinearLayout ll_guojia;
    @BindView(R.id.ll_shenshi)
    LinearLayout ll_shenshi;
    @BindView(R.id.ll_minzhu)
    LinearLayout ll_minzhu;
    @BindView(R.id.ll_shengri)
    LinearLayout ll_shengri;
    @BindView(R.id.tv_guojia)
    TextView tv_guojia;
    @BindView(R.id.tv_shenshi)
    TextView tv_shenshi;
    @BindView(R.id.tv_minzhu)
    TextView tv_minzhu;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tv_step11)
    TextView tv_step11;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_step3)
    TextView tv_step3;
    @BindView(R.id.tv_step4)
    TextView tv_step4;
    @BindView(R.id.tv_step5)
    TextView tv_step5;
    @BindView(R.id.tv_step6)
    TextView tv_step6;
    @BindView(R.id.tv_step7)
    TextView tv_step7;
    @BindView(R.id.tv_step8)
    TextView tv_step8;
    @BindView(R.id.tv_step9)
    TextView tv_step9;
    @BindView(R.id.tv_step13)
    TextView tv_step13;
    @BindView(R.id.tv_step14)
    TextView tv_step14;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.ll_view3)
    LinearLayout llView3;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.rl_view9)
    RelativeLayout rl_view9;
    @BindView(R.id.rl_view10)
    RelativeLayout rl_view10;
    @BindView(R.id.rl_view11)
    RelativeLayout rl_view11;
    @BindView(R.id.sgv_grid9)
    NoScrollGridView sgv_grid9;
    @BindView(R.id.sgv_grid10)
    NoScrollGridView sgv_grid10;
    @BindView(R.id.sgv_grid11)
    NoScrollGridView sgv_grid11;
    @BindView(R.id.sgv_grid12)
    NoScrollGridView sgv_grid12;
    @BindView(R.id.sgv_grid15)
    NoScrollGridView sgv_grid15;
    @BindView(R.id.sgv_grid16)
    NoScrollGridView sgv_grid16;
    @BindView(R.id.sgv_grid17)
    NoScrollGridView sgv_grid17;
    @BindView(R.id.sgv_grid18)
    NoScrollGridView sgv_grid18;
    @BindView(R.id.sgv_grid19)
    NoScrollGridView sgv_grid19;
    @BindView(R.id.sgv_grid20)
    NoScrollGridView sgv_grid20;
    @BindView(R.id.sgv_grid21)
    NoScrollGridView sgv_grid21;
    @BindView(R.id.sv_view6)
    RelativeLayout sv_view6;
    @BindView(R.id.sv_view7)
    RelativeLayout sv_view7;
    @BindView(R.id.sgv_grid13)
    NoScrollGridView sgv_grid13;
    @BindView(R.id.ll_two13)
    LinearLayout ll_two13;
    @BindView(R.id.sgv_grid14)
    NoScrollGridView sgv_grid14;
    @BindView(R.id.ll_two14)
    LinearLayout ll_two14;
    @BindView(R.id.tezhi_flowlayout)
    TagFlowLayout tezhiflowlayout;
    @BindView(R.id.aihao_flowlayout)
    TagFlowLayout aihaoflowlayout;
    @BindView(R.id.sv_view8)
    RelativeLayout sv_view8;
    @BindView(R.id.rl_two11)
    RelativeLayout rl_two11;
    @BindView(R.id.rl_two14)
    RelativeLayout rl_two14;
    @BindView(R.id.sgv_grid3)
    NoScrollGridView sgv_grid3;
    @BindView(R.id.sgv_grid4)
    NoScrollGridView sgv_grid4;
    @BindView(R.id.sgv_grid5)
    NoScrollGridView sgv_grid5;
    @BindView(R.id.sgv_grid6)
    NoScrollGridView sgv_grid6;
    @BindView(R.id.slv_friend)
    NoScrollListView slv_friend;
    @BindView(R.id.et_zhiye)
    TextView et_zhiye;
    @BindView(R.id.ll_gzly)
    LinearLayout ll_gzly;
    @BindView(R.id.ll_sjycd)
    LinearLayout ll_sjycd;

    /**
     * One option list per question, numbered by question group. Each UserQuestionnaireBean carries
     * the group, a label and a url code, and the four-argument form sets its initial isSelect
     * (MudiListSuccess passes a parsed isSelected value in that slot). Adapters hold these lists
     * by reference, so flags set here show up on the next redraw.
     */
    List<UserQuestionnaireBean> notifylist1 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist2 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist3 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist4 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist5 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist6 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist7 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist8 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist9 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist10 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist11 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist12 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist13 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist14 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist15 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist16 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist17 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist18 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist19 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist20 = new ArrayList<>();
    List<UserQuestionnaireBean> notifylist21 = new ArrayList<>();
    private String id;
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * Current user's id from the application object, used for the photo list and photo upload
     * calls.
     */
    private String uid;
    private int type;
    /**
     * Photo URLs without the "-1" placeholder. The placeholder is always appended last, so a real
     * photo has the same index here as in mList, and the grid click handler relies on that.
     */
    ArrayList<String> list = new ArrayList<>();
    private int tongyi = 0;
    /**
     * Code of the visible panel. Forward path: 2 photos (rl_view11), 20 rl_two, 21 rl_two11, 22
     * rl_two14, 3 sv_view3, 5 to 8 sv_view5 to sv_view8, 9 after submit, 10 rl_view10. The rl_left
     * handler maps each code to the panel before it.
     */
    private int step = 1;
    /**
     * Picker sources for work field (type 1), education (type 2) and position (type 5), filled by
     * GetDataSuccess. The pickers index into these lists directly.
     */
    private List<GetDataBean> getDataBeans1 = new ArrayList<>();
    private List<GetDataBean> getDataBeans2 = new ArrayList();
    private List<GetDataBean> getDataBeans5 = new ArrayList();
    private TagAdapter<UserQuestionnaireBean> mTagaihaoAdapter;
    private TagAdapter<UserQuestionnaireBean> mTagtezhiAdapter;
    String WJDC;
    /**
     * Saved answers loaded in edit mode; it stays null in the first-fill flow. GetDataSuccess3 and
     * GetDataSuccess4 check it before preselecting tags.
     */
    private EditBean editBean;
    /**
     * Minimum per-minute prices as strings, taken from the first and second PriceBean in
     * MyDetailSuccess. They are used for the hints and for the minimum checks in tv_step14.
     */
    private String voicePriceId;
    private String videoPriceId;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    private List<MudiBean> beanList = new ArrayList<>();

    /**
     * Only clears the loading indicator; the column list it receives is not kept.
     */
    @Override
    public void AllColumnsSuccess(ArrayList<UserQuestionnaireBean> value) {
        hideLoading();
    }

    @Override
    public void initView() {
        // Status and navigation bars are set to white here. onResume later sets the navigation bar
        // to 0xe6f6f6f8, so that colour is the one left once the screen is resumed.
        setStatusBar(R.color.white, true);
        getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
        // The local flag, read from SharedPreferences key "wjdc" with "0" as default, picks
        // between edit mode ("1") and first-fill mode below.
        String WJDC = SpUtils.getString("wjdc", "0");
        uid=CmApplication.getInstance().getUid();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Starts the requests for the purpose list and for the three picker sources. The replies
        // arrive asynchronously in MudiListSuccess and GetDataSuccess, so pickers opened before
        // then show empty lists.
        QuertPresenter.getInstance().MudiList(this);
        QuestPresenter.getInstance().GetData(1, this);
        QuestPresenter.getInstance().GetData(2, this);
        QuestPresenter.getInstance().GetData(5, this);
        // Skips the rl_one agreement panel and opens straight on the photo page with step 2, the
        // same state the tv_tongyi click produces.
        tongyi=1;
        step=2;
        rl_one.setVisibility(View.GONE);
        tv_left.setText("返回");
        rl_view11.setVisibility(View.VISIBLE);
        // In edit mode the back label is cleared and nothing is built here. GetDataDetailSuccess
        // builds every option list once the saved answers arrive, so the lists are not filled
        // twice.
        if(WJDC.equals("1")){
            tv_left.setText("");
            showLoading();
            QuestPresenter.getInstance().GetDataDetail(CmApplication.getInstance().getUid(),this);
        }else {
            // First-fill defaults: each list marks one entry as selected through the four-argument
            // constructor, so single-choice questions start with an answer. Group 1 defaults to 男士
            // (url 1).
            notifylist1.add(new UserQuestionnaireBean(1, "男士", 1,1));
            notifylist1.add(new UserQuestionnaireBean(1, "女士", 2));
            notifylist1.add(new UserQuestionnaireBean(1, "其他", 3));
            sgv_grid.setAdapter(new XiaoAdapter(notifylist1,1));

            notifylist3.add(new UserQuestionnaireBean(3, "男士", 1));
            notifylist3.add(new UserQuestionnaireBean(3, "女士", 2));
            notifylist3.add(new UserQuestionnaireBean(3, "无所谓", 3,1));
            sgv_grid3.setAdapter(new XiaoAdapter(notifylist3,3));

            notifylist4.add(new UserQuestionnaireBean(4, "想", 1));
            notifylist4.add(new UserQuestionnaireBean(4, "不想", 2));
            notifylist4.add(new UserQuestionnaireBean(4, "没要求", 3,1));
            sgv_grid4.setAdapter(new XiaoAdapter(notifylist4,4));

            notifylist5.add(new UserQuestionnaireBean(5, "任何人", 1));
            notifylist5.add(new UserQuestionnaireBean(5, "会员", 2,1));
            notifylist5.add(new UserQuestionnaireBean(5, "会员+实名认证", 3));
            sgv_grid5.setAdapter(new XiaoAdapter(notifylist5,5));

            notifylist6.add(new UserQuestionnaireBean(6, "想", 1));
            notifylist6.add(new UserQuestionnaireBean(6, "不想", 2));
            notifylist6.add(new UserQuestionnaireBean(6, "没要求", 3,1));
            sgv_grid6.setAdapter(new XiaoAdapter(notifylist6,6));

            // Progress 0 to 3 maps to yexin "1" to "4". The listener is attached after
            // setProgress(0), so yexin stays "" until the user moves the bar.
            sb_yexin.setMax(3);
            sb_yexin.setProgress(0);
            sb_yexin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // i + 1 is evaluated before the string concatenation, so progress 2 gives "3"
                    // and not "21".
                    yexin=i+1+"";
                    LogUtil.iYx("---sb_yexin---" + String.valueOf(i));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Income brackets: the selected url code here is what the submit code finally puts
            // into yearmoney, after the tag loop over notifylist8 has used that variable.
            notifylist9.add(new UserQuestionnaireBean(9, "少于10万", 1));
            notifylist9.add(new UserQuestionnaireBean(9, "10-30万", 2));
            notifylist9.add(new UserQuestionnaireBean(9, "30-50万", 3,1));
            notifylist9.add(new UserQuestionnaireBean(9, "50-100万", 4));
            notifylist9.add(new UserQuestionnaireBean(9, "100万以上", 5));
            sgv_grid9.setAdapter(new XiaoAdapter(notifylist9,9));

            notifylist10.add(new UserQuestionnaireBean(10, "没有", 1));
            notifylist10.add(new UserQuestionnaireBean(10, "英语", 2,1));
            notifylist10.add(new UserQuestionnaireBean(10, "法语", 3));
            notifylist10.add(new UserQuestionnaireBean(10, "日语", 4));
            notifylist10.add(new UserQuestionnaireBean(10, "韩语", 5));
            notifylist10.add(new UserQuestionnaireBean(10, "其他", 6));
            sgv_grid10.setAdapter(new XiaoAdapter(notifylist10,10));

            // Groups 11 to 14 use disjoint url codes (1 to 2, 3 to 5, 6 to 8, 9 to 10). That lets
            // the submit code join all four selections into one lifetype string, and
            // GetDataDetailSuccess split it back by matching each group against every code.
            notifylist11.add(new UserQuestionnaireBean(11, "我吸烟", 1));
            notifylist11.add(new UserQuestionnaireBean(11, "我不吸烟", 2,1));
            sgv_grid11.setAdapter(new XiaoAdapter(notifylist11,11));

            notifylist12.add(new UserQuestionnaireBean(12, "我不喝酒", 3));
            notifylist12.add(new UserQuestionnaireBean(12, "我偶尔喝酒", 4,1));
            notifylist12.add(new UserQuestionnaireBean(12, "我经常喝酒", 5));
            sgv_grid12.setAdapter(new XiaoAdapter(notifylist12,12));

            notifylist13.add(new UserQuestionnaireBean(13, "我有自住房", 6));
            notifylist13.add(new UserQuestionnaireBean(13, "我租房住", 7,1));
            notifylist13.add(new UserQuestionnaireBean(13, "我和父母住一起", 8));
            sgv_grid13.setAdapter(new XiaoAdapter(notifylist13,13));

            notifylist14.add(new UserQuestionnaireBean(14, "我开车出行", 9));
            notifylist14.add(new UserQuestionnaireBean(14, "我乘坐公共交通", 10,1));
            sgv_grid14.setAdapter(new XiaoAdapter(notifylist14,14));

            // Height bar from 0 to 200; the progress value is taken as centimetres. The initial
            // 160 is set before the listener exists, so height stays "" and tv_shengao is not
            // updated until the bar moves.
            sb_shengao.setMax(200);
            sb_shengao.setProgress(160);
            sb_shengao.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    LogUtil.iYx("---sb_yexin---" + String.valueOf(i));
                    tv_shengao.setText(i + "cm");
                    height=i+"";
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            notifylist15.add(new UserQuestionnaireBean(15, "单身", 1,1));
            notifylist15.add(new UserQuestionnaireBean(15, "已婚", 2));
            notifylist15.add(new UserQuestionnaireBean(15, "同居", 3));
            notifylist15.add(new UserQuestionnaireBean(15, "离婚", 4));
            notifylist15.add(new UserQuestionnaireBean(15, "分居", 5));
            notifylist15.add(new UserQuestionnaireBean(15, "丧偶", 6));
            sgv_grid15.setAdapter(new XiaoAdapter(notifylist15,15));

            notifylist16.add(new UserQuestionnaireBean(16, "瘦", 1));
            notifylist16.add(new UserQuestionnaireBean(16, "健美", 2));
            notifylist16.add(new UserQuestionnaireBean(16, "匀称", 3,1));
            notifylist16.add(new UserQuestionnaireBean(16, "微胖", 4));
            notifylist16.add(new UserQuestionnaireBean(16, "特别胖", 5));
            notifylist16.add(new UserQuestionnaireBean(16, "不想说", 6));
            sgv_grid16.setAdapter(new XiaoAdapter(notifylist16,16));

            notifylist17.add(new UserQuestionnaireBean(17, "我有孩子", 1));
            notifylist17.add(new UserQuestionnaireBean(17, "我没有孩子", 2,1));
            notifylist17.add(new UserQuestionnaireBean(17, "孩子11-18岁", 3));
            notifylist17.add(new UserQuestionnaireBean(17, "孩子18岁以上", 4));
            sgv_grid17.setAdapter(new XiaoAdapter(notifylist17,17));

            notifylist18.add(new UserQuestionnaireBean(18, "不想", 1));
            notifylist18.add(new UserQuestionnaireBean(18, "想", 2));
            notifylist18.add(new UserQuestionnaireBean(18, "没有决定", 3));
            notifylist18.add(new UserQuestionnaireBean(18, "不想说", 4,1));
            sgv_grid18.setAdapter(new XiaoAdapter(notifylist18,18));

            notifylist19.add(new UserQuestionnaireBean(19, "没有", 1,1));
            notifylist19.add(new UserQuestionnaireBean(19, "猫", 2));
            notifylist19.add(new UserQuestionnaireBean(19, "狗", 3));
            notifylist19.add(new UserQuestionnaireBean(19, "猫+狗", 4));
            notifylist19.add(new UserQuestionnaireBean(19, "鸟", 5));
            notifylist19.add(new UserQuestionnaireBean(19, "其他", 6));
            sgv_grid19.setAdapter(new XiaoAdapter(notifylist19,19));

            notifylist20.add(new UserQuestionnaireBean(20, "婚姻中", 1,1));
            notifylist20.add(new UserQuestionnaireBean(20, "离婚", 2));
            notifylist20.add(new UserQuestionnaireBean(20, "分居", 3));
            notifylist20.add(new UserQuestionnaireBean(20, "一方已经离世", 4));
            notifylist20.add(new UserQuestionnaireBean(20, "父母都离世了", 5));
            sgv_grid20.setAdapter(new XiaoAdapter(notifylist20,20));

            // Group 21 shows the labels "1", "2", "3" and 更小; url 1 is selected by default.
            notifylist21.add(new UserQuestionnaireBean(21, "1", 1,1));
            notifylist21.add(new UserQuestionnaireBean(21, "2", 2));
            notifylist21.add(new UserQuestionnaireBean(21, "3", 3));
            notifylist21.add(new UserQuestionnaireBean(21, "更小", 4));
            sgv_grid21.setAdapter(new XiaoAdapter(notifylist21,21));

            // Interest tags (3) and trait tags (4) load here only in first-fill mode; edit mode
            // requests them from GetDataDetailSuccess, after editBean is set, so the saved tags
            // can be preselected.
            QuestPresenter.getInstance().GetData3(3, this);
            QuestPresenter.getInstance().GetData4(4, this);
        }
        // Country list, ethnic-group list, minimum prices and the local province data are needed
        // in both modes, so they load after the branch.
        EditMyDetailPresenter.getInstance().GuojiaList(this);
        EditMyDetailPresenter.getInstance().MinZuList(this);
        MyPresenter.getInstance().getVideoPrice(this);
        inItCity();
        mInflater = LayoutInflater.from(this);
        id = SpUtils.getString("uid", "");
        adapters = new XiaoAdapters();
        gridView.setAdapter(adapters);
        // Grid clicks either start adding a photo (the "-1" tile) or open a full-screen preview of
        // the tapped photo.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            String s = mList.get(position);
            if ("-1".equals(s)) {
                    // The first tap ever (preference "tupian" empty) stores "1" and shows an
                    // explanation dialog before the permission request. Later taps go straight to
                    // the request in the else branch.
                    if (TextUtils.isEmpty(SpUtils.getString("tupian", ""))) {
                        SpUtils.putString("tupian", "1");
                        LayoutInflater inflater = (LayoutInflater)this.getSystemService
                                (Context.LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.dialog_hint_qx, null);

                        Dialog dialogLoading = new Dialog(this);
                        dialogLoading.setContentView(layout);
                        TextView message = layout.findViewById(R.id.message);
                        TextView title = layout.findViewById(R.id.title);
                        title.setText("存储空间/照片权限说明");
                        message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                        // 取得当前Activity的那个Window
                        Window win = dialogLoading.getWindow();
                        win.getAttributes();
                        // 设置屏幕居中显示
                        win.setGravity(Gravity.CENTER);
                        // 设置背景透明
                        win.setBackgroundDrawable(new ColorDrawable(0));
                        dialogLoading.show();
                        // Android 13 and newer get the media and camera permissions listed inline;
                        // older versions use permissions3, which is defined outside this class.
                        // Granting dismisses the dialog and opens the album for one image under
                        // PHOTO_REQUEST2.
                        permissions("多个权限",Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                                        , Manifest.permission.CAMERA}
                                : permissions3, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                dialogLoading.dismiss();
                                PhotoUtil.openAlbum1(UserQuestionnaireActivity.this, PHOTO_REQUEST2, 1);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                // A refusal shows ConfirmPopup; confirming it opens this app's
                                // system details page, from which the permissions can be granted.
                                ConfirmPopup confirmPopup = new ConfirmPopup(UserQuestionnaireActivity.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(rel66);
                            }
                        });
                    } else {
                        permissions("多个权限",Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                                        , Manifest.permission.CAMERA}
                                : permissions3, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                PhotoUtil.openAlbum1(UserQuestionnaireActivity.this, PHOTO_REQUEST2, 1);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(UserQuestionnaireActivity.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                });
                                confirmPopup.show(rel66);
                            }
                        });
                    }
            } else {
                // Preview path: takes the URL from list, not mList, which is safe because the
                // placeholder tile was handled above. PicScanActivitys receives type 2 and a
                // one-element URL list.
                List<String> img_urls_one = new ArrayList<>();
                img_urls_one.add(list.get(position));
                Intent intent = new Intent(UserQuestionnaireActivity.this, PicScanActivitys.class);
                intent.putExtra("type",2);
                intent.putExtra("img_urls", (ArrayList<String>) img_urls_one);
                startActivity(intent);
            }
        });

        // Focus, cursor and keyboard are driven by hand for the two price fields; the lin11 and
        // lin12 clicks below do the same and also show the keyboard.
        voicePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    voicePrice.setFocusable(true);
                    voicePrice.setFocusableInTouchMode(true);
                    voicePrice.requestFocus();
                    voicePrice.setCursorVisible(true);
                }
            }
        });
        voicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                voicePrice.setFocusable(true);
                voicePrice.setFocusableInTouchMode(true);
                voicePrice.requestFocus();
                voicePrice.setCursorVisible(true);
                // Positions the unit label tv11 just after the typed digits. Its left padding is
                // the pixel width of the text, measured with the text size set to 14dp converted
                // to pixels.
                int margin = Utils.dpToPx(14);
                float price = getTextWidth(s.toString(), margin);
                tv11.setPadding((int) price, 0, 0, 0);
                // An empty price, or one starting with "0", hides the unit label and puts back the
                // minimum hint, for example "最低5.00元/分钟" when the minimum is "5".
                if (TextUtils.isEmpty(s.toString())) {
                    tv11.setVisibility(View.GONE);
                    voicePrice.setHint("最低" + voicePriceId + ".00元/分钟");
                } else if (s.toString().substring(0, 1).equals("0")) {
                    tv11.setVisibility(View.GONE);
                    voicePrice.setHint("最低" + voicePriceId + ".00元/分钟");
                } else {
                    tv11.setVisibility(View.VISIBLE);
                }
            }
        });

        videoPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    videoPrice.setFocusable(true);
                    videoPrice.setFocusableInTouchMode(true);
                    videoPrice.requestFocus();
                    videoPrice.setCursorVisible(true);
                }
            }
        });
        // Same handling as the voice price, for videoPrice and its unit label tv12.
        videoPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                videoPrice.setFocusable(true);
                videoPrice.setFocusableInTouchMode(true);
                videoPrice.requestFocus();
                videoPrice.setCursorVisible(true);
                int margin = Utils.dpToPx(14);
                float price = getTextWidth(s.toString(), margin);
                tv12.setPadding((int) price, 0, 0, 0);
                if (TextUtils.isEmpty(s.toString())) {
                    tv12.setVisibility(View.GONE);
                    videoPrice.setHint("最低" + videoPriceId + ".00元/分钟");
                } else if (s.toString().substring(0, 1).equals("0")) {
                    tv12.setVisibility(View.GONE);
                    videoPrice.setHint("最低" + videoPriceId + ".00元/分钟");
                } else {
                    tv12.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every free-text and price field hides the soft keyboard when it loses focus.
        hideEdit(etXing);
        hideEdit(voicePrice);
        hideEdit(videoPrice);
        hideEdit(et_xingqu);
        hideEdit(et_qianming);
        hideEdit(et_name);

        // Length caps: 35 characters for skills and signature, 180 for the message to friends, 11
        // for the nickname. Each pass removes only the last character.
        et_xingqu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 35) {
                    int length = s.toString().length();
                    // Editing the Editable inside afterTextChanged calls the watcher again, so a
                    // paste that reaches 38 characters is trimmed one character per call down to
                    // 35, with a toast each time. The trailing characters are removed, wherever
                    // the paste landed.
                    et_xingqu.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入35个字符");
                }
            }
        });
        et_qianming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 35) {
                    int length = s.toString().length();
                    et_qianming.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入35个字符");
                }
            }
        });
        et_sdsm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 180) {
                    int length = s.toString().length();
                    et_sdsm.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入180个字符");
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 11) {
                    int length = s.toString().length();
                    et_name.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入11个字符");
                }
            }
        });
    }

    /**
     * Attaches a focus listener that hides the keyboard on focus loss; it replaces any focus
     * listener already set on that field.
     */
    private void hideEdit(EditText tv) {
        tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyBoard();
                }
            }
        });
    }

    public void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor view exists; in that case no window
        // token is available and nothing is hidden.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on each resume and overrides the white navigation bar set there.
        getWindow().setNavigationBarColor(0xe6f6f6f8);
        // Reloads the photo list on every resume, so the grid also refreshes after returning from
        // the picker, crop or preview screens.
        getDate();
    }

    /**
     * Shows the loading indicator and asks OnePrester for this user's photos; onGetListSuccess,
     * the photo-list callback, hides the indicator again.
     */
    public void getDate() {
        showLoading();
        OnePrester.getInstance().getMyPicsList(uid, this);
    }

    /**
     * 从相册获取2
     */
    private static final int PHOTO_REQUEST2 = 1001;
    /**
     * Avatar flow step 1: the album result under this code is sent to cropping.
     */
    private static final int PHOTO_REQUESTAvatars = 10112;//头像
    /**
     * Avatar flow step 2: the cropped result under this code is shown and uploaded as the avatar.
     */
    private static final int PHOTO_REQUESTAvatar = 102;//头像
    /**
     * Photo flow step 2: the cropped result under this code is compressed and uploaded as a
     * profile photo; step 1 is PHOTO_REQUEST2.
     */
    private static final int PHOTO_REQUESTAvatarss = 1020;

    /**
     * URL of the uploaded avatar; it stays "" until onUpdateImageSuccess or GetDataDetailSuccess
     * sets it, and tv_step14 refuses to continue while it is empty.
     */
    private String avatar = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo flow: the first picked file goes to the crop screen. fileList is emptied first so
        // that only the cropped image is uploaded later.
        if (requestCode == PHOTO_REQUEST2 && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> images = Matisse.obtainPathResult(data);
            if (uris != null && uris.size() > 0) {
                fileList.clear();
                gotoClipActivity2(Uri.fromFile(new File(images.get(0))));
            }
        } else if (requestCode == PHOTO_REQUESTAvatars && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> images = Matisse.obtainPathResult(data);
            // Avatar flow: the first picked path goes to the crop screen, and the result comes
            // back under PHOTO_REQUESTAvatar.
            if (uris != null && uris.get(0) != null) {
                gotoClipActivity(Uri.fromFile(new File(images.get(0))));
            }

        } else if (requestCode == PHOTO_REQUESTAvatar && resultCode == RESULT_OK) {
            // A crop result without a data URI is ignored.
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The avatar is shown right away, before the upload finishes. The avatar field changes
            // only when onUpdateImageSuccess delivers the uploaded URL.
            GlideUtils.setImageCircle(uri, logo_iv);

            //上传方法三：只能用绝对路径上传
            String path = FileUtil.getPath(this, uri);
            // The file path is wrapped in a FileBean and uploaded through DLoginPresenter with
            // type 2.
            FileBean b = new FileBean();
            b.setUrls(path);
            showLoading();
            DLoginPresenter.getInstance().getUpdateImge(b, 2, this);
        } else if (requestCode == PHOTO_REQUESTAvatarss && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The cropped photo is loaded as a bitmap, compressed and saved by bitmapFactory and
            // savebitmap, which start the upload.
            bitmapFactory(uri);
        }
    }

    /**
     * Opens ClipImageActivity14 with type 1 on the given image; a null URI starts nothing. Only
     * the request code differs from gotoClipActivity2, and it decides how onActivityResult treats
     * the crop.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity14.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        this.startActivityForResult(intent, PHOTO_REQUESTAvatar);
    }

    /**
     * Same crop launch as gotoClipActivity, but its result takes the photo upload path under
     * PHOTO_REQUESTAvatarss.
     */
    public void gotoClipActivity2(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity14.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        this.startActivityForResult(intent, PHOTO_REQUESTAvatarss);
    }

    /**
     * Creates an empty temporary JPEG in the app's external Pictures folder. The name starts with
     * "JPEG_", the time stamp and "_", and createTempFile adds a unique part. It returns null if
     * creation throws IOException.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException err) {
            err.printStackTrace();
        }
        return image;
    }

    /**
     * Writes the bitmap to filePath as JPEG at quality 80. Only when compress reports success does
     * it replace fileList with that one file and upload it through OnePrester; onGetUpdateSuccess
     * then reloads the photos. try-with-resources closes the stream.
     */
    public void savebitmap(Bitmap bitmap, String filePath) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
            //调用compress将bitmap写入到filePath路径的文件
            boolean flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            if (flag) {
                fileList.clear();
                bos.flush();
                FileBean b = new FileBean();
                b.setUrls(filePath);
                fileList.add(b);
                showLoading();
                OnePrester.getInstance().getMyPic(uid, fileList, "", this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the URI through Glide, re-encodes it until it is no larger than about 3000 KB,
     * decodes the bytes again and saves the result with savebitmap.
     */
    public void bitmapFactory(Uri uri) {
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int bitmapW = bitmap.getWidth();
                        int bitmapH = bitmap.getHeight();


                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        if (bitmap != null) {
                            //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            // The loop's first pass encodes at 100 again and only then lowers
                            // options by 10. A 5000 KB image is therefore tried at 100, then 90,
                            // then 80, and so on until the byte count divided by 1024 is 3000 or
                            // less.
                            int options = 100;
                            //循环判断如果压缩后图片是否大于3M,大于继续压缩
                            while (baos.toByteArray().length / 1024 > 3000) {
                                //重置baos即清空baos
                                baos.reset();
                                //这里压缩options%，把压缩后的数据存放到baos中
                                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                                //每次都减少10
                                options -= 10;
                            }
                            //把压缩后的数据baos存放到ByteArrayInputStream中
                            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                            //把ByteArrayInputStream数据生成图片
                            Bitmap newBitmap = BitmapFactory.decodeStream(isBm);
                            // The size-limited bitmap is encoded once more, at quality 80, by
                            // savebitmap into a fresh temporary file.
                            savebitmap(newBitmap, createImageFile().getPath());
                        }
                    }
                });
    }

    /**
     * Returns a power-of-two sample size that brings the longer side to 1000 or less. Only
     * outWidth and outHeight are read. For 4000×3000: 4000 becomes 2000 (n 2), then 1000 (n 4);
     * 1000 is not above 1000, so 4 is returned.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int max_with, int max_height) {
        int n = 1;
        int height = options.outHeight;
        int max = Math.max(options.outWidth, height);
        // 每次边长减半，直到不超过1000
        while (max > 1000) {
            n *= 2;
            max /= 2;
        }
        return n;
    }

    /**
     * Grid adapter for one choice group; type is the group number and chooses both the row style
     * and the selection rule. Clicks change the beans in the shared list directly, so the submit
     * code reads the selection from the same notifylist.
     */
    public class XiaoAdapter extends BaseAdapter {
        List<UserQuestionnaireBean> notifylist;
        int type=0;

        public XiaoAdapter(List<UserQuestionnaireBean> notifylist, int type) {
            this.notifylist=notifylist;
            this.type=type;
        }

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
         * Reuses row views through a CommentHolder stored in the view tag, so every branch below
         * must set every property it depends on.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolder holder = null;
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(UserQuestionnaireActivity.this)
                        .inflate(R.layout.item_grid_title, parent, false);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.ll_item = convertView.findViewById(R.id.ll_item);
                holder.ll_item2 = convertView.findViewById(R.id.ll_item2);
                holder.iv_icon = convertView.findViewById(R.id.iv_icon);
                holder.tv_name2 = convertView.findViewById(R.id.tv_name2);
                holder.iv_image = convertView.findViewById(R.id.iv_image);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            UserQuestionnaireBean b=notifylist.get(position);
            // Groups 16, 11, 12, 13 and 14 use the icon layout (ll_item2). The icon is picked by
            // the bean's url code and its selected state, and each group has its own highlight
            // colour.
            if (type==16){
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if(b.getUrl()==1){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h24));
                    }else if(b.getUrl()==2){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h14));
                    }else if(b.getUrl()==3){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h44));
                    }else if(b.getUrl()==4){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h28));
                    }else if(b.getUrl()==5){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h26));
                    }else if(b.getUrl()==6){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h5));
                    }
                }else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color34A753));
                    if(b.getUrl()==1){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h25));
                    }else if(b.getUrl()==2){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h15));
                    }else if(b.getUrl()==3){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h45));
                    }else if(b.getUrl()==4){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h29));
                    }else if(b.getUrl()==5){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h27));
                    }else if(b.getUrl()==6){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h6));
                    }
                }
            }else if (type==11){
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if(b.getUrl()==1){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h30));
                    }else if(b.getUrl()==2){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h3));
                    }
                }else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.colorFF4388EF));
                    if(b.getUrl()==1){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h31));
                    }else if(b.getUrl()==2){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h4));
                    }
                }
            }else if (type==12){
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if(b.getUrl()==3){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h1));
                    }else if(b.getUrl()==4){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h20));
                    }else if(b.getUrl()==5){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h16));
                    }
                }else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.colorFFEA4336));
                    if(b.getUrl()==3){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h2));
                    }else if(b.getUrl()==4){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h21));
                    }else if(b.getUrl()==5){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h17));
                    }
                }
            }else if (type==13){
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if(b.getUrl()==6){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h46));
                    }else if(b.getUrl()==7){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h48));
                    }else if(b.getUrl()==8){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h10));
                    }
                }else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.colorFFFCBC05));
                    if(b.getUrl()==6){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h47));
                    }else if(b.getUrl()==7){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h49));
                    }else if(b.getUrl()==8){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h11));
                    }
                }
            }else if (type==14){
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if(b.getUrl()==9){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h18));
                    }else if(b.getUrl()==10){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h12));
                    }
                }else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color34A753));
                    if(b.getUrl()==9){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h19));
                    }else if(b.getUrl()==10){
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h13));
                    }
                }
            }else if (type==1111){
                // Type 1111 shows the bean's label as an image URL in a circle; none of the lists
                // built in this class use that type.
                holder.ll_item2.setVisibility(View.GONE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.VISIBLE);
                GlideUtils.setImageCircle(b.getCate_name(),holder.iv_image);
            } else if (type==6){
                // For groups 6, 5, 4 and 3 drawing a selected row also writes its url code into
                // withsmoke, chatyou, yhchild or friendsex. These answers are updated when rows
                // are redrawn, not when they are clicked, and if several rows are selected the
                // last one drawn wins.
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    withsmoke=b.getUrl()+"";
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }
            } else if (type==5) {
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    chatyou=b.getUrl()+"";
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }

            } else if (type==4) {
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    yhchild=b.getUrl()+"";
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }

            } else if (type==3) {
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    friendsex=b.getUrl()+"";
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }

            } else if (type==2) {
                // 19 is Gravity.LEFT (3) plus Gravity.CENTER_VERTICAL (16), so the long purpose
                // labels in group 2 are left-aligned and vertically centred.
                holder.tv_name.setGravity(19);
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }

            }else {
                if(type==2){
                    holder.tv_name.setGravity(19);
                }
                holder.tv_name.setText(b.getCate_name());
                if(b.getIsSelect()==0){
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_5r_1));
                }else {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_5p));
                }
            }
            // Click rules: in edit mode group 1 only shows a toast, because gender cannot be
            // changed. Types 111, 118 and 2 toggle the clicked item (multi-choice). Every other
            // group clears all flags and then selects the clicked item (single choice).
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type==1&&SpUtils.getString("wjdc", "0").equals("1")){
                        ToastUtil.showCustomToast("性别不能修改,实名后自动显示真实信息");
                    }else {
                        if(type==111||type==118||type==2){
                            if(b.getIsSelect()==1){
                                b.setIsSelect(0);
                            }else {
                                b.setIsSelect(1);
                            }
                            notifyDataSetChanged();
                        }else{
                            for (int m = 0; m < notifylist.size(); m++) {
                                notifylist.get(m).setIsSelect(0);
                            }
                            b.setIsSelect(1);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            return convertView;
        }

    }

    /**
     * View holder for item_grid_title rows; ll_item is the text box style and ll_item2 the icon
     * style.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        TextView tv_name;
        ImageView iv_icon;
        TextView tv_name2;
        ShapedImageView iv_image;
        LinearLayout ll_item, ll_item2;
    }

    /**
     * Photo grid adapter: each entry is either a photo URL or the "-1" marker for the add tile.
     */
    public class XiaoAdapters extends BaseAdapter {

        ArrayList<String> notifylist;
        int type = 0;

        public ArrayList<String> getNotifylist() {
            return notifylist;
        }

        /**
         * Replaces the list reference and redraws at once; onGetListSuccess passes mList itself,
         * so later changes to mList show on the next redraw.
         */
        public void setNotifylist(ArrayList<String> notifylist) {
            this.notifylist = notifylist;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {

            return notifylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CommentHolders holder = null;
            if (convertView == null) {
                holder = new CommentHolders();
                convertView = LayoutInflater.from(UserQuestionnaireActivity.this)
                        .inflate(R.layout.item_list_pics, parent, false);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.item_img = convertView.findViewById(R.id.item_img);
                holder.rel1 = convertView.findViewById(R.id.rel1);


                // Each cell becomes a square of half the screen width minus Utils.dpToPx(7). With
                // a 1080-pixel screen and 21 for that call it is 540 − 21 = 519 pixels a side.
                // This runs only when a cell is first inflated.
                WindowManager wm = (WindowManager) UserQuestionnaireActivity.this.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel1.getLayoutParams();
                params.width = width / 2 - Utils.dpToPx(7);
                params.height = width / 2 - Utils.dpToPx(7);
                holder.rel1.setLayoutParams(params);

                convertView.setTag(holder);
            } else {
                holder = (CommentHolders) convertView.getTag();
            }

            String b = notifylist.get(position);
            // "-1" draws the local add-photo picture h70; any other entry is parsed as a URI and
            // loaded through GlideUtils.
            if ("-1".equals(notifylist.get(position))) {
                GlideUtils.setImages(R.mipmap.h70, holder.item_img);
            } else {
                GlideUtils.setImages(Uri.parse(notifylist.get(position)), holder.item_img);
            }


            return convertView;
        }

    }

    /**
     * View holder for item_list_pics cells; rel1 is the container that gets resized to a square.
     */
    public class CommentHolders {
        RelativeLayout rl_allitem;
        ImageView item_img;
        RelativeLayout rel1;
    }

    /**
     * Single click handler for every bound button; step and the panel visibility flags change
     * together here, and the back button undoes them in reverse.
     */
    @OnClick({R.id.ll_gzly, R.id.ll_sjycd, R.id.lin11, R.id.voice_price, R.id.video_price, R.id.tv_tongyi, R.id.logo_iv, R.id.tv_butongyi, R.id.rl_left, R.id.ll_guojia, R.id.ll_shenshi, R.id.ll_minzhu, R.id.ll_shengri, R.id.et_zhiye, R.id.tv_gzly, R.id.lin12, R.id.tv_sjycd, R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4, R.id.tv_step5, R.id.tv_step6, R.id.tv_step7, R.id.tv_step8, R.id.tv_step9, R.id.tv_step13, R.id.tv_step14, R.id.tv_step11, R.id.rel66,R.id.tv_gongyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the avatar or the root layout starts the avatar flow. It hides both price
            // cursors, then runs the same first-time explanation and permission logic as the photo
            // grid, but opens the album under PHOTO_REQUESTAvatars.
            case R.id.rel66:
            case R.id.logo_iv:
                videoPrice.setCursorVisible(false);
                voicePrice.setCursorVisible(false);
                //动态申请权限
                if (TextUtils.isEmpty(SpUtils.getString("tupian", ""))) {
                    SpUtils.putString("tupian", "1");
                    LayoutInflater inflater = (LayoutInflater) getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_hint_qx, null);

                    Dialog dialogLoading = new Dialog(this);
                    dialogLoading.setContentView(layout);
                    TextView message = layout.findViewById(R.id.message);
                    TextView title = layout.findViewById(R.id.title);
                    title.setText("存储空间/照片权限说明");
                    message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                    // 取得当前Activity的那个Window
                    Window win = dialogLoading.getWindow();
                    win.getAttributes();
                    // 设置屏幕居中显示
                    win.setGravity(Gravity.CENTER);
                    // 设置背景透明
                    win.setBackgroundDrawable(new ColorDrawable(0));
                    dialogLoading.show();
                                permissions("多个权限",Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                                        , Manifest.permission.CAMERA}
                                        : permissions3, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                dialogLoading.dismiss();
                                PhotoUtil.openAlbum1(UserQuestionnaireActivity.this, PHOTO_REQUESTAvatars, 1
                                );
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(UserQuestionnaireActivity.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    }
                                });
                                confirmPopup.show(rel66);
                            }
                        });
                    } else {
                        permissions("多个权限",Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                                        , Manifest.permission.CAMERA}
                                : permissions3, new PermissionsResultListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        PhotoUtil.openAlbum1(UserQuestionnaireActivity.this, PHOTO_REQUESTAvatars, 1
                                        );
                                    }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ConfirmPopup confirmPopup = new ConfirmPopup(UserQuestionnaireActivity.this, 28, "");
                                confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    }
                                });
                                confirmPopup.show(rel66);
                            }
                        });
                    }
                break;

            // Back navigation: each step shows the previous panel and sets step to that panel's
            // code. Steps 1, 2 and 10 close the activity. Step 3 returns to rl_two14 (22), because
            // the page flow runs 20, 21, 22 and then 3.
            case R.id.rl_left:
                if (step == 1) {
                    finish();
                } else if (step == 2) {
                    if(SpUtils.getString("wjdc", "0").equals("1")){
                        finish();
                    }else {
                        step = 1;
                        tv_left.setText("返回");
                        finish();
                    }
                } else if (step == 3) {
                    step = 22;
                    tv_left.setText("上一步");
                    rl_two14.setVisibility(View.VISIBLE);
                    sv_view3.setVisibility(View.GONE);
                } else if (step == 4) {
                    step = 3;
                    sv_view3.setVisibility(View.VISIBLE);
                    rl_view4.setVisibility(View.GONE);
                } else if (step == 5) {
                    // Step 5 goes back to sv_view3 (step 3), not to rl_view4; tv_step2 and
                    // tv_step3 both lead to step 5.
                    step = 3;
                    sv_view3.setVisibility(View.VISIBLE);
                    sv_view5.setVisibility(View.GONE);
                } else if (step == 6) {
                    step = 5;
                    sv_view5.setVisibility(View.VISIBLE);
                    sv_view6.setVisibility(View.GONE);
                } else if (step == 7) {
                    step = 6;
                    sv_view6.setVisibility(View.VISIBLE);
                    sv_view7.setVisibility(View.GONE);
                } else if (step == 8) {
                    step = 7;
                    sv_view7.setVisibility(View.VISIBLE);
                    sv_view8.setVisibility(View.GONE);
                } else if (step == 9) {
                    // Step 9 shows rl_view11 and uses code 11, whose back press then leads to
                    // sv_view8 (step 8).
                    step = 11;
                    rl_view11.setVisibility(View.VISIBLE);
                    rl_view9.setVisibility(View.GONE);
                } else if (step == 10) {
                    step = 9;
                    finish();
                } else if (step == 11) {
                    step = 8;
                    sv_view8.setVisibility(View.VISIBLE);
                    rl_view11.setVisibility(View.GONE);
                } else if (step == 20) {
                    step = 2;
                    rl_view11.setVisibility(View.VISIBLE);
                    rl_two.setVisibility(View.GONE);
                } else if (step == 21) {
                    step = 20;
                    rl_two.setVisibility(View.VISIBLE);
                    rl_two11.setVisibility(View.GONE);
                }else if (step == 22) {
                    step = 21;
                    rl_two11.setVisibility(View.VISIBLE);
                    rl_two14.setVisibility(View.GONE);
                }
                break;
            // Declining and agreeing lead to the same photo page with step 2; only the back label
            // differs.
            case R.id.tv_butongyi:
                tongyi = 1;
                step = 2;
                rl_one.setVisibility(View.GONE);
                tv_left.setText("上一步");
                rl_view11.setVisibility(View.VISIBLE);
                break;
            // Opens AgreementActivity with type "3".
            case R.id.tv_gongyue:
                startActivity(new Intent(this,AgreementActivity.class).putExtra("type","3"));
                break;
            case R.id.tv_tongyi:
                tongyi = 1;
                step = 2;
                rl_one.setVisibility(View.GONE);
                tv_left.setText("返回");

                rl_view11.setVisibility(View.VISIBLE);
                break;
            case R.id.video_price:
                System.out.println("qqqqqqqqqqqqqqqqqqqqqq1");
                videoPrice.setFocusable(true);
                videoPrice.setFocusableInTouchMode(true);
                videoPrice.requestFocus();
                videoPrice.setCursorVisible(true);
                break;
            case R.id.voice_price:
                System.out.println("qqqqqqqqqqqqqqqqqqqqqq2");
                voicePrice.setFocusable(true);
                voicePrice.setFocusableInTouchMode(true);
                voicePrice.requestFocus();
                voicePrice.setCursorVisible(true);
                break;
            // Tapping the row around a price field focuses that field and opens the soft keyboard
            // for it.
            case R.id.lin11:
                voicePrice.setCursorVisible(true);
                voicePrice.setFocusable(true);
                voicePrice.setFocusableInTouchMode(true);
                voicePrice.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(voicePrice, 0);
                break;
            case R.id.lin12:
                videoPrice.setCursorVisible(true);
                videoPrice.setFocusable(true);
                videoPrice.setFocusableInTouchMode(true);
                videoPrice.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(videoPrice, 0);
                break;

            case R.id.tv_step1:
                // Step becomes 21 before the nickname check. If the check fails, rl_two stays
                // visible while step already reads 21.
                step = 21;
                SpUtils.putString("user_head",avatar);
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtil.showCustomToast("请给自己添加一个喜欢的昵称吧");

                    return;
                }
                rl_two.setVisibility(View.GONE);
                rl_two11.setVisibility(View.VISIBLE);
                break;
            // Last profile page: skills text, both prices, each price at or above its minimum, and
            // an avatar are required, checked in that order. The first failure shows a toast and
            // stops.
            case R.id.tv_step14:
                if (TextUtils.isEmpty(et_xingqu.getText().toString())) {
                    ToastUtil.showCustomToast("您的职业特长和技能未填写");

                    return;
                }

                if (TextUtils.isEmpty(voicePrice.getText().toString())) {
                    ToastUtil.showCustomToast("请设定语音收费标准");
                    return;
                }
                if (TextUtils.isEmpty(videoPrice.getText().toString())) {
                    ToastUtil.showCustomToast("请设定视频收费标准");
                    return;
                }
                // Prices are compared as whole numbers against the minimums from MyDetailSuccess.
                // For example, a typed "5" against a minimum of "10" shows the voice toast and
                // stays on this page.
                if (Integer.parseInt(voicePrice.getText().toString()) < Integer.parseInt(voicePriceId)) {
                    ToastUtil.showCustomToast("语音收费标准最低" + voicePriceId + ".00元/分钟");
                    return;
                }
                if (Integer.parseInt(videoPrice.getText().toString()) < Integer.parseInt(videoPriceId)) {
                    ToastUtil.showCustomToast("视频收费标准最低" + videoPriceId + ".00元/分钟");
                    return;
                }

                if (TextUtils.isEmpty(avatar)) {
                    ToastUtil.showCustomToast("请添加一个好看的头像，增加你的社交引力");
                    return;
                }
                tvSmypy.setText("您想在这里找到什么样的朋友呢?");
                tvQadw.setText("请真实填写资料进行有价值的社交");

                step = 3;
                // In edit mode the user goes straight on to the detailed questions. In first-fill
                // mode ConfirmPopupWenjuan offers to submit now (onContent) or to continue
                // (onConfirm).
                if (SpUtils.getString("wjdc", "0").equals("1")) {
                    rl_two14.setVisibility(View.GONE);

                    sv_view3.setVisibility(View.VISIBLE);
                } else {
                    ConfirmPopupWenjuan confirmPopup = new ConfirmPopupWenjuan(UserQuestionnaireActivity.this, 38, "");
                    confirmPopup.setOnComfirmListener(new ConfirmPopupWenjuan.OnPopupListener() {
                        @Override
                        public void onContent() {
                            // Early submit: gathers every answer from its current selection and
                            // sends Quest with mode "1". In first-fill mode the defaults from
                            // initView fill the questions that were never shown.
                            rl_two14.setVisibility(View.GONE);

                            // Gender comes from the selected label: 男士 gives "1", 女士 gives "2",
                            // anything else gives "3". With nothing selected, sex keeps its
                            // earlier value.
                            for (int i = 0; i < notifylist1.size(); i++) {
                                if (notifylist1.get(i).getIsSelect() == 1) {
                                    if (notifylist1.get(i).getCate_name().equals("男士")) {
                                        sex = "1";
                                    } else if (notifylist1.get(i).getCate_name().equals("女士")) {
                                        sex = "2";
                                    } else {
                                        sex = "3";
                                    }
                                }
                            }

                            // Purpose codes are joined with commas and the trailing comma is cut
                            // off. For example, selected urls 2 and 5 give "2,5,", then "2,5";
                            // with none selected the result is "".
                            String friendmds = "";
                            for (int i = 0; i < notifylist2.size(); i++) {
                                if (notifylist2.get(i).getIsSelect() == 1) {
                                    friendmds = friendmds + notifylist2.get(i).getUrl() + ",";
                                }
                            }
                            friendmd = "";
                            if (!TextUtils.isEmpty(friendmds)) {
                                friendmd = friendmds.substring(0, friendmds.length() - 1);
                            }

                            likes = "";
                            for (int i = 0; i < notifylist7.size(); i++) {
                                if (notifylist7.get(i).getIsSelect() == 1) {
                                    likes = likes + notifylist7.get(i).getUrl() + ",";
                                }
                            }
                            substring = "";
                            if (!TextUtils.isEmpty(likes)) {
                                substring = likes.substring(0, likes.length() - 1);
                            }
                            // yearmoney first holds the joined trait-tag codes from notifylist8,
                            // copied into yearmoneys, and is then replaced by the income bracket
                            // code from notifylist9. Tags 3 and 7 with bracket 2 give yearmoneys
                            // "3,7" and yearmoney "2".
                            yearmoney = "";
                            for (int i = 0; i < notifylist8.size(); i++) {
                                if (notifylist8.get(i).getIsSelect() == 1) {
                                    yearmoney = yearmoney + notifylist8.get(i).getUrl() + ",";
                                }
                            }
                            String yearmoneys = "";
                            if (!TextUtils.isEmpty(yearmoney)) {
                                yearmoneys = yearmoney.substring(0, yearmoney.length() - 1);
                            }

                            for (int i = 0; i < notifylist9.size(); i++) {
                                if (notifylist9.get(i).getIsSelect() == 1) {
                                    yearmoney = notifylist9.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist10.size(); i++) {
                                if (notifylist10.get(i).getIsSelect() == 1) {
                                    language = notifylist10.get(i).getUrl() + "";
                                }
                            }

                            // The four lifestyle groups go into one string. The first-fill
                            // defaults 2, 4, 7 and 10 give "2,4,7,10" once the trailing comma is
                            // cut.
                            lifetype = "";
                            for (int i = 0; i < notifylist11.size(); i++) {
                                if (notifylist11.get(i).getIsSelect() == 1) {
                                    lifetype = lifetype + notifylist11.get(i).getUrl() + ",";
                                }
                            }
                            for (int i = 0; i < notifylist12.size(); i++) {
                                if (notifylist12.get(i).getIsSelect() == 1) {
                                    lifetype = lifetype + notifylist12.get(i).getUrl() + ",";
                                }
                            }
                            for (int i = 0; i < notifylist13.size(); i++) {
                                if (notifylist13.get(i).getIsSelect() == 1) {
                                    lifetype = lifetype + notifylist13.get(i).getUrl() + ",";
                                }
                            }
                            for (int i = 0; i < notifylist14.size(); i++) {
                                if (notifylist14.get(i).getIsSelect() == 1) {
                                    lifetype = lifetype + notifylist14.get(i).getUrl() + ",";
                                }
                            }
                            String lifetypes = "";
                            if (!TextUtils.isEmpty(lifetype)) {
                                lifetypes = lifetype.substring(0, lifetype.length() - 1);
                            }

                            // Single-choice groups keep the url code of the selected bean; if none
                            // is selected the field keeps whatever value it had before.
                            for (int i = 0; i < notifylist15.size(); i++) {
                                if (notifylist15.get(i).getIsSelect() == 1) {
                                    ismarry = notifylist15.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist16.size(); i++) {
                                if (notifylist16.get(i).getIsSelect() == 1) {
                                    fat = notifylist16.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist17.size(); i++) {
                                if (notifylist17.get(i).getIsSelect() == 1) {
                                    child = notifylist17.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist18.size(); i++) {
                                if (notifylist18.get(i).getIsSelect() == 1) {
                                    wantachild = notifylist18.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist19.size(); i++) {
                                if (notifylist19.get(i).getIsSelect() == 1) {
                                    isanimal = notifylist19.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist20.size(); i++) {
                                if (notifylist20.get(i).getIsSelect() == 1) {
                                    yourfm = notifylist20.get(i).getUrl() + "";
                                }
                            }
                            for (int i = 0; i < notifylist21.size(); i++) {
                                if (notifylist21.get(i).getIsSelect() == 1) {
                                    paihang = notifylist21.get(i).getUrl() + "";
                                }
                            }
                            interesting = et_xingqu.getText().toString();
                            sign = et_qianming.getText().toString();
                            othersay = et_sdsm.getText().toString();
                            country = tv_guojia.getText().toString();
                            // An empty province field means a non-China country, so the
                            // "Country,Country" fallback is sent; otherwise the "province,city"
                            // text from showAddress or GetDataDetailSuccess is sent.
                            if (TextUtils.isEmpty(tv_shenshi.getText().toString())) {
                                provincecity = provincecitys;
                            } else {
                                provincecity = tv_shenshi.getText().toString();
                            }


                            birthday = tv_shengri.getText().toString();
                            voice_price = voicePrice.getText().toString();
                            video_price = videoPrice.getText().toString();
                            showLoading();

                            // The argument order must match the presenter's signature. substring
                            // carries the interest tags, yearmoneys the trait tags and yearmoney
                            // the income bracket. etXing is the first text field and et_name the
                            // nickname.
                            QuestPresenter.getInstance().Quest("1", etXing.getText().toString(), country, provincecity, sex, birthday, nation,
                                    friendsex, friendmd, yhchild, chatyou, withsmoke, workspace, position, education, yexin, substring
                                    , yearmoneys, yearmoney, language, lifetypes, ismarry, height, fat, child, wantachild,
                                    isanimal, yourfm, paihang, interesting, sign, othersay, voice_price, video_price, avatar, et_name.getText().toString(), UserQuestionnaireActivity.this);

                        }

                        // Continue without submitting: moves on to the first detailed-question
                        // panel; step is already 3.
                        @Override
                        public void onConfirm() {
                            rl_two14.setVisibility(View.GONE);

                            sv_view3.setVisibility(View.VISIBLE);
                        }
                    });
                    // The popup is anchored to the tv_step1 view.
                    confirmPopup.show(tv_step1);
                }
                break;
            case R.id.tv_step11:
                // An mList size above 1 means at least one real photo (the list holds photos plus
                // at most one "-1" tile), so an empty album blocks moving on to the profile pages.
                if (mList.size() > 1) {
                    step = 20;
                    rl_view11.setVisibility(View.GONE);
                    tv_left.setText("上一步");
                    rl_two.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showCustomToast("您还没有上传照片");
                    return;
                }
                break;
            case R.id.tv_step13:
                // Step is set to 22 before the checks. Work field, position and country are
                // required, and the province only when the country is 中国, in which case the
                // placeholder 请选择 also counts as empty.
                step = 22;
                if (TextUtils.isEmpty(workspace)) {
                    ToastUtil.showCustomToast("工作领域未选择");

                    return;
                }
                if (TextUtils.isEmpty(position)) {
                    ToastUtil.showCustomToast("行业未选择");

                    return;
                }
                if (TextUtils.isEmpty(tv_guojia.getText().toString())) {
                    ToastUtil.showCustomToast("国家/地区没有填");

                    return;
                }

                if (tv_guojia.getText().toString().equals("中国")) {
                    if (TextUtils.isEmpty(tv_shenshi.getText().toString()) || tv_shenshi.getText().toString().equals("请选择")) {
                        ToastUtil.showCustomToast("省市没有填");
                        return;
                    }
                }

                rl_two11.setVisibility(View.GONE);
                rl_two14.setVisibility(View.VISIBLE);
                break;


            // The ethnic-group picker opens only when the chosen country is 中国; it only writes the
            // picked name into tv_minzhu.
            case R.id.ll_minzhu:
                if (tv_guojia.getText().toString().equals("中国")) {
                    PickerUtils.showSinglPickers(this, minzuList, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int options1, int option2) {
                            tv_minzhu.setText(minzuList.get(options1).toString());
                        }
                    });
                }
                break;
            case R.id.ll_guojia:
                PickerUtils.showSinglPickers(this, contryList, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int options1, int option2) {
                        tv_guojia.setText(contryList.get(options1));
                        // Picking a country other than 中国 clears the province and stores
                        // "Country,Country" as the fallback. Picking 中国 shows the placeholder 请选择,
                        // which tv_step13 rejects until a real province is chosen.
                        if (!contryList.get(options1).equals("中国")) {
                            tv_shenshi.setText("");
                            provincecitys= contryList.get(options1)+","+contryList.get(options1);
                        }else {
                            tv_shenshi.setText("请选择");
                        }
                    }
                });
                break;
            case R.id.tv_gzly:
                type = 1;
                // The picker's labels are built in the order of getDataBeans1, so the picked index
                // also finds the matching id for workspace. The same pattern is used for education
                // and position below.
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < getDataBeans1.size(); i++) {
                    GetDataBean b = getDataBeans1.get(i);
                    list1.add(b.getName());
                }
                PickerUtils.showSinglPickers(this, list1, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int options1, int option2) {
                        tv_gzly.setText(list1.get(options1));
                        workspace = getDataBeans1.get(options1).getId();
                    }
                });
                break;
            case R.id.tv_sjycd:
                type = 2;
                List<String> list2 = new ArrayList<>();
                for (int i = 0; i < getDataBeans2.size(); i++) {
                    GetDataBean b = getDataBeans2.get(i);
                    list2.add(b.getName());
                }
                PickerUtils.showSinglPickers(this, list2, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int options1, int option2) {
                        tv_sjycd.setText(list2.get(options1));
                        education = getDataBeans2.get(options1).getId();
                    }
                });
                break;

            case R.id.et_zhiye:
                type = 5;
                List<String> list5 = new ArrayList<>();
                for (int i = 0; i < getDataBeans5.size(); i++) {
                    GetDataBean b = getDataBeans5.get(i);
                    list5.add(b.getName());
                }
                PickerUtils.showSinglPickers(this, list5, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int options1, int option2) {
                        et_zhiye.setText(list5.get(options1));
                        position = getDataBeans5.get(options1).getId();
                    }
                });
                break;
            // The province picker needs the country 中国 and province data already parsed by
            // inItCity; otherwise the tap does nothing.
            case R.id.ll_shenshi:
                if (tv_guojia.getText().toString().equals("中国")) {
                    if (options1Items != null && options1Items.size() > 0)
                        showAddress();
                }
                break;
            // In edit mode the birthday is locked and only a toast is shown. Otherwise the picker
            // writes the date into tv_shengri in yyyy-MM-dd form, for example 1990-05-01.
            case R.id.ll_shengri:
                String WJDC = SpUtils.getString("wjdc", "0");
                if (WJDC.equals("1")) {
                    ToastUtil.showCustomToast("生日不能修改,实名后自动显示真实信息");
                    return;
                } else {
                    if (WJDC.equals("1")) {
                        if (editBean.getIs_rz().equals("0") || editBean.getIs_hy().equals("0")) {
                            ToastUtil.showCustomToast("生日需要VIP+实名后自动显示真实信息");
                            return;
                        }
                    }
                }
                PickerUtils.showBirthdayPicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String source = DateUtils.getDateStr(date, "yyyy-MM-dd");
                        tv_shengri.setText(source);
                    }
                });
                break;
            // The detailed questions run sv_view3 → sv_view5 → sv_view6 → sv_view7 → sv_view8, and
            // each button hides one panel and shows the next.
            case R.id.tv_step2:
                step = 5;
                sv_view3.setVisibility(View.GONE);
                sv_view5.setVisibility(View.VISIBLE);
                break;
            // Requires an education pick before leaving rl_view4; the education value also comes
            // preloaded in edit mode.
            case R.id.tv_step3:// 下一步 受教育程度
                if (TextUtils.isEmpty(education)) {
                    ToastUtil.showCustomToast("受教育程度未选择");
                    return;
                }
                step = 5;
                rl_view4.setVisibility(View.GONE);
                sv_view5.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_step4:
                step = 6;
                sv_view5.setVisibility(View.GONE);
                sv_view6.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_step5:
                step = 7;
                sv_view6.setVisibility(View.GONE);
                sv_view7.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_step6:
                step = 8;
                sv_view7.setVisibility(View.GONE);
                sv_view8.setVisibility(View.VISIBLE);
                break;
            // Full submit after the last detailed page: requires the message to friends and at
            // least one photo, then collects the answers the same way as the early submit, sends
            // mode "2" and sets step to 9.
            case R.id.tv_step7:
                if (TextUtils.isEmpty(et_sdsm.getText().toString())) {
                    ToastUtil.showCustomToast("给能看见您的朋友说点什么吧,没有填写");
                    return;
                }
                sv_view8.setVisibility(View.GONE);
                if (mList.size() > 1) {
                    step = 9;
                    rl_view11.setVisibility(View.GONE);
                    for (int i = 0; i < notifylist1.size(); i++) {
                        if (notifylist1.get(i).getIsSelect() == 1) {
                            if (notifylist1.get(i).getCate_name().equals("男士")) {
                                sex = "1";
                            } else if (notifylist1.get(i).getCate_name().equals("女士")) {
                                sex = "2";
                            } else {
                                sex = "3";
                            }
                        }
                    }

                    String friendmds = "";
                    for (int i = 0; i < notifylist2.size(); i++) {
                        if (notifylist2.get(i).getIsSelect() == 1) {
                            friendmds = friendmds + notifylist2.get(i).getUrl() + ",";
                        }
                    }
                    friendmd = "";
                    if (!TextUtils.isEmpty(friendmds)) {
                        friendmd = friendmds.substring(0, friendmds.length() - 1);
                    }

                    likes = "";
                    for (int i = 0; i < notifylist7.size(); i++) {
                        if (notifylist7.get(i).getIsSelect() == 1) {
                            likes = likes + notifylist7.get(i).getUrl() + ",";
                        }
                    }
                    substring = "";
                    if (!TextUtils.isEmpty(likes)) {
                        substring = likes.substring(0, likes.length() - 1);
                    }
                    // Same reuse of yearmoney as in the early submit: yearmoneys keeps the joined
                    // trait tags, and yearmoney ends up holding the income bracket.
                    yearmoney = "";
                    for (int i = 0; i < notifylist8.size(); i++) {
                        if (notifylist8.get(i).getIsSelect() == 1) {
                            yearmoney = yearmoney + notifylist8.get(i).getUrl() + ",";
                        }
                    }
                    String yearmoneys = "";
                    if (!TextUtils.isEmpty(yearmoney)) {
                        yearmoneys = yearmoney.substring(0, yearmoney.length() - 1);
                    }

                    for (int i = 0; i < notifylist9.size(); i++) {
                        if (notifylist9.get(i).getIsSelect() == 1) {
                            yearmoney = notifylist9.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist10.size(); i++) {
                        if (notifylist10.get(i).getIsSelect() == 1) {
                            language = notifylist10.get(i).getUrl() + "";
                        }
                    }

                    lifetype = "";
                    for (int i = 0; i < notifylist11.size(); i++) {
                        if (notifylist11.get(i).getIsSelect() == 1) {
                            lifetype = lifetype + notifylist11.get(i).getUrl() + ",";
                        }
                    }
                    for (int i = 0; i < notifylist12.size(); i++) {
                        if (notifylist12.get(i).getIsSelect() == 1) {
                            lifetype = lifetype + notifylist12.get(i).getUrl() + ",";
                        }
                    }
                    for (int i = 0; i < notifylist13.size(); i++) {
                        if (notifylist13.get(i).getIsSelect() == 1) {
                            lifetype = lifetype + notifylist13.get(i).getUrl() + ",";
                        }
                    }
                    for (int i = 0; i < notifylist14.size(); i++) {
                        if (notifylist14.get(i).getIsSelect() == 1) {
                            lifetype = lifetype + notifylist14.get(i).getUrl() + ",";
                        }
                    }
                    String lifetypes = "";
                    if (!TextUtils.isEmpty(lifetype)) {
                        lifetypes = lifetype.substring(0, lifetype.length() - 1);
                    }

                    for (int i = 0; i < notifylist15.size(); i++) {
                        if (notifylist15.get(i).getIsSelect() == 1) {
                            ismarry = notifylist15.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist16.size(); i++) {
                        if (notifylist16.get(i).getIsSelect() == 1) {
                            fat = notifylist16.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist17.size(); i++) {
                        if (notifylist17.get(i).getIsSelect() == 1) {
                            child = notifylist17.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist18.size(); i++) {
                        if (notifylist18.get(i).getIsSelect() == 1) {
                            wantachild = notifylist18.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist19.size(); i++) {
                        if (notifylist19.get(i).getIsSelect() == 1) {
                            isanimal = notifylist19.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist20.size(); i++) {
                        if (notifylist20.get(i).getIsSelect() == 1) {
                            yourfm = notifylist20.get(i).getUrl() + "";
                        }
                    }
                    for (int i = 0; i < notifylist21.size(); i++) {
                        if (notifylist21.get(i).getIsSelect() == 1) {
                            paihang = notifylist21.get(i).getUrl() + "";
                        }
                    }
                    interesting = et_xingqu.getText().toString();
                    sign = et_qianming.getText().toString();
                    othersay = et_sdsm.getText().toString();
                    country = tv_guojia.getText().toString();
                    if (TextUtils.isEmpty(tv_shenshi.getText().toString())) {
                        provincecity = provincecitys;
                    } else {
                        provincecity = tv_shenshi.getText().toString();
                    }


                    birthday = tv_shengri.getText().toString();
                    voice_price = voicePrice.getText().toString();
                    video_price = videoPrice.getText().toString();
                    showLoading();

                    // Same parameter list as the mode "1" call; only the first argument differs.
                    QuestPresenter.getInstance().Quest("2", etXing.getText().toString(), country, provincecity, sex, birthday, nation,
                            friendsex, friendmd, yhchild, chatyou, withsmoke, workspace, position, education, yexin, substring
                            , yearmoneys, yearmoney, language, lifetypes, ismarry, height, fat, child, wantachild,
                            isanimal, yourfm, paihang, interesting, sign, othersay, voice_price, video_price, avatar, et_name.getText().toString(), this);
                } else {
                    ToastUtil.showCustomToast("您还没有上传照片");
                    return;
                }
                break;
            // The tv_step8 button is bound but does nothing.
            case R.id.tv_step8:

                break;
            // Final button: stores the "automatic_login" preference, opens MainActivity with type
            // 1 and closes this screen.
            case R.id.tv_step9:
                SpUtils.putString("automatic_login", "自动登录");
                Intent intent=new Intent(this,MainActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a two-level province/city picker over options1Items and options2Items. Only the
     * confirm button in the custom layout calls returnData, which fires onOptionsSelect and writes
     * "province,city" into tv_shenshi.
     */
    private void showAddress() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = options1Items.get(options1).getPickerViewText()
                        + "," + options2Items.get(options1).get(options2);
                tv_shenshi.setText(address);
            }
        })
                .setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT)
                .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button txtCancel = (Button) v.findViewById(R.id.btnCancel);
                        Button txtSure = (Button) v.findViewById(R.id.btnSubmit);
                        txtSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel positions to the select
                                // listener; dismissing without it, as the cancel button does,
                                // leaves tv_shenshi unchanged.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        txtCancel.setOnClickListener(new View.OnClickListener() {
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
        // The second-level list has to hold one city list per province, in province order, or the
        // picker shows cities of the wrong province.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * 注册回调   获取列表--国家列表
     */
    @Override
    public void GuojiaListSuccess(List<CountryBean> beans) {
        // Replaces the country list with each bean's getZh name, keeping the server's order for
        // the picker.
        contryList.clear();
        for (int i = 0; i < beans.size(); i++) {
            CountryBean b = beans.get(i);
            contryList.add(b.getZh());
        }
    }

    /**
     * Replaces the ethnic-group list with each bean's getName value.
     */
    @Override
    public void MinZuListSuccess(List<CountryBean> beans) {
        minzuList.clear();
        for (int i = 0; i < beans.size(); i++) {
            CountryBean b = beans.get(i);
            minzuList.add(b.getName());
        }
    }

    /**
     * Appends the beans to the picker source for type 1, 2 or 5. A null or empty list, or any
     * other type, changes nothing; the local list is built but never filled.
     */
    @Override
    public void GetDataSuccess(List<GetDataBean> beans, int type) {
        List<GetDataBean> list = new ArrayList<>();
        list.clear();
        if (beans != null && beans.size() > 0) {
            switch (type) {
                case 1:
                    getDataBeans1.addAll(beans);
                    break;
                case 2:
                    getDataBeans2.addAll(beans);
                    break;

                case 5:
                    getDataBeans5.addAll(beans);
                    break;
            }
        }

    }

    /**
     * Builds the interest tags from the server list; each id is parsed as an int and becomes the
     * url code. In edit mode the saved likes are then matched by comparing ids as strings.
     */
    @Override
    public void GetDataSuccess3(List<GetDataBean> beans) {
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                notifylist7.add(new UserQuestionnaireBean(7, beans.get(i).getName(), Integer.parseInt(beans.get(i).getId())));
            }
            if (editBean != null) {
                if (editBean.getLikes() != null) {
                    for (int i = 0; i < editBean.getLikes().size(); i++) {

                        for (int j = 0; j < notifylist7.size(); j++) {
                            if (editBean.getLikes().get(i).getId().equals(notifylist7.get(j).getUrl() + "")) {
                                notifylist7.get(j).setIsSelect(1);
                            }
                        }
                    }
                }
            }

            // Tag views are rebuilt from each bean's isSelect flag, so toggling a flag and calling
            // notifyDataChanged is enough to redraw the tag.
            mTagaihaoAdapter = new TagAdapter<UserQuestionnaireBean>(notifylist7) {
                @Override
                public View getView(FlowLayout parent, int position, UserQuestionnaireBean t) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv,
                            aihaoflowlayout, false);
                    if (t.getIsSelect() == 0) {
                        tv.setTextColor(getResources().getColor(R.color.color666666));
                        tv.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_200r_1));

                    } else {
                        tv.setTextColor(getResources().getColor(R.color.color2D7CFA));
                        tv.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_50n));
                    }
                    tv.setText(t.getCate_name());
                    return tv;
                }
            };

            aihaoflowlayout.setAdapter(mTagaihaoAdapter);
            // Tag taps toggle selection freely (multiple choice); the submit code joins every
            // selected tag.
            aihaoflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Log.i("Application", "onTagClick: " + position);
                    UserQuestionnaireBean b = notifylist7.get(position);
                    if (b.getIsSelect() == 0) {
                        b.setIsSelect(1);
                    } else {
                        b.setIsSelect(0);
                    }
                    mTagaihaoAdapter.notifyDataChanged();

                    return true;
                }
            });
        }

    }

    /**
     * Same as GetDataSuccess3, for the trait tags in notifylist8, preselected from
     * editBean.getMyself().
     */
    @Override
    public void GetDataSuccess4(List<GetDataBean> beans) {
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                notifylist8.add(new UserQuestionnaireBean(8, beans.get(i).getName(), Integer.parseInt(beans.get(i).getId())));
            }
            if (editBean != null) {
                if (editBean.getMyself() != null) {
                    for (int i = 0; i < editBean.getMyself().size(); i++) {

                        for (int j = 0; j < notifylist8.size(); j++) {
                            if (editBean.getMyself().get(i).getId().equals(notifylist8.get(j).getUrl() + "")) {
                                notifylist8.get(j).setIsSelect(1);
                            }
                        }
                    }
                }
            }

            mTagtezhiAdapter = new TagAdapter<UserQuestionnaireBean>(notifylist8) {
                @Override
                public View getView(FlowLayout parent, int position, UserQuestionnaireBean t) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_tv,
                            tezhiflowlayout, false);
                    if (t.getIsSelect() == 0) {
                        tv.setTextColor(getResources().getColor(R.color.color666666));
                        tv.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_200r_1));

                    } else {
                        tv.setTextColor(getResources().getColor(R.color.color2D7CFA));
                        tv.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_50n));
                    }
                    tv.setText(t.getCate_name());
                    return tv;
                }
            };

            tezhiflowlayout.setAdapter(mTagtezhiAdapter);
            tezhiflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Log.i("Application", "onTagClick: " + position);
                    UserQuestionnaireBean b = notifylist8.get(position);
                    if (b.getIsSelect() == 0) {
                        b.setIsSelect(1);
                    } else {
                        b.setIsSelect(0);
                    }
                    mTagtezhiAdapter.notifyDataChanged();

                    return true;
                }
            });
        }

    }

    /**
     * Returns the pixel width of title drawn at a text size of margin pixels. The price labels use
     * that width as their left padding.
     */
    public float getTextWidth(String title, float margin) {
        TextPaint textPaintTitle = new TextPaint();
        textPaintTitle.setTextSize(margin);

        return textPaintTitle.measureText(title);
    }

    /**
     * Edit mode: stores the saved answers, builds every option list with almost no defaults and
     * then marks the saved choices. Only after that does it request the two tag lists, so their
     * callbacks can see editBean.
     */
    @Override
    public void GetDataDetailSuccess(EditBean back) {

        hideLoading();
        editBean = back;
        tvSmypy.setText("您想在这里找到什么样的朋友呢?");
        tvQadw.setText("请真实填写资料进行有价值的社交");
        // No default gender here: the entry matching the saved sex is selected further down, and
        // group 1 cannot be changed in edit mode.
        notifylist1.add(new UserQuestionnaireBean(1, "男士", 1));
        notifylist1.add(new UserQuestionnaireBean(1, "女士", 2));
        notifylist1.add(new UserQuestionnaireBean(1, "其他", 3));
        sgv_grid.setAdapter(new XiaoAdapter(notifylist1, 1));
        // notifylist2 only holds entries once MudiListSuccess has run. If that reply is later than
        // this one, the saved purposes are not marked below, and MudiListSuccess sets a new
        // adapter over the same list anyway.
        slv_friend.setAdapter(new XiaoAdapter(notifylist2, 2));
        notifylist3.add(new UserQuestionnaireBean(3, "男士", 1));
        notifylist3.add(new UserQuestionnaireBean(3, "女士", 2));
        // A few defaults remain in edit mode: 无所谓 in group 3, and both 任何人 and 会员 in group 5.
        // Group 5's loop below clears any entry that doesn't match.
        notifylist3.add(new UserQuestionnaireBean(3, "无所谓", 3, 1));
        sgv_grid3.setAdapter(new XiaoAdapter(notifylist3, 3));

        notifylist4.add(new UserQuestionnaireBean(4, "想", 1));
        notifylist4.add(new UserQuestionnaireBean(4, "不想", 2));
        notifylist4.add(new UserQuestionnaireBean(4, "没要求", 3));
        sgv_grid4.setAdapter(new XiaoAdapter(notifylist4, 4));

        notifylist5.add(new UserQuestionnaireBean(5, "任何人", 1, 1));
        notifylist5.add(new UserQuestionnaireBean(5, "会员", 2, 1));
        notifylist5.add(new UserQuestionnaireBean(5, "会员+实名认证", 3));
        sgv_grid5.setAdapter(new XiaoAdapter(notifylist5, 5));

        notifylist6.add(new UserQuestionnaireBean(6, "想", 1));
        notifylist6.add(new UserQuestionnaireBean(6, "不想", 2));
        notifylist6.add(new UserQuestionnaireBean(6, "没要求", 3));
        sgv_grid6.setAdapter(new XiaoAdapter(notifylist6, 6));

        sb_yexin.setMax(3);
        sb_yexin.setProgress(0);
        // The bar listeners are attached before the saved values are applied below, so setProgress
        // there also fills yexin, height and tv_shengao through the listeners.
        sb_yexin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                yexin = i + 1 + "";
                LogUtil.iYx("---sb_yexin---" + String.valueOf(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        notifylist9.add(new UserQuestionnaireBean(9, "少于10万", 1));
        notifylist9.add(new UserQuestionnaireBean(9, "10-30万", 2));
        notifylist9.add(new UserQuestionnaireBean(9, "30-50万", 3));
        notifylist9.add(new UserQuestionnaireBean(9, "50-100万", 4));
        notifylist9.add(new UserQuestionnaireBean(9, "100万以上", 5));
        sgv_grid9.setAdapter(new XiaoAdapter(notifylist9, 9));

        notifylist10.add(new UserQuestionnaireBean(10, "没有", 1));
        notifylist10.add(new UserQuestionnaireBean(10, "英语", 2));
        notifylist10.add(new UserQuestionnaireBean(10, "法语", 3));
        notifylist10.add(new UserQuestionnaireBean(10, "日语", 4));
        notifylist10.add(new UserQuestionnaireBean(10, "韩语", 5));
        notifylist10.add(new UserQuestionnaireBean(10, "其他", 6));
        sgv_grid10.setAdapter(new XiaoAdapter(notifylist10, 10));

        notifylist11.add(new UserQuestionnaireBean(11, "我吸烟", 1));
        notifylist11.add(new UserQuestionnaireBean(11, "我不吸烟", 2));
        sgv_grid11.setAdapter(new XiaoAdapter(notifylist11, 11));

        notifylist12.add(new UserQuestionnaireBean(12, "我不喝酒", 3));
        notifylist12.add(new UserQuestionnaireBean(12, "我偶尔喝酒", 4));
        notifylist12.add(new UserQuestionnaireBean(12, "我经常喝酒", 5));
        sgv_grid12.setAdapter(new XiaoAdapter(notifylist12, 12));

        notifylist13.add(new UserQuestionnaireBean(13, "我有自住房", 6));
        notifylist13.add(new UserQuestionnaireBean(13, "我租房住", 7));
        notifylist13.add(new UserQuestionnaireBean(13, "我和父母住一起", 8));
        sgv_grid13.setAdapter(new XiaoAdapter(notifylist13, 13));

        notifylist14.add(new UserQuestionnaireBean(14, "我开车出行", 9));
        notifylist14.add(new UserQuestionnaireBean(14, "我乘坐公共交通", 10));
        sgv_grid14.setAdapter(new XiaoAdapter(notifylist14, 14));

        sb_shengao.setMax(200);
        sb_shengao.setProgress(160);
        sb_shengao.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.iYx("---sb_yexin---" + String.valueOf(i));
                tv_shengao.setText(i + "cm");
                height = i + "";
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        notifylist15.add(new UserQuestionnaireBean(15, "单身", 1));
        notifylist15.add(new UserQuestionnaireBean(15, "已婚", 2));
        notifylist15.add(new UserQuestionnaireBean(15, "同居", 3));
        notifylist15.add(new UserQuestionnaireBean(15, "离婚", 4));
        notifylist15.add(new UserQuestionnaireBean(15, "分居", 5));
        notifylist15.add(new UserQuestionnaireBean(15, "丧偶", 6));
        sgv_grid15.setAdapter(new XiaoAdapter(notifylist15, 15));

        notifylist16.add(new UserQuestionnaireBean(16, "瘦", 1));
        notifylist16.add(new UserQuestionnaireBean(16, "健美", 2));
        notifylist16.add(new UserQuestionnaireBean(16, "匀称", 3));
        notifylist16.add(new UserQuestionnaireBean(16, "微胖", 4));
        notifylist16.add(new UserQuestionnaireBean(16, "特别胖", 5));
        notifylist16.add(new UserQuestionnaireBean(16, "不想说", 6));
        sgv_grid16.setAdapter(new XiaoAdapter(notifylist16, 16));

        notifylist17.add(new UserQuestionnaireBean(17, "我有孩子", 1));
        notifylist17.add(new UserQuestionnaireBean(17, "我没有孩子", 2));
        notifylist17.add(new UserQuestionnaireBean(17, "孩子11-18岁", 3));
        notifylist17.add(new UserQuestionnaireBean(17, "孩子18岁以上", 4));
        sgv_grid17.setAdapter(new XiaoAdapter(notifylist17, 17));

        notifylist18.add(new UserQuestionnaireBean(18, "不想", 1));
        notifylist18.add(new UserQuestionnaireBean(18, "想", 2));
        notifylist18.add(new UserQuestionnaireBean(18, "没有决定", 3));
        notifylist18.add(new UserQuestionnaireBean(18, "不想说", 4));
        sgv_grid18.setAdapter(new XiaoAdapter(notifylist18, 18));

        notifylist19.add(new UserQuestionnaireBean(19, "没有", 1));
        notifylist19.add(new UserQuestionnaireBean(19, "猫", 2));
        notifylist19.add(new UserQuestionnaireBean(19, "狗", 3));
        notifylist19.add(new UserQuestionnaireBean(19, "猫+狗", 4));
        notifylist19.add(new UserQuestionnaireBean(19, "鸟", 5));
        notifylist19.add(new UserQuestionnaireBean(19, "其他", 6));
        sgv_grid19.setAdapter(new XiaoAdapter(notifylist19, 19));

        notifylist20.add(new UserQuestionnaireBean(20, "婚姻中", 1));
        notifylist20.add(new UserQuestionnaireBean(20, "离婚", 2));
        notifylist20.add(new UserQuestionnaireBean(20, "分居", 3));
        notifylist20.add(new UserQuestionnaireBean(20, "一方已经离世", 4));
        notifylist20.add(new UserQuestionnaireBean(20, "父母都离世了", 5));
        sgv_grid20.setAdapter(new XiaoAdapter(notifylist20, 20));

        notifylist21.add(new UserQuestionnaireBean(21, "1", 1));
        notifylist21.add(new UserQuestionnaireBean(21, "2", 2));
        notifylist21.add(new UserQuestionnaireBean(21, "3", 3));
        notifylist21.add(new UserQuestionnaireBean(21, "更小", 4));
        sgv_grid21.setAdapter(new XiaoAdapter(notifylist21, 21));

        QuestPresenter.getInstance().GetData3(3, this);
        QuestPresenter.getInstance().GetData4(4, this);
        if (editBean != null) {
            tv_guojia.setText(editBean.getCountry());
            // For a country other than 中国 the province field stays empty and the saved province
            // and city become the submit fallback; for 中国 they are shown as "province,city".
            if(!editBean.getCountry().equals("中国")){
                tv_shenshi.setText("");
                provincecitys= editBean.getProvince()+","+editBean.getCity();
            }else {
                tv_shenshi.setText(editBean.getProvince() + "," + editBean.getCity());
            }
            tv_shengri.setText(editBean.getBirthday());

            // Saved prices are written as text. MyDetailSuccess writes the minimums into the same
            // fields, so whichever of the two replies arrives last sets the visible values.
            if (TextUtils.isEmpty(editBean.getVideo_price() + "")) {
                videoPrice.setText(voicePriceId + "");
                voicePrice.setText(videoPriceId + "");
            } else {
                videoPrice.setText(editBean.getVideo_price() + "");
                voicePrice.setText(editBean.getVoice_price() + "");
            }

            voicePrice.setHint("最低" + voicePriceId + ".00元/分钟");
            videoPrice.setHint("最低" + videoPriceId + ".00元/分钟");


            if (TextUtils.isEmpty(editBean.getVideo_price() + "")) {
                tv11.setVisibility(View.GONE);
            } else {
                // Padding for tv11 is the measured width of the saved voice price; tv12 below uses
                // the saved video price.
                int margin = Utils.dpToPx(14);
                float price = getTextWidth(editBean.getVoice_price() + "", margin);
                tv11.setPadding((int) price, 0, 0, 0);
                tv11.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(editBean.getVoice_price() + "")) {
                tv12.setVisibility(View.GONE);
            } else {
                tv12.setVisibility(View.VISIBLE);
                int margin = Utils.dpToPx(14);
                float price = getTextWidth(editBean.getVideo_price() + "", margin);
                tv12.setPadding((int) price, 0, 0, 0);
                tv12.setVisibility(View.VISIBLE);
            }

            et_xingqu.setText(editBean.getInteresting());
            et_sdsm.setText(editBean.getOthersay());
            // The work field, position and education come back as objects with an id and a name.
            // The id goes into the submit field and the name into the view, so the submit works
            // without reopening the pickers.
            if (editBean.getWorkspace() != null) {
                workspace = editBean.getWorkspace().getId();
                tv_gzly.setText(editBean.getWorkspace().getName());
            }
            if (editBean.getPosition() != null) {
                position = editBean.getPosition().getId();
                et_zhiye.setText(editBean.getPosition().getName());
            }
            if (editBean.getEducation() != null) {
                education = editBean.getEducation().getId();
                tv_sjycd.setText(editBean.getEducation().getName());
            }

            // "1" selects index 0, "2" index 1, and any other non-empty value index 2.
            if (!TextUtils.isEmpty(editBean.getSex())) {
                if (editBean.getSex().equals("1")) {
                    notifylist1.get(0).setIsSelect(1);
                } else if (editBean.getSex().equals("2")) {
                    notifylist1.get(1).setIsSelect(1);
                } else {
                    notifylist1.get(2).setIsSelect(1);
                }
            }
            // Groups 3, 17 and 21 only mark the matching entry and never clear the others, so a
            // default such as 无所谓 in group 3 stays selected too. Groups 4, 5, 6, 9, 10, 15, 16,
            // 18, 19 and 20 clear every entry that doesn't match.
            if (!TextUtils.isEmpty(editBean.getFriendsex())) {
                for (int i = 0; i < notifylist3.size(); i++) {
                    if ((notifylist3.get(i).getUrl() + "").equals(editBean.getFriendsex())) {
                        notifylist3.get(i).setIsSelect(1);
                    }
                }
            }
            // Saved purposes are a comma list such as "2,5"; each url code in notifylist2 is
            // compared as a string against every part.
            if (!TextUtils.isEmpty(editBean.getFriendmd())) {
                String[] friendmds = editBean.getFriendmd().split(",");
                for (int i = 0; i < notifylist2.size(); i++) {
                    for (int j = 0; j < friendmds.length; j++) {
                        if ((notifylist2.get(i).getUrl() + "").equals(friendmds[j])) {
                            notifylist2.get(i).setIsSelect(1);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getYhchild())) {
                for (int i = 0; i < notifylist4.size(); i++) {

                    if ((notifylist4.get(i).getUrl() + "").equals(editBean.getYhchild())) {
                        notifylist4.get(i).setIsSelect(1);
                    } else {
                        notifylist4.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getChatyou())) {
                for (int i = 0; i < notifylist5.size(); i++) {
                    if ((notifylist5.get(i).getUrl() + "").equals(editBean.getChatyou())) {
                        notifylist5.get(i).setIsSelect(1);
                    } else {
                        notifylist5.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getWithsmoke())) {
                for (int i = 0; i < notifylist6.size(); i++) {
                    if ((notifylist6.get(i).getUrl() + "").equals(editBean.getWithsmoke())) {
                        notifylist6.get(i).setIsSelect(1);
                    } else {
                        notifylist6.get(i).setIsSelect(0);
                    }
                }
            }

            if (!TextUtils.isEmpty(editBean.getYearmoney())) {
                for (int i = 0; i < notifylist9.size(); i++) {
                    if ((notifylist9.get(i).getUrl() + "").equals(editBean.getYearmoney())) {
                        notifylist9.get(i).setIsSelect(1);
                    } else {
                        notifylist9.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getLanguage())) {
                for (int i = 0; i < notifylist10.size(); i++) {
                    if ((notifylist10.get(i).getUrl() + "").equals(editBean.getLanguage())) {
                        notifylist10.get(i).setIsSelect(1);
                    } else {
                        notifylist10.get(i).setIsSelect(0);
                    }
                }
            }
            // The one saved lifestyle string is split once per group. Each group only reacts to
            // its own codes, which works because the four groups' codes don't overlap.
            if (!TextUtils.isEmpty(editBean.getLifetype())) {
                String[] m = editBean.getLifetype().split(",");

                for (int i = 0; i < notifylist11.size(); i++) {
                    for (int j = 0; j < m.length; j++) {
                        if ((notifylist11.get(i).getUrl() + "").equals(m[j])) {
                            notifylist11.get(i).setIsSelect(1);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getLifetype())) {
                String[] m = editBean.getLifetype().split(",");

                for (int i = 0; i < notifylist12.size(); i++) {
                    for (int j = 0; j < m.length; j++) {
                        if ((notifylist12.get(i).getUrl() + "").equals(m[j])) {
                            notifylist12.get(i).setIsSelect(1);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getLifetype())) {
                String[] m = editBean.getLifetype().split(",");

                for (int i = 0; i < notifylist13.size(); i++) {
                    for (int j = 0; j < m.length; j++) {
                        if ((notifylist13.get(i).getUrl() + "").equals(m[j])) {
                            notifylist13.get(i).setIsSelect(1);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getLifetype())) {
                String[] m = editBean.getLifetype().split(",");

                for (int i = 0; i < notifylist14.size(); i++) {
                    for (int j = 0; j < m.length; j++) {
                        if ((notifylist14.get(i).getUrl() + "").equals(m[j])) {
                            notifylist14.get(i).setIsSelect(1);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getIsmarry())) {
                for (int i = 0; i < notifylist15.size(); i++) {

                    if ((notifylist15.get(i).getUrl() + "").equals(editBean.getIsmarry())) {
                        notifylist15.get(i).setIsSelect(1);
                    } else {
                        notifylist15.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getFat())) {
                for (int i = 0; i < notifylist16.size(); i++) {

                    if ((notifylist16.get(i).getUrl() + "").equals(editBean.getFat())) {
                        notifylist16.get(i).setIsSelect(1);
                    } else {
                        notifylist16.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getChild())) {
                for (int i = 0; i < notifylist17.size(); i++) {

                    if ((notifylist17.get(i).getUrl() + "").equals(editBean.getChild())) {
                        notifylist17.get(i).setIsSelect(1);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getWantachild())) {
                for (int i = 0; i < notifylist18.size(); i++) {
                    if ((notifylist18.get(i).getUrl() + "").equals(editBean.getWantachild())) {
                        notifylist18.get(i).setIsSelect(1);
                    } else {
                        notifylist18.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getIsanimal())) {
                for (int i = 0; i < notifylist19.size(); i++) {
                    if ((notifylist19.get(i).getUrl() + "").equals(editBean.getIsanimal())) {
                        notifylist19.get(i).setIsSelect(1);
                    } else {
                        notifylist19.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getYourfm())) {
                for (int i = 0; i < notifylist20.size(); i++) {
                    if ((notifylist20.get(i).getUrl() + "").equals(editBean.getYourfm())) {
                        notifylist20.get(i).setIsSelect(1);
                    } else {
                        notifylist20.get(i).setIsSelect(0);
                    }
                }
            }
            if (!TextUtils.isEmpty(editBean.getPaihang())) {
                for (int i = 0; i < notifylist21.size(); i++) {

                    if ((notifylist21.get(i).getUrl() + "").equals(editBean.getPaihang())) {
                        notifylist21.get(i).setIsSelect(1);
                    }
                }
            }
            // yexin is stored as "1" to "4" and the bar runs 0 to 3, so "3" sets progress 2. A
            // non-numeric value would make parseInt throw.
            if (!TextUtils.isEmpty(editBean.getYexin())) {
                yexin = editBean.getYexin();
                sb_yexin.setProgress(Integer.parseInt(editBean.getYexin()) - 1);
            }

            // Height is stored in centimetres and used directly as progress, for example "175"
            // sets 175 on the 0 to 200 bar.
            if (!TextUtils.isEmpty(editBean.getHeight())) {
                height = editBean.getHeight();

                sb_shengao.setProgress(Integer.parseInt(editBean.getHeight()));
                tv_shengao.setText(editBean.getHeight() + "cm");
            }
            // The avatar URL is shown and also kept in avatar, so tv_step14's avatar check passes
            // without a new upload.
            GlideUtils.setImageCircle(editBean.getAvatar(), logo_iv);
            et_name.setText(editBean.getNickname());
            avatar = editBean.getAvatar();
        }
    }

    /**
     * Photo deleted: the photo grid is reloaded from the server.
     */
    @Override
    public void onGetDelSuccess() {
        hideLoading();
        getDate();
    }

    /**
     * Photo uploaded: the photo grid is reloaded, and its callback also hides the loading
     * indicator shown by savebitmap.
     */
    @Override
    public void onGetUpdateSuccess(List<String> result) {
        hideLoading();
        getDate();
    }

    @Override
    public void MyDetailSuccess(List<PriveBean> beans) {
        // Index 0 is the voice price and index 1 the video price. The list must hold at least two
        // entries, and each minimum is also written as the field's starting text.
        voicePriceId = beans.get(0).price;
        videoPriceId = beans.get(1).price;

        voicePrice.setText(beans.get(0).price + "");
        videoPrice.setText(beans.get(1).price + "");
        voicePrice.setHint("最低" + voicePriceId + ".00元/分钟");
        videoPrice.setHint("最低" + videoPriceId + ".00元/分钟");
    }

    /**
     * Rebuilds both photo lists from the result and adds the "-1" add tile while there are fewer
     * than six photos. Three photos give mList [a, b, c, "-1"]; six photos give no tile; none
     * gives ["-1"] alone.
     */
    @Override
    public void onGetListSuccess(ArrayList<String> result) {
        hideLoading();
        list.clear();
        mList.clear();
        if (result != null && result.size() > 0) {
            list.addAll(result);
            mList.addAll(result);
        }
        if (mList.size() < 6) {
            mList.add("-1");
        }

        // The adapter gets the mList object itself; tv_step11 and tv_step7 later read mList.size()
        // to check that a photo exists.
        adapters.setNotifylist((ArrayList<String>) mList);
    }

    /**
     * Avatar upload finished: result becomes the avatar value sent with Quest and stored as
     * "user_head".
     */
    @Override
    public void onUpdateImageSuccess(String result, int type) {
        avatar = result;
    }

    @Override
    public void onUpdateImageSuccess(String result) {
    }

    /**
     * Adds one purpose entry per bean, labelled with its 1-based position and using that position
     * as the url code. The second bean named X becomes label "2.X" with url 2. A non-empty
     * isSelected is parsed as the initial flag.
     */
    @Override
    public void MudiListSuccess(List<MudiBean> beans) {
        this.beanList=beans;
        for (int i=0;i<this.beanList.size();i++) {
            if (TextUtils.isEmpty(this.beanList.get(i).getIsSelected())) {
                 notifylist2.add(new UserQuestionnaireBean(2, (i+1)+"."+this.beanList.get(i).getName(), i + 1));
            } else {
                notifylist2.add(new UserQuestionnaireBean(2, (i+1)+"."+this.beanList.get(i).getName(), i + 1, Integer.parseInt(this.beanList.get(i).getIsSelected())));
            }
        }
        // A new adapter is set each time, so the list is shown even if GetDataDetailSuccess set an
        // adapter over the then-empty list earlier.
        slv_friend.setAdapter(new XiaoAdapter(notifylist2,2));
    }

    @Override
    public void MyDetailSuccess(MyDetailBean b) {
    }

    /**
     * Called with a string result: marks the questionnaire as done in "wjdc", stores the avatar as
     * "user_head" and shows the closing panel rl_view10 with step 10. A later visit to this screen
     * therefore opens in edit mode.
     */
    @Override
    public void MyDetailSuccess(String b) {
        hideLoading();
        SpUtils.putString("wjdc", "1");
        SpUtils.putString("user_head", avatar);
        step=10;
        rl_view9.setVisibility(View.GONE);
        rl_view10.setVisibility(View.VISIBLE);
        tv_left.setText("返回");
    }

    @Override
    public void MyYcwzSuccess(String b) {

    }

    /**
     * Layout used for this screen's content view.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_questions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the
        // superclass has run its onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Shared error callback for every presenter used here: clears the loading indicator and shows
     * the server message as a toast.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Loads the two-level province/city data from the assets file province.json on the calling
     * thread. It fills options1Items with the province beans and options2Items with each
     * province's city names in the same order. The area lists it builds are not stored in any
     * field.
     */
    private void inItCity() {
        /**
         * 注意：预先初始化一次数据，如果数据量大，会阻塞UI加载
         * 建议：子线程初始化数据
         */
        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        List<CityListBeans> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // One city list is added per province, so options2Items ends up the same size as
        // options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

        }
    }

    /**
     * *省
     * 获取assets本地文件
     */
    private String getJson(Context context, String fileName) {

        // Reads the asset line by line and joins the lines without separators. An IOException is
        // only printed, so a missing file gives "" or the text read before the failure.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Android原生json解析方式
     * 将Json文件转换为String格式的字符串
     */
    private static List<CityListBeans> parseData(String result) {

        List<CityListBeans> detail = new ArrayList<>();
        try {
            // Each array element is turned back into a string and mapped onto CityListBeans
            // through Gson. Any exception, including one for "" input, is printed and the beans
            // parsed so far are returned, possibly none.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBeans entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBeans.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null, so inItCity can loop over the result without a check.
        return detail;
    }

}
