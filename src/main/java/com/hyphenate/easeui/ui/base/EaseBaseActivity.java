package com.hyphenate.easeui.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of the chat-layer activities.
 */
public class EaseBaseActivity extends AppCompatActivity {

    /**
     * @param fitSystemForTheme keep the content below the status bar
     * @param colorRes          status bar colour
     * @param isDark            dark status bar icons (for a light bar)
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme, @ColorRes int colorRes, boolean isDark) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemForTheme);
        }
    }
}
