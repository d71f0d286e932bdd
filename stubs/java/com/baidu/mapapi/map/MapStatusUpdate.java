// Stand-in for Baidu Map MapStatusUpdate: a change of map centre and zoom.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
