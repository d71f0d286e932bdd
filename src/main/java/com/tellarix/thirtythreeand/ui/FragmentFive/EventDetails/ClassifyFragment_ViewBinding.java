/*
 * Connects a ClassifyFragment to its inflated layout. The constructor finds seven views under
 * source, checks their types and assigns them to the fragment's fields, and it routes clicks on
 * the iv_tv label to onViewClicked through a debouncing listener. unbind undoes this once,
 * clearing the fields and the listener so the views no longer reach the fragment.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View ivTvBound;

    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.numIndicator = Utils.findRequiredViewAsType(source, R.id.numIndicator, "field 'numIndicator'", TextView.class);
        // Fetched as a plain View because it is both a field and a click source. castView then
        // checks its type.
        view = Utils.findRequiredView(source, R.id.iv_tv, "field 'iv_tv' and method 'onViewClicked'");
        target.iv_tv = Utils.castView(view, R.id.iv_tv, "field 'iv_tv'", TextView.class);
        ivTvBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage2 = null;
        target.ivImage1 = null;
        target.ivImage = null;
        target.numIndicator = null;
        target.iv_tv = null;
        target.jzVideo = null;
        target.rel1 = null;

        ivTvBound.setOnClickListener(null);
        ivTvBound = null;
    }
}
