// Stand-in for CombineBitmap WechatLayoutManager: up to nine images in a centred grid (WeChat group style).
package com.othershe.combinebitmap.layout;

import android.graphics.RectF;

public class WechatLayoutManager implements ILayoutManager {
    @Override
    public int maxCount() {
        return 9;
    }

    @Override
    public RectF[] regions(int count, float size, float gap) {
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float cell = (size - (columns + 1) * gap) / columns;
        float top = (size - rows * cell - (rows - 1) * gap) / 2;
        RectF[] regions = new RectF[count];
        int firstRow = count % columns == 0 ? columns : count % columns;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? firstRow : columns;
            float left = (size - inRow * cell - (inRow - 1) * gap) / 2;
            for (int c = 0; c < inRow; c++, index++) {
                float x = left + c * (cell + gap);
                float y = top + row * (cell + gap);
                regions[index] = new RectF(x, y, x + cell, y + cell);
            }
        }
        return regions;
    }

    @Override
    public boolean circle() {
        return false;
    }
}
