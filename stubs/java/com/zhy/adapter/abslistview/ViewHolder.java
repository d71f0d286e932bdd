// Stand-in for hongyang base-adapter (abslistview) ViewHolder: one inflated row and its looked-up views.
package com.zhy.adapter.abslistview;

import android.util.SparseArray;
import android.view.View;

/**
 * Tags its row with itself and caches the views found by id.
 */
public class ViewHolder {
    final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
