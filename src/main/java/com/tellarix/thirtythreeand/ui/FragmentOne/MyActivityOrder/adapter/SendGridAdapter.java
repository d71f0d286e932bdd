/*
 * Shows a list of picture strings as grid cells, drawing the "-1" entry as the add cell and every
 * other entry through GlideUtils. The owning screen supplies the list through setData and handles
 * deletions through the listener, because the adapter itself never changes the list.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

/**
 * Grid of picked pictures (URIs or URLs). "-1" is the add cell; with type 0 each picture has a
 * delete button that reports its position to the listener.
 */
public class SendGridAdapter extends BaseAdapter {
    private Context mContext;
    private int type;
    private List<String> mList;
    private OnAdapterListener listener;

    public SendGridAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener l) {
        listener = l;
    }

    @Override
    public int getCount() {
        // Before setData the grid is empty; getItem and getView expect setData to have been called
        // with a list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_send_grid, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.item_send_img);
        ImageView delete = convertView.findViewById(R.id.item_send_delete);
        // Cells are reused, so each branch sets both the image and the delete button's visibility,
        // leaving nothing over from an earlier item.
        String item = mList.get(position);
        if ("-1".equals(item)) {
            img.setImageResource(R.drawable.send_grid_add);
            delete.setVisibility(View.GONE);
        } else {
            GlideUtils.setImageFillet(5, item, img);
            delete.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind because a reused cell would otherwise report
            // the position it showed before. In the add cell an old listener may remain, but the
            // button is hidden there.
            delete.setOnClickListener(v -> {
                if (listener != null) listener.onCallback(position);
            });
        }
        return convertView;
    }
}
