/*
 * Shows an agreement document chosen by the "type" intent extra. initView maps the type to a
 * title, shows the loading indicator and asks LoginPresenter for the HTML. The HTML arrives in
 * GuangGaoSuccess and is rendered into the SimpleWebView; a failure arrives in onError and is
 * shown as a toast. The activity registers with EventBus in initView and unregisters in onDestroy.
 * It also passes file-chooser results back to the web view's filePathCallback, sends the back key
 * through web history, and dismisses SimpleWebView's static loading dialog when leaving.
 */
package com.tellarix.thirtythreeand.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IAgreementViewer;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.SimpleWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 协议
 */
public class AgreementActivity extends BaseActivity implements IAgreementViewer {

    private long currentTimeMillis;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.wv_all)
    public SimpleWebView wvAll;

    /**
     * Value of the "type" extra; null or any value other than 1 to 5, 7 or 8 leaves the title
     * unset and requests nothing, so no loading indicator is shown.
     */
    private String type;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white,true);
        EventBus.getDefault().register(this);
        type=getIntent().getStringExtra("type");
        // The web view is configured before any request is sent, so it is ready when the content
        // callback arrives.
        initDetailsH5();
        // Types 1 to 5 call Agreement with their own code; types 7 and 8 go through Agreement1,
        // with type 7 passing "5" and type 8 passing "8".
        if(type!=null&&type.equals("1")) {
            tv_title.setText("用户协议");
            showLoading();
            LoginPresenter.getInstance().Agreement("1",this);
        }else if(type!=null&&type.equals("2")) {
            tv_title.setText("隐私政策");
            showLoading();
            LoginPresenter.getInstance().Agreement("2",this);
        }else if(type!=null&&type.equals("3")) {
            tv_title.setText("知识收付费协议");
            showLoading();
            LoginPresenter.getInstance().Agreement("3",this);
        }else if(type!=null&&type.equals("4")) {
            tv_title.setText("自动续费协议");
            showLoading();
            LoginPresenter.getInstance().Agreement("4",this);
        }else if(type!=null&&type.equals("5")){
            tv_title.setText("活动协议");
            showLoading();
            LoginPresenter.getInstance().Agreement("5",this);
        }else if(type!=null&&type.equals("7")){
            tv_title.setText("会员服务协议");
            showLoading();
            LoginPresenter.getInstance().Agreement1("5",this);
        }else if(type!=null&&type.equals("8")){
            tv_title.setText("门票聊天室协议");
            showLoading();
            LoginPresenter.getInstance().Agreement1("8",this);
        }
    }
    @SuppressLint({"NewApi","JavascriptInterface"})
    private void initDetailsH5() {
        // Forces software rendering on API levels where setLayerType exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            wvAll.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Makes this activity's public methods reachable from page scripts under the name Android.
        wvAll.addJavascriptInterface(this, "Android");
    }

    @Override
    public void GuangGaoSuccess(String mHtlm) {
        hideLoading();
        // A null body leaves the web view unchanged, though the loading indicator has already been
        // hidden.
        if(mHtlm!=null) {
            //加载富文本内容
            wvAll.loadDataWithBaseURL(null, mHtlm, "text/html", "UTF-8", null);
        }
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 100 takes the picked file from the intent's data; a missing intent or data answers
        // null, which still completes the pending chooser request.
        if (requestCode == 100) {
            if (wvAll.filePathCallback != null) {
                if (intent != null && intent.getData() != null) {
                    wvAll.filePathCallback.onReceiveValue(new Uri[]{intent.getData()});
                } else {
                    wvAll.filePathCallback.onReceiveValue(null);
                }
            }
        } else if (requestCode == 101) {
            if (wvAll.photoURI != null) {
                wvAll.filePathCallback.onReceiveValue(new Uri[]{wvAll.photoURI});
            } else {
                wvAll.filePathCallback.onReceiveValue(null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first dismisses the shared loading dialog, then steps back in web history if
        // possible, else finishes; returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (SimpleWebView.loadingDialog!=null)
                SimpleWebView.loadingDialog.dismiss();
            if (wvAll != null && wvAll.canGoBack()) {
                wvAll.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wvAll.onResume();
        // JavaScript is switched on again at every resume.
        wvAll.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvAll.onPause();
        wvAll.getSettings().setLightTouchEnabled(false); //点击时是否有触摸效果
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The loading dialog is static on SimpleWebView, so it is dismissed here.
        if (SimpleWebView.loadingDialog!=null)
            SimpleWebView.loadingDialog.dismiss();
    }
}
