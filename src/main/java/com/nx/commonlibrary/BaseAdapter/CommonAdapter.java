/*
 * Backs a list view with a mutable list of items. Rows come from ViewHolder, which inflates
 * layoutId or reuses a recycled row, and subclasses fill each row in convert. Every mutator edits
 * the held list in place and then calls notifyDataSetChanged so the list redraws.
 */
package com.nx.commonlibrary.BaseAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items: subclasses bind each item to a ViewHolder in convert.
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected List<T> datas;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty one, so later calls can use datas directly. A given list is
        // kept rather than copied, so the caller's list changes along with the adapter.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return datas;
    }

    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    /** A null list adds nothing. */
    public void addData(List<T> items) {
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addToFirst(T item) {
        datas.add(0, item);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // An out-of-range position removes nothing, but the list is still refreshed.
        if (position >= 0 && position < datas.size()) {
            datas.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are added or removed ahead of them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getViewHolder(position, convertView, parent);
        convert(position, holder, getItem(position));
        return holder.getConvertView();
    }

    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, layoutId, position);
    }

    public abstract void convert(int position, ViewHolder holder, T item);
}
