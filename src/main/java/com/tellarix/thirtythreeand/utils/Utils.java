package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.tellarix.thirtythreeand.CmApplication;

import java.util.List;

public class Utils {

    /** dp to pixels with the screen density, rounded. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** True when the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** True when an Alipay app can take the alipays: scheme. */
    public static boolean isAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** True when some activity can handle the intent. */
    public static boolean detectIntent(Context context, Intent intent) {
        List<?> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /** The app's versionCode, 0 when unknown. */
    public static int getVersionCode() {
        return EquipmentUtil.getVersionCode(CmApplication.getInstance());
    }

    private static boolean isInstalled(Context context, String packageName) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
