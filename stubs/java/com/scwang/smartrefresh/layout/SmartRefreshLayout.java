// Stand-in for SmartRefreshLayout 1.x: a layout around one list that calls onRefresh when pulled down
// at the top and onLoadMore when pulled up (or scrolled) at the end; the finish* calls end that state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shows no header or footer view: a pull only shifts the list by half the finger's travel, whereas
 * the library draws its refresh header and load-more footer while pulling.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            // reaching the end of the list while scrolling loads more, as the library does by default
            content.setOnScrollChangeListener((v, x, y, ox, oy) -> {
                if (!v.canScrollVertically(1) && v.canScrollVertically(-1)) startLoadMore();
            });
        }
    }

    public boolean autoRefresh() {
        return startRefresh();
    }

    /**
     * Calls onRefresh at once on the calling thread, even from autoRefresh, with no opening
     * animation of the header as the library plays first.
     */
    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * Snaps the list back at once with no animation, where the library animates the header or
     * footer closed.
     */
    private void settle() {
        View content = content();
        if (content != null) content.setTranslationY(0);
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Follows a gesture and decides whether it pulls the list down (1) or up (-1). */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null || refreshing || loading) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                dragging = 1;
            } else if (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                dragging = -1;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) return super.onTouchEvent(ev);
        View content = content();
        if (dragging == 0) return true;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = dragging > 0 ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFarEnough = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= trigger;
                int direction = dragging;
                dragging = 0;
                settle();
                if (pulledFarEnough) {
                    if (direction > 0) startRefresh(); else startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
