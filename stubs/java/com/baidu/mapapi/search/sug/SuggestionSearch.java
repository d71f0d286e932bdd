// Stand-in for Baidu Map search SuggestionSearch: there is no search service here, so every request answers, on the main thread, with no suggestions.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        mMain.post(() -> {
            if (mListener != null) {
                mListener.onGetSuggestionResult(new SuggestionResult());
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mMain.removeCallbacksAndMessages(null);
    }
}
