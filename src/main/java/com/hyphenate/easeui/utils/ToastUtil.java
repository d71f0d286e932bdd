package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMyToast(Context context, String text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, Toast.LENGTH_SHORT).show();
    }
}
