/*
 * Looks up the required FrameLayout fl_home and stores it in PicListActivitypl.flHome, which that
 * activity's fragment is added into. It searches the window's decor view by default or a given
 * source view, and findRequiredViewAsType throws on a missing or mistyped view.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class PicListActivitypl_ViewBinding implements Unbinder {
    private PicListActivitypl target;

    public PicListActivitypl_ViewBinding(PicListActivitypl target) {
        this(target, target.getWindow().getDecorView());
    }

    public PicListActivitypl_ViewBinding(PicListActivitypl target, View source) {
        this.target = target;

        target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", FrameLayout.class);
    }

    /**
     * Nulls the target first, so calling unbind again throws IllegalStateException instead of
     * touching a released activity.
     */
    @Override
    public void unbind() {
        PicListActivitypl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flHome = null;
    }
}
