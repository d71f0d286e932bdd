// Stand-in for SwipeRecyclerView 1.x SwipeItemClickListener: a tapped row and its position in the caller's adapter.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
