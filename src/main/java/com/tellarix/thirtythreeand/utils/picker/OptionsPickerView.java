/*
 * Builds a bottom dialog of up to three NumberPicker wheels from an OptionsPickerBuilder and keeps
 * the wheels linked to nested lists. setPicker stores the lists, hides unused wheels and fills the
 * first one. A change on wheel one refills wheels two and three, and a change on wheel two refills
 * wheel three; each refill keeps the old index where it still fits. returnData reads the current
 * wheel values and passes them, with the root view, to the select listener.
 */
package com.tellarix.thirtythreeand.utils.picker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with up to three linked columns: the second column lists the entries of the
 * first column's choice, the third those of the first two. returnData() reports the chosen
 * indexes to the builder's OnOptionsSelectListener (0 for a column not in use).
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final View rootView;
    private final Dialog dialog;
    /**
     * Indexes 0 to 2 hold the options1..options3 pickers of the layout. The constructor uses all
     * three, so a layout missing one fails at construction.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];

    private List<T> items1 = new ArrayList<>();
    /**
     * items2.get(i) lists the second column for first entry i, and items3.get(i).get(j) lists the
     * third column for entries i and j; null means that column is not used.
     */
    private List<List<String>> items2;
    private List<List<List<String>>> items3;

    OptionsPickerView(OptionsPickerBuilder b) {
        this.builder = b;
        rootView = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        wheels[0] = rootView.findViewById(R.id.options1);
        wheels[1] = rootView.findViewById(R.id.options2);
        wheels[2] = rootView.findViewById(R.id.options3);
        for (NumberPicker wheel : wheels) {
            // Wrapping is off so the ends of a short list do not repeat. Blocking descendant focus
            // keeps the wheel's inner text field from taking focus for typing.
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (b.contentTextSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                        b.context.getResources().getDisplayMetrics()));
            }
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinked();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        View cancel = rootView.findViewById(R.id.btnCancel);
        View submit = rootView.findViewById(R.id.btnSubmit);
        style(cancel, b.cancelColor);
        style(submit, b.submitColor);
        // A custom layout receives the root view and must wire its own buttons. The default path
        // needs btnCancel and btnSubmit to be present, or setting their listeners fails.
        if (b.customListener != null) {
            b.customListener.customLayout(rootView);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity and full width make the dialog sit as a
            // sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> options1, List<List<String>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        items1 = options1 != null ? options1 : new ArrayList<T>();
        items2 = options2;
        items3 = options3;
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        // The third wheel shows only when both nested lists are given, since fillThird needs both.
        wheels[2].setVisibility(items2 == null || items3 == null ? View.GONE : View.VISIBLE);
        List<String> labels = new ArrayList<>();
        for (T item : items1) {
            labels.add(label(item));
        }
        fill(wheels[0], labels);
        fillLinked();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the current choice to the select listener. */
    public void returnData() {
        // Nothing is reported for an empty first list, so the listener never gets an index into an
        // empty list.
        if (builder.selectListener == null || items1.isEmpty()) {
            return;
        }
        // Hidden wheels report 0: with only options1 set, a choice of entry 4 arrives as 4, 0, 0.
        int o2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
        int o3 = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0;
        builder.selectListener.onOptionsSelect(wheels[0].getValue(), o2, o3, rootView);
    }

    private void fillLinked() {
        if (items2 == null) {
            return;
        }
        int i = wheels[0].getValue();
        // A first index past the end of items2 leaves the second wheel empty instead of throwing.
        fill(wheels[1], i < items2.size() ? items2.get(i) : null);
        fillThird();
    }

    private void fillThird() {
        if (items2 == null || items3 == null) {
            return;
        }
        int i = wheels[0].getValue();
        int j = wheels[1].getValue();
        List<List<String>> byFirst = i < items3.size() ? items3.get(i) : null;
        fill(wheels[2], byFirst != null && j < byFirst.size() ? byFirst.get(j) : null);
    }

    private static void fill(NumberPicker wheel, List<String> labels) {
        int n = labels == null ? 0 : labels.size();
        // Keeps the old index if it still fits, else takes the last entry: index 5 over a new
        // 3-item list becomes 2, and an empty list gives 0.
        int keep = Math.min(wheel.getValue(), Math.max(0, n - 1));
        // The labels are cleared before the range changes, so the old labels never have to cover
        // the new range. An empty list shows one blank entry and disables the wheel.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        wheel.setDisplayedValues(n == 0 ? new String[]{""} : labels.toArray(new String[0]));
        wheel.setValue(keep);
        wheel.setEnabled(n > 0);
    }

    private void style(View button, int color) {
        if (button instanceof TextView) {
            // A color of 0 means unset, so the layout's own color stays.
            if (color != 0) {
                ((TextView) button).setTextColor(color);
            }
            if (builder.typeface != null) {
                ((TextView) button).setTypeface(builder.typeface);
            }
        }
    }

    /** The shown text of an entry: a String itself, else its getPickerViewText(), else toString(). */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            // getMethod finds only public methods, inherited ones included; a missing or failing
            // getPickerViewText falls back to toString.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
