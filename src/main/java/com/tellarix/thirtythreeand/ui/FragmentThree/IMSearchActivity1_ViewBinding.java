/*
 * Fills IMSearchActivity1's three @BindView fields from a root view by resource id, and nulls them
 * again on unbind.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class IMSearchActivity1_ViewBinding implements Unbinder {
    private IMSearchActivity1 target;

    public IMSearchActivity1_ViewBinding(IMSearchActivity1 target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IMSearchActivity1_ViewBinding(IMSearchActivity1 target, View source) {
        this.target = target;
        // Each lookup requires the id to be present with the given view type, and names the field
        // in its error.
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.subject_rv2 = Utils.findRequiredViewAsType(source, R.id.subject_rv2, "field 'subject_rv2'", RecyclerView.class);
        target.tv_jieguo1 = Utils.findRequiredViewAsType(source, R.id.tv_jieguo1, "field 'tv_jieguo1'", TextView.class);
    }

    @Override
    public void unbind() {
        IMSearchActivity1 target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.subject_rv2 = null;
        target.tv_jieguo1 = null;
    }
}
