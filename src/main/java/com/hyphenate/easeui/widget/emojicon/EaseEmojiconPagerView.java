/*
 * A ViewPager with one page per emoji group, each built on demand as a GridView with an
 * EmojiconGridAdapter. setGroups replaces the group list and refreshes the pager. The listener is
 * handed to each grid only when its page is created, so it should be set before setGroups for the
 * pages to receive it.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EmojiconGridAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per emoji group, each a grid of the group's emojis.
 */
public class EaseEmojiconPagerView extends ViewPager {
    public interface EaseEmojiconPagerViewListener {
        void onExpressionClicked(EaseEmojicon emojicon);

        void onDeleteImageClicked();
    }

    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();
    private EaseEmojiconPagerViewListener listener;
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EaseEmojiconGroupEntity group = groups.get(position);
            GridView grid = new GridView(getContext());
            // Big-expression groups use four columns and no delete key; other groups use seven
            // columns plus a delete entry at the end.
            boolean big = group.getType() == EaseEmojicon.Type.BIG_EXPRESSION;
            grid.setNumColumns(big ? 4 : 7);
            // Copied so the added delete entry leaves the group's own list unchanged.
            List<EaseEmojicon> list = new ArrayList<>(group.getEmojiconList());
            if (!big) {
                // Appended last; e.g. a group of 20 emojis yields 21 cells, three full rows of
                // seven.
                list.add(new EaseEmojicon(0, "em_delete_delete_expression", EaseEmojicon.Type.NORMAL));
            }
            grid.setAdapter(new EmojiconGridAdapter(getContext(), big ? R.layout.ease_row_big_expression : R.layout.ease_row_expression,
                    list, group.getType(), listener));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a new group
            // list is always redrawn.
            return POSITION_NONE;
        }
    };

    public EaseEmojiconPagerView(Context context) {
        this(context, null);
    }

    public EaseEmojiconPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setPagerViewListener(EaseEmojiconPagerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given entries; later changes to the caller's list are not seen until the next
     * call.
     */
    public void setGroups(List<EaseEmojiconGroupEntity> list) {
        groups.clear();
        groups.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
