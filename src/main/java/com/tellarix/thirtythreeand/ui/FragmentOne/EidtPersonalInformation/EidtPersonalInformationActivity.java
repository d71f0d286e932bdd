/*
 * Loads the user's profile into an editing screen, lets the user change nickname, avatar, country,
 * province/city, nation and per-minute voice and video prices, then submits them through
 * EditMyDetailPresenter. Requests start in initView and onResume, and their results come back
 * through the ...Success callbacks, which fill the views and fields. On save, onClick validates
 * the views and reads the saved values back from them. The avatar goes album, then crop, then
 * onActivityResult, which stores the cropped file path in fileBeanList for upload. The index field
 * decides whether onResume reloads the profile, so a freshly picked avatar is not overwritten when
 * the user returns from the picker.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CityListBeans;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.presenter.EditMyDetailPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.EditMyDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer.GuojiaListViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.PriveBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.presenter.MyPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer.MyViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.login.ForgetPsdActivityed;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Passes itself as the callback target to each presenter call, so every ...Success method is where
 * a request's data lands. onError is the shared failure path for all of them.
 */
public class EidtPersonalInformationActivity extends BaseActivity implements View.OnClickListener, EditMyDetailViewer, MyViewer, GuojiaListViewer {

    @BindView(R.id.et_name)
    EditText user_name_et;
    @BindView(R.id.logo_iv)
    ImageView user_head_iv;
    @BindView(R.id.tv_shengshi)
    TextView tv_shengshi;
    @BindView(R.id.tv_guojia)
    TextView tv_guojia;

    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_minzhu)
    TextView tv_minzhu;

    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private long exitTime = 0;
    //视频语音价格
    @BindView(R.id.video_price)
    LastInputEditText videoPrice;
    @BindView(R.id.voice_price)
    LastInputEditText voicePrice;
    /**
     * Holds the avatar file to upload. MyDetailSuccess replaces it with an empty URL, and a
     * finished crop replaces it with the cropped path; an empty URL on save means no new avatar is
     * sent.
     */
    private FileBean fileBeanList;
    @BindView(R.id.ll_shengri)
    LinearLayout llShengri;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_shengshi)
    LinearLayout llShengshi;
    @BindView(R.id.ll_guojia)
    LinearLayout llGuojia;
    @BindView(R.id.ll_minzhu)
    LinearLayout llMinzhu;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_shiming)
    LinearLayout ll_shiming;
    @BindView(R.id.ll_wenjuan)
    LinearLayout ll_wenjuan;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_wenjuan)
    TextView tvWenjuan;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.ll_wjmm)
    LinearLayout ll_wjmm;
    /**
     * Country and nation names, in server order; the picker's selected position indexes straight
     * into these lists.
     */
    private List<String> contryList = new ArrayList<>();
    private List<String> minzuList = new ArrayList<>();
    /**
     * Minimum prices as strings from the price list, parsed with Integer.parseInt on save; they
     * stay null until MyDetailSuccess(List<PriveBean>) runs.
     */
    private String voicePriceId;
    private String videoPriceId;

    @Override
    public void initView() {
        // Starts the country and nation list requests and loads the province/city data from assets
        // before attaching the price and name listeners.
        setStatusBarTransparent(false);

        EditMyDetailPresenter.getInstance().GuojiaList(this);
        EditMyDetailPresenter.getInstance().MinZuList(this);
        inItCity();
        videoPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Greys the label when the field is empty and clears the field when its first
            // character is '0'. Typing "05" therefore leaves an empty, grey field, so a stored
            // price never starts with zero.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tv12.setTextColor(getResources().getColor(R.color.color_999999));

                } else {
                    if (s.toString().substring(0, 1).equals("0")) {
                        tv12.setTextColor(getResources().getColor(R.color.color_999999));
                        // setText("") runs this watcher again with empty text, which takes the
                        // first branch and keeps the label grey.
                        videoPrice.setText("");

                    } else {
                        tv12.setTextColor(getResources().getColor(R.color.color_333333));

                    }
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
                if (TextUtils.isEmpty(s.toString())) {
                    tv11.setTextColor(getResources().getColor(R.color.color_999999));

                } else {
                    if (s.toString().substring(0, 1).equals("0")) {
                        tv11.setTextColor(getResources().getColor(R.color.color_999999));
                        voicePrice.setText("");

                    } else {
                        tv11.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }
            }
        });
        videoPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // The name cursor only appears once the field has focus; onResume and every onClick hide
        // it again.
        user_name_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    user_name_et.setCursorVisible(true);
                }
            }
        });
    }

    /**
     * "1" means the next onResume reloads the profile and price minimums. "2" is set while the
     * avatar is being picked, because a reload would reset fileBeanList to an empty URL and drop
     * the new avatar.
     */
    private String index = "1";

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the navigation bar colour each time the screen resumes.
        getWindow().setNavigationBarColor(Color.parseColor("#fff9f9f9"));
        // Hides the price cursors until the user taps a price label, so no field looks active on
        // return.
        videoPrice.setCursorVisible(false);
        voicePrice.setCursorVisible(false);

        user_name_et.setCursorVisible(false);
        // When index is "1", shows loading until MyDetailSuccess(MyDetailBean) or onError hides
        // it; the price minimum call never hides it itself.
        if (index.equals("1")) {
            showLoading();
            MyPresenter.getInstance().MyDetail(this);
            MyPresenter.getInstance().getVideoPrice(this);
        }


    }

    @OnClick({R.id.tv_right, R.id.tv_left, R.id.tv_guojia, R.id.tv_minzhu,
            R.id.tv_shengri, R.id.tv_sex, R.id.tv_shengshi, R.id.ll_shiming, R.id.tv11, R.id.tv12,
            R.id.logo_iv, R.id.ll_wenjuan, R.id.ll_wjmm, R.id.ll_sex, R.id.ll_shengri})
    @Override
    public void onClick(View view) {
        // Any tap on a bound view hides the nickname cursor first, even when the tap targets a
        // price field.
        user_name_et.setCursorVisible(false);
        switch (view.getId()) {
            // tv11 is the label for the voice price and tv12 for the video price; tapping a label
            // focuses its field and opens the keyboard.
            case R.id.tv11:
                //给焦点
                voicePrice.setCursorVisible(true);
                voicePrice.setFocusable(true);
                voicePrice.setFocusableInTouchMode(true);
                voicePrice.requestFocus();

                //显示键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(voicePrice, 0);
                break;
            case R.id.tv12:
                //给焦点
                videoPrice.setCursorVisible(true);

                videoPrice.setFocusable(true);
                videoPrice.setFocusableInTouchMode(true);
                videoPrice.requestFocus();
                //显示键盘
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm2.showSoftInput(videoPrice, 0);
                break;
            case R.id.logo_iv:

                // Android 13 and later use the media-specific read permissions plus camera; older
                // versions use permissions3 from the base activity.
                String[] multiplePermissions = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    multiplePermissions = new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA
                    };
                } else {

                    multiplePermissions = permissions3;
                }
                // The "tupian" preference marks whether the avatar was tapped before. On the first
                // tap it is set to "1", and an explanation dialog stays up while the system
                // permission request runs.
                if (TextUtils.isEmpty(SpUtils.getString("tupian", ""))) {
                    SpUtils.putString("tupian", "1");
                    index = "2";
                    //第一次进来先show 一个 权限申请的 弹窗 级 dialogs
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.dialog_hint_qx, null);
                    final Dialog dialogs = new Dialog(this);
                    dialogs.setContentView(layout);
                    TextView cont_tv = layout.findViewById(R.id.message);
                    TextView titleTextView = layout.findViewById(R.id.title);
                    titleTextView.setText("存储空间/照片权限说明");
                    cont_tv.setText("用于上传拍照场景中读取和写入相册和文件内容");
                    Window windows = dialogs.getWindow();
                    WindowManager.LayoutParams lp = windows.getAttributes();
                    windows.setGravity(Gravity.CENTER);
                    windows.setBackgroundDrawable(new ColorDrawable(0));
                    dialogs.show();
                    // On grant, the explanation dialog closes and the album opens with request
                    // code 1001, which onActivityResult turns into a crop request.
                    permissions("多个权限", multiplePermissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            dialogs.dismiss();

                            PhotoUtil.openAlbum(EidtPersonalInformationActivity.this, 1001, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> permissionNames) {
                            // On denial, a popup offers to open this app's system settings page,
                            // where the user can grant the permissions by hand.
                            ConfirmPopup confirmPopup = new ConfirmPopup(EidtPersonalInformationActivity.this, 28, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The "package:" URI selects this app's own details page in
                                    // the settings screen.
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            });
                            confirmPopup.show(tv_left);

                        }
                    });
                } else {
                    // Set before the permission request, as on the first tap, so that resuming
                    // after the album and crop screens skips the reload in onResume.
                    index = "2";
                    permissions("多个权限", multiplePermissions, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PhotoUtil.openAlbum(EidtPersonalInformationActivity.this, 1001, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> permissionNames) {
                            ConfirmPopup confirmPopup = new ConfirmPopup(EidtPersonalInformationActivity.this, 28, "");
                            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            });
                            confirmPopup.show(tv_left);

                        }
                    });

                }


                break;
            case R.id.ll_wjmm:
                // Opens the password screen, passing its title text in the "name" extra.
                startActivity(new Intent(EidtPersonalInformationActivity.this, ForgetPsdActivityed.class).putExtra("name", "修改密码"));
                break;
            case R.id.ll_wenjuan:
                // Resets index so the profile reloads on return and shows any questionnaire
                // changes.
                index = "1";
                Intent intent = new Intent(EidtPersonalInformationActivity.this, UserQuestionnaireActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_shiming:
                //点击认证
                index = "1";
                if (myDetailBean.getIs_rz().equals("0")) {
                    Intent intent2 = new Intent(EidtPersonalInformationActivity.this, RealAuthenticationActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                }

                break;
            case R.id.tv_guojia:
                // Picking a country other than "中国" replaces province and nation with fixed
                // notices and stores "country,country" in provincecitys. Picking "中国" resets both
                // to the "请选择" placeholder.
                PickerUtils.showSinglPickers(EidtPersonalInformationActivity.this, contryList, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int position, int id) {
                        tv_guojia.setText(contryList.get(position));
                        if (!contryList.get(position).equals("中国")) {
                            tv_shengshi.setText("暂不支持国外的省/市选项");
                            tv_minzhu.setText("暂不支持国外的民族选项");
                            provincecitys = contryList.get(position) + "," + contryList.get(position);
                        } else {
                            tv_shengshi.setText("请选择");
                            tv_minzhu.setText("请选择");

                        }
                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_shengri:
            case R.id.tv_shengri:
                // Birthday and sex are read-only here; the taps only explain that verification
                // fills them in.
                ToastUtil.showCustomToast("生日不能修改,实名后自动显示真实信息");

                break;

            case R.id.tv_shengshi:
                // The province/city picker opens only for "中国" and only after province.json parsed
                // into at least one province; otherwise the tap is ignored.
                if (tv_guojia.getText().toString().equals("中国")) {
                    if (options1Items != null && options1Items.size() > 0) {
                        showAddress();

                    }
                }
                break;
            case R.id.ll_sex:
            case R.id.tv_sex:
                ToastUtil.showCustomToast("性别不能修改,实名后自动显示真实信息");

                break;
            case R.id.tv_minzhu:
                // The nation picker likewise opens only for "中国", and lists whatever
                // MinZuListSuccess loaded so far.
                if (tv_guojia.getText().toString().equals("中国")) {
                    PickerUtils.showSinglPickers(EidtPersonalInformationActivity.this, minzuList, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int position, int id) {
                            tv_minzhu.setText(minzuList.get(position));
                        }
                    });
                }

                break;
            case R.id.tv_right:
                // Checks run in order and stop at the first failure: nickname, voice price, video
                // price, then country. Each failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(user_name_et.getText().toString())) {
                    showToast("昵称必填");
                    return;
                }
                // Maps the displayed sex back to its code: "男" to "1", "女" to "2", and anything
                // else, such as "不限", to an empty string.
                String sex = "";
                if (tv_sex.getText().toString().equals("男")) {
                    sex = "1";
                } else if (tv_sex.getText().toString().equals("女")) {
                    sex = "2";
                }
                // With voicePriceId "5", an entry of "3" fails with the 5.00 minimum message,
                // while "5" or "8" passes. An empty field fails before parseInt runs.
                if (TextUtils.isEmpty(voicePrice.getText().toString())
                        || (Integer.parseInt(voicePrice.getText().toString()) < Integer.parseInt(voicePriceId))) {
                    showToast("语音收费标准最低" + voicePriceId + ".00元/分钟");
                    return;
                }
                if (TextUtils.isEmpty(videoPrice.getText().toString())
                        || (Integer.parseInt(videoPrice.getText().toString()) < Integer.parseInt(videoPriceId))) {
                    showToast("视频收费标准最低" + videoPriceId + ".00元/分钟");
                    return;
                }

                if (TextUtils.isEmpty(tv_guojia.getText().toString())) {
                    ToastUtil.showCustomToast("国家/地区没有填");
                    return;
                }
                // Starts from the province/city text. For "中国", a chosen nation (not empty or
                // "请选择") also requires a chosen province.
                String provincecity = tv_shengshi.getText().toString();
                if (tv_guojia.getText().toString().equals("中国")) {
                    if (!(TextUtils.isEmpty(tv_minzhu.getText().toString()) || tv_minzhu.getText().toString().equals("请选择"))) {
                        if (TextUtils.isEmpty(tv_shengshi.getText().toString()) || tv_shengshi.getText().toString().equals("请选择")) {
                            ToastUtil.showCustomToast("省市没有填");
                            return;
                        }
                        provincecity = tv_shengshi.getText().toString();
                    }


                } else {
                    //国外的话 不添加民族了直接 用国家
                    provincecity = tv_guojia.getText().toString() + "," + tv_guojia.getText().toString();
                }


                // The loading indicator ends in MyDetailSuccess(String) on success or in onError
                // on failure.
                showLoading();
                // An empty URL means no new avatar, so the call without a file is used. After a
                // crop, fileBeanList carries the path and the upload variant is used.
                if (TextUtils.isEmpty(fileBeanList.getUrls())) {
                    EditMyDetailPresenter.getInstance().EditMyDetail1(voicePrice.getText().toString(), videoPrice.getText().toString(),
                            user_name_et.getText().toString(), tv_guojia.getText().toString(), provincecity, tv_shengri.getText().toString(), sex,
                            tv_minzhu.getText().toString(), "", this);
                } else {
                    EditMyDetailPresenter.getInstance().EditMyDetail(voicePrice.getText().toString(), videoPrice.getText().toString(),
                            user_name_et.getText().toString(), tv_guojia.getText().toString(), provincecity, tv_shengri.getText().toString(), sex,
                            tv_minzhu.getText().toString(), fileBeanList, this);
                }

                break;
        }
    }

    /**
     * Kept as a field so the custom layout's button listeners, created before build() returns, can
     * reach the finished picker.
     */
    private OptionsPickerView pvOptions;
    private String provincecitys;

    /**
     * Builds a two-column province/city picker with a custom button layout. Confirming writes
     * "province,city" into tv_shengshi, e.g. province 0 and city 2 give options1Items[0] text plus
     * "," plus options2Items[0][2].
     */
    private void showAddress() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = options1Items.get(options1).getPickerViewText();
                //返回的分别是三个级别的选中位置
                String opt2tx = options2Items.get(options1).get(options2);
                String pickerText = opt1tx + "," + opt2tx;
                tv_shengshi.setText(pickerText);

            }
        })

                .setContentTextSize(18)

                .setTypeface(Typeface.DEFAULT)
                .setLayoutRes(R.layout.pick_new2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button cancelBtn = (Button) v.findViewById(R.id.btnCancel);

                        final Button ensureBtn = (Button) v.findViewById(R.id.btnSubmit);

                        ensureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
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
        // Passes provinces and per-province cities; the second column follows the province chosen
        // in the first.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> mSelected = null;
            mSelected = Matisse.obtainResult(data);
            List<String> pathList = Matisse.obtainPathResult(data);
            // Only the first selected item is used, and a missing first URI ends handling without
            // cropping.
            if (mSelected == null || mSelected.get(0) == null) {
                return;
            }
            // The picked file's path is wrapped in a file URI and handed to the crop screen as its
            // data.
            Uri imgServerUri = Uri.fromFile(new File(pathList.get(0)));
            gotoClipActivity(imgServerUri);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Shows the first returned image as the round avatar and stores its path from the
            // result's path list for upload.
            if (data != null) {
                List<Uri> mSelected = null;
                mSelected = Matisse.obtainResult(data);
                List<String> pathList = Matisse.obtainPathResult(data);
                if (mSelected == null || mSelected.get(0) == null) {
                    return;
                }
                Uri imgServerUri = mSelected.get(0);

                String path = imgServerUri.getPath();//拍照文件路径
                File file = new File(path);
                GlideUtils.setImageCircle(mSelected.get(0), user_head_iv);
                fileBeanList = new FileBean();
                fileBeanList.setUrls(pathList.get(0));

            }


        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // The cropped image URI is shown as the avatar, then resolved to a file path so the
            // save can upload it.
            Uri cropImageUri = data.getData();
            if (cropImageUri == null) {
                return;
            }

            GlideUtils.setImageCircle(cropImageUri, user_head_iv);

            // Replacing fileBeanList here makes the next save take the upload branch.
            String path = FileUtil.getPath(this, cropImageUri);
            fileBeanList = new FileBean();
            fileBeanList.setUrls(path);
        }


    }

    /**
     * 跳转到ClipImageActivity 裁剪头像
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI is ignored, so no crop screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // Passes type 1 with the image URI as data; the result returns through request code 102.
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }

    /**
     * Asks a system crop activity for a square 150 by 150 crop of the image; its result returns
     * with request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // With return-data set, the cropped bitmap is requested inside the result's extras under
        // "data".
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);

    }

    /**
     * Reads the "data" bitmap that return-data crops put in the extras and wraps it in a drawable;
     * nothing happens when the extras are absent.
     */
    private void setPicToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        hideLoading();
        showToast(errorMsg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_eidt_personal_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void MyDetailSuccess(String bean) {
        hideLoading();

        ToastUtil.showCustomToast("保存成功");
        finish();
    }

    private MyDetailBean myDetailBean;

    /**
     * Fills every view from the loaded profile and keeps the bean for the verification check in
     * onClick; a null bean leaves the screen unchanged apart from hiding loading.
     */
    @Override
    public void MyDetailSuccess(MyDetailBean bean) {
        hideLoading();
        if (bean != null) {
            myDetailBean = bean;
            GlideUtils.setImageCircle(bean.getAvatar(), user_head_iv);
            user_name_et.setText(bean.getNickname());
            tv_phone.setText(bean.getMobile());
            // Province and nation are shown for 中国, and for no country, which shows as 中国
            // below; for other countries the stored provincecity is kept in provincecitys.
            if (!TextUtils.isEmpty(bean.getCountry()) && !bean.getCountry().equals("中国")) {
                tv_shengshi.setText("暂不支持国外的省/市选项");
                provincecitys = bean.getProvincecity();
                tv_minzhu.setText("暂不支持国外的,民族选项");
            } else {
                tv_shengshi.setText(bean.getProvincecity());
                tv_minzhu.setText(bean.getNation());
            }
            // An empty country is shown as "中国", which enables the province and nation pickers.
            if (TextUtils.isEmpty(bean.getCountry())) {
                tv_guojia.setText("中国");
            } else {
                tv_guojia.setText(bean.getCountry());
            }
            tv_shengri.setText(bean.getBirthday());
            // The prices are turned into text by string concatenation; the voice cursor is then
            // moved to the end of its text.
            videoPrice.setText(bean.getVideo_price() + "");
            voicePrice.setText(bean.getVoice_price() + "");
            voicePrice.setSelection(voicePrice.getText().toString().length());
            if (TextUtils.isEmpty(bean.getVideo_price() + "")) {
                tv11.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                tv11.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if (TextUtils.isEmpty(bean.getVoice_price() + "")) {
                tv12.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                tv12.setTextColor(getResources().getColor(R.color.color_333333));
            }
            // Sex codes "1" and "2" map to "男" and "女"; any other code shows "不限", which the save
            // maps back to an empty code.
            if (bean.getSex().equals("1")) {
                tv_sex.setText("男");
            } else if (bean.getSex().equals("2")) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
            // The verification state is also stored under "renzheng" so other screens can read it
            // without this request.
            SpUtils.putString("renzheng", bean.getIs_rz());
            if (bean.getIs_rz().equals("0")) {
                tvRenzheng.setText("未认证");
            } else {
                tvRenzheng.setText("已认证");

            }

            // Resets the pending avatar to an empty URL, so saving without picking a new picture
            // sends no file.
            fileBeanList = new FileBean();
            fileBeanList.setUrls("");
        }
    }

    @Override
    public void MyYcwzSuccess(String bean) {

    }

    @Override
    public void MyDetailSuccess(List<PriveBean> bean) {
        voicePriceId = bean.get(0).price;
        videoPriceId = bean.get(1).price;

        voicePrice.setHint("最低" + bean.get(0).price);
        videoPrice.setHint("最低" + bean.get(1).price);
    }

    //获取国家
    @Override
    public void GuojiaListSuccess(List<CountryBean> bean) {
        // Clearing first keeps a repeated response from duplicating names; each country adds its
        // getZh text.
        contryList.clear();

        for (int i = 0; i < bean.size(); i++) {
            contryList.add(bean.get(i).getZh());
        }


    }

    @Override
    public void MinZuListSuccess(List<CountryBean> bean) {
        // Fills the nation list the same way, using each entry's getName.
        minzuList.clear();

        for (int i = 0; i < bean.size(); i++) {
            minzuList.add(bean.get(i).getName());
        }

    }

    //省的集合
    private List<CityListBeans> options1Items = new ArrayList<>();
    //市的集合
    private List<List<String>> options2Items = new ArrayList<>();
    //区的集合
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Parses province.json from assets and fills options1Items with provinces and options2Items
     * with each province's city names in the same order. An unreadable or malformed file yields an
     * empty list, so the province tap does nothing.
     */
    private void inItCity() {
        List<CityListBeans> jsonBean = parseData(getJson(this, "province.json"));//用Gson 转成实体
        options1Items = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {
            List<String> CityList = new ArrayList<>();
            List<List<String>> Province_AreaList = new ArrayList<>();

            // Builds the city-name list for province i in file order, so its positions match the
            // picker's second column.
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市
                List<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A city with no areas gets a single empty string, so each city's area list has at
                // least one entry.
                if (jsonBean.get(i).getCityList().get(j).getArea() == null || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");//添加该城市地区列表
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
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
     * Reads an asset file line by line and joins the lines without separators, which leaves JSON
     * unchanged. On an IOException it returns whatever was read so far, possibly an empty string.
     */
    private String getJson(Context context, String fileName) {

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
     * Converts each object in the JSON array into a CityListBeans with Gson. An exception stops
     * the loop and returns the entries already parsed; empty input fails at the JSONArray
     * constructor and returns an empty list.
     */
    private static List<CityListBeans> parseData(String result) {//Gson 解析
        List<CityListBeans> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBeans entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBeans.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
}
