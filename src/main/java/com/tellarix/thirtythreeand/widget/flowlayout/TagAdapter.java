/*
 * Holds the tag data list, which is an empty list when null is given, and a hook that
 * TagFlowLayout.setAdapter installs. notifyDataChanged runs that hook, so before any layout sets
 * it the call does nothing. The caller's list is kept as given.
 */
package com.tellarix.thirtythreeand.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout; notifyDataChanged rebuilds them.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mOnDataChanged != null) mOnDataChanged.run();
    }

    void setOnDataChanged(Runnable r) {
        mOnDataChanged = r;
    }
}
