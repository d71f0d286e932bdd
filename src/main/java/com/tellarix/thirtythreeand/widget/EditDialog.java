/*
 * A bottom-anchored DialogFragment with one prefilled text field; its confirm button hands the
 * type and the EditText to a listener, then closes. The two-argument constructor stores type and
 * text both in fields and in the arguments bundle. When the system recreates the fragment through
 * the empty constructor, the listener is null, so onCreate restores type and text from the
 * arguments and casts the host activity to the listener. onCreateView picks the title from type,
 * puts the window at the bottom and asks for the keyboard. onStart then stretches the window to
 * full width.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tellarix.thirtythreeand.R;

/**
 * Bottom single-field edit dialog for chat room texts. The type picks the title (0 room name,
 * 1 notice, 2 my nickname in the room, 5 room name) and is handed back with the field on confirm.
 */
public class EditDialog extends DialogFragment {
    private int type;
    private String text;
    private OnPopupListener onComfirmListener;

    public interface OnPopupListener {
        void onSetType(int type, EditText editText);
    }

    /**
     * Used when the system recreates the dialog; onCreate then reads the arguments and reports to
     * the activity.
     */
    public EditDialog() {
    }

    public EditDialog(int type, String text) {
        this.type = type;
        this.text = text;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("text", text);
        setArguments(args);
    }

    public void setOnComfirmListener(OnPopupListener l) {
        onComfirmListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks a recreated instance. A listener set before creation skips this
        // block and keeps the constructor's fields. The cast throws ClassCastException if the host
        // activity does not implement OnPopupListener.
        if (onComfirmListener == null) {
            type = getArguments().getInt("type");
            text = getArguments().getString("text");
            onComfirmListener = (OnPopupListener) getActivity();
        }
        // Theme 0 keeps the default dialog theme; STYLE_NO_TITLE drops the system title bar
        // because the layout has its own title.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.widget_edit_dialog, container, false);
        final EditText etType = layout.findViewById(R.id.et_type);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        // Any type other than 0, 1, 2 or 5 keeps whatever title the layout defines.
        if (type == 0 || type == 5) {
            tvTitle.setText("聊天室名称");
        } else if (type == 1) {
            tvTitle.setText("聊天室公告");
        } else if (type == 2) {
            tvTitle.setText("我的聊天室昵称");
        }
        etType.setText(text);
        // The cursor goes to the end of the prefilled text; a null text gives an empty field and
        // selection 0.
        etType.setSelection(etType.getText().length());
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.findViewById(R.id.tv_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the listener and dismiss run, while etType is
                // still attached and has a window token.
                hideInput(etType);
                // The EditText itself is passed, so the listener reads the current text and checks
                // it itself.
                if (onComfirmListener != null) onComfirmListener.onSetType(type, etType);
                dismiss();
            }
        });
        Window window = getDialog().getWindow();
        if (window != null) {
            // SOFT_INPUT_STATE_VISIBLE opens the keyboard as the dialog takes focus, with the
            // dialog pinned to the bottom edge above it.
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set here, after the dialog is shown, so the window spans the screen width instead of
            // the dialog theme's default width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
