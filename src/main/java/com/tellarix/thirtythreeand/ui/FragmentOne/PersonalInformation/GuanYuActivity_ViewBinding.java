/*
 * Connects GuanYuActivity's TextView fields to views found by id and routes clicks from eleven of
 * them to target.onViewClicked, then undoes it all in unbind. The constructor looks up each view
 * under a source view, casts it to TextView and stores it on the activity. For each clickable
 * view, it also keeps a private reference and attaches a debouncing listener. unbind may run once,
 * after construction. It clears the activity's fields first, then uses the private references to
 * detach listeners, because the activity's references are already gone by then.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private GuanYuActivity target;

    /**
     * Private copies of the eleven clickable views, kept so unbind can still remove their
     * listeners after the activity's fields are nulled.
     */
    private View viewTvLeft;
    private View viewTvGongneng;
    private View viewTvBb;
    private View viewTvYh;
    private View viewTvYs;
    private View viewTvHd;
    private View viewTvSf;
    private View viewTvZd;
    private View viewTvActionName;
    private View viewTvHy;
    private View viewTvMp;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs; lookups happen immediately, not lazily.
     */
    public GuanYuActivity_ViewBinding(GuanYuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws an exception naming the field and method when an id is missing, so
     * binding fails unless all seventeen ids exist under source; the description strings only feed
     * those messages.
     */
    public GuanYuActivity_ViewBinding(final GuanYuActivity target, View source) {
        this.target = target;

        // Reused for each clickable id: find, cast, store on target, remember privately, attach
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        // castView checks the found view's type and reports the same field name if it is not a
        // TextView.
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        viewTvLeft = view;
        // The debounce flag is shared by every DebouncingOnClickListener and re-enabled by a
        // runnable posted to the clicked view. A second tap on any bound label before that
        // runnable runs is dropped, so a quick double tap on tv_bb sends one update request, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, which onViewClicked switches on by id.
                target.onViewClicked(v);
            }
        });
        // Labels that are only written to, not clicked, are bound in one call with
        // findRequiredViewAsType and need no private field or listener.
        target.tv_ver = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tv_ver'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gongneng, "field 'tv_gongneng' and method 'onViewClicked'");
        target.tv_gongneng = Utils.castView(view, R.id.tv_gongneng, "field 'tv_gongneng'", TextView.class);
        viewTvGongneng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bb, "field 'tv_bb' and method 'onViewClicked'");
        target.tv_bb = Utils.castView(view, R.id.tv_bb, "field 'tv_bb'", TextView.class);
        viewTvBb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tv_yh' and method 'onViewClicked'");
        target.tv_yh = Utils.castView(view, R.id.tv_yh, "field 'tv_yh'", TextView.class);
        viewTvYh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ys, "field 'tv_ys' and method 'onViewClicked'");
        target.tv_ys = Utils.castView(view, R.id.tv_ys, "field 'tv_ys'", TextView.class);
        viewTvYs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hd, "field 'tv_hd' and method 'onViewClicked'");
        target.tv_hd = Utils.castView(view, R.id.tv_hd, "field 'tv_hd'", TextView.class);
        viewTvHd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sf, "field 'tv_sf' and method 'onViewClicked'");
        target.tv_sf = Utils.castView(view, R.id.tv_sf, "field 'tv_sf'", TextView.class);
        viewTvSf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zd, "field 'tv_zd' and method 'onViewClicked'");
        target.tv_zd = Utils.castView(view, R.id.tv_zd, "field 'tv_zd'", TextView.class);
        viewTvZd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_name, "field 'tv_action_name' and method 'onViewClicked'");
        target.tv_action_name = Utils.castView(view, R.id.tv_action_name, "field 'tv_action_name'", TextView.class);
        viewTvActionName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tv_hy' and method 'onViewClicked'");
        target.tv_hy = Utils.castView(view, R.id.tv_hy, "field 'tv_hy'", TextView.class);
        viewTvHy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_beian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tv_beian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mp, "field 'tv_mp' and method 'onViewClicked'");
        target.tv_mp = Utils.castView(view, R.id.tv_mp, "field 'tv_mp'", TextView.class);
        viewTvMp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GuanYuActivity target = this.target;
        // A second unbind, or one after the target was cleared, throws IllegalStateException
        // before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes the check above trip on every later call.
        this.target = null;


        // All seventeen view fields are nulled so the activity stops holding views; activity code
        // that reads them after unbinding will get null.
        target.tv_left = null;
        target.tv_ver = null;
        target.tv_gongneng = null;
        target.tv_bb = null;
        target.tv_tel = null;
        target.tv_name = null;
        target.tv_copy = null;
        target.tv_yh = null;
        target.tv_ys = null;
        target.tv_hd = null;
        target.tv_sf = null;
        target.tv_zd = null;
        target.tv_new = null;
        target.tv_action_name = null;
        target.tv_hy = null;
        target.tv_beian = null;
        target.tv_mp = null;

        // Listeners are removed through the private copies because the target fields were just
        // nulled. The anonymous listeners capture target, so removing them also drops the views'
        // path back to the activity, and each copy is nulled afterwards.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvGongneng.setOnClickListener(null);
        viewTvGongneng = null;
        viewTvBb.setOnClickListener(null);
        viewTvBb = null;
        viewTvYh.setOnClickListener(null);
        viewTvYh = null;
        viewTvYs.setOnClickListener(null);
        viewTvYs = null;
        viewTvHd.setOnClickListener(null);
        viewTvHd = null;
        viewTvSf.setOnClickListener(null);
        viewTvSf = null;
        viewTvZd.setOnClickListener(null);
        viewTvZd = null;
        viewTvActionName.setOnClickListener(null);
        viewTvActionName = null;
        viewTvHy.setOnClickListener(null);
        viewTvHy = null;
        viewTvMp.setOnClickListener(null);
        viewTvMp = null;
    }
}
