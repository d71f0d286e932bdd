/*
 * Emoji panel that keeps an ordered list of groups and shows them in a pager, with a tab bar above
 * it. The constructor builds the default group from the paired EaseSmileUtils text and icon arrays
 * and adds it first. Adding a group registers each of its emojicons with EaseIM, then refresh
 * hands the list to the pager and rebuilds every tab. Tapping a tab moves the pager to that
 * group's index.
 */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconPagerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: the default emojis first, then sticker groups, with one tab per group.
 */
public class EaseEmojiconMenu extends LinearLayout {
    private final EaseEmojiconPagerView pagerView;
    private final LinearLayout tabBar;
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<>();

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_layout_emojicon_menu, this);
        pagerView = findViewById(R.id.pager_view);
        tabBar = findViewById(R.id.tab_bar);
        EaseEmojiconGroupEntity normal = new EaseEmojiconGroupEntity();
        List<EaseEmojicon> emojis = new ArrayList<>();
        // EMOJI_TEXTS and EMOJI_ICONS are read at the same index, so the icon array must be at
        // least as long as the text array.
        for (int i = 0; i < EaseSmileUtils.EMOJI_TEXTS.length; i++) {
            emojis.add(new EaseEmojicon(EaseSmileUtils.EMOJI_ICONS[i], EaseSmileUtils.EMOJI_TEXTS[i], EaseEmojicon.Type.NORMAL));
        }
        normal.setEmojiconList(emojis);
        // The first icon serves as the default group's tab image.
        normal.setIcon(EaseSmileUtils.EMOJI_ICONS[0]);
        normal.setType(EaseEmojicon.Type.NORMAL);
        addEmojiconGroup(normal);
    }

    public void setEmojiconMenuListener(EaseEmojiconPagerView.EaseEmojiconPagerViewListener listener) {
        pagerView.setPagerViewListener(listener);
        // Passes the groups again after setting the listener, so the pager rebuilds with the
        // listener in place.
        pagerView.setGroups(groups);
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        // A null group or a group with no emojicon list is ignored, and no tab is added. Null
        // entries inside a list are skipped when registering, but the group itself is still added.
        if (group == null || group.getEmojiconList() == null) {
            return;
        }
        for (EaseEmojicon emojicon : group.getEmojiconList()) {
            if (emojicon != null) {
                EaseIM.getInstance().registerEmojicon(emojicon);
            }
        }
        groups.add(group);
        refresh();
    }

    public void removeEmojiconGroup(int position) {
        // An index out of range does nothing.
        if (position >= 0 && position < groups.size()) {
            groups.remove(position);
            refresh();
        }
    }

    public List<EaseEmojiconGroupEntity> getGroups() {
        return groups;
    }

    private void refresh() {
        pagerView.setGroups(groups);
        tabBar.removeAllViews();
        // The tab size is 40dp in pixels. At density 2 that is 80px, with padding of 80 / 5 = 16px
        // on each side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < groups.size(); i++) {
            // A copy of the loop index for the click listener, so each tab opens its own group.
            final int index = i;
            EaseEmojiconGroupEntity group = groups.get(i);
            ImageView tab = new ImageView(getContext());
            tab.setLayoutParams(new LayoutParams(size, size));
            tab.setPadding(size / 5, size / 5, size / 5, size / 5);
            // An icon of 0 means the group has no drawable resource. Its icon is then loaded from
            // a path, with a default expression image shown until it loads.
            if (group.getIcon() != 0) {
                tab.setImageResource(group.getIcon());
            } else {
                Glide.with(getContext()).load(group.getIconPath()).placeholder(R.drawable.ease_default_expression).into(tab);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagerView.setCurrentItem(index);
                }
            });
            tabBar.addView(tab);
        }
    }
}
