package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

/**
 * Called by picture grids when the item at a position is to be removed.
 */
public interface OnAdapterListener {
    void onCallback(int positon);
}
