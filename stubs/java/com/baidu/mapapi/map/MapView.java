// Stand-in for Baidu Map MapView: a plain grey view (no map tiles here) that draws its markers at its centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);
    private boolean mScaleControl = true;
    private boolean mZoomControls = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(230, 230, 225));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * The flag is only stored. This stub draws no scale bar or zoom buttons.
     */
    public void showScaleControl(boolean show) {
        mScaleControl = show;
    }

    public void showZoomControls(boolean show) {
        mZoomControls = show;
    }

    /** Nothing is held here to release. */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every marker is drawn centred horizontally with its bottom at the view's centre,
        // whatever its position, unlike Baidu Map, which places each marker at its coordinate.
        for (MarkerOptions marker : mMap.overlays()) {
            if (marker.mIcon == null) {
                continue;
            }
            Drawable icon = getContext().getDrawable(marker.mIcon.mResourceId);
            if (icon == null) {
                continue;
            }
            int w = Math.max(icon.getIntrinsicWidth(), 1), h = Math.max(icon.getIntrinsicHeight(), 1);
            int x = getWidth() / 2, y = getHeight() / 2;
            icon.setBounds(x - w / 2, y - h, x + w / 2, y);
            icon.draw(canvas);
        }
    }
}
