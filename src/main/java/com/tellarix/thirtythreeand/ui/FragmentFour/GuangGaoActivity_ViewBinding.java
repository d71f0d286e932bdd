/*
 * Butter Knife binding for GuangGaoActivity: it looks up the title view and web view into the
 * activity's fields and routes tv_left clicks to onClick. unbind clears all of that again.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.SimpleWebView;

public class GuangGaoActivity_ViewBinding implements Unbinder {
    private GuangGaoActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View tvLeftView;

    public GuangGaoActivity_ViewBinding(GuangGaoActivity target) {
        // Uses the window's decor view as the root, so each bound id is searched in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public GuangGaoActivity_ViewBinding(final GuangGaoActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", SimpleWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GuangGaoActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.wvAll = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
