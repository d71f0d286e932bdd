/*
 * Drives identity verification as a chain of asynchronous rounds joined by presenter callbacks:
 * each picked ID photo is uploaded on its own, submit sends both photo URLs, the store reply
 * requests a certify id with the name and number, and a passed face check is confirmed to the
 * server. The fields zhengUrl, fanUrl, name and card carry state between these rounds. The loading
 * indicator is shown when a round starts and hidden only in a later callback, with onError ending
 * whichever round failed. ZIMFacade.install runs in initView, ahead of the verify call in RealSu.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.login.bean.SfzBean;
import com.tellarix.thirtythreeand.ui.login.presenter.DLoginPresenter;
import com.tellarix.thirtythreeand.ui.login.presenter.RealPresenter;
import com.tellarix.thirtythreeand.ui.login.presenter.SfzPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IChangePswViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IGetSfViewer;
import com.tellarix.thirtythreeand.ui.login.viewer.IUpdateImageViewer;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

/**
 * 实名认证. Both ID-card photos are uploaded (the front one is also read for name and number), then
 * submitted with the typed name and number; the server answers a certify id for the face check,
 * and a passed check is confirmed to the server.
 */
public class RealAuthenticationActivity extends BaseActivity implements IChangePswViewer, IUpdateImageViewer, IGetSfViewer {
    /** Request codes of the two pickers, also the upload type passed back with each URL. */
    private static final int ZHENG = 1;
    /**
     * Besides choosing the picker, each request code comes back from the upload as its type.
     */
    private static final int FAN = 2;
    /** ZIMResponse.code of a passed face check. */
    private static final int FACE_PASSED = 1000;

    /**
     * The two previews show the picked photos before their uploads finish.
     */
    private ImageView ivZheng, ivFan;
    private EditText etName, etCard;
    /**
     * Empty until the matching upload succeeds; submit will not proceed while either is empty, and
     * a repeated pick replaces the stored URL.
     */
    private String zhengUrl = "", fanUrl = "";
    /**
     * Captured from the inputs at submit time and read later by the store callback, so edits made
     * after tapping submit are not sent.
     */
    private String name, card;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_real_authentication;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // Installs the face SDK at screen start, before RealSu can call verify.
        ZIMFacade.install(this);
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");
        ivZheng = findViewById(R.id.iv_zheng);
        ivFan = findViewById(R.id.iv_fan);
        etName = findViewById(R.id.et_name);
        etCard = findViewById(R.id.et_card);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ivZheng.setOnClickListener(v -> pick(ZHENG));
        ivFan.setOnClickListener(v -> pick(FAN));
        findViewById(R.id.tv_submit).setOnClickListener(this::submit);
    }

    /**
     * The request code doubles as the photo side, ZHENG for front and FAN for back, and returns to
     * onActivityResult and then, as the upload type, to onUpdateImageSuccess.
     */
    private void pick(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and request codes other than the two pickers are ignored,
        // leaving the stored URLs unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null
                || (requestCode != ZHENG && requestCode != FAN)) {
            return;
        }
        Uri uri = data.getData();
        // The preview is set from the picked Uri before the upload, so the picture appears even if
        // the upload later fails and the URL stays empty.
        GlideUtils.setImages(uri, requestCode == ZHENG ? ivZheng : ivFan);
        FileBean file = new FileBean();
        // The upload takes a file path resolved from the Uri, not the Uri itself.
        file.setUrls(FileUtil.getPath(this, uri));
        showLoading();
        // Passes requestCode as the type: a front pick sends 1, which onUpdateImageSuccess reads
        // back to store zhengUrl.
        DLoginPresenter.getInstance().getUpdateImge(file, requestCode, this);
    }

    private void submit(View view) {
        name = etName.getText().toString().trim();
        card = etCard.getText().toString().trim();
        // Checks run front photo, back photo, name, number; only the first missing item is
        // reported.
        if (TextUtils.isEmpty(zhengUrl)) {
            ToastUtil.showCustomToast("请上传身份证正面照");
        } else if (TextUtils.isEmpty(fanUrl)) {
            ToastUtil.showCustomToast("请上传身份证反面照");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showCustomToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(card)) {
            ToastUtil.showCustomToast("请输入身份证号");
        } else {
            // This loading stays up through the store reply and the certify-id request and is
            // hidden only in RealSu or onError.
            showLoading();
            DLoginPresenter.getInstance().getIddateImge(zhengUrl, fanUrl, this);
        }
    }

    /** A photo is on the server; the front one is read for name and number. */
    @Override
    public void onUpdateImageSuccess(String url, int type) {
        hideLoading();
        // Only the front photo is read; type 2, or any value other than 1, is stored as the back
        // URL.
        if (type == ZHENG) {
            zhengUrl = url;
            SfzPresenter.getInstance().getUpdate(url, this);
        } else {
            fanUrl = url;
        }
    }

    @Override
    public void onSfzSuccess(SfzBean sfzBean) {
        if (sfzBean == null) {
            return;
        }
        // Fills only the values the read returned, so a missing name or number leaves what the
        // user typed, while a returned value overwrites it.
        if (!TextUtils.isEmpty(sfzBean.name)) {
            etName.setText(sfzBean.name);
        }
        if (!TextUtils.isEmpty(sfzBean.card)) {
            etCard.setText(sfzBean.card);
        }
    }

    /** The photos are stored with the user: ask for the face check. */
    @Override
    public void onUpdateImageSuccess(String url) {
        // Uses the name and number captured in submit and the phone stored under "phone", or an
        // empty string when none is stored.
        RealPresenter.getInstance().getToken(name, card, SpUtils.getString("phone", ""), this);
    }

    @Override
    public void RealSu(String certifyId) {
        hideLoading();
        // Loading is hidden first so it does not sit over the face check; the result is handled
        // through runOnUiThread so the toast and loading calls run on the main thread.
        ZIMFacadeBuilder.create(this).verify(certifyId, true, response -> {
            runOnUiThread(() -> {
                // A null response or any code other than FACE_PASSED ends the flow with a toast,
                // and the user has to submit again.
                if (response != null && response.code == FACE_PASSED) {
                    showLoading();
                    RealPresenter.getInstance().getQd(this);
                } else {
                    ToastUtil.showCustomToast("人脸认证未通过");
                }
            });
            return true;
        });
    }

    @Override
    public void RealQd(String message) {
        // The server's message is not shown; success closes the screen.
        hideLoading();
        ToastUtil.showCustomToast("认证成功");
        finish();
    }

    @Override
    public void changePswSuccess() {
    }

    @Override
    public void onError(int code, String msg) {
        // Shared by every presenter call here, so any failed round hides loading and shows the
        // server message; the code is not used and nothing is retried.
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }
}
