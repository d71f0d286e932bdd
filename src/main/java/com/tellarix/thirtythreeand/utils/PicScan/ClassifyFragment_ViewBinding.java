/*
 * Connects a ClassifyFragment to the views of its inflated layout. The constructor looks up nine
 * views by id under source and stores each in the matching package-visible field of the fragment.
 * unbind nulls those fields again and may run only once per binding object.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw
        // IllegalStateException, and the quoted text is the field name used in that message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'del'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tv_addressert = Utils.findRequiredViewAsType(source, R.id.tv_addressert, "field 'tv_addressert'", TextView.class);
        target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        // Clearing target first means a repeated unbind stops here rather than touching a fragment
        // it has already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field drops the fragment's hold on the old view tree; these fields
        // stay null until a new binding is made.
        target.tv_title = null;
        target.roundProgressBar = null;
        target.image = null;
        target.del = null;
        target.iv_image = null;
        target.relativeLayout1 = null;
        target.linearLayout = null;
        target.tv_addressert = null;
        target.ll_watermark_info = null;
    }
}
