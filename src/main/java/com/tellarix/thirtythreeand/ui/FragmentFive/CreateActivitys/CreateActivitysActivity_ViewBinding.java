/*
 * Binds the views of CreateActivitysActivity's layout to its fields and wires nineteen of them to
 * its single onViewClicked handler, then undoes all of that in unbind. The constructor looks up
 * each view by resource id under a source view and stores it in the target's field. For clickable
 * views it also keeps its own reference, so unbind can detach the listener later. Construction
 * must come after the layout is inflated, and unbind may be called only once, after which the
 * target holds no view references.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared, which unbind uses to reject a second call.
 */
public class CreateActivitysActivity_ViewBinding implements Unbinder {
	private CreateActivitysActivity target;

	/**
	 * Own copies of each clicked view, kept because unbind nulls the target's fields first and
	 * still needs these to remove their listeners; each is set once in the constructor and cleared
	 * in unbind.
	 */
	private View rlLeftView;
	private View tvTypeView;
	private View tvCityView;
	private View tvStimeView;
	private View tvEtimeView;
	private View tvTuikuanView;
	private View tvRentypeView;
	private View tvStep3View;
	private View tvAddView;
	private View tvStep8View;
	private View tvGongyueView;
	private View tvYueduView;
	private View tvXieyiView;
	private View llTypeView;
	private View linCityView;
	private View llSjycdView;
	private View llEtimeView;
	private View llTuikuanView;
	private View llRentypeView;

