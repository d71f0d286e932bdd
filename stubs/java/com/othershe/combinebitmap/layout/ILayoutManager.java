// Stand-in for CombineBitmap's layout manager type: where each image goes inside the square.
package com.othershe.combinebitmap.layout;

import android.graphics.RectF;

public interface ILayoutManager {
    /** How many images it can place at most. */
    int maxCount();

    /** The cell of each of count images in a size x size square, gap pixels apart. */
    RectF[] regions(int count, float size, float gap);

    /** Whether the joined image is cut to a circle. */
    boolean circle();
}
