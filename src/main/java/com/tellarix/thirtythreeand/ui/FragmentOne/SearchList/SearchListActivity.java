/*
 * Search screen: the user types a term into the input, and either the Enter key or the right-hand
 * text button sends it through getData to the shared OnePrester instance, with this activity as
 * the callback. The presenter answers through SearchListSuccess or onError, and both hide the
 * loading indicator that getData showed. Results are copied into readingList, which is the same
 * list object the adapter was given, so clearing and refilling it and then notifying the adapter
 * redraws the rows. The input's focus listener shows or hides the soft keyboard, and the text
 * watcher shows the clear button only while the input is non-empty.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SearchList;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity implements ISearchListViewer, TextWatcher {
    private SearchListAdapter adapter;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.line3)
    LinearLayout line3;
   @BindView(R.id.tv_clear)
    TextView tv_clear;
   @BindView(R.id.tv_jieguo)
    TextView tv_jieguo;

    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;

    /**
     * Owned by this activity but shared by reference with the adapter through setData; it is
     * changed in place rather than replaced when new results arrive.
     */
    private List<SearchListInfo> readingList = new ArrayList<>();

    String search = "";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_searchlist;
    }


    @Override
    public void initView() {

        setStatusBar(R.color.white, true);
        // Focus is requested before the focus listener is attached, so this call does not open the
        // keyboard through the listener.
        et_phone.requestFocus();
        et_phone.addTextChangedListener(this);
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i("Application", "setOnFocusChangeListener。。。。。。");
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    showInput(et_phone);

                    Log.i("Application", "edtUserName获取到焦点了。。。。。。");
                } else {
                    // 此处为失去焦点时的处理内容
                    hideSoftInput(SearchListActivity.this, et_phone);
                    Log.i("Application", "edtUserName失去焦点了。。。。。。");

                }
            }
        });
        //adapter
        adapter = new SearchListAdapter(this);
        subjectRv.setLayoutManager(new LinearLayoutManager(this));
        subjectRv.setAdapter(adapter);
        adapter.setData(readingList);
        //点击完成按钮

        et_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one Enter press, which delivers both a down and an
                // up event, starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Clearing focus also fires the focus listener's lost-focus branch, which
                    // hides the keyboard again.
                    et_phone.clearFocus();
                    search = et_phone.getText().toString();
                    if (search == null || search.length() == 0) {
                        ToastUtil.showCustomToast("搜索内容不能为空！");
                        // Returning true consumes the key when the term is empty; other keys and
                        // started searches return false so the field's default key handling still
                        // runs.
                        return true;
                    }
                    getData(search);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    //搜索
    public void getData(String id){
        // Shown here and hidden only in SearchListSuccess or onError, so the presenter has to call
        // back one of them for every request.
        showLoading();
        OnePrester.getInstance().getSearchList(id,this);
    }


    @OnClick( {R.id.tv_left,R.id.tv_right,R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_left:
                finish();
                break;

            case R.id.tv_clear:

                et_phone.setText("");

                break;

            case R.id.tv_right:
                // Same empty check as the Enter handler, but the keyboard is hidden only through
                // the focus listener that clearing focus triggers.
                et_phone.clearFocus();
                search = et_phone.getText().toString();
                if (search==null||search.length()==0){
                    ToastUtil.showCustomToast("搜索内容不能为空！");
                    return;
                }
                getData(search);

            default:
                break;

        }
    }
    @Override
    public void SearchListSuccess(ArrayList<SearchListInfo> list) {
        hideLoading();
        LogUtil.d("SearchListActivity=="+list);
        // The empty-result panel is hidden first and shown again only when the list is null or
        // empty.
        line3.setVisibility(View.GONE);
        readingList.clear();
        if (list != null && list.size()>0){
            LogUtil.d("SearchListActivity=="+list.size());
            // The count label text is written but the view stays GONE in both branches; for
            // example, three results set the text 共3条搜索结果 on a hidden label.
            tv_jieguo.setVisibility(View.GONE);
            tv_jieguo.setText("共"+list.size()+"条搜索结果");
            readingList.addAll(list);
            LogUtil.d("SearchListActivity=readingList="+list.size());
        }else {
            tv_jieguo.setVisibility(View.GONE);
            tv_jieguo.setText("共0条搜索结果");
            line3.setVisibility(View.VISIBLE);
        }
        // readingList is already the adapter's list, so setData only re-notifies, and the explicit
        // notifyDataSetChanged repeats that refresh.
        adapter.setData(readingList);
        adapter.notifyDataSetChanged();

    }

    public void showInput(EditText et_input) {
        et_input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_input, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Static so it can be called with any context; it clears focus before hiding the keyboard.
     */
    public static void hideSoftInput(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onError(int status, String errorMsg) {
        hideLoading();
        ToastUtil.showCustomToast(errorMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String s1 = et_phone.getText().toString();
        LogUtil.d("afterTextChanged=phone="+s1);
        if (TextUtils.isEmpty(s1)) {
            tv_clear.setVisibility(View.GONE);
        } else {
            tv_clear.setVisibility(View.VISIBLE);
        }

    }
}
