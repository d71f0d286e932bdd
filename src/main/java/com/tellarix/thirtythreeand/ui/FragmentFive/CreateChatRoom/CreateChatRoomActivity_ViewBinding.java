/*
 * Connects views in the activity's layout to the activity's fields and sends clicks on six of
 * those views to the activity's single onViewClicked method. The constructor finds each view by id
 * under a root view, casts it to the field's type and assigns it. For each clickable view it keeps
 * a reference and attaches a debouncing listener. unbind reverses this once: it nulls the fields,
 * then removes each stored listener.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;

public class CreateChatRoomActivity_ViewBinding implements Unbinder {
  private CreateChatRoomActivity target;

  /**
   * Keeps the tv_left view so unbind can detach its listener; each View field below does the same
   * for its own clickable view.
   */
  private View view2131363752;

  private View view2131363772;

  private View view2131362519;

  private View view2131362274;

  private View view2131364037;

  private View view2131364024;

  public CreateChatRoomActivity_ViewBinding(CreateChatRoomActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreateChatRoomActivity_ViewBinding(final CreateChatRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // under source or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131363752 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131363772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.send_gridview, "field 'gridView'", NoScrollGridView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_lock, "field 'isLock' and method 'onViewClicked'");
    target.isLock = Utils.castView(view, R.id.is_lock, "field 'isLock'", ImageView.class);
    view2131362519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.menpiao = Utils.findRequiredViewAsType(source, R.id.menpiao, "field 'menpiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content_time, "field 'et_content_time' and method 'onViewClicked'");
    target.et_content_time = Utils.castView(view, R.id.et_content_time, "field 'et_content_time'", TextView.class);
    view2131362274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout must supply a LastInputEditText here, not a plain EditText, or the cast fails at
    // bind time.
    target.et_content_mp = Utils.findRequiredViewAsType(source, R.id.et_content_mp, "field 'et_content_mp'", LastInputEditText.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.et_gz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'et_gz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yuedu, "field 'tvYuedu' and method 'onViewClicked'");
    target.tvYuedu = Utils.castView(view, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    view2131364037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin_xiyi = Utils.findRequiredViewAsType(source, R.id.lin_xiyi, "field 'lin_xiyi'", LinearLayout.class);
    // tv_xieyi is bound only for clicks, so the activity can reach it only through the view passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view2131364024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateChatRoomActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tv_login = null;
    target.gridView = null;
    target.et_content = null;
    target.isLock = null;
    target.menpiao = null;
    target.et_content_time = null;
    target.et_content_mp = null;
    target.tv11 = null;
    target.et_gz = null;
    target.tvYuedu = null;
    target.lin_xiyi = null;

    // Detaching listeners stops the views from holding listeners that capture the activity after
    // it is unbound.
    view2131363752.setOnClickListener(null);
    view2131363752 = null;
    view2131363772.setOnClickListener(null);
    view2131363772 = null;
    view2131362519.setOnClickListener(null);
    view2131362519 = null;
    view2131362274.setOnClickListener(null);
    view2131362274 = null;
    view2131364037.setOnClickListener(null);
    view2131364037 = null;
    view2131364024.setOnClickListener(null);
    view2131364024 = null;
  }
}
