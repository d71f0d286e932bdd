/*
 * Displays a single order handed in by Intent. A "type" extra of "1" means a KnowBean.FfOrderBean
 * under the "bean" key, and any other type means a KnowBean.SfOrderBean under "beans". initView
 * copies the order's code, times, price, duration, total, name and avatar into the bound views. A
 * click on lin opens UserInformationActivity for that order's user. The click handler reads the
 * "type" extra again, so it picks the same bean field as initView.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean.KnowBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

/**
 * 知己详情
 */
public class KnowledgeOfTheOrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.s_time)
    TextView sTime;
    @BindView(R.id.e_time)
    TextView eTime;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.lang)
    TextView lang;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.iv_image)
    ShapedImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Only the field that matches the "type" extra is filled; the other stays null.
     */
    private KnowBean.FfOrderBean bean;
    private KnowBean.SfOrderBean beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_knowledge_of_the_order_detail;
    }


    @Override
    public void onError(int code, String msg) {

    }


    @Override
    public void initView() {
        setStatusBarTransparent(false);
        // Requires a "type" string extra, because equals is called on the value that is read.
        if (getIntent().getStringExtra("type").equals("1")) {
            bean = (KnowBean.FfOrderBean) getIntent().getSerializableExtra("bean");
            orderCode.setText(bean.getOrder_code());
            sTime.setText(bean.getS_time());
            eTime.setText(bean.getE_time());
            // Suffixes are appended to the raw values: a price of 2 shows as "2/分钟", and a total
            // of 30 as "¥30".
            price.setText(bean.getPrice() + "/分钟");
            lang.setText(bean.getLang() + "分钟");
            totalPrice.setText("¥" + bean.getTotal_price());
            tvName.setText(bean.getName());
            GlideUtils.setImageCircle(bean.getAvatar(), ivImage);
            // Bean type "1" gets the 语音 label with the gw2 icon on the left; every other value
            // gets 视频 with gw1.
            if (bean.getType().equals("1")) {
                type.setText("语音");
                type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw2, 0, 0, 0);
            } else {
                type.setText("视频");
                type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw1, 0, 0, 0);
            }
        } else {
            // The key here is "beans", not "bean" as above; the sender must use the key that
            // matches the type it sets.
            beans = (KnowBean.SfOrderBean) getIntent().getSerializableExtra("beans");
            orderCode.setText(beans.getOrder_code());
            sTime.setText(beans.getS_time());
            eTime.setText(beans.getE_time());
            price.setText(beans.getPrice() + "/分钟");
            lang.setText(beans.getLang() + "分钟");
            totalPrice.setText("¥" + beans.getTotal_price());
            tvName.setText(beans.getName());
            GlideUtils.setImageCircle(beans.getAvatar(), ivImage);
            if (beans.getType().equals("1")) {
                type.setText("语音");
                type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw2, 0, 0, 0);
            } else {
                type.setText("视频");
                type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw1, 0, 0, 0);
            }
        }
    }

    @OnClick({R.id.tv_left, R.id.lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.lin:
                // Uses the bean field that initView set for this type, so this branch relies on
                // initView having run.
                if (getIntent().getStringExtra("type").equals("1")) {
                    Intent intent = new Intent(KnowledgeOfTheOrderDetailActivity.this, UserInformationActivity.class);
                    // Appending "" turns the user id into the String carried by the "Id" extra.
                    intent.putExtra("Id", bean.getUser_id() + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(KnowledgeOfTheOrderDetailActivity.this, UserInformationActivity.class);
                    intent.putExtra("Id", beans.getUser_id() + "");
                    startActivity(intent);
                }
                break;

        }
    }


}
