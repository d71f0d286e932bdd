/*
 * An AppCompatEditText that, whenever the selection collapses to a caret, moves it to the length
 * of the trimmed text, so typing continues at the end. Range selections are kept.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MoneyEditText extends AppCompatEditText {
    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd){
            // With no text, the caret goes to 0. Trailing spaces end up after the caret because
            // the length is taken after trimming.
            if (getText() == null) {
                setSelection(0);
            } else {
                setSelection(getText().toString().trim().length());
            }
        }
    }
}
