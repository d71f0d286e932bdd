// Stand-in for the app's customised yzq zxing CaptureActivity: the scanner screen (frame styled from the
// "zxingConfig" extra, album button albumLayout); a decoded code goes to the OnComfirmListener. There is
// no camera here, so only handleDecode (or the subclass's album decoding) produces results.
package com.yzq.zxinglibrary.android;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.R;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.Serializable;

public class CaptureActivity extends AppCompatActivity {
    private OnComfirmListener onComfirmListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_activity_capture);
        Serializable extra = getIntent().getSerializableExtra("zxingConfig");
        ZxingConfig config = extra instanceof ZxingConfig ? (ZxingConfig) extra : new ZxingConfig();
        View frame = findViewById(R.id.zxing_scan_frame);
        if (config.isFullScreenScan()) {
            frame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            frame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), color(config.getReactColor()));
        frame.setBackground(border);
        findViewById(R.id.zxing_scan_line).setBackgroundColor(color(config.getScanLineColor()));
    }

    private int color(int colorRes) {
        return colorRes == 0 ? Color.GREEN : ContextCompat.getColor(this, colorRes);
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /** Where the scanner delivers a decoded code. */
    public void handleDecode(Result rawResult) {
        if (onComfirmListener != null && rawResult != null) onComfirmListener.onComfirm(rawResult.getText());
    }

    public interface OnComfirmListener {
        void onComfirm(String result);
    }
}
