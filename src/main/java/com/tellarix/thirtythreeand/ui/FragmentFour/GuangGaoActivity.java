/*
 * Shows a web page whose address arrives in the "msg" intent extra, and that same text becomes the
 * title. initView configures the SimpleWebView and loads the page. The back key walks the web
 * history before closing the screen, and the lifecycle callbacks pause and resume the view and
 * dismiss its loading dialog.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.widget.SimpleWebView;

public class GuangGaoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.wv_all)
    public SimpleWebView wvAll;

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        // This one extra feeds both the title and loadUrl below, so the title shows the raw
        // address.
        msg = getIntent().getStringExtra("msg");
        tv_title.setText(msg);
        // Switches the web view to a software layer before the settings are applied and the page
        // is loaded.
        initDetailsH5();
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setSupportZoom(false);
        wvAll.getSettings().setBuiltInZoomControls(false);
        wvAll.getSettings().setUseWideViewPort(true);
        // Wide viewport, overview mode and a fixed 100 percent text zoom together fit the page to
        // the screen width while user zoom stays off.
        wvAll.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setTextZoom(100);
        wvAll.loadUrl(msg);


    }

    private void initDetailsH5() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wvAll.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    private String msg;

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first dismisses any loading dialog, then steps back in the web history if it can,
        // otherwise closes the screen. Both paths return true, so the default back handling never
        // runs for this key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if(wvAll.loadingDialog!=null){
                wvAll.loadingDialog.dismiss();
            }
            if (wvAll != null && wvAll.canGoBack()) {
                wvAll.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        wvAll.onResume();
        //在WebView恢复后立即启用webView中的Javascript处理
        wvAll.getSettings().setJavaScriptEnabled(true);
    }


    @Override
    public void onPause() {
        super.onPause();
        wvAll.onPause();
        wvAll.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public int getLayoutRes() {
        // Reuses the agreement screen's layout, which must contain tv_title, wv_all and tv_left
        // for the view bindings to succeed.
        return R.layout.activity_agreement;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(wvAll.loadingDialog!=null){
            wvAll.loadingDialog.dismiss();
        }
    }

    private long currentTimeMillis;

}
