/*
 * Searches peripheral activities by typed text. Tapping tv_right runs getData, which rejects empty
 * input, shows a loading indicator and asks FivePrester for the first page of ten results, passing
 * this activity as the callback. The success callback switches between the result list and the
 * line3 view and passes the results to SPeripheralActivitiesListAdapter. Errors only hide the
 * loading indicator. The other IPeripheralActivitiesListViewer callbacks are left empty here.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchPeriPheraActivity extends BaseActivity implements IPeripheralActivitiesListViewer {

    @BindView(R.id.ll_reach)
    LinearLayout llReach;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_view)
    RecyclerView systemNotifyRv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.tv_jieguo)
    TextView tvJieguo;


    /**
     * Holds the same list object that is passed to the adapter, so it is the adapter's data
     * between searches.
     */
    private SPeripheralActivitiesListAdapter adapter;
    private List<PeripheralActivitiesListBean> systemNotifyList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_peri_phera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(SearchPeriPheraActivity.this,LinearLayoutManager.HORIZONTAL,false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(SearchPeriPheraActivity.this,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Results scroll vertically, one per row; the adapter starts with no data and shows
        // nothing until the first search succeeds.
        systemNotifyRv.setLayoutManager(new LinearLayoutManager(this));
        systemNotifyRv.setNestedScrollingEnabled(false);
        adapter = new SPeripheralActivitiesListAdapter(SearchPeriPheraActivity.this);
        systemNotifyRv.setAdapter(adapter);

    }

    @OnClick({R.id.tv_clear, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // tv_clear only empties the input and leaves the previous results on screen.
        switch (view.getId()) {
            case R.id.tv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                getData();
                break;
        }
    }

    public void getData(){
        // The check is on the raw text, so input made only of spaces passes and is sent to
        // FivePrester.
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtil.showCustomToast("搜索内容不能为空");
            return;
        }
        showLoading();
        // Always requests page "1" with "10" per page, and no later pages are requested here.
        FivePrester.getInstance().PeripheralActivitiesList("1", "10", SpUtils.getString("uid", ""), "", etPhone.getText().toString(),this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, not once in onCreate, so it applies each time the screen comes back
        // to the front.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> perBannerBeans) {

    }

    @Override
    public void onStringSuccess(ShezhiBean shezhiBean) {

    }

    @Override
    public void onHyStringSuccess(ShezhiBean shezhiBean) {

    }

    @Override
    public void onBtnListSuccess(List<TopBtnBean> topBtnBeans, int dialog_num) {

    }

    @Override
    public void onError(int code, String message) {
        // Only the loading indicator is hidden; the list and visibility from the last successful
        // search stay as they were.
        hideLoading();
    }

    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> peripheralActivitiesListBeans) {
        hideLoading();
        // Clearing first means a null or empty result also empties the adapter, because both share
        // this list; for example, a search that returns zero items hides rlList, shows line3 and
        // leaves no rows.
        systemNotifyList.clear();
        if (peripheralActivitiesListBeans != null && peripheralActivitiesListBeans.size() > 0) {
            rlList.setVisibility(View.VISIBLE);
            line3.setVisibility(View.GONE);
            systemNotifyList.addAll(peripheralActivitiesListBeans);
        } else {
            rlList.setVisibility(View.GONE);
            line3.setVisibility(View.VISIBLE);
        }
        adapter.setData(systemNotifyList);
    }
}
