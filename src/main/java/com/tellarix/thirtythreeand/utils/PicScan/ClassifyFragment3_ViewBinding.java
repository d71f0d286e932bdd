/*
 * Connects a ClassifyFragment3 to the views of its inflated layout. The constructor looks up nine
 * views by id under source and stores each in the matching package-visible field of the fragment.
 * unbind hands those references back by nulling them, and it may run only once per binding object.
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

public class ClassifyFragment3_ViewBinding implements Unbinder {
    private ClassifyFragment3 target;

    public ClassifyFragment3_ViewBinding(ClassifyFragment3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or its view is
        // of another type. The quoted text only names the field in that message.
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
        ClassifyFragment3 target = this.target;
        // The target is cleared before the fields, so a second unbind fails here instead of
        // nulling fields of a fragment it no longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference into the old view tree; touching these fields
        // before the next binding gives a NullPointerException.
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
