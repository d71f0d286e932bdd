/*
 * Shows the details of one ticket order that arrives in the launching Intent under the key "list".
 * initView reads that bean and fills the text views, turning pay type codes into labels, and shows
 * the report button only when getIs_tousu() returns "0". onViewClicked either closes the screen or
 * opens ToReportActivity with this order's number and then closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.TicketOrderBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;

public class TicketOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.order_code)
    TextView order_code;
    @BindView(R.id.tv_ticket_order)
    TextView tv_ticket_order;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.s_time)
    TextView s_time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    private TicketOrderBean ticketOrderBean;

    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // The launching Intent must carry the bean under "list", which TicketsOrderAdapter puts
        // there. Every line below uses ticketOrderBean without a null check.
        ticketOrderBean = (TicketOrderBean) getIntent().getSerializableExtra("list");

        order_code.setText(ticketOrderBean.getEtime());
        tv_ticket_order.setText(ticketOrderBean.getOrdernum());
        // Each of the codes "1", "2" and "3" gets a fixed label. Any other code leaves type
        // showing whatever text the layout gave it.
        if (ticketOrderBean.getPaytype().equals("1")){
            type.setText("微信");
        }else if (ticketOrderBean.getPaytype().equals("2")){
            type.setText("支付宝");
        }else if (ticketOrderBean.getPaytype().equals("3")){
            type.setText("余额");
        }
        // Only an exact "0" shows the report button. Any other string hides it.
        if (ticketOrderBean.getIs_tousu().equals("0")){
            tv_btn1.setVisibility(View.VISIBLE);
        }else {
            tv_btn1.setVisibility(View.GONE);
        }
        s_time.setText(ticketOrderBean.getPaytime());
        price.setText(ticketOrderBean.getPrice());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tichet_order_detail;
    }

    @Override
    public void onError(int code, String msg) {

    }


    @OnClick({R.id.tv_left, R.id.tv_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_btn1:
                // The order number goes out as a String under "Id", and the int 20 goes under
                // "type". finish() then closes this screen, so leaving the report screen does not
                // come back here.
                Intent reportIntent = new Intent(TicketOrderDetailActivity.this, ToReportActivity.class);
                reportIntent.putExtra("Id", "" + ticketOrderBean.getOrdernum());
                reportIntent.putExtra("type", 20);
                startActivity(reportIntent);
                finish();
                break;
        }
    }

}
