// Stand-in for JPush BasicPushNotificationBuilder: the icon and defaults (sound/vibrate/lights) of push notifications.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
