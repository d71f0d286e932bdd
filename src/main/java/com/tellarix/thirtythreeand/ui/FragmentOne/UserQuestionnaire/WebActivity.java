/*
 * Shows an HTML page inside a WebView. onCreate binds the view fields with ButterKnife. initView
 * sets the title, configures the WebView, shows the loading state and asks
 * LoginPresenter.Agreement for content, passing this activity as the viewer. The HTML string comes
 * back through GuangGaoSuccess, which renders it in the WebView. initView uses tvTitle and wvAll,
 * so the bindings must already be in place when it runs.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.login.presenter.LoginPresenter;
import com.tellarix.thirtythreeand.ui.login.viewer.IAgreementViewer;

public class WebActivity extends BaseActivity implements IAgreementViewer {

    @BindView(R.id.wv_all)
    WebView wvAll;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_page_title)
    RelativeLayout rlPageTitle;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it comes after super.onCreate,
        // once the view hierarchy exists.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        tvTitle.setText("新手指南");
        initDetailsH5();
        showLoading();
        // This activity is the viewer, so the presenter's result comes back to GuangGaoSuccess
        // here.
        LoginPresenter.getInstance().Agreement("5",this);
    }

    private void initDetailsH5() {
        // setMixedContentMode exists only from Lollipop on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load http resources even when the page itself is loaded over https.
            wvAll.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = wvAll.getSettings();
        //以概览模式加载，使页面宽度适应WebView
        settings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        //设置默认字符集
        settings.setDefaultTextEncodingName("UTF-8");
    }

    @Override
    public void onError(int code, String error) {

    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        // Only tv_left has a click handler bound; it closes the screen.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void GuangGaoSuccess(String str) {
        // The HTML is loaded from a string with a null base URL and a null history URL, so the
        // WebView does not resolve it against any origin.
        wvAll.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
    }
}
