// Stand-in for CombineBitmap OnSubItemClickListener: told which of the joined images was tapped.
package com.othershe.combinebitmap.listener;

public interface OnSubItemClickListener {
    void onSubItemClick(int index);
}
