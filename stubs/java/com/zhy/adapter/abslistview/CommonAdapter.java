// Stand-in for hongyang base-adapter (abslistview) CommonAdapter: a ListView/GridView adapter over a list
// with one row layout; each row is bound through convert.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Reuses a recycled row only when its tag is this ViewHolder; otherwise it inflates layoutId
 * unattached, then convert binds the row.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> datas;
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView != null && convertView.getTag() instanceof ViewHolder
                ? (ViewHolder) convertView.getTag()
                : new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        convert(holder, getItem(position), position);
        return holder.convertView;
    }
}
