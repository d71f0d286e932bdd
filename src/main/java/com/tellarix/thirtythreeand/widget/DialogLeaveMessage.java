/*
 * Shows a full-screen dialog with a list area and a comment input that starts collapsed. Tapping
 * the collapsed bar swaps in the editable row and raises the keyboard. Tapping the publish button
 * hides the keyboard, reads the text, shows a toast prompt if it is empty, and otherwise calls
 * getData, which shows the host BaseActivity's loading indicator. The list's pull-to-refresh and
 * load-more are both turned off. Static helpers show and hide the soft keyboard for a view, an
 * activity or an EditText.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SoftKeyBoardListener;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DialogLeaveMessage extends Dialog implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_pinglun)
    TextView tv_pinglun;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.one_input)
     LinearLayout one_input;
    @BindView(R.id.two_input)
     LinearLayout two_input;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.rl_input)
    RelativeLayout rl_input;
    @BindView(R.id.subject_rv)
    SwipeMenuRecyclerView mRecyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int type;
    private String id;
    private String UID;
    /**
     * Host activity, used for the loading indicator, the keyboard listener and the layout manager.
     */
    private BaseActivity context;
    private MainActivity mActivity;

    private int page =1;
    public DialogLeaveMessage(BaseActivity context, int themeResId, String id, String UID,int type) {
        super(context, themeResId);
        this.context = context;
        this.id = id;
        this.UID = UID;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Makes the dialog fill the screen in both directions.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y =  0;
        window.setAttributes(lp);
        intRecyclerview();

        // Keeps the keyboard hidden when the dialog's window gains focus, so it appears only
        // through showKeyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Registers on the host activity for keyboard show and hide events; both handlers do
        // nothing.
        SoftKeyBoardListener.setListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }
    @OnClick({R.id.tv_fabu,R.id.one_input, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            // Replaces the collapsed input bar with the editable row and focuses it with the
            // keyboard raised.
            case R.id.one_input:
                one_input.setVisibility(View.GONE);
                two_input.setVisibility(View.VISIBLE);
                showKeyboard(et_input);
                break;
            case R.id.tv_fabu:
                // The keyboard is hidden before validation, so it closes even when the input is
                // empty.
                hideSoftInput(context, et_input);
                input = et_input.getText().toString();
                // toString never returns null, so only the empty-length check can trigger the
                // prompt toast.
                if (input == null || input.length() == 0) {
                    ToastUtil.showCustomToast("请输入内容");
                    return;
                }
                getData(input);
                break;

        }
    }
    String input ;
    /**
     * Shows the host BaseActivity's loading indicator.
     */
    public  void getData(String content) {
        context.showLoading();
    }

    public void intRecyclerview() {
        // With refresh and load-more disabled, the listeners registered next are not triggered by
        // pull gestures.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Vertical layout manager whose canScrollVertically always returns true.
        LinearLayoutManager mManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerview.setLayoutManager(mManager);

        mRecyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
    }

    /**
     * Requests focus before showSoftInput, which acts on the focused view; nothing happens if
     * there is no input service.
     */
    public static void showKeyboard(View view){
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * peekDecorView returns null before the activity's decor view exists, and in that case nothing
     * is hidden.
     */
    public static void hideSoftInput(Activity activity) {
        View localView = activity.getWindow().peekDecorView();
        if (null != localView) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }
    /**
     * Clears focus first, then hides the keyboard using the EditText's window token.
     */
    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager manager = ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Dismisses the dialog and shows the message's obj, cast to String, as a toast.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            DialogLeaveMessage.this.dismiss();
            String json = (String) msg.obj;
            ToastUtil.showCustomToast(json);


        }
    };

}
