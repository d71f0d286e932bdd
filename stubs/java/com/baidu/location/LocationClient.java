// Stand-in for Baidu Location LocationClient: there is no positioning device here; start() reports one fix from the system properties location.lat, location.lng and location.city (default: Beijing), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * This start() reports a single fix, built from system properties, instead of locating the
     * device. Missing or unparsable coordinates fall back to the fixed defaults.
     */
    public void start() {
        mStarted = true;
        final BDLocation location = new BDLocation();
        location.mLatitude = number(System.getProperty("location.lat"), 39.9087);
        location.mLongitude = number(System.getProperty("location.lng"), 116.3975);
        location.mCity = System.getProperty("location.city", "北京市");
        location.mLocType = BDLocation.TYPE_GPS_LOCATION;
        mMain.post(() -> {
            if (!mStarted) {
                return;
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private static double number(String value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
