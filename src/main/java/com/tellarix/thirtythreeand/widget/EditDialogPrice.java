/*
 * A bottom-anchored dialog for editing a price. It is built with a flag and an initial text, and
 * both also go into the arguments bundle so that a recreated instance can restore them in
 * onCreate. onCreateView fills the field with the initial text and keeps a suffix label just after
 * the typed text by padding it by the text's measured width. Confirming passes the flag and the
 * edit field to the OnPopupListeners callback and then dismisses the dialog. The listener is
 * either set through setOnComfirmListener before showing or, when none is set, taken from the
 * hosting activity.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.Utils;

public class EditDialogPrice extends DialogFragment {

    private View mLayout;
    private TextView tv11;
    private TextView tv_title;
    private TextView tv_evaluation;
    private TextView tv_cancel;
    /**
     * The edit field itself is handed to the listener on confirm, so the receiver reads whatever
     * text it holds at that moment.
     */
    private LastInputEditText et_content_mp;
    /**
     * Stays null until setOnComfirmListener runs or onCreate takes the activity; a confirm tap
     * with it still null would throw.
     */
    private OnPopupListeners onComfirmListener;

    Context mContext;
    private int flag;
    private String name;

    public void setOnComfirmListener(OnPopupListeners onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /**
     * Used when the system recreates the dialog; onCreate then reads the arguments and reports to
     * the activity.
     */
    public EditDialogPrice() {
    }

    /**
     * The fields serve this instance, while the bundle copy is what a system-recreated instance,
     * built through the no-argument constructor, reads back.
     */
    public EditDialogPrice(int flag, String name) {
        this.flag = flag;
        this.name = name;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("name", name);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks an instance that was not wired up by the caller, so flag and name
        // come from the arguments and the cast requires the host activity to implement
        // OnPopupListeners.
        if (onComfirmListener == null) {
            flag = getArguments().getInt("flag");
            name = getArguments().getString("name");
            onComfirmListener = (OnPopupListeners) getActivity();
        }
        // The style must be set here, before the dialog is built, for the no-title flag and the
        // dialog_edit theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_edit);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mContext=this.getActivity();
        //设置样式布局
        mLayout = inflater.inflate(R.layout.pop_detail_inputtype_price, container);
        et_content_mp = (LastInputEditText) mLayout.findViewById(R.id.et_type);
        tv_title = (TextView) mLayout.findViewById(R.id.tv_title);
        tv_evaluation = (TextView) mLayout.findViewById(R.id.tv_evaluation);
        tv_cancel = (TextView) mLayout.findViewById(R.id.tv_cancel);
        tv11 = (TextView) mLayout.findViewById(R.id.tv11);
        et_content_mp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is measured with a fresh paint at 14dp converted to pixels, so "12"
                // measuring 16px gives the label 16px of left padding. The label lines up with the
                // typed text only as far as the field draws its text at that size from the same
                // start.
                float textWidth = getTextWidth(s.toString(),Utils.dpToPx(14));
                tv11.setPadding((int) textWidth,0,0,0);
                // The label is hidden while the field is empty, so it never shows without a number
                // before it.
                if (TextUtils.isEmpty(s.toString())){
                    tv11.setVisibility(View.GONE);
                }else {
                    tv11.setVisibility(View.VISIBLE);
                }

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
                // The listener runs before dismiss, while the field and its text are still live.
                onComfirmListener.onSetTypeprice(flag, et_content_mp);
                dismiss();

            }
        });
        tv_title.setText("聊天室门票价格");
        // The watcher is already attached, so this initial text also triggers afterTextChanged and
        // places the label from the start.
        et_content_mp.setText(name);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        // Asks for the soft keyboard to open as soon as the dialog window takes focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The full width is applied once the dialog is shown and its window attributes are
                // in use. Then the field gets focus and the cursor moves to the end, so for "50"
                // the selection is at index 2.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                et_content_mp.requestFocus();   //获取焦点
                et_content_mp.setSelection(et_content_mp.getText().length());
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                et_content_mp.setCursorVisible(true);
            }
        });
        // Back presses and touches outside the dialog both close it without calling the listener.
        getDialog().setCancelable(true);    //点击外部Dialog消失；
        getDialog().setCanceledOnTouchOutside(true);
        return mLayout;
    }

    /**
     * Returns the pixel width of the text at the given pixel size in the default typeface, so an
     * empty string gives 0.
     */
    public float getTextWidth(String text, float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        float width = paint.measureText(text);
        return width;
    }

    public interface OnPopupListeners {
        /**
         * i carries back the flag given when the dialog was built.
         */
        void onSetTypeprice(int i, EditText editText);
    }
}
