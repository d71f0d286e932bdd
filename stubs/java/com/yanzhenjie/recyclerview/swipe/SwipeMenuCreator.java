// Stand-in for SwipeRecyclerView 1.x SwipeMenuCreator: fills the menus of a row when it is swiped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
