/*
 * Result screen after signing up for or creating an activity, chosen by the string extra "type".
 * "0" means the sign-up succeeded, "1" that it failed because the activity is full, and "2" that
 * creation succeeded; initView sets the texts and button visibility to match. The "id" extra is
 * used only by the details button, which reopens EventDetailsActivity for types "0" and "2".
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.ToastUtil;

/**
 * 活动报名或创建的结果页
 */
public class EventDetailsSuccessActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Must be present in the launching intent, since initView and the click handler call equals on
     * it directly. Values other than "0", "1" and "2" keep the layout's default texts.
     */
    private String type;
    /**
     * Activity id, forwarded as the "Activitype_id" extra when details are opened.
     */
    private String id;

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);

    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        if (type.equals("0")) {
            tv_name.setText("报名成功");
            tv_content.setText("请于活动开始时间准时参加\n您也可以在个人中心-活动订单中查看详情");
            tv.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {
            tv_name.setText("报名失败");
            tv_content.setText("很遗憾，活动报名人数已满\n您可以在活动中心看看其他活动");
            // Type "1" hides the details button, so its click branch acts only for types "0" and
            // "2".
            tv_btn1.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            tv_name.setText("创建成功");
            tv.setVisibility(View.GONE);
            tv_content.setText("平台将在24小时内审核并通知您\n您可以在个人中心-活动管理中查看详情");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_event_detailssuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_left, R.id.tv_btn, R.id.tv_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_btn:
                finish();
                break;
            // Every type ends in finish(), so this screen leaves the back stack whether or not
            // details were opened.
            case R.id.tv_btn1:// 查看详情
                if (type.equals("0")) {
                    Intent intent = new Intent(EventDetailsSuccessActivity.this, EventDetailsActivity.class);
                    intent.putExtra("Activitype_id", id);
                    startActivity(intent);
                } else if (type.equals("2")) {
                    Intent intent = new Intent(EventDetailsSuccessActivity.this, EventDetailsActivity.class);
                    intent.putExtra("Activitype_id", id);
                    startActivity(intent);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
