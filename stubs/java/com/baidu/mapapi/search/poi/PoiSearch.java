// Stand-in for Baidu Map search PoiSearch: there is no search service here, so every nearby search answers, on the main thread, with no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        mMain.post(() -> {
            if (mListener != null) {
                mListener.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mMain.removeCallbacksAndMessages(null);
    }
}
