package com.tellarix.thirtythreeand.utils.picker;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.tellarix.thirtythreeand.R;

/**
 * Builds an {@link OptionsPickerView}: a bottom dialog with up to three linked columns. Without
 * setLayoutRes it uses R.layout.pick_new2 and wires its own buttons; a custom layout must hold
 * NumberPickers options1..options3, and its CustomListener wires the buttons.
 */
public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener selectListener;
    int layoutRes = R.layout.pick_new2;
    CustomListener customListener;
    int contentTextSize;
    Typeface typeface;
    int cancelColor;
    int submitColor;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** Text size of the columns, in sp. */
    public OptionsPickerBuilder setContentTextSize(int sp) {
        this.contentTextSize = sp;
        return this;
    }

    /** Typeface of the buttons. */
    public OptionsPickerBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
