// Stand-in for SwipeRecyclerView 1.x SwipeMenuBridge: which menu item of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int position, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        recyclerView.closeOpenMenu();
    }

    public int getDirection() {
        return direction;
    }

    /** Index of the tapped item in its menu. */
    public int getPosition() {
        return position;
    }

    /** Position of the row in the caller's adapter. */
    public int getAdapterPosition() {
        return adapterPosition;
    }
}
