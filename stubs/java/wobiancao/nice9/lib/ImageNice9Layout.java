// Stand-in for Nice9Layout's ImageNice9Layout: the bound pictures in a nine-grid (1 large, 2 or 4 in two
// columns, else three); tapping a picture goes to ItemDelegateP, its delete mark removes it from the bound
// list and goes to ItemDelegate.
package wobiancao.nice9.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageNice9Layout extends ViewGroup {
    private final int gap;
    private ItemDelegate itemDelegate;
    private ItemDelegateP itemDelegateP;

    public ImageNice9Layout(Context context) {
        this(context, null);
    }

    public ImageNice9Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setItemDelegate(ItemDelegate itemDelegate) {
        this.itemDelegate = itemDelegate;
    }

    public void setItemP(ItemDelegateP itemDelegateP) {
        this.itemDelegateP = itemDelegateP;
    }

    /** Shows the pictures (paths or urls); the middle argument is the caller's style code, the last the view it measures against. */
    public void bindData(final List<String> pictures, final int style, final View anchor) {
        removeAllViews();
        if (pictures == null) return;
        for (int i = 0; i < pictures.size(); i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(pictures.get(i)).centerCrop().into(image);
            image.setOnClickListener(v -> {
                if (itemDelegateP != null) itemDelegateP.onItemClick(position);
            });
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            int mark = (int) (20 * getResources().getDisplayMetrics().density);
            delete.setOnClickListener(v -> {
                pictures.remove(position);
                bindData(pictures, style, anchor);
                if (itemDelegate != null) itemDelegate.onItemClick(position);
            });
            cell.addView(delete, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
            addView(cell);
        }
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count == 2 || count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        int columns = columns();
        return getChildCount() == 1 ? width * 2 / 3 : (width - (columns - 1) * gap) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % columns) * (cell + gap);
            int y = (i / columns) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    public interface ItemDelegate {
        void onItemClick(int position);
    }

    public interface ItemDelegateP {
        void onItemClick(int position);
    }
}