	/**
	 * Uses the window's decor view as the search root, so the activity must already have set its
	 * content view; otherwise the required-view lookups find nothing and throw.
	 */
	public CreateActivitysActivity_ViewBinding(CreateActivitysActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Accepts any root view that contains the layout, not only the window decor. Every lookup is
	 * required: a missing id or a view of the wrong class makes the Utils call throw
	 * IllegalStateException quoting the field description, so layout ids and field types must stay
	 * in step.
	 */
	public CreateActivitysActivity_ViewBinding(final CreateActivitysActivity target, View source) {
		this.target = target;

		View view;
		// The description string only appears in the error message when the view is missing; it
		// names both the field and the handler that would be bound to it.
		view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
		// castView checks the found view against LinearLayout before assigning, so changing the
		// layout element type without changing the field fails when the binding is built rather
		// than at first use.
		target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", LinearLayout.class);
		rlLeftView = view;
		// DebouncingOnClickListener drops clicks that arrive while an earlier click is still
		// pending in the same frame, so a fast double tap reaches onViewClicked once. The clicked
		// view is passed through, so the one handler must tell its nineteen sources apart by the
		// view it receives.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views bound with findRequiredViewAsType get no listener and need no cleanup beyond
		// nulling the target field.
		target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
		target.rl_view4 = Utils.findRequiredViewAsType(source, R.id.rl_view4, "field 'rl_view4'", RelativeLayout.class);
		target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
		target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'et_adress'", EditText.class);
		// et_money is bound as the project's LastInputEditText, so the layout must declare that
		// class for this id, not a plain EditText.
		target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", LastInputEditText.class);
		view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
		target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
		tvTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
		target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
		tvCityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_stime, "field 'tv_stime' and method 'onViewClicked'");
		target.tv_stime = Utils.castView(view, R.id.tv_stime, "field 'tv_stime'", TextView.class);
		tvStimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_etime, "field 'tv_etime' and method 'onViewClicked'");
		target.tv_etime = Utils.castView(view, R.id.tv_etime, "field 'tv_etime'", TextView.class);
		tvEtimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tv_tuikuan' and method 'onViewClicked'");
		target.tv_tuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
		tvTuikuanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_rentype, "field 'tv_rentype' and method 'onViewClicked'");
		target.tv_rentype = Utils.castView(view, R.id.tv_rentype, "field 'tv_rentype'", TextView.class);
		tvRentypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_step3, "field 'tv_step3' and method 'onViewClicked'");
		target.tv_step3 = Utils.castView(view, R.id.tv_step3, "field 'tv_step3'", TextView.class);
		tvStep3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rl_view9 = Utils.findRequiredViewAsType(source, R.id.rl_view9, "field 'rl_view9'", RelativeLayout.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.et_bucong = Utils.findRequiredViewAsType(source, R.id.et_bucong, "field 'et_bucong'", EditText.class);
		target.sgv_grid = Utils.findRequiredViewAsType(source, R.id.sgv_grid, "field 'sgv_grid'", NoScrollGridView.class);
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
		target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
		tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_step8, "field 'tv_step8' and method 'onViewClicked'");
		target.tv_step8 = Utils.castView(view, R.id.tv_step8, "field 'tv_step8'", TextView.class);
		tvStep8View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The field is tvGongyue while the id is tv_gongyue; the description uses the field name,
		// so an error message names the Java field rather than the id.
		view = Utils.findRequiredView(source, R.id.tv_gongyue, "field 'tvGongyue' and method 'onViewClicked'");
		target.tvGongyue = Utils.castView(view, R.id.tv_gongyue, "field 'tvGongyue'", TextView.class);
		tvGongyueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onViewClicked'");
		target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
		tvYueduView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
		target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
		tvXieyiView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
		target.ceor = Utils.findRequiredViewAsType(source, R.id.ceor, "field 'ceor'", RelativeLayout.class);
		target.scrollableRlView9 = Utils.findRequiredViewAsType(source, R.id.scrollable_rl_view9, "field 'scrollableRlView9'", RelativeLayout.class);
		target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
		target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
		// view_line is kept as a plain View, so no cast check is made and any element type with
		// that id is accepted.
		target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
		// The layout containers bound from here on are clickable too and share the same handler;
		// their ids differ from the text views above, so the handler receives distinct views for
		// each.
		view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
		target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
		llTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.lin_city, "field 'lin_city' and method 'onViewClicked'");
		target.lin_city = Utils.castView(view, R.id.lin_city, "field 'lin_city'", LinearLayout.class);
		linCityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sjycd, "field 'll_sjycd' and method 'onViewClicked'");
		target.ll_sjycd = Utils.castView(view, R.id.ll_sjycd, "field 'll_sjycd'", LinearLayout.class);
		llSjycdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_etime, "field 'll_etime' and method 'onViewClicked'");
		target.ll_etime = Utils.castView(view, R.id.ll_etime, "field 'll_etime'", LinearLayout.class);
		llEtimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tuikuan, "field 'll_tuikuan' and method 'onViewClicked'");
		target.ll_tuikuan = Utils.castView(view, R.id.ll_tuikuan, "field 'll_tuikuan'", LinearLayout.class);
		llTuikuanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_rentype, "field 'll_rentype' and method 'onViewClicked'");
		target.ll_rentype = Utils.castView(view, R.id.ll_rentype, "field 'll_rentype'", LinearLayout.class);
		llRentypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		// The image grid is bound last and gets no click listener.
		target.mImageNice9Layout = Utils.findRequiredViewAsType(source,
				R.id.image_nice9_layout, "field 'mImageNice9Layout'",
				ImageNice9Layout.class);
	}

	@Override
	public void unbind() {
		// Copying target into a local lets the method null this.target before clearing fields, so
		// a second unbind hits the null check instead of repeating the work.
		CreateActivitysActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field keeps the activity from holding views after its layout is torn
		// down; activity code that reads these fields after unbind gets null.
		target.rl_left = null;
		target.tv_left = null;
		target.rl_view4 = null;
		target.et_title = null;
		target.et_adress = null;
		target.et_money = null;
		target.tv_type = null;
		target.tv_city = null;
		target.tv_stime = null;
		target.tv_etime = null;
		target.tv_tuikuan = null;
		target.et_number = null;
		target.tv_rentype = null;
		target.tv_step3 = null;
		target.rl_view9 = null;
		target.et_content = null;
		target.et_bucong = null;
		target.sgv_grid = null;
		target.tv_add = null;
		target.tv_step8 = null;
		target.tvGongyue = null;
		target.tvYuedu = null;
		target.tvXieyi = null;
		target.lin = null;
		target.ceor = null;
		target.scrollableRlView9 = null;
		target.tv11 = null;
		target.scroll_view = null;
		target.view_line = null;
		target.ll_type = null;
		target.lin_city = null;
		target.ll_sjycd = null;
		target.ll_etime = null;
		target.ll_tuikuan = null;
		target.ll_rentype = null;
		target.mImageNice9Layout = null;

		// Listeners are removed so the views stop referencing the anonymous classes that capture
		// target. These calls depend on the constructor having completed, since each stored view
		// must be non-null.
		rlLeftView.setOnClickListener(null);
		rlLeftView = null;
		tvTypeView.setOnClickListener(null);
		tvTypeView = null;
		tvCityView.setOnClickListener(null);
		tvCityView = null;
		tvStimeView.setOnClickListener(null);
		tvStimeView = null;
		tvEtimeView.setOnClickListener(null);
		tvEtimeView = null;
		tvTuikuanView.setOnClickListener(null);
		tvTuikuanView = null;
		tvRentypeView.setOnClickListener(null);
		tvRentypeView = null;
		tvStep3View.setOnClickListener(null);
		tvStep3View = null;
		tvAddView.setOnClickListener(null);
		tvAddView = null;
		tvStep8View.setOnClickListener(null);
		tvStep8View = null;
		tvGongyueView.setOnClickListener(null);
		tvGongyueView = null;
		tvYueduView.setOnClickListener(null);
		tvYueduView = null;
		tvXieyiView.setOnClickListener(null);
		tvXieyiView = null;
		llTypeView.setOnClickListener(null);
		llTypeView = null;
		linCityView.setOnClickListener(null);
		linCityView = null;
		llSjycdView.setOnClickListener(null);
		llSjycdView = null;
		llEtimeView.setOnClickListener(null);
		llEtimeView = null;
		llTuikuanView.setOnClickListener(null);
		llTuikuanView = null;
		llRentypeView.setOnClickListener(null);
		llRentypeView = null;
	}
}
