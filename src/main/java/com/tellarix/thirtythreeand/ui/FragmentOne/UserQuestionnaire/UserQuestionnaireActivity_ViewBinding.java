/*
 * Wires the questionnaire activity's layout widgets into that activity's fields and sends taps on
 * a chosen subset of them to a single handler, then undoes all of it on request. The constructor
 * walks the layout once: it looks up each view by resource id, checks its type, assigns it to the
 * matching activity field, and gives each clickable view a debouncing listener that forwards to
 * onViewClicked. The binding keeps the target and a separate reference to every view that received
 * a listener, so unbind can clear the activity fields and detach the listeners. The intended order
 * is to construct the binding and then call unbind exactly once, because a second unbind throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.view.View;
import android.widget.EditText;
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
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.NoScrollListView;
import com.tellarix.thirtythreeand.widget.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class UserQuestionnaireActivity_ViewBinding implements Unbinder {
  /**
   * This is the only link back to the activity while bound. unbind sets it to null and uses that
   * null to detect a repeated unbind.
   */
  private UserQuestionnaireActivity target;

  /**
   * Each field of this kind keeps the raw View that received a click listener. unbind needs these
   * because by the time it detaches listeners it has already nulled the activity's own fields.
   * They are also typed as plain View, so detaching does not depend on the concrete widget class.
   */
  private View rlLeftView;
  private View tvTongyiView;
  private View tvButongyiView;
  private View llGuojiaView;
  private View llShenshiView;
  private View llShengriView;
  private View llMinzhuView;
  private View tvStep1View;
  private View tvStep2View;
  private View llGzlyView;
  private View tvGzlyView;
  private View etZhiyeView;
  private View llSjycdView;
  private View tvSjycdView;
  private View tvStep3View;
  private View tvStep4View;
  private View tvStep5View;
  private View tvStep11View;
  private View tvStep6View;
  private View tvStep7View;
  private View tvStep8View;
  private View rel66View;
  private View tvStep9View;
  private View voicePriceView;
  private View videoPriceView;
  private View tvGongyueView;
  private View lin11View;
  private View lin12View;
  private View logoIvView;
  private View tvStep13View;
  private View tvStep14View;

  /**
   * Convenience entry point for an activity. It binds against the window's decor view, so every id
   * below must exist somewhere in the activity's content.
   */
  public UserQuestionnaireActivity_ViewBinding(UserQuestionnaireActivity target) {
    // getWindow().getDecorView() is only populated once the activity has set its content view.
    // Before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all of the binding in one pass, in a fixed order. If any lookup or type check throws, the
   * constructor aborts part-way. The views bound before the failure stay assigned and keep their
   * listeners, and no binding object is returned, so unbind is never available for that attempt.
   */
  public UserQuestionnaireActivity_ViewBinding(final UserQuestionnaireActivity target, View source) {
    // Stored first so that a later unbind can find the activity. The listeners below capture the
    // final parameter instead of this field, so they keep working independently of it.
    this.target = target;

    // A scratch variable reused by every clickable view: it holds the looked-up view between the
    // lookup, the cast, the stored copy and the listener attachment.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The
    // description string is only text for that error message, which names both the field and the
    // click method that expected the view.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the layout declares an incompatible type. A subclass passes the check.
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    // The listener-bearing view is kept apart from the activity field so unbind can call
    // setOnClickListener(null) on it after the field is nulled.
    rlLeftView = view;
    // Every clickable view gets its own DebouncingOnClickListener instance. ButterKnife's
    // debouncer uses shared static state and re-enables itself by posting to the main thread, so a
    // second tap on any bound view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class forwards to this same activity method. The View
        // argument is the only thing that tells the activity which widget was tapped.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType performs the lookup and the type check in one call, for views that
    // only need a field and no listener.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    // This and the next lookup follow the same pattern as rl_left: they are required, type-checked
    // as TextView, remembered for unbind, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'onViewClicked'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_butongyi, "field 'tv_butongyi' and method 'onViewClicked'");
    target.tv_butongyi = Utils.castView(view, R.id.tv_butongyi, "field 'tv_butongyi'", TextView.class);
    tvButongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name gridView does not match its layout id, send_gridview11. Renaming either side
    // means editing this line and the description that the error message reports.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview11, "field 'gridView'", GridView.class);
    target.rl_two = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_guojia, "field 'll_guojia' and method 'onViewClicked'");
    target.ll_guojia = Utils.castView(view, R.id.ll_guojia, "field 'll_guojia'", LinearLayout.class);
    llGuojiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_guojia = Utils.findRequiredViewAsType(source, R.id.tv_guojia, "field 'tv_guojia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shenshi, "field 'll_shenshi' and method 'onViewClicked'");
    target.ll_shenshi = Utils.castView(view, R.id.ll_shenshi, "field 'll_shenshi'", LinearLayout.class);
    llShenshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shenshi = Utils.findRequiredViewAsType(source, R.id.tv_shenshi, "field 'tv_shenshi'", TextView.class);
    // NoScrollGridView and the other project widgets are checked by class here, so the layout must
    // declare the same class or a subclass of it, or binding throws.
    target.sgv_grid = Utils.findRequiredViewAsType(source, R.id.sgv_grid, "field 'sgv_grid'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengri, "field 'll_shengri' and method 'onViewClicked'");
    target.ll_shengri = Utils.castView(view, R.id.ll_shengri, "field 'll_shengri'", LinearLayout.class);
    llShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_minzhu, "field 'll_minzhu' and method 'onViewClicked'");
    target.ll_minzhu = Utils.castView(view, R.id.ll_minzhu, "field 'll_minzhu'", LinearLayout.class);
    llMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_minzhu = Utils.findRequiredViewAsType(source, R.id.tv_minzhu, "field 'tv_minzhu'", TextView.class);
    // The tv_step views are clickable TextViews bound in the same way as the others. They fire the
    // same onViewClicked as the row views, so the handler separates them by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_step1, "field 'tv_step1' and method 'onViewClicked'");
    target.tv_step1 = Utils.castView(view, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    tvStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sv_view3 is a plain field binding with no listener. unbind therefore only nulls it and has
    // nothing to detach.
    target.sv_view3 = Utils.findRequiredViewAsType(source, R.id.sv_view3, "field 'sv_view3'", RelativeLayout.class);
    target.sgv_grid3 = Utils.findRequiredViewAsType(source, R.id.sgv_grid3, "field 'sgv_grid3'", NoScrollGridView.class);
    // slv_friend is the only NoScrollListView bound here. It is required like every other view, so
    // a layout variant without this id cannot use this binding.
    target.slv_friend = Utils.findRequiredViewAsType(source, R.id.slv_friend, "field 'slv_friend'", NoScrollListView.class);
    target.sgv_grid4 = Utils.findRequiredViewAsType(source, R.id.sgv_grid4, "field 'sgv_grid4'", NoScrollGridView.class);
    target.sgv_grid5 = Utils.findRequiredViewAsType(source, R.id.sgv_grid5, "field 'sgv_grid5'", NoScrollGridView.class);
    target.sgv_grid6 = Utils.findRequiredViewAsType(source, R.id.sgv_grid6, "field 'sgv_grid6'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_step2, "field 'tv_step2' and method 'onViewClicked'");
    target.tv_step2 = Utils.castView(view, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    tvStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_view4 = Utils.findRequiredViewAsType(source, R.id.rl_view4, "field 'rl_view4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gzly, "field 'll_gzly' and method 'onViewClicked'");
    target.ll_gzly = Utils.castView(view, R.id.ll_gzly, "field 'll_gzly'", LinearLayout.class);
    llGzlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gzly, "field 'tv_gzly' and method 'onViewClicked'");
    target.tv_gzly = Utils.castView(view, R.id.tv_gzly, "field 'tv_gzly'", TextView.class);
    tvGzlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_zhiye is checked only as a TextView. Any TextView subclass declared in the layout,
    // including an EditText, passes the cast, and it also receives a click listener.
    view = Utils.findRequiredView(source, R.id.et_zhiye, "field 'et_zhiye' and method 'onViewClicked'");
    target.et_zhiye = Utils.castView(view, R.id.et_zhiye, "field 'et_zhiye'", TextView.class);
    etZhiyeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sjycd, "field 'tv_sjycd' and method 'onViewClicked'");
    target.tv_sjycd = Utils.castView(view, R.id.tv_sjycd, "field 'tv_sjycd'", TextView.class);
    tvSjycdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // SeekBar fields such as sb_yexin and sb_shengao get no listener from this class, so any
    // progress handling has to be attached elsewhere.
    target.sb_yexin = Utils.findRequiredViewAsType(source, R.id.sb_yexin, "field 'sb_yexin'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_step3, "field 'tv_step3' and method 'onViewClicked'");
    target.tv_step3 = Utils.castView(view, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    tvStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv_view5 = Utils.findRequiredViewAsType(source, R.id.sv_view5, "field 'sv_view5'", RelativeLayout.class);
    // The field names aihaoflowlayout and tezhiflowlayout drop the underscores that appear in
    // their ids, aihao_flowlayout and tezhi_flowlayout. The description strings use the field
    // names.
    target.aihaoflowlayout = Utils.findRequiredViewAsType(source, R.id.aihao_flowlayout, "field 'aihaoflowlayout'", TagFlowLayout.class);
    target.tezhiflowlayout = Utils.findRequiredViewAsType(source, R.id.tezhi_flowlayout, "field 'tezhiflowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_step4, "field 'tv_step4' and method 'onViewClicked'");
    target.tv_step4 = Utils.castView(view, R.id.tv_step4, "field 'tv_step4'", TextView.class);
    tvStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv_view6 = Utils.findRequiredViewAsType(source, R.id.sv_view6, "field 'sv_view6'", RelativeLayout.class);
    target.sgv_grid9 = Utils.findRequiredViewAsType(source, R.id.sgv_grid9, "field 'sgv_grid9'", NoScrollGridView.class);
    target.sgv_grid10 = Utils.findRequiredViewAsType(source, R.id.sgv_grid10, "field 'sgv_grid10'", NoScrollGridView.class);
    target.sgv_grid11 = Utils.findRequiredViewAsType(source, R.id.sgv_grid11, "field 'sgv_grid11'", NoScrollGridView.class);
    target.sgv_grid12 = Utils.findRequiredViewAsType(source, R.id.sgv_grid12, "field 'sgv_grid12'", NoScrollGridView.class);
    target.sgv_grid13 = Utils.findRequiredViewAsType(source, R.id.sgv_grid13, "field 'sgv_grid13'", NoScrollGridView.class);
    target.sgv_grid14 = Utils.findRequiredViewAsType(source, R.id.sgv_grid14, "field 'sgv_grid14'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_step5, "field 'tv_step5' and method 'onViewClicked'");
    target.tv_step5 = Utils.castView(view, R.id.tv_step5, "field 'tv_step5'", TextView.class);
    tvStep5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_step11 is bound between tv_step5 and tv_step6. Binding order follows this file's
    // sequence, not the numbers in the names, and that sequence only matters for which lookup
    // fails first.
    view = Utils.findRequiredView(source, R.id.tv_step11, "field 'tv_step11' and method 'onViewClicked'");
    target.tv_step11 = Utils.castView(view, R.id.tv_step11, "field 'tv_step11'", TextView.class);
    tvStep11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv_view7 = Utils.findRequiredViewAsType(source, R.id.sv_view7, "field 'sv_view7'", RelativeLayout.class);
    target.sgv_grid15 = Utils.findRequiredViewAsType(source, R.id.sgv_grid15, "field 'sgv_grid15'", NoScrollGridView.class);
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    // sb_shengao is bound next to tv_shengao, with no listener on either, so this class does not
    // link the bar to the text in any way.
    target.sb_shengao = Utils.findRequiredViewAsType(source, R.id.sb_shengao, "field 'sb_shengao'", SeekBar.class);
    target.sgv_grid16 = Utils.findRequiredViewAsType(source, R.id.sgv_grid16, "field 'sgv_grid16'", NoScrollGridView.class);
    target.sgv_grid17 = Utils.findRequiredViewAsType(source, R.id.sgv_grid17, "field 'sgv_grid17'", NoScrollGridView.class);
    target.sgv_grid18 = Utils.findRequiredViewAsType(source, R.id.sgv_grid18, "field 'sgv_grid18'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_step6, "field 'tv_step6' and method 'onViewClicked'");
    target.tv_step6 = Utils.castView(view, R.id.tv_step6, "field 'tv_step6'", TextView.class);
    tvStep6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sv_view8 = Utils.findRequiredViewAsType(source, R.id.sv_view8, "field 'sv_view8'", RelativeLayout.class);
    target.sgv_grid19 = Utils.findRequiredViewAsType(source, R.id.sgv_grid19, "field 'sgv_grid19'", NoScrollGridView.class);
    target.sgv_grid20 = Utils.findRequiredViewAsType(source, R.id.sgv_grid20, "field 'sgv_grid20'", NoScrollGridView.class);
    target.sgv_grid21 = Utils.findRequiredViewAsType(source, R.id.sgv_grid21, "field 'sgv_grid21'", NoScrollGridView.class);
    // The three EditText fields here are plain bindings with no listeners. Reading or filling
    // their text is left to the activity.
    target.et_xingqu = Utils.findRequiredViewAsType(source, R.id.et_xingqu, "field 'et_xingqu'", EditText.class);
    target.et_qianming = Utils.findRequiredViewAsType(source, R.id.et_qianming, "field 'et_qianming'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_step7, "field 'tv_step7' and method 'onViewClicked'");
    target.tv_step7 = Utils.castView(view, R.id.tv_step7, "field 'tv_step7'", TextView.class);
    tvStep7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_view9 = Utils.findRequiredViewAsType(source, R.id.rl_view9, "field 'rl_view9'", RelativeLayout.class);
    target.et_sdsm = Utils.findRequiredViewAsType(source, R.id.et_sdsm, "field 'et_sdsm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_step8, "field 'tv_step8' and method 'onViewClicked'");
    target.tv_step8 = Utils.castView(view, R.id.tv_step8, "field 'tv_step8'", TextView.class);
    tvStep8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_view10 = Utils.findRequiredViewAsType(source, R.id.rl_view10, "field 'rl_view10'", RelativeLayout.class);
    target.rl_view11 = Utils.findRequiredViewAsType(source, R.id.rl_view11, "field 'rl_view11'", RelativeLayout.class);
    // rel66 is a RelativeLayout that receives a click listener just as the TextViews do. Any View
    // can be made clickable by this pattern.
    view = Utils.findRequiredView(source, R.id.rel66, "field 'rel66' and method 'onViewClicked'");
    target.rel66 = Utils.castView(view, R.id.rel66, "field 'rel66'", RelativeLayout.class);
    rel66View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step9, "field 'tv_step9' and method 'onViewClicked'");
    target.tv_step9 = Utils.castView(view, R.id.tv_step9, "field 'tv_step9'", TextView.class);
    tvStep9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // voicePrice is a camelCase field bound to the underscored id voice_price. The description
    // records the field name, so errors name voicePrice.
    view = Utils.findRequiredView(source, R.id.voice_price, "field 'voicePrice' and method 'onViewClicked'");
    // The cast requires the project's LastInputEditText class, which is stricter than the EditText
    // check used for the other text inputs.
    target.voicePrice = Utils.castView(view, R.id.voice_price, "field 'voicePrice'", LastInputEditText.class);
    voicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_price, "field 'videoPrice' and method 'onViewClicked'");
    target.videoPrice = Utils.castView(view, R.id.video_price, "field 'videoPrice'", LastInputEditText.class);
    videoPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGongyue is likewise a camelCase field bound to tv_gongyue, and it is clickable.
    view = Utils.findRequiredView(source, R.id.tv_gongyue, "field 'tvGongyue' and method 'onViewClicked'");
    target.tvGongyue = Utils.castView(view, R.id.tv_gongyue, "field 'tvGongyue'", TextView.class);
    tvGongyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of plain bindings follows: etXing through tv12 get fields only, and none of them has a
    // listener or a stored View.
    target.etXing = Utils.findRequiredViewAsType(source, R.id.et_xing, "field 'etXing'", EditText.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llView3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'llView3'", LinearLayout.class);
    target.tvSmypy = Utils.findRequiredViewAsType(source, R.id.tv_smypy, "field 'tvSmypy'", TextView.class);
    target.tvQadw = Utils.findRequiredViewAsType(source, R.id.tv_qadw, "field 'tvQadw'", TextView.class);
    target.tvTilte1 = Utils.findRequiredViewAsType(source, R.id.tv_tilte1, "field 'tvTilte1'", TextView.class);
    // The ids tv11 and tv12 match their field names exactly, unlike most ids in this class.
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onViewClicked'");
    target.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
    lin11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin12, "field 'lin12' and method 'onViewClicked'");
    target.lin12 = Utils.castView(view, R.id.lin12, "field 'lin12'", LinearLayout.class);
    lin12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // logo_iv is the only ImageView bound here. It is also clickable, so it goes through castView
    // and is stored in logoIvView.
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'logo_iv' and method 'onViewClicked'");
    target.logo_iv = Utils.castView(view, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    logoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_two11 through ll_two14 are containers with fields only. Each is still a required lookup.
    target.rl_two11 = Utils.findRequiredViewAsType(source, R.id.rl_two11, "field 'rl_two11'", RelativeLayout.class);
    target.rl_two14 = Utils.findRequiredViewAsType(source, R.id.rl_two14, "field 'rl_two14'", RelativeLayout.class);
    target.ll_two13 = Utils.findRequiredViewAsType(source, R.id.ll_two13, "field 'll_two13'", LinearLayout.class);
    target.ll_two14 = Utils.findRequiredViewAsType(source, R.id.ll_two14, "field 'll_two14'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_step13, "field 'tv_step13' and method 'onViewClicked'");
    target.tv_step13 = Utils.castView(view, R.id.tv_step13, "field 'tv_step13'", TextView.class);
    tvStep13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_step14 is the last view bound. When the constructor returns, every activity field
    // assigned here is non-null.
    view = Utils.findRequiredView(source, R.id.tv_step14, "field 'tv_step14' and method 'onViewClicked'");
    target.tv_step14 = Utils.castView(view, R.id.tv_step14, "field 'tv_step14'", TextView.class);
    tvStep14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the stored target, nulls every activity field the
   * constructor assigned, then detaches each stored listener.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the rest of the method can use the activity after the field
    // itself has been cleared.
    UserQuestionnaireActivity target = this.target;
    // A second call finds target null and throws IllegalStateException here, before touching any
    // view, because the stored view fields are already null and would fail further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the binding no longer holds the activity. Any later unbind
    // hits the check above.
    this.target = null;

    // Nulling these fields lets the views be collected even if the activity outlives its layout.
    // Any activity code that reads these fields afterwards gets null.
    target.rl_left = null;
    target.tv_left = null;
    target.rl_one = null;
    target.tv_tongyi = null;
    target.tv_butongyi = null;
    // gridView is cleared under its field name, not under the send_gridview11 id it was found by.
    target.gridView = null;
    target.rl_two = null;
    target.ll_guojia = null;
    target.tv_guojia = null;
    target.ll_shenshi = null;
    target.tv_shenshi = null;
    target.sgv_grid = null;
    target.ll_shengri = null;
    target.tv_shengri = null;
    target.ll_minzhu = null;
    target.tv_minzhu = null;
    target.tv_step1 = null;
    target.sv_view3 = null;
    target.sgv_grid3 = null;
    target.slv_friend = null;
    target.sgv_grid4 = null;
    target.sgv_grid5 = null;
    target.sgv_grid6 = null;
    target.tv_step2 = null;
    target.rl_view4 = null;
    target.ll_gzly = null;
    target.tv_gzly = null;
    // et_zhiye is cleared like the plain bindings. Its listener is removed separately through
    // etZhiyeView below.
    target.et_zhiye = null;
    target.ll_sjycd = null;
    target.tv_sjycd = null;
    target.sb_yexin = null;
    target.tv_step3 = null;
    target.sv_view5 = null;
    target.aihaoflowlayout = null;
    target.tezhiflowlayout = null;
    target.tv_step4 = null;
    target.sv_view6 = null;
    target.sgv_grid9 = null;
    target.sgv_grid10 = null;
    target.sgv_grid11 = null;
    target.sgv_grid12 = null;
    target.sgv_grid13 = null;
    target.sgv_grid14 = null;
    target.tv_step5 = null;
    target.tv_step11 = null;
    target.sv_view7 = null;
    target.sgv_grid15 = null;
    target.tv_shengao = null;
    target.sb_shengao = null;
    target.sgv_grid16 = null;
    target.sgv_grid17 = null;
    target.sgv_grid18 = null;
    target.tv_step6 = null;
    target.sv_view8 = null;
    target.sgv_grid19 = null;
    target.sgv_grid20 = null;
    target.sgv_grid21 = null;
    target.et_xingqu = null;
    target.et_qianming = null;
    target.et_name = null;
    target.tv_step7 = null;
    target.rl_view9 = null;
    target.et_sdsm = null;
    target.tv_step8 = null;
    target.rl_view10 = null;
    target.rl_view11 = null;
    target.rel66 = null;
    target.tv_step9 = null;
    // voicePrice and videoPrice lose their fields here. Their listeners stay attached until
    // voicePriceView and videoPriceView are processed below.
    target.voicePrice = null;
    target.videoPrice = null;
    target.tvGongyue = null;
    target.etXing = null;
    target.llTwo = null;
    target.llView3 = null;
    target.tvSmypy = null;
    target.tvQadw = null;
    target.tvTilte1 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.lin11 = null;
    target.lin12 = null;
    target.logo_iv = null;
    target.rl_two11 = null;
    target.rl_two14 = null;
    target.ll_two13 = null;
    target.ll_two14 = null;
    target.tv_step13 = null;
    // After this line every activity field bound by the constructor is null. Only the stored
    // listener views still hold references to the widgets.
    target.tv_step14 = null;

    // Removing the listener drops each anonymous DebouncingOnClickListener, and with it the
    // captured activity reference that the view still held.
    rlLeftView.setOnClickListener(null);
    // Each stored view is nulled right after its listener is detached, so the binding keeps no
    // widget references once unbind completes.
    rlLeftView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    tvButongyiView.setOnClickListener(null);
    tvButongyiView = null;
    llGuojiaView.setOnClickListener(null);
    llGuojiaView = null;
    llShenshiView.setOnClickListener(null);
    llShenshiView = null;
    llShengriView.setOnClickListener(null);
    llShengriView = null;
    llMinzhuView.setOnClickListener(null);
    llMinzhuView = null;
    tvStep1View.setOnClickListener(null);
    tvStep1View = null;
    tvStep2View.setOnClickListener(null);
    tvStep2View = null;
    llGzlyView.setOnClickListener(null);
    llGzlyView = null;
    tvGzlyView.setOnClickListener(null);
    tvGzlyView = null;
    etZhiyeView.setOnClickListener(null);
    etZhiyeView = null;
    llSjycdView.setOnClickListener(null);
    llSjycdView = null;
    tvSjycdView.setOnClickListener(null);
    tvSjycdView = null;
    tvStep3View.setOnClickListener(null);
    tvStep3View = null;
    tvStep4View.setOnClickListener(null);
    tvStep4View = null;
    tvStep5View.setOnClickListener(null);
    tvStep5View = null;
    tvStep11View.setOnClickListener(null);
    tvStep11View = null;
    tvStep6View.setOnClickListener(null);
    tvStep6View = null;
    tvStep7View.setOnClickListener(null);
    tvStep7View = null;
    tvStep8View.setOnClickListener(null);
    tvStep8View = null;
    // rel66View is detached in the same way as the TextViews, because the listener was set through
    // the View API regardless of the widget class.
    rel66View.setOnClickListener(null);
    rel66View = null;
    tvStep9View.setOnClickListener(null);
    tvStep9View = null;
    voicePriceView.setOnClickListener(null);
    voicePriceView = null;
    videoPriceView.setOnClickListener(null);
    videoPriceView = null;
    tvGongyueView.setOnClickListener(null);
    tvGongyueView = null;
    lin11View.setOnClickListener(null);
    lin11View = null;
    lin12View.setOnClickListener(null);
    lin12View = null;
    logoIvView.setOnClickListener(null);
    logoIvView = null;
    tvStep13View.setOnClickListener(null);
    tvStep13View = null;
    // This is the last detach. It relies on the constructor having finished, since an unfinished
    // constructor never produced an object that could be unbound.
    tvStep14View.setOnClickListener(null);
    tvStep14View = null;
  }
}
