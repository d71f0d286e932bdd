/*
 * Screen for sending a money transfer within a conversation. initView reads the title and
 * conversation id from the intent, limits the amount field, and asks QuestPresenter for the other
 * user's profile, which GetDataDetailSuccess shows. The note is edited in an EditDialogzz, and
 * onSetType writes the result into tv_sm followed by a clickable " 修改" suffix, which later reads
 * strip off again. Confirming the amount in a ConfirmPopupzz sends the transfer through
 * TransferPrester, and Success returns the server's content to the caller and closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.presenter.QuestPresenter;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer.GetDataViewer;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopupzz;
import com.tellarix.thirtythreeand.widget.EditDialogzz;
import com.tellarix.thirtythreeand.utils.MoneyInputFilter;

import java.util.List;

public class TransferActivity extends BaseActivity implements EditDialogzz.OnPopupListener, ITransferViewer, GetDataViewer {

    @BindView(R.id.et_tix)
    EditText et_tix;
    @BindView(R.id.tv_zz)
    TextView tv_zz;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Shown in the confirm popup's title as the recipient's name.
     */
    private String titlename;

    /**
     * Used both to load the recipient's profile and as the target of the transfer.
     */
    private String conversationId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_transfer;
    }


    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        titlename = getIntent().getStringExtra("title");
        conversationId = getIntent().getStringExtra("conversationId");
        // A note editor that the system recreated is taken back, as onSetType dismisses it.
        dialog = (EditDialogzz) getSupportFragmentManager().findFragmentByTag("tag");
        // Sets up the amount filter with two decimal places and a maximum value of 10000.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(10000);
        InputFilter[] filters = {moneyInputFilter};
        et_tix.setFilters(filters);
        // The reply is shown by GetDataDetailSuccess.
        QuestPresenter.getInstance().GetDataDetail(conversationId, this);

    }

    /**
     * The note editor that is currently open; onSetType dismisses it, so it must be set before the
     * editor reports back.
     */
    private EditDialogzz dialog;

    /**
     * Holds the note plus its " 修改" link as last shown in tv_sm; it is rebuilt on each edit.
     */
    private SpannableStringBuilder style;

    @OnClick({R.id.tv_zz, R.id.tv_left, R.id.tv_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zz:
                // tv_sm holds either nothing or the note followed by " 修改", which is three
                // characters, so dropping the last three recovers the note to prefill the editor:
                // for "hi 修改" (length 5), substring(0, 2) gives "hi".
                if (!TextUtils.isEmpty(tv_sm.getText().toString().trim())) {
                    dialog = new EditDialogzz(this, 6, tv_sm.getText().toString().trim().substring(0, tv_sm.getText().toString().trim().length() - 3));
                    dialog.setOnComfirmListener(this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // "tag" is the tag initView looks up to take back a recreated editor.
                    dialog.show(fragmentManager, "tag");
                } else {
                    // With no note yet, the editor opens with empty text.
                    dialog = new EditDialogzz(this, 6, tv_sm.getText().toString().trim());
                    dialog.setOnComfirmListener(this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    dialog.show(fragmentManager, "tag");
                }

                break;
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_evaluation:
                // A lone "." also matches the zero pattern below and is refused as well.
                String amount = et_tix.getText().toString();
                // Empty text and any zero spelling such as "0", "0.0" or "0.00" are stopped here.
                if (TextUtils.isEmpty(amount) || amount.matches("0*\\.?0*")) {
                    ToastUtil.showCustomToast("请输入转账金额");
                    return;
                }
                String substring = "";
                if (TextUtils.isEmpty(tv_sm.getText().toString().trim())) {
                    substring = "";
                } else {
                    // The same three-character strip as for the editor, so only the note itself is
                    // sent.
                    substring = tv_sm.getText().toString().trim().substring(0, tv_sm.getText().toString().trim().length() - 3);
                }

                ConfirmPopupzz popupzz = new ConfirmPopupzz(this, 40, "向" + titlename + "转账", amount);
                // The anonymous listener can capture only an effectively final variable, and
                // substring is reassigned above, so it is copied here.
                String finalSubstring = substring;
                popupzz.setOnComfirmListener(new ConfirmPopupzz.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        // onError hides this indicator again, and on Success the screen finishes
                        // instead.
                        showLoading1();
                        TransferPrester.getInstance().Transfer(conversationId, amount, finalSubstring, TransferActivity.this);
                    }
                });
                popupzz.show(tv_evaluation);

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading1();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Called by the note editor with its EditText. It closes the keyboard and the editor, then
     * shows the trimmed text in tv_sm: as plain empty text when nothing was entered, or followed
     * by a " 修改" link that reopens the editor.
     */
    @Override
    public void onSetType(int type, EditText text) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取当前窗口的View（关闭软键盘需要）
        View view = getWindow().peekDecorView();
        //如果软键盘已经弹起
        if (imm.isActive()) {
            //切换并关闭软键盘
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            // After the toggle, this hides the keyboard for the whole window through the decor
            // view's token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Relies on dialog being the editor that called back, including one recovered in initView.
        dialog.dismiss();
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The span exists only while tv_sm holds a note, and the three-character strip
                // recovers that note for the editor.
                if (!TextUtils.isEmpty(tv_sm.getText().toString().trim())) {
                    dialog = new EditDialogzz(TransferActivity.this, 6, tv_sm.getText().toString().trim().substring(0, tv_sm.getText().toString().trim().length() - 3));
                    dialog.setOnComfirmListener(TransferActivity.this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    dialog.show(fragmentManager, "tag");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline on the clickable part.
                ds.setUnderlineText(false);
            }
        };
        if (TextUtils.isEmpty(text.getText().toString().trim())) {
            // An emptied note clears tv_sm, which the tv_zz and tv_evaluation branches then read
            // as "no note".
            tv_sm.setText(text.getText().toString().trim());
        } else {
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only sets the colour; because super is not called, this span draws no
                    // underline.
                    ds.setColor(Color.parseColor("#567FDF"));  //设置文字颜色
                }
            };
            // Both branches build the same text; this one first empties the previous builder.
            if (style != null) {
                style.clear();
                style.clearSpans();
                style = null;
                style = new SpannableStringBuilder(text.getText().toString().trim() + " 修改");
                style.clearSpans();
                // The spans start at the note's length and cover three characters, the " 修改"
                // suffix: for the note "abc" the text is "abc 修改" and the spans cover 3 to 6.
                style.setSpan(clickSpan, text.getText().toString().trim().length(), text.getText().toString().trim().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(underlineSpan, text.getText().toString().trim().length(), text.getText().toString().trim().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colour 0 is fully transparent, so tapping the link shows no highlight
                // background.
                tv_sm.setHighlightColor(0);
                tv_sm.setText(style);
                tv_sm.setMovementMethod(LinkMovementMethod.getInstance());//否则点击无响应
            } else {
                style = new SpannableStringBuilder(text.getText().toString().trim() + " 修改");
                style.clearSpans();
                style.setSpan(clickSpan, text.getText().toString().trim().length(), text.getText().toString().trim().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(underlineSpan, text.getText().toString().trim().length(), text.getText().toString().trim().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_sm.setHighlightColor(0);
                tv_sm.setText(style);
                tv_sm.setMovementMethod(LinkMovementMethod.getInstance());//否则点击无响应
            }

        }
    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上的view可以用，还是先用view拿到window，强制关闭
        View view = getWindow().peekDecorView();
        // The decor view may not exist yet, so it is checked before its window token is taken.
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * This screen only sends the transfer and profile requests, so the detail, tk and sk callbacks
     * do nothing.
     */
    @Override
    public void DetailSuccess(TransferBean TransferBean) {

    }

    @Override
    public void SuccessTk(String content) {

    }

    @Override
    public void SuccessSk(String content) {

    }

    @Override
    public void Success(String content) {
        // The content goes into the intent that started this screen and is returned with result
        // code 118.
        Intent intent = getIntent();
        intent.putExtra("name", content);
        setResult(118, intent);
        finish();
    }

    /**
     * Only the profile detail call is made here, so the list callbacks are left empty.
     */
    @Override
    public void GetDataSuccess(List<GetDataBean> data, int i) {

    }

    @Override
    public void GetDataDetailSuccess(EditBean data) {
        tv_name.setText(data.getNickname());
        tv_id.setText("33+ID： " + data.getCard());
        GlideUtils.setImageCircle(data.getAvatar(), iv);
    }

    @Override
    public void GetDataSuccess3(List<GetDataBean> data) {

    }

    @Override
    public void GetDataSuccess4(List<GetDataBean> data) {

    }
}
