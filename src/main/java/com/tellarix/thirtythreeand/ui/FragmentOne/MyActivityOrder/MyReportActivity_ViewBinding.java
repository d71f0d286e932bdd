/*
 * Finds the report screen's views under a root view and stores them in the target's fields. Clicks
 * on tv_left and tv_login go to the target's one onViewClicked through debouncing listeners. Those
 * two views are kept so unbind can detach their listeners. unbind clears everything and throws if
 * it runs a second time.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

public class MyReportActivity_ViewBinding implements Unbinder {
  private MyReportActivity target;

  private View tvLeftView;
  private View tvLoginView;

  /**
   * The decor view is the root, so this needs the activity's content view to be set already.
   */
  public MyReportActivity_ViewBinding(MyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gv_img and send_gridview are two separate grids: the first is bound as NoScrollGridView, the
    // second only as GridView. A lookup throws if either id is absent or of the wrong class.
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", NoScrollGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'", GridView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvLogin = null;
    target.gvImg = null;
    target.gridView = null;
    target.tvRight = null;
    target.etContent = null;

    // Detaching drops the listeners' captured reference to target. After this, taps on these two
    // views do nothing.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
