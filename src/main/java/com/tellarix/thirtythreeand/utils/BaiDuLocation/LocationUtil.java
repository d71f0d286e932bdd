package com.tellarix.thirtythreeand.utils.BaiDuLocation;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.tellarix.thirtythreeand.CmApplication;

/**
 * One Baidu location client: start() asks for fixes, each fix goes to the LocationListener until
 * stop().
 */
public class LocationUtil {

    public interface LocationListener {
        void onGetLocationSuccess(BDLocation bdLocation);
    }

    /** Receives the client's fixes and hands them to the LocationListener given with it. */
    public static class MyLocationListener extends BDAbstractLocationListener {
        private LocationListener target;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (target != null) {
                target.onGetLocationSuccess(bdLocation);
            }
        }
    }

    private final LocationClient client;

    public LocationUtil(MyLocationListener myListener, LocationListener listener) {
        myListener.target = listener;
        client = new LocationClient(CmApplication.getInstance());
        client.registerLocationListener(myListener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
