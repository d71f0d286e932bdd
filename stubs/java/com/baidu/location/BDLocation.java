// Stand-in for Baidu Location BDLocation: one location fix.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    static final int TYPE_GPS_LOCATION = 61;

    double mLatitude;
    double mLongitude;
    String mCity;
    int mLocType;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public int getLocType() {
        return mLocType;
    }

    /** No place data comes with a fix here. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
