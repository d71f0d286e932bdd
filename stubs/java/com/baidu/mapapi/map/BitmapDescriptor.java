// Stand-in for Baidu Map BitmapDescriptor: a marker image (a drawable resource).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }
}
