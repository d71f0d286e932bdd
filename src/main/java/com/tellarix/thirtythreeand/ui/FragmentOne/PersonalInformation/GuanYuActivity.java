/*
 * Shows app and version details: initView fills the version label from EquipmentUtil, shows a
 * loading indicator and calls GnPresenter.getInstance().getGs(this), whose ThreeInfo result fills
 * the contact, name, getCopy and getBeiannumber labels and the new-version marker. Taps on bound
 * labels reach onViewClicked, which either opens AgreementActivity with a type extra, opens
 * GongNengActivity, finishes, or asks SjPresenter for UpdateBean data. That data either shows a
 * toast or opens an UpdateAppUtils dialog. The TextView fields are set by
 * GuanYuActivity_ViewBinding before any of these methods use them.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.ui.login.bean.UpdateBean;
import com.tellarix.thirtythreeand.ui.login.presenter.GnPresenter;
import com.tellarix.thirtythreeand.ui.login.presenter.SjPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IGetSjViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IGnListViewer;
import com.tellarix.thirtythreeand.utils.EquipmentUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.util.List;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class GuanYuActivity extends BaseActivity implements IGetSjViewer, IGnListViewer {


    /**
     * Installed version code, read once in initView; only the ThreeInfo callback compares against
     * it, while the UpdateBean callback reads the code again.
     */
    private int versionCode;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        versionCode = EquipmentUtil.getVersionCode(this);
        String versionName = EquipmentUtil.getVersionName(this);
        // The version name is appended to a fixed prefix with a trailing space, e.g. versionName
        // 2.1.0 gives "33+VERSION2.1.0 ".
        tv_ver.setText("33+VERSION" + versionName + " ");
        // The loading indicator stays up until onCheckUpdateSuccess(ThreeInfo) or onError hides it.
        showLoading();
        GnPresenter.getInstance().getGs(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_guan_yu;
    }

    /**
     * Shared failure callback for both presenters, so it also clears the loading indicator when a
     * tap-started update check fails, even though that check never showed one.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Each id in this list is wired to this method by GuanYuActivity_ViewBinding, and it only acts
     * if a case below matches it. Seven cases open AgreementActivity and differ only in the "type"
     * string extra: "1" to "5", "7" and "8".
     */
    @OnClick({R.id.tv_left, R.id.tv_gongneng, R.id.tv_bb, R.id.tv_yh, R.id.tv_ys, R.id.tv_hd, R.id.tv_sf, R.id.tv_zd, R.id.tv_action_name, R.id.tv_hy,R.id.tv_mp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mp:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "8"));
                break;
            case R.id.tv_hy:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "7"));
                break;
            // Both labels start a new update request with no loading indicator; each tap that gets
            // past the click debounce sends another request.
            case R.id.tv_action_name:
            case R.id.tv_bb:
                SjPresenter.getInstance().getUpdate(this);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_gongneng:
                startActivity(new Intent(this, GongNengActivity.class));
                break;
            case R.id.tv_yh:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_ys:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_hd:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "5"));
                break;
            case R.id.tv_sf:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "3"));
                break;
            case R.id.tv_zd:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "4"));
                break;
        }
    }


    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_action_name)
    TextView tv_action_name;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_ver)
    TextView tv_ver;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_beian)
    TextView tv_beian;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_gongneng)
    TextView tv_gongneng;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.tv_yh)
    TextView tv_yh;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_hd)
    TextView tv_hd;
    @BindView(R.id.tv_sf)
    TextView tv_sf;
    @BindView(R.id.tv_zd)
    TextView tv_zd;
    @BindView(R.id.tv_hy)
    TextView tv_hy;
    @BindView(R.id.tv_mp)
    TextView tv_mp;


    @Override
    protected void onResume() {
        super.onResume();
        // -1 as an ARGB color int is 0xFFFFFFFF, opaque white, and it is reapplied each time the
        // activity returns to the foreground.
        getWindow().setNavigationBarColor(-1);
    }

    /**
     * The list variant of the viewer callback is empty, so list results are ignored.
     */
    @Override
    public void onCheckUpdateSuccess(List<ThreeInfo> list) {

    }

    /**
     * Compares the installed code with the server's version_number. For example, installed 12
     * against 13 goes to the update dialog, while 13 or 14 against 13 only shows a toast. A null
     * info returns with no feedback.
     */
    @Override
    public void onCheckUpdateSuccess(UpdateBean info) {
        if (info == null) {
            return;
        }
        int version_code = EquipmentUtil.getVersionCode(this);
        int version_number = info.getVersion_number();

        if (version_code >= version_number) {
            ToastUtil.showCustomToast("当前已是最新版本");
        } else {

            UpdateConfig updateConfig = new UpdateConfig();
            updateConfig.setAlwaysShowDownLoadDialog(true);
            updateConfig.setShowNotification(false);
            updateConfig.setCheckWifi(true);//是否需要校验在wifi环境下才能更新
            updateConfig.setNeedCheckMd5(true);//是否需要校验md5
            updateConfig.setNotifyImgRes(R.mipmap.h80);

            // The string "0" makes the update forced, and any other value makes it optional;
            // getForce() is dereferenced directly, so it must be non-null here.
            if (info.getForce().equals("0")) {
                updateConfig.setForce(true);
            } else {
                updateConfig.setForce(false);
            }

            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("PLENTIFUL");
            uiConfig.setContentTextSize(16f);
            uiConfig.setUpdateBtnBgRes(R.drawable.shape_theme_color_3dp);
            uiConfig.setUpdateLogoImgRes(R.mipmap.h80);

            // The download address comes from info.getFile(), the title is empty, and the content
            // is the app name followed by a fixed message.
            UpdateAppUtils
                    .getInstance()
                    .apkUrl(info.getFile())
                    .updateTitle("")
                    .updateContent(getString(R.string.app_name) + " 有新版本可用，请点击更新")
                    .uiConfig(uiConfig)
                    .updateConfig(updateConfig)

                    .setCancelBtnClickListener(new OnBtnClickListener() {
                        @Override
                        public boolean onClick() {
                            return false;
                        }
                    })
                    .setMd5CheckResultListener(new Md5CheckResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            // Only a failed md5 check gives feedback; a passing result is silent.
                            if (!result) {
                                ToastUtil.showCustomToast("安装包校验失败");
                            }
                        }
                    })
                    .update();
        }
    }

    /**
     * Clears the loading indicator from initView and shows tv_new only when the server version
     * exceeds versionCode: 12 against 13 shows it, and 12 against 12 or 11 hides it. Both info and
     * info.info must be non-null, and the phone number is shown after a fixed prefix.
     */
    @Override
    public void onCheckUpdateSuccess(ThreeInfo info) {
        hideLoading();
        if (versionCode < info.info.getVersion()) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            tv_new.setVisibility(View.GONE);
        }
        tv_tel.setText("客服电话：" + info.info.getTel());
        tv_name.setText(info.info.getName());
        tv_copy.setText(info.info.getCopy());
        tv_beian.setText(info.info.getBeiannumber());
    }
}
