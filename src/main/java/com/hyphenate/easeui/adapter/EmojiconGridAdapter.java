/*
 * Fills each cell of an emoji grid from a list of EaseEmojicon items, choosing one of two row
 * layouts by the type given at construction and forwarding taps to the pager listener. getView
 * reuses a recycled row when given one, fills the optional name label, then sets the picture. Big
 * expressions use the item's icon resource as is. Other items with an icon resource are sized from
 * the screen width and get a drawable picked by matching their emoji text. Items with no icon
 * resource but an icon path are loaded through Glide. The delete entry gets no picture here and,
 * when tapped, triggers the delete callback instead of the expression callback.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconPagerView;

import java.util.List;

/**
 * expression adapter
 */
public class EmojiconGridAdapter extends ArrayAdapter<EaseEmojicon> {

    /**
     * Fixed at construction; it picks both the row layout and whether the icon resource is shown
     * directly or the picture is matched by emoji text.
     */
    private EaseEmojicon.Type emojiconType;
    /**
     * Receives every tap on a cell; it must be non-null because the click handler calls it without
     * a check.
     */
    private EaseEmojiconPagerView.EaseEmojiconPagerViewListener pagerViewListener;

    /**
     * textViewResourceId is only passed on to ArrayAdapter; getView ignores it and inflates its
     * own layouts.
     */
    public EmojiconGridAdapter(Context context, int textViewResourceId, List<EaseEmojicon> objects, EaseEmojicon.Type emojiconType, EaseEmojiconPagerView.EaseEmojiconPagerViewListener pagerViewListener) {
        super(context, textViewResourceId, objects);
        this.emojiconType = emojiconType;
        this.pagerViewListener=pagerViewListener;
    }

