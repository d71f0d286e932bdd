/*
 * Feeds a grid from a list of RechareBean, showing each price followed by 元 and marking the chosen
 * one through the view's selected state.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.bean.RechareBean;

import java.util.List;

/**
 * Grid of recharge amounts; the chosen one (aBoolean) is shown selected.
 */
public class RechareAdapter extends BaseAdapter {
    /**
     * Held by reference: after toggling aBoolean on items, the owner must call
     * notifyDataSetChanged for the grid to redraw.
     */
    private List<RechareBean> mList;
    private Context mContext;

    public RechareAdapter(List<RechareBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes a list; with a null list getCount reports 0, so the grid asks for no items.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rechare_grid, parent, false);
        }
        TextView tvMoney = convertView.findViewById(R.id.tv_money);
        RechareBean bean = mList.get(position);
        tvMoney.setText(bean.getPrice() + "元");
        // setSelected drives state_selected in the row's drawables and colors, so the highlight
        // itself comes from the layout's selectors.
        tvMoney.setSelected(bean.isaBoolean());
        return convertView;
    }
}
