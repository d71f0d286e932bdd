/*
 * Builds a filter form for searching other users and shows the matches as a grid of avatars.
 * initView fills several choice grids, two seek bars and two range bars with their starting
 * values. It also loads province and city data from a bundled JSON asset for the address picker.
 * Picker callbacks and XiaoAdapter clicks write the user's choices into fields and into the
 * selection flags of the FineSearchBean lists. The search button reads all of that state back and
 * passes it to TwoPrester. The presenter callbacks either swap the form for a result grid, fill
 * the multi-select list and the education and job options, or offer a membership prompt on error.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CityListBeans;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.QuertPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.MudiListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.MyScrollView;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.RangeBarView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the view for three presenters: QuertPresenter answers in MudiListSuccess, QuestPresenter
 * answers in GetDataSuccess, and TwoPrester answers in FineSearchSuccess. The onError handler
 * shows the membership popup whatever code or message arrives.
 */
public class FineSearchActivity extends BaseActivity implements IFineSearchViewer, GetDataViewer, MudiListViewer {
    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.sgv_grid1)
    NoScrollGridView sgvsex1;
    @BindView(R.id.sgv_grid3)
    NoScrollGridView sgvsex3;
    @BindView(R.id.sgv_grid4)
    NoScrollGridView sgvsex4;
    @BindView(R.id.sgv_grid5)
    NoScrollGridView sgvsex5;
    @BindView(R.id.sgv_grid6)
    NoScrollGridView sgvsex6;
    @BindView(R.id.gv_list)
    GridView gv_list;
    @BindView(R.id.sgv_grid8)
    NoScrollGridView sgvsex8;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_kan)
    TextView tv_kan;
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.sb_shengao)
    SeekBar sbShengao;
    @BindView(R.id.view_range_bar)
    RangeBarView rangeBarView;
    @BindView(R.id.sb_kan)
    SeekBar sb_kan;
    @BindView(R.id.iv_kan)
    ImageView iv_kan;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.rbv_money)
    RangeBarView rbvmoney;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_hart)
    TextView tv_hart;
    @BindView(R.id.tv_xiyan)
    TextView tv_xiyan;
    @BindView(R.id.tv_jiu)
    TextView tv_jiu;
    @BindView(R.id.tv_hose)
    TextView tv_hose;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_haizi)
    TextView tv_haizi;
    @BindView(R.id.tv_dog)
    TextView tv_dog;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_btnser)
    LinearLayout llBtnser;
    @BindView(R.id.lin_tv_school)
    TextView linTvSchool;
    @BindView(R.id.lin_tv_hart)
    TextView linTvHart;
    @BindView(R.id.lin_tv_xiyan)
    TextView linTvXiyan;
    @BindView(R.id.lin_tv_hose)
    TextView linTvHose;
    @BindView(R.id.lin_tv_car)
    TextView linTvCar;
    @BindView(R.id.lin_tv_haizi)
    TextView linTvHaizi;
    @BindView(R.id.lin_tv_dog)
    TextView linTvDog;
    @BindView(R.id.lin_et_job)
    TextView linEtJob;
    @BindView(R.id.et_job)
    TextView et_job;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.slv_friend)
    NoScrollListView slv_friend;

    /**
     * Tracks which panel is showing. It is 0 while the filter form is visible and 1 after a
     * non-empty result replaces it.
     */
    private int step = 0;
    /**
     * Holds the minimum height sent with the search. It stays empty until the user drags the
     * height bar, because the starting progress of 100 is set before the listener is attached.
     */
    private String height = "";
    /**
     * Holds the job filter id sent with the search. "0" stands for the "没要求" entry, and the job
     * picker in GetDataSuccess overwrites it.
     */
    private String hangye = "0";
    /**
     * Each list backs one grid, and every entry carries its own selection flag. List 2 is filled
     * by MudiListSuccess, and list 7 holds the search results. The search button reads each chosen
     * cate_id from these lists.
     */
    List<FineSearchBean> notifylist1 = new ArrayList<>();
    List<FineSearchBean> notifylist2 = new ArrayList<>();
    List<FineSearchBean> notifylist3 = new ArrayList<>();
    List<FineSearchBean> notifylist4 = new ArrayList<>();
    List<FineSearchBean> notifylist5 = new ArrayList<>();
    List<FineSearchBean> notifylist6 = new ArrayList<>();
    List<FineSearchBean> notifylist7 = new ArrayList<>();
    List<FineSearchBean> notifylist8 = new ArrayList<>();
    /**
     * These defaults equal the bounds given to the two range bars (18 to 65, and 3 to 100). The
     * first labels and thumb positions are therefore drawn from them.
     */
    int leftValue = 18;//年龄
    int rightValue = 65;
    int leftValuemoney = 3;//资产范围
    int rightValuemoney = 100;
    private OptionsPickerView pvOptions;
    @BindView(R.id.sv_view)
    MyScrollView sv_view;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    /**
     * Holds the education options from the type 2 request made in onResume. It stays null until
     * that answer arrives, and until then tapping the school row does nothing.
     */
    List<GetDataBean> jybeanlist;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_finesearch;
    }

    private String id;

    @Override
    public void initView() {
        // inItCity runs synchronously here, so options1Items is already filled or left empty
        // before any tap on the address row. The purpose list, by contrast, arrives later through
        // MudiListSuccess.
        setStatusBar(R.color.colorPages, true);
        id = SpUtils.getString("uid", "");
        inItCity();
        QuertPresenter.getInstance().MudiList(this);
        // Sets up the gender grid. Among these entries only the catch-all "不限" uses the
        // four-argument constructor; its cate_id is 3.
        notifylist1.add(new FineSearchBean(1, "男士", 0));
        notifylist1.add(new FineSearchBean(2, "女士", 0));
        notifylist1.add(new FineSearchBean(3, "不限", 0, 1));
        sgvsex1.setAdapter(new XiaoAdapter(notifylist1, 1));
        // The range is 0 to 200, and the bar starts at 100. Because the listener is attached
        // afterwards, tvShengao and height keep their starting values until the user moves the
        // bar.
        sbShengao.setMax(200);
        sbShengao.setProgress(100);
        sbShengao.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int i, boolean b) {
                LogUtil.iYx("---sb_shengao---" + String.valueOf(i));
                // Example: dragging to 170 shows "170cm+" and makes the height sent with the
                // search "170".
                tvShengao.setText(i + "cm+");
                height = String.valueOf(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Sets up the age range bar with bounds 18 to 65. The listener copies both thumb values
        // into the fields and appends "+" only when the right thumb sits at the upper bound. For
        // example, 25 and 65 give "25-65+", while 25 and 40 give "25-40".
        rangeBarView.setDatas(18, 65, 1, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int leftValue, int rightValue) {
                Log.i("Application", "tv_age==onMoveValue: " + leftValue + "万-" + rightValue + "万+");
                FineSearchActivity.this.rightValue = rightValue;
                FineSearchActivity.this.leftValue = leftValue;
                if (rightValue == 65) {
                    tv_age.setText(leftValue + "-" + rightValue + "+");
                } else {
                    tv_age.setText(leftValue + "-" + rightValue);
                }
            }
        });
        // Writes the first label before any drag. With the defaults, it reads "18-65+".
        if (rightValue == 65) {
            tv_age.setText(leftValue + "-" + rightValue + "+");
        } else {
            tv_age.setText(leftValue + "-" + rightValue);
        }
        // After a 200 ms pause on a separate thread, moves both thumbs to the values held in
        // leftValue and rightValue at that moment.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rangeBarView.setCircleMoveCoordinateByValue(leftValue, rightValue);
            }
        }.start();
        // The distance bar starts at its maximum of 200, so its label starts with the "+" form.
        sb_kan.setMax(200);
        sb_kan.setProgress(200);
        tv_kan.setText("200km+");
        sb_kan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int i, boolean b) {
                LogUtil.iYx("---sb_juli---" + String.valueOf(i));
                // The "+" suffix appears only at the maximum, so 150 shows "150km" and 200 shows
                // "200km+". This bar only drives the label; the search sends the selected state of
                // iv_kan instead.
                if (i == 200) {
                    tv_kan.setText(i + "km+");
                } else {
                    tv_kan.setText(i + "km");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Sets up the asset range bar with bounds 3 to 100. Its label always ends with "万+". For
        // example, 10 and 50 show "10万-50万+".
        rbvmoney.setDatas(3, 100, 1, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int leftValuemoney, int rightValuemoney) {
                Log.i("Application", "rbvmoney==onMoveValue: " + leftValuemoney + "万-" + rightValuemoney + "万+");
                FineSearchActivity.this.leftValuemoney = leftValuemoney;
                FineSearchActivity.this.rightValuemoney = rightValuemoney;
                tv_money.setText(leftValuemoney + "万-" + rightValuemoney + "万+");
            }
        });
        tv_money.setText(leftValuemoney + "万-" + rightValuemoney + "万+");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rbvmoney.setCircleMoveCoordinateByValue(leftValuemoney, rightValuemoney);
            }
        }.start();
        // Sets up the membership filter. Here the catch-all "任何人" is listed first, with cate_id 1.
        notifylist3.add(new FineSearchBean(1, "任何人", 0, 1));
        notifylist3.add(new FineSearchBean(2, "会员", 0));
        notifylist3.add(new FineSearchBean(3, "会员+实名", 0));
        sgvsex3.setAdapter(new XiaoAdapter(notifylist3, 3));
        // Sets up the body type grid. The third argument is the value that getView reads through
        // getUrl to choose an icon pair, 1 to 5. The "没要求" entry has 0 there, which matches no
        // icon branch.
        notifylist4.add(new FineSearchBean(1, "瘦", 1));
        notifylist4.add(new FineSearchBean(2, "健美", 2));
        notifylist4.add(new FineSearchBean(3, "匀称", 3));
        notifylist4.add(new FineSearchBean(4, "微胖", 4));
        notifylist4.add(new FineSearchBean(5, "特别胖", 5));
        notifylist4.add(new FineSearchBean(0, "没要求", 0, 1));
        sgvsex4.setAdapter(new XiaoAdapter(notifylist4, 4));
        // Sets up the language grid. Its catch-all "不限" has cate_id 1.
        notifylist5.add(new FineSearchBean(1, "不限", 0, 1));
        notifylist5.add(new FineSearchBean(2, "英语", 0));
        notifylist5.add(new FineSearchBean(3, "法语", 0));
        notifylist5.add(new FineSearchBean(4, "日语", 0));
        notifylist5.add(new FineSearchBean(5, "韩语", 0));
        notifylist5.add(new FineSearchBean(6, "其他", 0));
        sgvsex5.setAdapter(new XiaoAdapter(notifylist5, 5));
        // Sets up the marital status grid and the asset bracket grid below it. In both, the
        // catch-all entry has cate_id 0 and is built with the four-argument constructor.
        notifylist6.add(new FineSearchBean(1, "单身", 0));
        notifylist6.add(new FineSearchBean(2, "已婚", 0));
        notifylist6.add(new FineSearchBean(3, "同居", 0));
        notifylist6.add(new FineSearchBean(4, "离婚", 0));
        notifylist6.add(new FineSearchBean(5, "分居", 0));
        notifylist6.add(new FineSearchBean(6, "丧偶", 0));
        notifylist6.add(new FineSearchBean(0, "无所谓", 0, 1));
        sgvsex6.setAdapter(new XiaoAdapter(notifylist6, 6));
        notifylist8.add(new FineSearchBean(1, "少于10万", 0));
        notifylist8.add(new FineSearchBean(2, "10-30万", 0));
        notifylist8.add(new FineSearchBean(3, "30-50万", 0));
        notifylist8.add(new FineSearchBean(4, "50-100万", 0));
        notifylist8.add(new FineSearchBean(5, "100万以上", 0));
        notifylist8.add(new FineSearchBean(0, "无所谓", 0, 1));
        sgvsex8.setAdapter(new XiaoAdapter(notifylist8, 8));
    }

    @Override
    protected void onResume() {
        // Asks for the education list (type 2) on every resume. The answer only refreshes
        // jybeanlist and opens nothing.
        super.onResume();
        getWindow().setNavigationBarColor(0xfff1f0f5);
        QuestPresenter.getInstance().GetData(2, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * These hold the codes that the pickers send with the search. The defaults for school,
     * smoking, housing, car, children and pets equal the codes their pickers give for the
     * catch-all entry: "0", 0, 12, 11, 0 and 2. isjiu starts at 3, the code for its first entry.
     * ishart starts at 0, which is none of the codes its picker produces (3, 4, 5 or 13).
     */
    String isschool="0";
    int ishart=0;
    int isxiyan=0;
    int isjiu=3;
    int ishose=12;
    int iscar=11;
    int ishaizi=0;
    int isdog=2;

    @OnClick({R.id.tv_left, R.id.ll_btn, R.id.ll_btnser, R.id.tv_xiyan, R.id.tv_jiu, R.id.tv_hart,
            R.id.ll_address, R.id.tv_haizi, R.id.tv_dog,
            R.id.iv_kan, R.id.tv_school, R.id.tv_hose, R.id.tv_car, R.id.lin_tv_school, R.id.lin_tv_hose, R.id.et_job,
            R.id.lin_et_job, R.id.lin_tv_xiyan, R.id.lin_tv_car, R.id.lin_tv_dog, R.id.lin_tv_hart, R.id.lin_tv_haizi,})
    public void onViewClicked(View view) {
        // Most options have both a label view and a value view. Their ids share one case, so
        // tapping either opens the same picker.
        switch (view.getId()) {
            // The job picker is not built here. It is requested as type 5, and GetDataSuccess
            // opens it once the list arrives.
            case R.id.lin_et_job:
            case R.id.et_job:
                //职业
                QuestPresenter.getInstance().GetData(5, this);
                break;
            case R.id.iv_kan:
                // Toggles the selected state of iv_kan. The search later sends that state as "1"
                // or "0".
                if (iv_kan.isSelected()) {
                    iv_kan.setSelected(false);
                } else {
                    iv_kan.setSelected(true);

                }

                break;
            case R.id.lin_tv_car:
            case R.id.tv_car:
                // Maps the car picker index to a code: 0 becomes 9, 1 becomes 10, and the last
                // entry ("无所谓") becomes 11. The chosen text is shown with three trailing spaces,
                // as in the other pickers.
                List listss4 = new ArrayList<>();
                listss4.add("开车出行");
                listss4.add("乘公共交通");
                listss4.add("无所谓");
                PickerUtils.showSinglPickers(this, listss4, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        if (selectd == 2) {
                            iscar = 11;
                        } else {
                            iscar = selectd + 9;
                        }
                        tv_car.setText(listss4.get(selectd) + "   ");

                    }
                });
                break;
            case R.id.lin_tv_haizi:
            case R.id.tv_haizi://要不要孩子
                // The children code is the picker index itself: 0 for "无所谓", 1 for "想", 2 for
                // "不想".
                List listss5 = new ArrayList<>();
                listss5.add("无所谓");
                listss5.add("想");
                listss5.add("不想");
                PickerUtils.showSinglPickers(this, listss5, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        ishaizi = selectd;
                        tv_haizi.setText(listss5.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.lin_tv_dog:
            case R.id.tv_dog://能否接受
                // The pet code is the index plus one: "介意" becomes 1 and "无所谓" becomes 2.
                List listss6 = new ArrayList<>();
                listss6.add("介意");
                listss6.add("无所谓");
                PickerUtils.showSinglPickers(this, listss6, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        isdog = selectd + 1;
                        tv_dog.setText(listss6.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.lin_tv_hart:
            case R.id.tv_hart:
                // Maps the drinking index to a fixed code: 0 becomes 3, 1 becomes 4, 2 becomes 5,
                // and "无所谓" becomes 13. The search sends this value both on its own and inside the
                // packed lifestyle string.
                List listss = new ArrayList<>();
                listss.add("不喝酒");
                listss.add("偶尔喝酒");
                listss.add("经常喝酒");
                listss.add("无所谓");
                PickerUtils.showSinglPickers(this, listss, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        if (selectd == 0) {
                            ishart = 3;
                        } else if (selectd == 1) {
                            ishart = 4;
                        } else if (selectd == 2) {
                            ishart = 5;
                        } else if (selectd == 3) {
                            ishart = 13;
                        }
                        tv_hart.setText(listss.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.lin_tv_hose://婚后的住房
            case R.id.tv_hose:
                // Maps the housing index to a code: 0 to 2 become 6 to 8, and "不在意" becomes 12.
                List listss3 = new ArrayList<>();
                listss3.add("自住房");
                listss3.add("租房住");
                listss3.add("和父母住一起");
                listss3.add("不在意");
                PickerUtils.showSinglPickers(this, listss3, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        if (selectd == 3) {
                            ishose = 12;
                        } else {
                            ishose = selectd + 6;
                        }
                        tv_hose.setText(listss3.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.tv_jiu://饮酒
                // This picker is bound only to tv_jiu and maps index 0 to 2 onto codes 3 to 5.
                List listss2 = new ArrayList<>();
                listss2.add("不喝酒");
                listss2.add("偶尔喝酒");
                listss2.add("经常喝酒");
                PickerUtils.showSinglPickers(this, listss2, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        isjiu=selectd+3;
                        tv_jiu.setText(listss2.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.lin_tv_xiyan:
            case R.id.tv_xiyan://吸烟
                List listss1 = new ArrayList<>();
                // The smoking code is the picker index: 0 for "无所谓", 1 for "吸烟", 2 for "不吸烟".
                listss1.add("无所谓");
                listss1.add("吸烟");
                listss1.add("不吸烟");
                PickerUtils.showSinglPickers(this, listss1, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        isxiyan = selectd;
                        tv_xiyan.setText(listss1.get(selectd) + "   ");
                    }
                });
                break;
            case R.id.lin_tv_school:
            case R.id.tv_school://学历
                // Tapping does nothing until the type 2 answer has filled jybeanlist with at least
                // one item.
                if(jybeanlist!=null&&jybeanlist.size()>0){
                    List listss7 = new ArrayList<>();
                    listss7.add("无所谓");
                    for (int i=0;i<jybeanlist.size();i++){
                        listss7.add(jybeanlist.get(i).getName());
                    }
                    PickerUtils.showSinglPickers(this, listss7, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int selectd, int id) {
                            //第0项是"无所谓"，之后的项与jybeanlist错开一位
                            isschool = selectd == 0 ? "0" : jybeanlist.get(selectd - 1).getId();
                            tv_school.setText(listss7.get(selectd) + "   ");
                        }
                    });
                }

                break;
            case R.id.ll_address://居住地
                // Opens the picker only if the province data from the asset was parsed into at
                // least one entry.
                if (options1Items != null && options1Items.size() > 0) {
                    showAddress();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_btn:
                // Returns from the result grid to the filter form and puts the title back.
                step = 0;
                sv_view.setVisibility(View.VISIBLE);
                tv_title.setText("精细搜索 ");
                rl_two.setVisibility(View.GONE);
                break;
            case R.id.ll_btnser:
                // Each single-choice loop keeps the cate_id of the last selected entry and falls
                // back to 1 if none is selected. XiaoAdapter keeps exactly one entry selected in
                // these grids, so the loop yields that entry. For example, with gender left on
                // "不限" it gives 3.
                int cate_idggs = 1;
                for (int t = 0; t < notifylist1.size(); t++) {
                    if (notifylist1.get(t).getIsSelect() == 1) {
                        cate_idggs = notifylist1.get(t).getCate_id();
                    }
                }
                // Joins every selected purpose id with a trailing comma and then removes the last
                // comma. For example, ids 1 and 3 give "1,3," and then "1,3". With nothing
                // selected, the value stays "".
                String cate_idmudi = "";
                for (int t = 0; t < notifylist2.size(); t++) {
                    if (notifylist2.get(t).getIsSelect() == 1) {
                        cate_idmudi = cate_idmudi + (notifylist2.get(t).getCate_id()) + ",";
                    }

                }
                String cate_idmudis = "";
                if (!TextUtils.isEmpty(cate_idmudi)) {
                    cate_idmudis = cate_idmudi.substring(0, cate_idmudi.length() - 1);
                }
                // The age filter is sent as the label text, such as "18-65+" or "25-40", not as
                // the two numbers.
                String nl = tv_age.getText().toString();
                int cate_idzc = 1;
                for (int t = 0; t < notifylist8.size(); t++) {
                    if (notifylist8.get(t).getIsSelect() == 1) {
                        cate_idzc = notifylist8.get(t).getCate_id();
                    }
                }
                int cate_idhy = 1;
                for (int t = 0; t < notifylist3.size(); t++) {
                    if (notifylist3.get(t).getIsSelect() == 1) {
                        cate_idhy = notifylist3.get(t).getCate_id();
                    }
                }
                int cate_idsg = 1;
                for (int t = 0; t < notifylist4.size(); t++) {
                    if (notifylist4.get(t).getIsSelect() == 1) {
                        cate_idsg = notifylist4.get(t).getCate_id();
                    }
                }
                // The place filter is whatever tv_address shows, including the trailing space that
                // showAddress appends. The device position comes from the application object.
                String cate_idjl = tv_address.getText().toString();
                String address = CmApplication.getInstance().LatLongposition;
                int cate_idyy = 1;
                for (int t = 0; t < notifylist5.size(); t++) {
                    if (notifylist5.get(t).getIsSelect() == 1) {
                        cate_idyy = notifylist5.get(t).getCate_id();
                    }
                }
                int cate_idhf = 1;
                for (int t = 0; t < notifylist6.size(); t++) {
                    if (notifylist6.get(t).getIsSelect() == 1) {
                        cate_idhf = notifylist6.get(t).getCate_id();
                    }
                }
                    showLoading();
                    // Arguments go in a fixed position order. The packed argument joins smoking,
                    // housing, car and drinking with commas; the defaults give "0,12,11,0". The
                    // distance flag is "1" when iv_kan is selected.
                    TwoPrester.getInstance().FineSearchList(hangye, height, id, "" + cate_idggs, "" + cate_idmudis, "" + nl, iv_kan.isSelected() ? "1" : "0", "" + cate_idzc, "" + cate_idhy,
                            "" + cate_idsg, "" + cate_idjl, "" + address, "" + isschool, "" + ishart, "" + cate_idyy, isxiyan + ","+ishose+","+iscar+","+ishart, "" + cate_idhf, "" + ishaizi,""+isdog, this);

                break;
        }
    }

    @Override
    public void FineSearchSuccess(ArrayList<FineSearchListBean> bean) {
        // The application flag and the "sousuo" preference are both set before the result is
        // checked, so an empty result sets them too.
        CmApplication.getInstance().asonggx = true;
        hideLoading();
        SpUtils.putString("sousuo", "1");
        // Clearing here keeps results from a previous search out of the new grid.
        notifylist7.clear();
        // A non-empty result hides the form and the right-hand title button and shows the result
        // grid. An empty result leaves the form visible, shows a toast and hides the grid.
        if (bean != null && bean.size() > 0) {//精细搜索有
            step = 1;
            tv_right.setVisibility(View.GONE);
            sv_view.setVisibility(View.GONE);
            tv_title.setText("搜索结果 ");
            rl_two.setVisibility(View.VISIBLE);
            gv_list.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);


            for (int t = 0; t < bean.size(); t++) {
                FineSearchListBean data = bean.get(t);
                // Each result becomes an entry whose cate_id is the user id and whose name field
                // holds the avatar URL. Adapter type 7 reads both fields in exactly that way.
                notifylist7.add(new FineSearchBean(data.getId(), data.getAvatar(), 0));
            }
            gv_list.setAdapter(new XiaoAdapter(notifylist7, 7));
        } else {
            ToastUtil.showCustomToast("您的搜索条件有点苛刻，系统找不到符合您要求的人，请修改搜索条件试一试~");
            gv_list.setVisibility(View.GONE);
            gv_list.setAdapter(new XiaoAdapter(notifylist7, 7));
        }
    }

    @Override
    public void MudiListSuccess(List<MudiBean> bean) {
        // The position plus one serves as both cate_id and the visible prefix. For example, the
        // third item becomes id 3 with the label "3.name". A non-empty isSelected value starts the
        // entry as selected. New entries are appended without clearing the list.
        for (int t = 0; t < bean.size(); t++) {
            if (TextUtils.isEmpty(bean.get(t).getIsSelected())) {
                notifylist2.add(new FineSearchBean(t+1, (t+1)+"."+bean.get(t).getName(), 0));
            } else {
                notifylist2.add(new FineSearchBean(t+1, (t+1)+"."+bean.get(t).getName(), 0, 1));
            }
        }
        slv_friend.setAdapter(new XiaoAdapter(notifylist2, 2));
    }

    @Override
    public void onError(int code, String msg) {
        // Whatever the code or message, dismisses the loading state and anchors a ConfirmPopup on
        // the search button. Confirming it opens MyVIPActivity with type "0".
        hideLoading();
        ConfirmPopup popup = new ConfirmPopup(this, 8, "");
        popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(FineSearchActivity.this, MyVIPActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        popup.show(llBtnser);
    }

    private void showAddress() {
        // Builds a new two-level picker on each call. The first level holds the provinces from
        // options1Items, and the second holds the city names at the same index in options2Items.
        // The third index is ignored.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: selecting province P and its city C writes "P,C " into tv_address,
                // which the search then sends as is.
                String joinAddress = options1Items.get(options1).getPickerViewText() + "," + options2Items.get(options1).get(options2);
                tv_address.setText(joinAddress + " ");
            }
        }).setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT)
                .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnCancel = v.findViewById(R.id.btnCancel);
                        Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the
                                // OnOptionsSelectListener above, and only then is the picker
                                // dismissed. Cancel only dismisses, so tv_address keeps its old
                                // text.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText)).build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * One adapter serves every grid, and type decides how a cell is drawn and what a tap does.
     * Type 4 shows icon cells and type 7 shows avatars. Every other type shows text chips, with
     * left-aligned text for type 2. Taps select one entry in types 1, 3, 4, 5, 6 and 8, toggle an
     * entry in types 2 and 9, and open a profile in type 7.
     */
    public class XiaoAdapter extends BaseAdapter {

        List<FineSearchBean> notifylist;
        /**
         * Holds the number passed by the creating code, which never changes afterwards.
         */
        int type = 0;

        public XiaoAdapter(List<FineSearchBean> notifylist, int type) {
            this.notifylist = notifylist;
            this.type = type;
        }

        @Override
        public int getCount() {
            // Both branches return the size of the list.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //获取缓存
            CommentHolder holder;
            // Inflates item_grid_title only when there is no recycled view. A new view stores its
            // CommentHolder in its tag, so a reused view only needs getTag.
            if (convertView == null) {
                holder = new CommentHolder();
                convertView = LayoutInflater.from(FineSearchActivity.this).inflate(R.layout.item_grid_title, parent, false);
                holder.rl_allitem = (RelativeLayout) convertView.findViewById(R.id.rl_allitem);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                holder.ll_item2 = (LinearLayout) convertView.findViewById(R.id.ll_item2);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                holder.iv_image = (ShapedImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(holder);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }

            // Each bind captures the entry in data, so the click listener set below acts on the
            // entry now shown in this cell.
            FineSearchBean data = notifylist.get(position);
            // Body type cells show the second layout. The url value, 1 to 5, picks an icon, and a
            // selected entry switches to the other drawable of the pair and green text.
            if (type == 4) {
                holder.ll_item2.setVisibility(View.VISIBLE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.GONE);
                holder.tv_name2.setText(data.getCate_name());
                if (data.getIsSelect() == 0) {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color666666));
                    if (data.getUrl() == 1) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h24));
                    } else if (data.getUrl() == 2) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h14));
                    } else if (data.getUrl() == 3) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h44));
                    } else if (data.getUrl() == 4) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h28));
                    } else if (data.getUrl() == 5) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h26));
                    }
                } else {
                    holder.tv_name2.setTextColor(getResources().getColor(R.color.color34A753));
                    if (data.getUrl() == 1) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h25));
                    } else if (data.getUrl() == 2) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h15));
                    } else if (data.getUrl() == 3) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h45));
                    } else if (data.getUrl() == 4) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h29));
                    } else if (data.getUrl() == 5) {
                        holder.iv_icon.setBackground(getResources().getDrawable(R.mipmap.h27));
                    }
                }

            } else if (type == 7) {
                // Result cells show only the round avatar, loaded from the URL held in the entry's
                // name field.
                holder.ll_item2.setVisibility(View.GONE);
                holder.ll_item.setVisibility(View.GONE);
                holder.iv_image.setVisibility(View.VISIBLE);
                GlideUtils.setImageCircle(data.getCate_name(), holder.iv_image);
            } else {
                // Purpose rows (type 2) get left-aligned text. The other chip grids keep the
                // layout's gravity.
                if (type == 2) {
                    holder.tv_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                holder.tv_name.setText(data.getCate_name());
                // An unselected chip has grey text and a grey outline. A selected chip has blue
                // text and a blue box.
                if (data.getIsSelect() == 0) {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color666666));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_gray_box_200r_1));
                } else {
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color2D7CFA));
                    holder.ll_item.setBackground(getResources().getDrawable(R.drawable.ashape_blue_box_50n));
                }
            }
            // The listener is replaced on every bind, so a recycled view never acts on the entry
            // it showed earlier.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 9) {
                        // Type 9 toggles the entry without affecting the others. No grid here is
                        // created with type 9.
                        if (data.getIsSelect() == 1) {
                            data.setIsSelect(0);
                        } else {
                            data.setIsSelect(1);
                        }
                        notifyDataSetChanged();
                    } else if (type == 4 || type == 1 || type == 3 || type == 8 || type == 5 || type == 6) {
                        // Clears every flag before setting the tapped one. This keeps exactly one
                        // entry selected, which is what the loops in the search handler depend on.
                        for (int y = 0; y < notifylist.size(); y++) {
                            notifylist.get(y).setIsSelect(0);
                        }
                        data.setIsSelect(1);
                        notifyDataSetChanged();
                    } else if (type == 7) {
                        // Opens the profile of the tapped result. Its cate_id holds the user id
                        // that FineSearchSuccess stored.
                        Intent intent = new Intent(FineSearchActivity.this, UserInformationActivity.class);
                        intent.putExtra("Id", data.getCate_id() + "");
                        startActivity(intent);
                    } else if (type == 2) {
                        // Purpose rows toggle on their own, so any number can be selected and
                        // joined into the search.
                        if (data.getIsSelect() == 1) {
                            data.setIsSelect(0);
                        } else {
                            data.setIsSelect(1);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * options1Items holds the parsed provinces. options2Items holds one list of city names per
     * province in the same order, and showAddress relies on that order when it looks up
     * options2Items.get(options1).
     */
    private List<CityListBeans> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    private void inItCity() {
        // Reading and parsing happen on the calling thread. If the asset cannot be read or parsed,
        // jsonBean comes back empty and the address tap stays inert.
        String JsonData = getJson(this, "province.json");
        List<CityListBeans> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Collects each city name in order. The area list for each city gets a single empty
            // string when the city has no areas, so it never ends up empty.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Adds to options2Items without clearing it first, so the lists stay aligned only if
            // this method runs once, as in initView.
            options2Items.add(CityList);
        }
    }

    private String getJson(Context context, String fileName) {

        // Joins the lines without their line breaks, which suits JSON. If an IOException occurs,
        // the text read so far is returned, and the finally block still closes the reader.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 解析数据
     *
     * @param result
     * @return 将中国城市信息从json文件解析到实体中，
     */
    private static List<CityListBeans> parseData(String result) {
        // Any parse failure is caught and logged, so the caller gets the provinces parsed before
        // the failure, possibly none.
        List<CityListBeans> cityListBeansList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                // Converts each array element back to a string and hands it to Gson separately,
                // mapping it to one CityListBeans.
                CityListBeans cityListBeans = gson.fromJson(array.optJSONObject(i).toString(), CityListBeans.class);
                cityListBeansList.add(cityListBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityListBeansList;
    }

    @Override
    public void GetDataSuccess(List<GetDataBean> bean, int type) {
        // Builds the job picker entries as plain strings, with "没要求" first, so index 0 means no
        // job filter.
        List list = new ArrayList<>();
        list.clear();
        // A null or empty answer changes nothing: jybeanlist keeps its old value, and no job
        // picker appears.
        if (bean != null && bean.size() > 0) {
            GetDataBean data = new GetDataBean();
            data.setId("0");
            data.setName("没要求");//职业
            if (type == 2) {
                // For type 2 the list is only cached. The school picker in onViewClicked reads it
                // later.
                this.jybeanlist = bean;

            } else if (type == 5) {
                list.add("没要求");
                for (int t = 0; t < bean.size(); t++) {
                    list.add(bean.get(t).getName());
                }
                PickerUtils.showSinglPickers(FineSearchActivity.this, list, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int selectd, int id) {
                        et_job.setText(list.get(selectd) + "   ");
                        //第0项是"没要求"，之后的项与bean错开一位
                        hangye = selectd == 0 ? "0" : bean.get(selectd - 1).getId();
                    }
                });
            }
        }
    }

    /**
     * Left empty: this screen acts only on GetDataSuccess and GetDataSuccess with type 2 or type
     * 5.
     */
    @Override
    public void GetDataDetailSuccess(EditBean bean) {

    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> bean) {

    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> bean) {

    }

    /**
     * Caches the views of one grid cell, kept in the cell view's tag, so getView looks them up
     * only once per inflated view.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        TextView tv_name;
        LinearLayout ll_item;
        LinearLayout ll_item2;
        TextView tv_name2;
        ImageView iv_icon;
        ShapedImageView iv_image;
    }
}
