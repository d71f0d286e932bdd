/*
 * Builds a themed dialog from the dialog_hint layout. Builder gathers the title, message, text
 * size and two button specs, and create() fills the layout once. It hides the title when it is
 * null and hides each button whose text is null. Each visible button calls its listener with the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, or just dismisses the dialog when no listener was
 * given. The result can be cancelled with back.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;

/**
 * A title, a message and up to two buttons; built with DialogHint.Builder.
 */
public class DialogHint extends Dialog {
    public DialogHint(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the texts and listeners; a button without text is hidden. The listeners dismiss
     * the dialog themselves.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * The default 0 keeps the layout's own text size. Only positive values are applied.
         */
        private int messageSize;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Message text size in sp. */
        public Builder setMessageSize(int size) {
            this.messageSize = size;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogHint create() {
            final DialogHint dialog = new DialogHint(context, R.style.dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
            TextView tvTitle = layout.findViewById(R.id.title);
            TextView tvMessage = layout.findViewById(R.id.message);
            tvTitle.setText(title);
            // Only null hides the title; an empty string still leaves a visible, empty line.
            tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
            tvMessage.setText(message);
            // For example, setMessageSize(16) gives 16sp text, while 0 or a negative value leaves
            // the size set in XML.
            if (messageSize > 0) {
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
            }
            setButton(dialog, layout.findViewById(R.id.confirm_btn), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, layout.findViewById(R.id.cancel_btn), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            dialog.setCancelable(true);
            return dialog;
        }

        private void setButton(final DialogHint dialog, TextView button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A button that was never set keeps its text null and is removed with GONE, so a
            // one-button hint sets just one side.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The which value lets one listener shared by both buttons tell which side was
                    // tapped. With no listener, the tap only closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
