// Stand-in for Baidu Map search PoiResult: the places found (none here: there is no search service).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private final List<PoiInfo> mPois = new ArrayList<>();

    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
