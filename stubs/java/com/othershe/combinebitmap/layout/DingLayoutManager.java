// Stand-in for CombineBitmap DingLayoutManager: up to four images in halves/quarters of a circle (DingTalk style).
package com.othershe.combinebitmap.layout;

import android.graphics.RectF;

public class DingLayoutManager implements ILayoutManager {
    @Override
    public int maxCount() {
        return 4;
    }

    @Override
    public RectF[] regions(int count, float size, float gap) {
        float half = (size - gap) / 2;
        float far = half + gap;
        RectF left = new RectF(0, 0, half, size);
        RectF right = new RectF(far, 0, size, size);
        RectF topLeft = new RectF(0, 0, half, half);
        RectF topRight = new RectF(far, 0, size, half);
        RectF bottomLeft = new RectF(0, far, half, size);
        RectF bottomRight = new RectF(far, far, size, size);
        switch (count) {
            case 1:
                return new RectF[]{new RectF(0, 0, size, size)};
            case 2:
                return new RectF[]{left, right};
            case 3:
                return new RectF[]{left, topRight, bottomRight};
            default:
                return new RectF[]{topLeft, topRight, bottomLeft, bottomRight};
        }
    }

    @Override
    public boolean circle() {
        return true;
    }
}
