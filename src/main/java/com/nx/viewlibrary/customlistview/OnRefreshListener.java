package com.nx.viewlibrary.customlistview;

import android.widget.AbsListView;

/**
 * Callbacks of RefreshListView: pull-down refresh, load more at the end, and every scroll.
 */
public interface OnRefreshListener {
    void onPullDownRefresh();

    void onLoadMoring();

    void onScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
