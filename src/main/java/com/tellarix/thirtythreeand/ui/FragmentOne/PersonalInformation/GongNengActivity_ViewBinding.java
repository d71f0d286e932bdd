/*
 * Butter Knife binding for GongNengActivity. tv_left is stored both in the tvLeft field and in
 * tvLeftView, and its clicks go to onViewClicked through a debouncing listener. system_notify_rv
 * is bound as a RecyclerView. unbind can run only once; it clears both fields and detaches the
 * listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class GongNengActivity_ViewBinding implements Unbinder {
    private GongNengActivity target;

    private View tvLeftView;

    public GongNengActivity_ViewBinding(GongNengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GongNengActivity_ViewBinding(final GongNengActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click handler, so only the field is set and no view is kept for
        // unbinding.
        target.systemNotifyRv = Utils.findRequiredViewAsType(source, R.id.system_notify_rv, "field 'systemNotifyRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GongNengActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.systemNotifyRv = null;

        // The listener is removed through the saved view because the activity's tvLeft field was
        // already nulled above.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
