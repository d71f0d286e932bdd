/*
 * Displays an HTML string from the launching Intent in a WebView under a fixed title; the left
 * button closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;

/**
 * Shows one feature introduction: the HTML passed as the "msg" extra.
 */
public class GnWebActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_all)
    WebView wvAll;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gn_web;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        tv_title.setText("功能介绍");
        String msg = getIntent().getStringExtra("msg");
        wvAll.getSettings().setDefaultTextEncodingName("UTF-8");
        // A null base URL leaves relative links and resources with no base to resolve against
        // (about:blank); a missing extra shows an empty page instead of failing on null.
        wvAll.loadDataWithBaseURL(null, msg == null ? "" : msg, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
