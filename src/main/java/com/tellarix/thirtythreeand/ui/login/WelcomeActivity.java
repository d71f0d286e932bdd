/*
 * Runs the launch screen. After a one-second wait it either shows the privacy consent popup or,
 * once consent is stored in preferences, initializes JVerification and routes the user. In jmup, a
 * logged-in user goes to MainActivity or to one of three share screens chosen by the typeid extra,
 * and everyone else goes to LoginActivity; this activity then finishes. When a version result
 * arrives through onGetVersionInfo, a newer version shows an update dialog before routing, and a
 * forced update closes the app. The Permissions preference carries state between launches: the
 * popup writes it and initView reads it.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;
import com.tellarix.thirtythreeand.ui.login.fx.FxMyChatRoomActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxZhuanFaActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxsPostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.login.viewer.IWelcomeViewer;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.CommonDialog;
import com.tellarix.thirtythreeand.widget.YinSiPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements IWelcomeViewer {
    @BindView(R.id.iv_page)
    ImageView iv_page;
    /**
     * Consent popup created by Popup and kept so its listener can hide it.
     */
    YinSiPopup mListPopup;
    String AutomaticLogin;
    /**
     * The uid, read once in initView. jmup passes it to setTag, while jmup's own uid check reads
     * preferences again.
     */
    String tag;
    /**
     * Routing selector from the launching intent. For a logged-in user, 1, 2 and 3 pick a share
     * screen, and 0 (the default) or any other value opens MainActivity.
     */
    private int typeid;
    /**
     * Share payload that jmup fills from the intent and forwards unchanged to the chosen share
     * screen.
     */
    private String title = "";
    private String titleURl = "";
    private String linkage = "";
    private String content = "";
    private List<String> path = new ArrayList<>();
    private boolean isVideo;
    /**
     * Stored consent value. Its default is the same value onCancel writes, so a first launch and
     * an earlier refusal both show the popup again.
     */
    private String mPermissions;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(true);
        typeid = getIntent().getIntExtra("typeid", 0);
        AutomaticLogin = SpUtils.getString("automatic_login", "");
        tag = SpUtils.getString("uid", "");
        mPermissions = SpUtils.getString("Permissions", "暂不使用");
        // The one-second delay runs on a plain background thread; any exception from the branch
        // below is caught and only printed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                    // Only the exact default value reopens the popup; any other stored value, such
                    // as the one onConfirm writes, skips it.
                    if (mPermissions.equals("暂不使用")) {
                        Popup();
                    } else {
                        System.out.println("55555555555555555555555555555222");
                        JVerificationInterface.init(WelcomeActivity.this);
                        jmup();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    private void getDialog() {
        Dialog dialog = new Dialog(this);
        View view = LinearLayout.inflate(this, R.layout.dialog_fx, null);
        TextView tv_hy = (TextView) view.findViewById(R.id.tv_hy);
        TextView tv_pyq = (TextView) view.findViewById(R.id.tv_pyq);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns the media DATA column from the first row for a content uri, and falls back to
     * uri.getPath() when the query gives no cursor.
     */
    public String getRealPathFromURI(Activity context, Uri uri) {
        Cursor cursor = context.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
    }

    public void Popup() {
        // onConfirm and onCancel both write the preference, so the choice made here decides
        // whether later launches see the popup.
        mListPopup = new YinSiPopup(this, 0, "");
        mListPopup.setOnComfirmListener(new YinSiPopup.OnPopupListener() {
            @Override
            public void onConfirm() {
                SpUtils.putString("Permissions", "同意");
                mListPopup.hidePopup();
                System.out.println("555555555555555555555555555553333");
                // Verification is initialized before jmup, in the same order as the stored-consent
                // path in initView.
                JVerificationInterface.init(WelcomeActivity.this);
                jmup();
            }

            @Override
            public void onAgreement() {
                startActivity(new Intent(WelcomeActivity.this, AgreementActivity.class).putExtra("type", "1"));
            }

            @Override
            public void onYinsi() {
                startActivity(new Intent(WelcomeActivity.this, AgreementActivity.class).putExtra("type", "2"));
            }

            @Override
            public void onCancel() {
                SpUtils.putString("Permissions", "暂不使用");
                mListPopup.hidePopup();
                // Refusing closes the launch screen without routing anywhere.
                finish();
            }
        });
        mListPopup.show(iv_page);
    }

    @Override
    public void WelcomeSuccess(String s) {
        hideLoading();
        GlideUtils.setImages(s, iv_page);
    }

    @Override
    public void WelcomeFail(String s) {
        hideLoading();
        ToastUtil.showCustomToast(s);
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    @Override
    public void onGetVersionInfo(final VersionBean versionBean) {
        hideLoading();
        // Example: a server version of 12 against a local code of 11 shows the dialog, while an
        // equal or lower server version goes straight to jmup.
        if (versionBean.getVersion() > Utils.getVersionCode()) {
            // An is_update of 1 makes the update forced; any other value lets the user skip it.
            final boolean isForce = versionBean.getIs_update() == 1;
            CommonDialog dialog = new CommonDialog(WelcomeActivity.this, isForce ? "有新的版本，请更新" : "有新的版本，是否更新", "");
            // With cancelable off, back presses and taps outside do not dismiss the dialog.
            dialog.getDialog().setCancelable(false);
            dialog.setComfirmText("去更新");
            dialog.setOnComfirmListener(new CommonDialog.OnComfirmListener() {
                @Override
                public void onComfirm() {
                    Uri uri = Uri.parse(versionBean.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    // The app exits after opening the download link, so the old version does not
                    // keep running.
                    CmActivityManager.getInstance().exitApp();
                }
            });
            dialog.setOnCancelListener(new CommonDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    // For a forced update, declining quits the app; otherwise startup goes on
                    // through jmup.
                    if (isForce) {
                        CmActivityManager.getInstance().exitApp();
                    } else {
                        System.out.println("55555555555555555555555555555444");
                        jmup();
                    }
                }
            });
            dialog.show();
        } else {
            System.out.println("555555555555555555555555555556666");
            jmup();
        }
    }


    public void jmup() {
        // Application setup runs on every path before routing.
        CmApplication.getInstance().BpApplicationinit();
        // Logged in means a non-empty uid in preferences and wjdc stored as "1". A missing wjdc
        // defaults to "0", which sends the user to LoginActivity.
        if (!TextUtils.isEmpty(SpUtils.getString("uid", "")) && SpUtils.getString("wjdc", "0").equals("1")) {
            CmApplication.getInstance().setToken();
            CmApplication.getInstance().setTag(tag);
            // The three share branches differ only in the target activity. path is read back from
            // the Serializable extra and passed on the same way, and missing string extras travel
            // as null.
            if (typeid == 1) {
                title = getIntent().getStringExtra("title");
                titleURl = getIntent().getStringExtra("titleURl");
                path = (List<String>) getIntent().getSerializableExtra("path");
                isVideo = getIntent().getBooleanExtra("isVideo", false);
                startActivity(new Intent(this, FxZhuanFaActivity.class).putExtra("path", (Serializable) path).putExtra("isVideo", isVideo).putExtra("title", title).putExtra("titleURl", titleURl));
            } else if (typeid == 2) {
                title = getIntent().getStringExtra("title");
                titleURl = getIntent().getStringExtra("titleURl");
                path = (List<String>) getIntent().getSerializableExtra("path");
                isVideo = getIntent().getBooleanExtra("isVideo", false);
                startActivity(new Intent(this, FxsPostCircleFriendsActivity.class).putExtra("path", (Serializable) path).putExtra("isVideo", isVideo).putExtra("title", title).putExtra("titleURl", titleURl));
            } else if (typeid == 3) {
                title = getIntent().getStringExtra("title");
                titleURl = getIntent().getStringExtra("titleURl");
                path = (List<String>) getIntent().getSerializableExtra("path");
                isVideo = getIntent().getBooleanExtra("isVideo", false);
                startActivity(new Intent(this, FxMyChatRoomActivity.class).putExtra("path", (Serializable) path).putExtra("isVideo", isVideo).putExtra("title", title).putExtra("titleURl", titleURl));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing here takes the launch screen off the back stack, whichever screen was started.
        finish();
    }
}
