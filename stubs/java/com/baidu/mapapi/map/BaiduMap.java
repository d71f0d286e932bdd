// Stand-in for Baidu Map BaiduMap: keeps the map status and markers of a MapView (no tiles here).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mView;
    private final List<MarkerOptions> mOverlays = new ArrayList<>();
    private MapStatus mStatus;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.mStatus;
        mView.invalidate();
    }

    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
        mView.invalidate();
    }

    public void clear() {
        mOverlays.clear();
        mView.invalidate();
    }

    List<MarkerOptions> overlays() {
        return mOverlays;
    }
}