    /**
     * Builds or refreshes one grid cell for the item at position. A recycled convertView is reused
     * as is, so anything that varies by item must be set again here; whatever this method skips
     * keeps the previous item's value.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to come from the same layout, which holds because the type
        // cannot change after construction.
        if (null == convertView) {
            if(emojiconType == EaseEmojicon.Type.BIG_EXPRESSION) {
                convertView = View.inflate(getContext(), R.layout.ease_row_big_expression, null);
            }else{
                convertView = View.inflate(getContext(), R.layout.ease_row_expression, null);
            }
        }

        // The screen width is read on every call, but only the small-expression branch uses it.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        int w_screen = manager.getDefaultDisplay().getWidth();

        // Both row layouts are expected to contain iv_expression, since the icon branches use it
        // without a null check.
        final ImageView iv_expression = (ImageView) convertView.findViewById(R.id.iv_expression);
        final TextView tv_name= (TextView) convertView.findViewById(R.id.tv_name);
        final EaseEmojicon emojicon = getItem(position);
        // The name view is optional in the row layouts, and a null name clears the existing text.
        if(tv_name!=null){
            if(emojicon.getName()!=null){
                tv_name.setText(emojicon.getName());
            }else{
                tv_name.setText("");
            }
        }
        // The delete entry is recognized by its emoji text alone and no image is set for it here,
        // so it shows what the row view already holds. The literal comes first, so a null emoji
        // text is simply unequal.
        if("em_delete_delete_expression".equals(emojicon.getEmojiText())){
            //do nothing
        }else{
            // A nonzero icon resource takes priority; the icon path is only tried when the
            // resource id is 0.
            if (emojicon.getIcon() != 0) {
                // Big expressions show their icon resource directly, keeping the cell size from
                // their row layout.
                if(emojiconType == EaseEmojicon.Type.BIG_EXPRESSION){
                    iv_expression.setImageResource(emojicon.getIcon());
                }else{
                    // size the cell relative to the screen width
                    RelativeLayout rel = (RelativeLayout) convertView.findViewById(R.id.rel);
                    // The cast needs rel's parent in ease_row_expression to be a LinearLayout;
                    // otherwise a ClassCastException is thrown.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rel.getLayoutParams();
                    // Cells are 1/7 of the screen width wide and 1/9 of it tall. On a
                    // 1080-pixel-wide screen that is 1080 / 7 = 154 by 1080 / 9 = 120 pixels, with
                    // integer division dropping the remainder.
                    lp.width = w_screen / 7;
                    lp.height = w_screen / 9;
                    rel.setLayoutParams(lp);
                    // In this branch the picture comes from the emoji text, not from getIcon();
                    // getIcon() only has to be nonzero to get here.
                    String filename = emojicon.getEmojiText();
                    // Stays -1 when the text matches none of the cases. The second switch has no
                    // case for -1, so the image view is left unchanged.
                    int source=-1;

                    // The emoji text must be non-null here, because switching on a null String
                    // throws NullPointerException. Each matched text gets an index from 0 to 41 in
                    // table order.
                    switch (filename) {
                        case "[):]":
                            source = 0;
                            break;
                        case "[:D]":
                            source = 1;
                            break;
                        case "[;)]":
                            source = 2;
                            break;
                        case "[:-o]":
                            source = 3;
                            break;
                        case "[:p]":
                            source = 4;
                            break;
                        case "[(H)]":
                            source = 5;
                            break;
                        case "[:@]":
                            source = 6;
                            break;
                        case "[(YL)]":
                            source = 7;
                            break;
                        case "[(YJ)]":
                            source = 8;
                            break;
                        case "[(LH)]":
                            source = 9;
                            break;
                        case "[(KL)]":
                            source = 10;
                            break;
                        case "[(WZ)]":
                            source = 11;
                            break;
                        case "[(SD)]":
                            source = 12;
                            break;
                        case "[(KI)]":
                            source = 13;
                            break;
                        case "[:s]":
                            source = 14;
                            break;
                        case "[:$]":
                            source = 15;
                            break;
                        case "[:(]":
                            source = 16;
                            break;
                        case "[:'(]":
                            source = 17;
                            break;
                        case "[:|]":
                            source = 18;
                            break;
                        case "[(a)]":
                            source = 19;
                            break;
                        case "[8o|]":
                            source = 20;
                            break;
                        case "[8-|]":
                            source = 21;
                            break;
                        case "[+o(]":
                            source = 22;
                            break;
                        case "[<o)]":
                            source = 23;
                            break;
                        case "[|-)]":
                            source = 24;
                            break;
                        case "[*-)]":
                            source = 25;
                            break;
                        case "[:-#]":
                            source = 26;
                            break;
                        case "[:-*]":
                            source = 27;
                            break;
                        case "[^o)]":
                            source = 28;
                            break;
                        case "[8-)]":
                            source = 29;
                            break;
                        case "[(|)]":
                            source = 30;
                            break;
                        case "[(u)]":
                            source = 31;
                            break;
                        case "[(S)]":
                            source = 32;
                            break;
                        case "[(*)]":
                            source = 33;
                            break;
                        case "[(#)]":
                            source = 34;
                            break;
                        case "[(R)]":
                            source = 35;
                            break;
                        case "[({)]":
                            source = 36;
                            break;
                        case "[(})]":
                            source = 37;
                            break;
                        case "[(k)]":
                            source = 38;
                            break;
                        case "[(F)]":
                            source = 39;
                            break;
                        case "[(W)]":
                            source = 40;
                            break;
                        case "[(D)]":
                            // Last of the 42 texts; there is no default case.
                            source = 41;
                            break;
                    }

                    // Index n loads drawable eee_(n+1). For example, "[;)]" maps to 2 and then to
                    // eee_3. The text order and the drawable order live in two parallel tables
                    // that must be edited together.
                    switch (source) {
                        case 0:
                            iv_expression.setImageResource(R.drawable.eee_1);
                            break;
                        case 1:
                            iv_expression.setImageResource(R.drawable.eee_2);
                            break;
                        case 2:
                            iv_expression.setImageResource(R.drawable.eee_3);
                            break;
                        case 3:
                            iv_expression.setImageResource(R.drawable.eee_4);
                            break;
                        case 4:
                            iv_expression.setImageResource(R.drawable.eee_5);
                            break;
                        case 5:
                            iv_expression.setImageResource(R.drawable.eee_6);
                            break;
                        case 6:
                            iv_expression.setImageResource(R.drawable.eee_7);
                            break;
                        case 7:
                            iv_expression.setImageResource(R.drawable.eee_8);
                            break;
                        case 8:
                            iv_expression.setImageResource(R.drawable.eee_9);
                            break;
                        case 9:
                            iv_expression.setImageResource(R.drawable.eee_10);
                            break;
                        case 10:
                            iv_expression.setImageResource(R.drawable.eee_11);
                            break;
                        case 11:
                            iv_expression.setImageResource(R.drawable.eee_12);
                            break;
                        case 12:
                            iv_expression.setImageResource(R.drawable.eee_13);
                            break;
                        case 13:
                            iv_expression.setImageResource(R.drawable.eee_14);
                            break;
                        case 14:
                            iv_expression.setImageResource(R.drawable.eee_15);
                            break;
                        case 15:
                            iv_expression.setImageResource(R.drawable.eee_16);
                            break;
                        case 16:
                            iv_expression.setImageResource(R.drawable.eee_17);
                            break;
                        case 17:
                            iv_expression.setImageResource(R.drawable.eee_18);
                            break;
                        case 18:
                            iv_expression.setImageResource(R.drawable.eee_19);
                            break;
                        case 19:
                            iv_expression.setImageResource(R.drawable.eee_20);
                            break;
                        case 20:
                            iv_expression.setImageResource(R.drawable.eee_21);
                            break;
                        case 21:
                            iv_expression.setImageResource(R.drawable.eee_22);
                            break;
                        case 22:
                            iv_expression.setImageResource(R.drawable.eee_23);
                            break;
                        case 23:
                            iv_expression.setImageResource(R.drawable.eee_24);
                            break;
                        case 24:
                            iv_expression.setImageResource(R.drawable.eee_25);
                            break;
                        case 25:
                            iv_expression.setImageResource(R.drawable.eee_26);
                            break;
                        case 26:
                            iv_expression.setImageResource(R.drawable.eee_27);
                            break;
                        case 27:
                            iv_expression.setImageResource(R.drawable.eee_28);
                            break;
                        case 28:
                            iv_expression.setImageResource(R.drawable.eee_29);
                            break;
                        case 29:
                            iv_expression.setImageResource(R.drawable.eee_30);
                            break;
                        case 30:
                            iv_expression.setImageResource(R.drawable.eee_31);
                            break;
                        case 31:
                            iv_expression.setImageResource(R.drawable.eee_32);
                            break;
                        case 32:
                            iv_expression.setImageResource(R.drawable.eee_33);
                            break;
                        case 33:
                            iv_expression.setImageResource(R.drawable.eee_34);
                            break;
                        case 34:
                            iv_expression.setImageResource(R.drawable.eee_35);
                            break;
                        case 35:
                            iv_expression.setImageResource(R.drawable.eee_36);
                            break;
                        case 36:
                            iv_expression.setImageResource(R.drawable.eee_37);
                            break;
                        case 37:
                            iv_expression.setImageResource(R.drawable.eee_38);
                            break;
                        case 38:
                            iv_expression.setImageResource(R.drawable.eee_39);
                            break;
                        case 39:
                            iv_expression.setImageResource(R.drawable.eee_40);
                            break;
                        case 40:
                            iv_expression.setImageResource(R.drawable.eee_41);
                            break;
                        // Highest index the first switch produces; adding an emoji text needs a
                        // new case in both switches.
                        case 41:
                            iv_expression.setImageResource(R.drawable.eee_42);
                            break;
                    }
                }
            }else if(emojicon.getIconPath() != null) {
                // Glide loads the path into the image view and shows ease_default_expression while
                // loading. When the icon is 0 and the path is null, neither branch runs and the
                // view keeps its current picture.
                RequestBuilder<Drawable> builder = Glide.with(getContext()).load(emojicon.getIconPath());
                RequestOptions options = RequestOptions.placeholderOf(R.drawable.ease_default_expression);
                builder.apply(options).into(iv_expression);
            }
        }
        // A new listener replaces the old one on each call, so a recycled cell always reports the
        // item now bound to it.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String filename = emojicon.getEmojiText();
                // Checks the emoji text again at click time, here with an explicit null test, so a
                // null emoji text counts as an expression tap.
                if (filename != null && filename.equals("em_delete_delete_expression")) {
                    pagerViewListener.onDeleteImageClicked();
                } else {
                    // Passes the whole emojicon so the listener can read its text, icon or path.
                    pagerViewListener.onExpressionClicked(emojicon);
                }
            }

        });
        // The same view, recycled or new, is returned for the grid to show.
        return convertView;
    }

}
