/*
 * Butter Knife binding for GnWebActivity that fills tv_title and wvAll from the layout and sends
 * tv_left clicks to the activity's onClick through a debouncing listener. unbind, allowed only
 * once, nulls those fields and removes the listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class GnWebActivity_ViewBinding implements Unbinder {
    private GnWebActivity target;

    private View tvLeftView;

    public GnWebActivity_ViewBinding(GnWebActivity target) {
        // Uses the window decor view, so the activity layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public GnWebActivity_ViewBinding(final GnWebActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.wvAll = Utils.findRequiredViewAsType(source, R.id.wv_all, "field 'wvAll'", WebView.class);
        // tv_left is only a click target here, so the view is kept in tvLeftView rather than
        // assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GnWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.wvAll = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
