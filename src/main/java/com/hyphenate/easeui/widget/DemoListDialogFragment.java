/*
 * Shows a list of text choices as a full-width sheet pinned to the bottom of the screen, with a
 * cancel line last. Callers set it up only through Builder, which writes straight into one new
 * fragment's fields and then shows it under a fixed tag. onCreateView builds one 50dp row per
 * entry in data, and onStart restyles the dialog window. A tap on a choice dismisses the sheet and
 * then reports the row's index to the listener; cancel only dismisses.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * A bottom sheet of choices with a cancel line.
 */
public class DemoListDialogFragment extends DialogFragment {
    public interface OnDialogItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Never null, because setData maps null to an empty array; an empty sheet shows just the
     * cancel line.
     */
    private String[] data = new String[0];
    /**
     * 0 keeps the default dark grey for cancel; any other value is read as a color resource id.
     */
    private int cancelColorRes;
    /**
     * Window animation style resource; 0 leaves the dialog's default animations.
     */
    private int animations;
    private OnDialogItemClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 50dp converted to pixels, e.g. 150 px on a density-3 screen; every row, cancel included,
        // gets this height.
        int h = (int) (50 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            // A fixed copy of i for the callback, so each row reports its own index in data's
            // order.
            final int position = i;
            TextView item = line(data[i], h);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback runs; the state-loss variant avoids an
                    // exception if the activity has already saved its state.
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.OnItemClick(v, position);
                    }
                }
            });
            root.addView(item);
        }
        TextView cancel = line("取消", h);
        if (cancelColorRes != 0) {
            cancel.setTextColor(ContextCompat.getColor(requireContext(), cancelColorRes));
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        root.addView(cancel);
        return root;
    }

    /**
     * Builds one centred, full-width row of dark grey text at the given pixel height, with no
     * divider or background of its own.
     */
    private TextView line(String text, int height) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return tv;
    }

    /**
     * Runs each time the dialog starts: a transparent window background so only the white list
     * shows, pinned to the bottom, full width and as tall as its rows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog is created; without it the styling is skipped.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
        }
    }

    /**
     * Each setter writes into the one fragment made in the constructor, so all setters must come
     * before show(); show commits it on the activity's support fragment manager and returns that
     * same fragment.
     */
    public static class Builder {
        private final AppCompatActivity context;
        private final DemoListDialogFragment fragment;

        public Builder(AppCompatActivity context) {
            this.context = context;
            this.fragment = new DemoListDialogFragment();
        }

        public Builder setData(String[] data) {
            fragment.data = data == null ? new String[0] : data;
            return this;
        }

        public Builder setCancelColorRes(int colorRes) {
            fragment.cancelColorRes = colorRes;
            return this;
        }

        public Builder setWindowAnimations(int animations) {
            fragment.animations = animations;
            return this;
        }

        public Builder setOnItemClickListener(OnDialogItemClickListener listener) {
            fragment.listener = listener;
            return this;
        }

        public DemoListDialogFragment show() {
            fragment.show(context.getSupportFragmentManager(), "DemoListDialogFragment");
            return fragment;
        }
    }
}
