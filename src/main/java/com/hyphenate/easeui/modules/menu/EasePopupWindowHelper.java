/*
 * Keeps a list of menu entries and lets the caller hide or show them by id. show renders the
 * visible entries as a horizontal row of white labels in a popup above an anchor view. At most one
 * popup is held in pMenu: show dismisses the previous one first, and a tap on a label dismisses
 * the popup before calling the listener with that entry. clear only empties the entry list and
 * leaves a showing popup alone.
 */
package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The long-press menu of a chat message: a list of items, some of which the caller hides before showing.
 */
public class EasePopupWindowHelper {
    public interface OnPopupMenuItemClickListener {
        void onMenuItemClick(MenuItemBean item);
    }

    private final Context context;
    private final List<MenuItemBean> items = new ArrayList<>();
    private EasePopupWindow pMenu;
    private OnPopupMenuItemClickListener listener;

    public EasePopupWindowHelper(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
    }

    public void addItemMenu(int itemId, int order, String title) {
        items.add(new MenuItemBean(itemId, order, title));
    }

    public MenuItemBean findItem(int itemId) {
        for (MenuItemBean item : items) {
            // With duplicate ids the first entry added wins, so findItemVisible changes only that
            // one.
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public void findItemVisible(int itemId, boolean visible) {
        MenuItemBean item = findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    public List<MenuItemBean> getVisibleItems() {
        List<MenuItemBean> visible = new ArrayList<>();
        for (MenuItemBean item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        Collections.sort(visible, new Comparator<MenuItemBean>() {
            @Override
            public int compare(MenuItemBean a, MenuItemBean b) {
                // Ascending order, e.g. orders 3, 1, 2 come out as 1, 2, 3; equal orders keep
                // insertion order because Collections.sort is stable.
                return a.getOrder() - b.getOrder();
            }
        });
        return visible;
    }

    public void setOnPopupMenuItemClickListener(OnPopupMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        dismiss();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.HORIZONTAL);
        list.setBackgroundColor(Color.parseColor("#4C4C4C"));
        // Ten dp in pixels, e.g. 30 px at density 3; it pads each label and sets how far the popup
        // is lifted.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (final MenuItemBean item : getVisibleItems()) {
            TextView tv = new TextView(context);
            tv.setText(item.getTitle());
            tv.setTextColor(Color.WHITE);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTag(item.getItemId());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first lets the listener call show again and get a fresh popup.
                    dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(item);
                    }
                }
            });
            list.addView(tv);
        }
        pMenu = new EasePopupWindow(context, true);
        pMenu.setContentView(list);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup's left edge lines up with the anchor's, and its top sits 3 * pad above the
        // anchor's top, e.g. an anchor at y 500 with pad 30 gives 410; near the top of the screen
        // it clamps to 0.
        pMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], Math.max(0, location[1] - 3 * pad));
    }

    public EasePopupWindow getPopupWindow() {
        return pMenu;
    }

    public void dismiss() {
        if (pMenu != null && pMenu.isShowing()) {
            pMenu.dismiss();
        }
        pMenu = null;
    }
}
