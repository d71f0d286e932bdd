/*
 * Binds the views of a FineSearchActivity layout into the activity's fields and sends clicks on
 * twenty-two of them to the activity's single onViewClicked method. The constructor does every
 * lookup and attaches every listener in one pass. Each clickable view is also kept in a private
 * field of this object. unbind reverses the work: it nulls the activity's fields, then uses those
 * private fields to detach the listeners. One instance serves one activity. It must be built after
 * the layout is inflated, and it can be unbound only once.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.MyScrollView;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.RangeBarView;

/**
 * Implements Unbinder so the owner can release the bindings. The object is single-use: after
 * unbind the target is null and a second unbind throws.
 */
public class FineSearchActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared at the start of unbind. Its null value is what makes a
     * repeated unbind fail immediately instead of touching the views again.
     */
    private FineSearchActivity target;

    /**
     * Searches under the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups below throw instead of leaving fields null.
     */
    public FineSearchActivity_ViewBinding(FineSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root view explicitly, so binding works against any hierarchy that contains these
     * ids. Every lookup is required: one missing id or a view of the wrong class aborts the whole
     * binding with an exception that quotes the field description.
     */
    public FineSearchActivity_ViewBinding(final FineSearchActivity target, View source) {
        this.target = target;
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // For clickable views the lookup and the cast are separate steps. The untyped View is kept
        // so it can receive the listener and be stored for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
        // Stored in its own field because unbind nulls target.tv_left before it removes listeners.
        // This reference is then the only one left to call setOnClickListener(null) on.
        view7f0a07a8 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on
        // the main thread. Rapid repeated taps therefore produce one doClick rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class forwards the clicked View to the same method.
                // onViewClicked therefore receives the source view and must tell the twenty-two
                // sources apart itself.
                target.onViewClicked(v);
            }
        });

        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one call. No extra reference is kept because there is no listener to remove later.
        target.rl_two = Utils.findRequiredViewAsType(source,
                R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source,
                R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // The local variable view is reused for each clickable view. Its value is copied into a
        // dedicated private field before the next reassignment, so no earlier reference is lost.
        view = Utils.findRequiredView(source, R.id.ll_btn, "field 'll_btn' and method 'onViewClicked'");
        target.ll_btn = Utils.castView(view, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        view7f0a03b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.gv_list = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gv_list'", GridView.class);

        target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", MyScrollView.class);

        // The R.id constant decides which view is found (sgv_grid1 here). The quoted string only
        // names the field sgvsex1 in error messages, so the id and field names do not have to
        // match.
        target.sgvsex1 = Utils.findRequiredViewAsType(source, R.id.sgv_grid1, "field 'sgvsex1'", NoScrollGridView.class);

        target.slv_friend = Utils.findRequiredViewAsType(source, R.id.slv_friend, "field 'slv_friend'", NoScrollListView.class);

        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);

        // view_range_bar is bound to rangeBarView. This is a plain lookup with no listener, like
        // the age text and slider nearby.
        target.rangeBarView = Utils
                .findRequiredViewAsType(source, R.id.view_range_bar, "field 'rangeBarView'", RangeBarView.class);

        // iv_kan is a clickable ImageView. It follows the same pattern as tv_left: lookup, cast,
        // store for unbind, attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.iv_kan, "field 'iv_kan' and method 'onViewClicked'");
        target.iv_kan = Utils.castView(view, R.id.iv_kan, "field 'iv_kan'", ImageView.class);
        view0311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_kan = Utils.findRequiredViewAsType(source, R.id.tv_kan, "field 'tv_kan'", TextView.class);

        target.sb_kan = Utils.findRequiredViewAsType(source, R.id.sb_kan, "field 'sb_kan'", SeekBar.class);

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);

        // rbv_money is bound to rbvmoney as a second RangeBarView. It has no listener.
        target.rbvmoney = Utils.findRequiredViewAsType(source, R.id.rbv_money, "field 'rbvmoney'", RangeBarView.class);

        // Grids 3, 4, 5, 6 and 8 are bound one-to-one to the sgvsex fields with the same number.
        // They are plain lookups with no listeners.
        target.sgvsex3 = Utils.findRequiredViewAsType(source, R.id.sgv_grid3, "field 'sgvsex3'", NoScrollGridView.class);
        target.sgvsex4 = Utils.findRequiredViewAsType(source, R.id.sgv_grid4, "field 'sgvsex4'", NoScrollGridView.class);
        target.sgvsex5 = Utils.findRequiredViewAsType(source, R.id.sgv_grid5, "field 'sgvsex5'", NoScrollGridView.class);
        target.sgvsex6 = Utils.findRequiredViewAsType(source, R.id.sgv_grid6, "field 'sgvsex6'", NoScrollGridView.class);
        target.sgvsex8 = Utils.findRequiredViewAsType(source, R.id.sgv_grid8, "field 'sgvsex8'", NoScrollGridView.class);

        // ll_address is a clickable LinearLayout. tv_address, bound just after it, is a plain
        // TextView with no handler of its own.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        view03ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);

        // The et_job view is cast to TextView, so the layout element only has to be a TextView or
        // a subclass of it.
        view = Utils.findRequiredView(source, R.id.et_job, "field 'et_job' and method 'onViewClicked'");
        target.et_job = Utils.castView(view, R.id.et_job, "field 'et_job'", TextView.class);
        view01e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here through tv_dog, each tv_ view is a clickable TextView bound with the same
        // lookup, cast, store and listener sequence.
        view = Utils.findRequiredView(source, R.id.tv_school, "field 'tv_school' and method 'onViewClicked'");
        target.tv_school = Utils.castView(view, R.id.tv_school, "field 'tv_school'", TextView.class);
        view081d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_hart, "field 'tv_hart' and method 'onViewClicked'");
        target.tv_hart = Utils.castView(view, R.id.tv_hart, "field 'tv_hart'", TextView.class);
        view078c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_xiyan, "field 'tv_xiyan' and method 'onViewClicked'");
        target.tv_xiyan = Utils.castView(view, R.id.tv_xiyan, "field 'tv_xiyan'", TextView.class);
        view08bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_jiu, "field 'tv_jiu' and method 'onViewClicked'");
        target.tv_jiu = Utils.castView(view, R.id.tv_jiu, "field 'tv_jiu'", TextView.class);
        view079f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_hose, "field 'tv_hose' and method 'onViewClicked'");
        target.tv_hose = Utils.castView(view, R.id.tv_hose, "field 'tv_hose'", TextView.class);
        view0792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onViewClicked'");
        target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
        view072e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_haizi, "field 'tv_haizi' and method 'onViewClicked'");
        target.tv_haizi = Utils.castView(view, R.id.tv_haizi, "field 'tv_haizi'", TextView.class);
        view0788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dog, "field 'tv_dog' and method 'onViewClicked'");
        target.tv_dog = Utils.castView(view, R.id.tv_dog, "field 'tv_dog'", TextView.class);
        view0758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These two use camelCase field names against snake_case ids. Both are plain lookups with
        // no listener.
        target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tvShengao'", TextView.class);
        target.sbShengao = Utils.findRequiredViewAsType(source, R.id.sb_shengao, "field 'sbShengao'", SeekBar.class);

        // ll_btnser is bound to llBtnser with a click handler. Its stored reference is cleared in
        // unbind along with the others.
        view = Utils.findRequiredView(source, R.id.ll_btnser, "field 'llBtnser' and method 'onViewClicked'");
        target.llBtnser = Utils.castView(view, R.id.ll_btnser, "field 'llBtnser'", LinearLayout.class);
        view03b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The lin_ ids form a second group of clickable TextViews: job, school, hart, xiyan, hose,
        // car, haizi and dog. Their listeners also go to the same onViewClicked, alongside the tv_
        // group above.
        view = Utils.findRequiredView(source, R.id.lin_et_job, "field 'linEtJob' and method 'onViewClicked'");
        target.linEtJob = Utils.castView(view, R.id.lin_et_job, "field 'linEtJob'", TextView.class);
        view038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_school, "field 'linTvSchool' and method 'onViewClicked'");
        target.linTvSchool = Utils.castView(view, R.id.lin_tv_school, "field 'linTvSchool'", TextView.class);
        view0395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_hart, "field 'linTvHart' and method 'onViewClicked'");
        target.linTvHart = Utils.castView(view, R.id.lin_tv_hart, "field 'linTvHart'", TextView.class);
        view0393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_xiyan, "field 'linTvXiyan' and method 'onViewClicked'");
        target.linTvXiyan = Utils.castView(view, R.id.lin_tv_xiyan, "field 'linTvXiyan'", TextView.class);
        view0396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_hose, "field 'linTvHose' and method 'onViewClicked'");
        target.linTvHose = Utils.castView(view, R.id.lin_tv_hose, "field 'linTvHose'", TextView.class);
        view0394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_car, "field 'linTvCar' and method 'onViewClicked'");
        target.linTvCar = Utils.castView(view, R.id.lin_tv_car, "field 'linTvCar'", TextView.class);
        view0390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lin_tv_haizi, "field 'linTvHaizi' and method 'onViewClicked'");
        target.linTvHaizi = Utils.castView(view, R.id.lin_tv_haizi, "field 'linTvHaizi'", TextView.class);
        view0392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This is the last clickable binding. After it, the constructor has filled every target
        // field and attached twenty-two listeners, matching the twenty-two private View fields
        // below.
        view = Utils.findRequiredView(source, R.id.lin_tv_dog, "field 'linTvDog' and method 'onViewClicked'");
        target.linTvDog = Utils.castView(view, R.id.lin_tv_dog, "field 'linTvDog'", TextView.class);
        view0391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The order matters. First the target is taken and nulled so a second call fails fast. Then
     * every field the constructor set is nulled. Last, each stored view's listener is detached.
     * After this the activity no longer holds references to its bound views.
     */
    @Override
    public void unbind() {
        FineSearchActivity target = this.target;
        // Only a repeated unbind reaches this throw, because the constructor always sets target.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Every field assigned in the constructor is nulled here. A binding added to the
        // constructor needs a matching line in this list.
        target.tv_right = null;
        target.tv_title = null;
        target.tv_left = null;
        target.rl_two = null;
        target.ll_empty = null;
        target.ll_btn = null;
        target.gv_list = null;
        target.sv_view = null;
        target.sgvsex1 = null;
        target.slv_friend = null;
        target.tv_age = null;
        target.rangeBarView = null;
        target.iv_kan = null;
        target.tv_kan = null;
        target.sb_kan = null;
        target.tv_money = null;
        target.rbvmoney = null;
        target.sgvsex3 = null;
        target.sgvsex4 = null;
        target.sgvsex5 = null;
        target.sgvsex6 = null;
        target.sgvsex8 = null;
        target.ll_address = null;
        target.tv_address = null;
        target.et_job = null;
        target.tv_school = null;
        target.tv_hart = null;
        target.tv_xiyan = null;
        target.tv_jiu = null;
        target.tv_hose = null;
        target.tv_car = null;
        target.tv_haizi = null;
        target.tv_dog = null;
        target.tvShengao = null;
        target.sbShengao = null;
        target.llBtnser = null;
        target.linEtJob = null;
        target.linTvSchool = null;
        target.linTvHart = null;
        target.linTvXiyan = null;
        target.linTvHose = null;
        target.linTvCar = null;
        target.linTvHaizi = null;
        target.linTvDog = null;

        // Listeners are removed through the stored references because the target fields are
        // already null. Detaching them releases the anonymous listeners, and with them their
        // captured reference to the activity.
        view7f0a07a8.setOnClickListener(null);
        view7f0a07a8 = null;
        view7f0a03b3.setOnClickListener(null);
        view7f0a03b3 = null;
        view0311.setOnClickListener(null);
        view0311 = null;
        view03ad.setOnClickListener(null);
        view03ad = null;
        view01e5.setOnClickListener(null);
        view01e5 = null;
        view081d.setOnClickListener(null);
        view081d = null;
        view078c.setOnClickListener(null);
        view078c = null;
        view08bb.setOnClickListener(null);
        view08bb = null;
        view079f.setOnClickListener(null);
        view079f = null;
        view0792.setOnClickListener(null);
        view0792 = null;
        view072e.setOnClickListener(null);
        view072e = null;
        view0788.setOnClickListener(null);
        view0788 = null;
        view0758.setOnClickListener(null);
        view0758 = null;
        view03b6.setOnClickListener(null);
        view03b6 = null;
        view038d.setOnClickListener(null);
        view038d = null;
        view0395.setOnClickListener(null);
        view0395 = null;
        view0393.setOnClickListener(null);
        view0393 = null;
        view0396.setOnClickListener(null);
        view0396 = null;
        view0394.setOnClickListener(null);
        view0394 = null;
        view0390.setOnClickListener(null);
        view0390 = null;
        view0392.setOnClickListener(null);
        view0392 = null;
        view0391.setOnClickListener(null);
        view0391 = null;
    }

    /**
     * These hold the twenty-two views that received click listeners. They are used only by unbind
     * and are null once it has run.
     */
    private View view7f0a07a8;
    private View view7f0a03b3;
    private View view0311;
    private View view03ad;
    private View view01e5;
    private View view081d;
    private View view078c;
    private View view08bb;
    private View view079f;
    private View view0792;
    private View view072e;
    private View view0788;
    private View view0758;
    private View view03b6;
    private View view038d;
    private View view0395;
    private View view0393;
    private View view0396;
    private View view0394;
    private View view0390;
    private View view0392;
    private View view0391;
}
