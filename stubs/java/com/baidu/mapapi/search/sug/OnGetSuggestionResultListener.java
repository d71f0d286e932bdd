// Stand-in for Baidu Map search OnGetSuggestionResultListener: receives keyword suggestions.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
