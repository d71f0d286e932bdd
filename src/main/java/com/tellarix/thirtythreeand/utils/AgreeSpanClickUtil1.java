/*
 * Makes a bracketed agreement title in a message clickable inside a TextView: the title is drawn
 * in a fixed link color with no underline, and tapping it opens AgreementActivity. Both public
 * methods take the caller's type code, park it in a static field and then create the span, whose
 * field initializer copies the parked value, so every link sends the code of the call that created
 * it.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;

public class AgreeSpanClickUtil1 {

    /**
     * Each call overwrites it; every span copies the value current when the span is created.
     */
    private static int types;


    public   static void  setClickTextViews(
            Context context, String message, TextView tvClick, int tp) {
        // This has to run before new TextClick below, because mType is initialized from this field
        // when that span is constructed.
        types = tp;
        int num =  0;
        int num2 =  0;

        // For an empty message both indices stay 0, the check below still passes and a zero-length
        // span is set at position 0.
        if (message != null && !"".equals(message)) {
            num =  message.indexOf("《自动续费协议》");
            // The end offset is exclusive and spans the eight characters of the bracketed title:
            // found at 12 gives 12 to 20. If indexOf returns -1, num2 becomes 7, but the num check
            // stops the span from being set.
            num2 = num + 8;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        if (num >= 0) {
            style.setSpan(new TextClick(context, R.color.color_FF2E7BFD, 1), num, num2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置部分文字点击事件
        tvClick.setMovementMethod(LinkMovementMethod.getInstance());
        tvClick.setText(style);

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /**
     * Runs like setClickTextViews but searches for the other eight-character bracketed title.
     */
    public   static void  setClickTextViewsd(
            Context context, String message, TextView tvClick, int tp) {
        types = tp;
        int num =  0;
        int num2 =  0;

        if (message != null && !"".equals(message)) {
            num =  message.indexOf("《会员服务协议》");
            num2 = num + 8;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        if (num >= 0) {
            style.setSpan(new TextClick(context, R.color.color_FF2E7BFD, 1), num, num2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置部分文字点击事件
        tvClick.setMovementMethod(LinkMovementMethod.getInstance());
        tvClick.setText(style);

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /**
     * 点击事件对象
     */
    private static class TextClick extends ClickableSpan {
        /**
         * A color resource id, resolved against mContext each time the span is drawn.
         */
        private int mColor;
        private int mIndex;
        private int mType = types;
        private Context mContext;

        public TextClick(Context context, int color, int index) {
            this.mContext = context;
            this.mColor = color;
            this.mIndex = index;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, mColor));
            //去掉下划线
            ds.setUnderlineText(false);
        }

        /**
         * Converts the captured code to a string before putting it in the Intent, so the receiver
         * reads it as a String extra.
         */
        @Override
        public void onClick(View widget) {
            //点击之后的事件处理
            mContext.startActivity(new Intent(mContext, AgreementActivity.class).putExtra("type",""+mType));
        }

    }


}
