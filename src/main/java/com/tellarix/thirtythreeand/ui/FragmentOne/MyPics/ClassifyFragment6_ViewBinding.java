/*
 * Resolves seven required views of a ClassifyFragment6 from a given root view by their layout ids
 * and stores them in the fragment's fields, and on unbind sets the same fields back to null. The
 * constructor needs the inflated root view, and unbind may run only once per binding.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;

public class ClassifyFragment6_ViewBinding implements Unbinder {
    private ClassifyFragment6 target;

    /**
     * Each lookup throws an exception naming the field when the id is missing or the view has
     * another type; the del field is bound from the iv_del id.
     */
    public ClassifyFragment6_ViewBinding(ClassifyFragment6 target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'del'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment6 target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.roundProgressBar = null;
        target.image = null;
        target.del = null;
        target.iv_image = null;
        target.relativeLayout1 = null;
        target.linearLayout = null;
    }
}
