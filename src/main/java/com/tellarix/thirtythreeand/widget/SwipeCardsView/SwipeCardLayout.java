/*
 * The last child is the top card. addNextCard inserts each new card at index 0, under those
 * already attached, so at most VISIBLE_CARDS are attached and the adapter index mNext only moves
 * forward. Each SwipeLayout finds its deck through getParent and handles drags only while it is on
 * top. When it leaves, it calls onCardGone, which removes it, attaches the next card underneath
 * and then tells the listener. init and setAdapter reset the deck.
 */
package com.tellarix.thirtythreeand.widget.SwipeCardsView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Deck of cards from a CardAdapter, shown in list order with the next card under the top one.
 * The top card is dragged sideways and leaves when released past a quarter of its width
 * (SwipeLayout.passcard sends it off by code). Directions: 1 = left, 2 = right.
 * Each card that leaves while others remain is reported with onSwipe(direction, card view);
 * the last one with onSwipe(direction), once the deck is empty.
 */
public class SwipeCardLayout extends FrameLayout {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    /**
     * How many cards setAdapter keeps attached; onCardGone adds one per departure, so further
     * items wait in the adapter until a card leaves.
     */
    private static final int VISIBLE_CARDS = 2;
    private CardAdapter mAdapter;
    private OnSwipeListener mListener;
    /**
     * Adapter position of the next card to attach; cards are never rebound to other items, so it
     * only grows until init resets it.
     */
    private int mNext;

    public interface OnSwipeListener {
        void onSwipe(int direction, View tagView);

        void onSwipe(int direction);
    }

    public abstract static class CardAdapter<T> {
        private final List<T> mDatas;

        public CardAdapter(List<T> datas) {
            mDatas = datas;
        }

        public int getCount() {
            // A null list counts as empty, so addNextCard adds no card for it.
            return mDatas == null ? 0 : mDatas.size();
        }

        public T getItem(int position) {
            return mDatas.get(position);
        }

        public abstract View bindLayout();

        public abstract void bindData(T data, View convertView, int position);
    }

    public SwipeCardLayout(Context context) {
        super(context);
    }

    public SwipeCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Empties the deck. */
    public void init() {
        removeAllViews();
        mAdapter = null;
        // Resetting the index makes the next setAdapter start from item 0.
        mNext = 0;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mListener = listener;
    }

    public void setAdapter(CardAdapter adapter, Activity activity) {
        init();
        mAdapter = adapter;
        // Adds cards until two are attached or the adapter runs out; e.g. a single item gives a
        // single card.
        while (getChildCount() < VISIBLE_CARDS && addNextCard()) {
            // fills the deck
        }
    }

    @SuppressWarnings("unchecked")
    private boolean addNextCard() {
        // Returns false once the items are used up, which ends the fill loop and lets the deck
        // shrink as cards leave.
        if (mAdapter == null || mNext >= mAdapter.getCount()) return false;
        SwipeLayout card = new SwipeLayout(getContext());
        View content = mAdapter.bindLayout();
        card.addView(content);
        // Index 0 puts the new card beneath the attached ones, so the earlier item stays on top.
        addView(card, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binds after attaching, with mNext as the position, and only then advances it.
        mAdapter.bindData(mAdapter.getItem(mNext), content, mNext);
        mNext++;
        return true;
    }

    boolean isTop(SwipeLayout card) {
        // The top card is the last child, drawn above the others; an empty deck has no top.
        return getChildCount() > 0 && getChildAt(getChildCount() - 1) == card;
    }

    void onCardGone(SwipeLayout card, int direction) {
        // Takes the content before removal so the listener still receives that view.
        View content = card.getChildAt(0);
        removeView(card);
        // Refills before notifying, so the count below is zero only when no card remained and the
        // adapter was out of items; e.g. two cards and no items left give onSwipe(direction, view)
        // first and then onSwipe(direction).
        addNextCard();
        if (mListener == null) return;
        if (getChildCount() == 0) {
            mListener.onSwipe(direction);
        } else {
            mListener.onSwipe(direction, content);
        }
    }

    /** One card of the deck; holds the adapter's card view as its only child. */
    public static class SwipeLayout extends FrameLayout {
        private final int touchSlop;
        private float downX, downY;
        private boolean dragging;
        /**
         * Set when the exit animation starts; it blocks a second passcard and all touch handling
         * on this card until the deck removes it.
         */
        private boolean leaving;

        public SwipeLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private SwipeCardLayout deck() {
            return getParent() instanceof SwipeCardLayout ? (SwipeCardLayout) getParent() : null;
        }

        /** Sends this card off the deck to the left (1) or right (2). */
        public void passcard(final int direction) {
            final SwipeCardLayout deck = deck();
            // A card that is not attached to a deck cannot leave.
            if (leaving || deck == null) return;
            leaving = true;
            // Travels 1.5 widths so the card ends well outside its slot; the max keeps a card with
            // width 0 moving.
            float distance = Math.max(getWidth(), 1) * 1.5f;
            animate().translationX(direction == LEFT ? -distance : distance)
                    .rotation(direction == LEFT ? -20 : 20)
                    .setDuration(250)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Runs when the animation ends, with the deck captured when the
                            // animation started.
                            deck.onCardGone(SwipeLayout.this, direction);
                        }
                    })
                    .start();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because translation moves the card itself,
                    // which would shift its local coordinates during the drag.
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - downX;
                    // Takes the gesture from the card's content only for clearly sideways moves
                    // past the slop.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - downY)) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            SwipeCardLayout deck = deck();
            // Only the top card reacts; the card beneath and a card that is leaving refuse the
            // events.
            if (leaving || deck == null || !deck.isTop(this)) return false;
            // Drag distance from the down point, used by both the move and the release.
            float dx = ev.getRawX() - downX;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.abs(dx) > touchSlop) dragging = true;
                    if (dragging) {
                        setTranslationX(dx);
                        // The tilt grows with the drag, reaching 20 degrees at a full width; e.g.
                        // a width of 400 and dx 100 give 5 degrees.
                        setRotation(20 * dx / Math.max(getWidth(), 1));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Leaves when dragged past a quarter of the width, e.g. more than 100 px on a
                    // 400 px card, in the direction of dx's sign.
                    if (dragging && Math.abs(dx) > getWidth() / 4f) {
                        passcard(dx < 0 ? LEFT : RIGHT);
                    } else {
                        // Otherwise springs back to rest; a cancel follows the same rule as an up.
                        animate().translationX(0).rotation(0).setDuration(200).start();
                    }
                    dragging = false;
                    return true;
            }
            return super.onTouchEvent(ev);
        }
    }
}
