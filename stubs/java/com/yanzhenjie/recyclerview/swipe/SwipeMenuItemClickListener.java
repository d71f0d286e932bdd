// Stand-in for SwipeRecyclerView 1.x SwipeMenuItemClickListener: a tapped menu item.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
