/*
 * A bottom-anchored dialog for editing one text value, where an int flag picks the title (group
 * name, chat room notice, chat room nickname, remark, chat room name or transfer note) and the
 * initial text fills the field. Confirming with the button or with the keyboard's action key hides
 * the soft keyboard through the host activity and hands the flag and the field to OnPopupListener.
 * Flag and text are also stored in the arguments bundle, so a recreated instance reads them back
 * in onCreate and adopts the host TransferActivity as its listener.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.TransferActivity;

public class EditDialogzz extends DialogFragment {

    private View mLayout;
    private TextView tv_title;
    private TextView tv_evaluation;
    private TextView tv_cancel;
    private EditText et_type;
    private OnPopupListener onComfirmListener;

    Context mContext;
    private int flag;
    private String name;
    /**
     * Needed by hideInput for the keyboard service and the window token. It is set by the
     * three-argument constructor or in onCreate.
     */
    private TransferActivity activity;

    public void setOnComfirmListener(OnPopupListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /**
     * Used when the system recreates the dialog; onCreate then reads the arguments and reports to
     * the activity.
     */
    public EditDialogzz() {
    }

    /**
     * The listener is not set here, so with this constructor it is whatever setOnComfirmListener
     * supplied.
     */
    public EditDialogzz(TransferActivity transferActivity, int flag, String name) {
        this.flag = flag;
        this.name = name;
        this.activity = transferActivity;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreation is detected by a missing activity rather than a missing listener. In that
        // case the host TransferActivity replaces any listener already set.
        if (activity == null) {
            flag = getArguments().getInt("flag");
            name = getArguments().getString("name");
            activity = (TransferActivity) getActivity();
            onComfirmListener = activity;
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_edit);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mContext = this.getActivity();
        //设置样式布局
        mLayout = inflater.inflate(R.layout.pop_detail_inputtype_zz, container);
        et_type = (EditText) mLayout.findViewById(R.id.et_type);
        tv_title = (TextView) mLayout.findViewById(R.id.tv_title);
        tv_evaluation = (TextView) mLayout.findViewById(R.id.tv_evaluation);
        tv_cancel = (TextView) mLayout.findViewById(R.id.tv_cancel);
        // Any editor action, whatever its id, confirms. Unlike the button, it leaves the dialog
        // open. Returning true consumes the action.
        et_type.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                hideInput();
                onComfirmListener.onSetType(flag, et_type);
                return true;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the listener runs and before the dialog is
                // dismissed.
                hideInput();
                onComfirmListener.onSetType(flag, et_type);
                dismiss();
            }
        });
        // Flag 3 and any value without a branch leave the title as the layout defines it.
        if (flag == 0) {
            tv_title.setText("群名称");
        } else if (flag == 1) {
            tv_title.setText("聊天室公告");
        } else if (flag == 2) {
            tv_title.setText("我的聊天室昵称");
        } else if (flag == 4) {
            tv_title.setText("备注");
        } else if (flag == 5) {
            tv_title.setText("聊天室名称");
        } else if (flag == 6) {
            tv_title.setText("转账说明");
        }
        et_type.setText(name);


        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The width is widened once the dialog is shown. The cursor then goes after the
                // existing text, so a 6-character name puts it at index 6.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                et_type.requestFocus();   //获取焦点
                et_type.setSelection(et_type.getText().length());
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                et_type.setCursorVisible(true);
            }
        });
        // Back presses and outside touches close the dialog without notifying the listener.
        getDialog().setCancelable(true);    //点击外部Dialog消失；
        getDialog().setCanceledOnTouchOutside(true);
        return mLayout;
    }

    /*
     * 隐藏软键盘
     */
    protected void hideInput() {
        // The keyboard service and window token come from the host activity, so activity must be
        // non-null here.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        // peekDecorView returns null when the activity window has no decor view yet, and then
        // there is nothing to hide.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }


    public interface OnPopupListener {
        /**
         * i is the flag the dialog was built with, and et_type is the live field.
         */
        void onSetType(int i, EditText et_type);
    }
}
