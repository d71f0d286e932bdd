/*
 * Generic ListView adapter base that keeps a replaceable list and a context, treats a null list as
 * empty and uses positions as item ids. Subclasses build rows in getView, with helpers for finding
 * and inflating views.
 */
package com.tellarix.thirtythreeand.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {
    protected static final String TAG = BasicAdapter.class.getName();
    protected List<T> list;
    protected Context context;

    public BasicAdapter(List<T> dataList, Context context) {
        list = dataList;
        this.context = context;
    }

    /**
     * Replacing the list and calling notifyDataSetChanged makes the attached view query getCount
     * and getView again; passing null shows an empty list.
     */
    public void setListForAdapter(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    protected <E extends View> E findView(int viewId, View parent) {
        return parent.findViewById(viewId);
    }

    protected View inflateView(Context context, int resourceId) {
        // With a null root, the layout's own root layout parameters are ignored.
        return LayoutInflater.from(context).inflate(resourceId, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected void setImage(String url, ImageView imageView) {

    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
