/*
 * Builds a themed hint dialog with a title, an optional message and up to two buttons. The nested
 * Builder stores texts and click listeners through chained setters. create() then inflates the
 * dialog layout and fills it from the stored values. It hides each button whose text was never
 * set, and wraps each button listener so that it receives the dialog and the matching
 * DialogInterface button constant.
 */
package com.hyphenate.easecallkit.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easecallkit.R;

public class DialogHints extends Dialog {
	public DialogHints(Context context) {
		super(context);
	}

	public DialogHints(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Every setter returns the same Builder for chaining, and nothing is put into views until
	 * create() runs.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String confirm_btnText;
		private String cancel_btnText;
		private View contentView;
		private DialogInterface.OnClickListener confirm_btnClickListener;
		private DialogInterface.OnClickListener cancel_btnClickListener;
        /**
         * Holds the view inflated by the latest create() call; it is null before the first call
         * and replaced by each later one.
         */
        View layout;
		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * The int overloads read a string resource through the context; the cast to String needs
		 * that resource text to be unstyled.
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * A non-null text is what makes the confirm button visible in create(); the listener may
		 * be null, leaving a visible button that does nothing.
		 */
		public Builder setPositiveButton(int confirm_btnText, DialogInterface.OnClickListener listener) {
			this.confirm_btnText = (String) context.getText(confirm_btnText);
			this.confirm_btnClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String confirm_btnText, DialogInterface.OnClickListener listener) {
			this.confirm_btnText = confirm_btnText;
			this.confirm_btnClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int cancel_btnText, DialogInterface.OnClickListener listener) {
			this.cancel_btnText = (String) context.getText(cancel_btnText);
			this.cancel_btnClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String cancel_btnText, DialogInterface.OnClickListener listener) {
			this.cancel_btnText = cancel_btnText;
			this.cancel_btnClickListener = listener;
			return this;
		}

		/**
		 * Gives callers access to views inside the dialog; it returns null until create() has run.
		 */
		public View getContentView(){
		    return layout;
        }
		public DialogHints create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final DialogHints dialog = new DialogHints(context, R.style.dialog_hint_style);
			layout = inflater.inflate(R.layout.dialog_hints, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
			
			if (confirm_btnText != null) {
				((Button) layout.findViewById(R.id.confirm_btn)).setText(confirm_btnText);
				if (confirm_btnClickListener != null) {
					((Button) layout.findViewById(R.id.confirm_btn))
							.setOnClickListener(new View.OnClickListener() {
								// The click does not dismiss the dialog; the listener gets the
								// dialog and BUTTON_POSITIVE and must dismiss it itself if needed.
								public void onClick(View v) {
									confirm_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);

								}
							});
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
			}

			if (cancel_btnText != null) {
				((Button) layout.findViewById(R.id.cancel_btn)).setText(cancel_btnText);
				if (cancel_btnClickListener != null) {
					((Button) layout.findViewById(R.id.cancel_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									cancel_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
			}

			// A null message leaves the message view with whatever text the layout gives it.
			if (message != null)// 添加说明
			{
				((TextView) layout.findViewById(R.id.message)).setText(message);
			}

			// Cancelable, so the back key closes the dialog without calling either button
			// listener.
			dialog.setCancelable(true);
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
