/*
 * Wires a DialogShare instance to its views. The instance must expose fifteen view fields with the
 * names used below, plus an onClick(View) method. The constructor resolves each id under a root
 * view, casts the view into the matching field and, for the twelve clickable ids, installs a
 * listener that forwards taps to onClick. It also keeps those twelve views. unbind then clears the
 * fields, detaches the listeners and marks the binding as spent, so calling it twice throws.
 */
package com.tellarix.thirtythreeand.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class DialogShare_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here marks the binding as spent.
     */
    private com.tellarix.thirtythreeand.widget.DialogShare target;
    /**
     * One retained view per clickable id, used only to remove listeners in unbind.
     */
    private View shareWxView;
    private View shareQqView;
    private View shareFriendView;
    private View shareZView;
    private View shareWeiboView;
    private View shareHaoyouView;
    private View shareErweimView;
    private View shareGzView;
    private View shareSlView;
    private View shareNotlikeView;
    private View shareJbView;
    private View shareFzView;

    /**
     * Binds against the dialog's window decor view, so call it after the dialog has its content.
     * Before that, every required lookup fails.
     */
    public DialogShare_ViewBinding(com.tellarix.thirtythreeand.widget.DialogShare target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. They keep pointing at this dialog
     * even after unbind clears the field here, until their views drop them.
     */
    public DialogShare_ViewBinding(final com.tellarix.thirtythreeand.widget.DialogShare target, View source) {
        this.target = target;
        // If the id is absent, the description string becomes part of the exception message,
        // naming the field and method that needed it.
        View view = Utils.findRequiredView(source, R.id.share_wx, "field 'shareWx' and method 'onClick'");
        target.shareWx = Utils.castView(view, R.id.share_wx, "field 'shareWx'", TextView.class);
        this.shareWxView = view;
        // doClick receives the tapped view and passes it straight to onClick, which tells the
        // buttons apart by getId(). Because the listener debounces, a fast double tap is delivered
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onClick'");
        target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", TextView.class);
        this.shareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_friend, "field 'sharefriend' and method 'onClick'");
        target.sharefriend = Utils.castView(view, R.id.share_friend, "field 'sharefriend'", TextView.class);
        this.shareFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_z, "field 'sharez' and method 'onClick'");
        target.sharez = Utils.castView(view, R.id.share_z, "field 'sharez'", TextView.class);
        this.shareZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Adding a button means repeating all four steps here and adding its teardown in unbind.
        // Without the teardown its listener stays attached after unbind.
        view = Utils.findRequiredView(source, R.id.share_weibo, "field 'share_weibo' and method 'onClick'");
        target.share_weibo = Utils.castView(view, R.id.share_weibo, "field 'share_weibo'", TextView.class);
        this.shareWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_haoyou, "field 'share_haoyou' and method 'onClick'");
        target.share_haoyou = Utils.castView(view, R.id.share_haoyou, "field 'share_haoyou'", TextView.class);
        this.shareHaoyouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_erweim, "field 'share_erweim' and method 'onClick'");
        target.share_erweim = Utils.castView(view, R.id.share_erweim, "field 'share_erweim'", TextView.class);
        this.shareErweimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_gz, "field 'share_gz' and method 'onClick'");
        target.share_gz = Utils.castView(view, R.id.share_gz, "field 'share_gz'", TextView.class);
        this.shareGzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_sl, "field 'share_sl' and method 'onClick'");
        target.share_sl = Utils.castView(view, R.id.share_sl, "field 'share_sl'", TextView.class);
        this.shareSlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_notlike, "field 'share_notlike' and method 'onClick'");
        target.share_notlike = Utils.castView(view, R.id.share_notlike, "field 'share_notlike'", TextView.class);
        this.shareNotlikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_jb, "field 'share_jb' and method 'onClick'");
        target.share_jb = Utils.castView(view, R.id.share_jb, "field 'share_jb'", TextView.class);
        this.shareJbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_three, tv and tv_title get no listener, so a single typed lookup is enough and
        // nothing is kept for teardown.
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // share_fz is wired last, in the same way as the other clickable ids.
        view = Utils.findRequiredView(source, R.id.share_fz, "field 'share_fz' and method 'onClick'");
        target.share_fz = Utils.castView(view, R.id.share_fz, "field 'share_fz'", TextView.class);
        this.shareFzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The local copy lets this method keep using the dialog after the field is nulled.
        com.tellarix.thirtythreeand.widget.DialogShare target = this.target;
        // A second unbind reaches this branch, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // From here on the dialog's view fields are null, so code in the dialog that touches
            // them afterwards throws NullPointerException.
            target.shareWx = null;
            target.shareQq = null;
            target.sharefriend = null;
            target.sharez = null;
            target.share_weibo = null;
            target.share_haoyou = null;
            target.share_erweim = null;
            target.share_gz = null;
            target.share_sl = null;
            target.share_notlike = null;
            target.share_jb = null;
            target.ll_three = null;
            target.tv = null;
            target.tv_title = null;
            target.share_fz = null;
            // Each stored view is non-null here, because the constructor either assigned all
            // twelve or threw before finishing. Detaching the listener removes the view's link to
            // the dialog through the captured target.
            this.shareWxView.setOnClickListener(null);
            this.shareWxView = null;
            this.shareQqView.setOnClickListener(null);
            this.shareQqView = null;
            this.shareFriendView.setOnClickListener(null);
            this.shareFriendView = null;
            this.shareZView.setOnClickListener(null);
            this.shareZView = null;
            this.shareWeiboView.setOnClickListener(null);
            this.shareWeiboView = null;
            this.shareHaoyouView.setOnClickListener(null);
            this.shareHaoyouView = null;
            this.shareErweimView.setOnClickListener(null);
            this.shareErweimView = null;
            this.shareGzView.setOnClickListener(null);
            this.shareGzView = null;
            this.shareSlView.setOnClickListener(null);
            this.shareSlView = null;
            this.shareNotlikeView.setOnClickListener(null);
            this.shareNotlikeView = null;
            this.shareJbView.setOnClickListener(null);
            this.shareJbView = null;
            this.shareFzView.setOnClickListener(null);
            this.shareFzView = null;
        }
    }
}
