// Stand-in for contrarywind WheelView's OnItemSelectedListener: told the index the wheel stopped at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
