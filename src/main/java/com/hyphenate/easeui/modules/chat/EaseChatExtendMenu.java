/*
 * Shows registered items as a four-column grid whose adapter reads straight from the items list,
 * so each registerMenuItem call adds a cell at the end and refreshes the grid. A cell click
 * reports the item's own id, not its position, to the single listener. The grid measures itself at
 * full height so that every row shows inside its parent.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "+" panel: a grid of items (picture, camera, call, transfer, ...), each reported by its id.
 */
public class EaseChatExtendMenu extends GridView {
    public interface OnExtendMenuItemClickListener {
        void onChatExtendMenuItemClick(View view, int itemId);
    }

    /**
     * Each entry is {name string resource, drawable resource, item id}, read by the adapter at
     * indexes 0, 1 and 2. Duplicates are not checked, so registering an id twice shows two cells.
     */
    private final List<int[]> items = new ArrayList<>();
    private OnExtendMenuItemClickListener listener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position)[2];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, parent, false);
            }
            final int[] item = items.get(position);
            ((ImageView) convertView.findViewById(R.id.iv_menu_icon)).setImageResource(item[1]);
            ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(item[0]);
            // The cell view takes the item id too, so the listener's view argument and itemId
            // agree. The click listener is rebound on every call because a reused view may have
            // shown another item.
            convertView.setId(item[2]);
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatExtendMenuItemClick(v, item[2]);
                    }
                }
            });
            return convertView;
        }
    };

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
        items.add(new int[]{nameRes, drawableRes, itemId});
        adapter.notifyDataSetChanged();
    }

    public void setOnExtendMenuItemClickListener(OnExtendMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size makes the grid lay out all rows instead of scrolling. The
        // value is shifted right by 2 because MeasureSpec keeps the mode in the top two bits of
        // the int.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
