// Stand-in for JPush JPushInterface: no push service here; notification builders and the alias are kept in memory and nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    private static BasicPushNotificationBuilder sDefaultBuilder;
    private static final Map<Integer, BasicPushNotificationBuilder> sBuilders = new HashMap<>();
    private static String sAlias;
    private static boolean sInitialised;

    public static void init(Context context) {
        sInitialised = true;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        sDefaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        sBuilders.put(builderId, builder);
    }

    /** Sets the device alias; sequence identifies the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** Clears the device alias; sequence identifies the request. */
    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }
}
