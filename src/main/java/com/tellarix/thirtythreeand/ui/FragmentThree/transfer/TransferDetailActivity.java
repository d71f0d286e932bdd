/*
 * Shows one transfer order and lets the user act on it. initView registers with EventBus, reads
 * the order id and whether the viewer is the sender, and loads the detail through TransferPrester.
 * DetailSuccess lays out the screen from the sender flag and the status. tv_sk and tv_tk send sk
 * and tk requests for the same order. Each success records a flag in shared preferences, posts a
 * ZzEvent and reloads the detail, so the screen shows the new status.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferDetailActivity extends BaseActivity implements ITransferViewer {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tk)
    TextView tk;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.zhuanzh)
    TextView zhuanzh;
    @BindView(R.id.zhuanzhs)
    TextView zhuanzhs;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_sk)
    TextView tv_sk;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_tt)
    TextView tv_tt;
    @BindView(R.id.tv_tit)
    TextView tv_tit;

    /**
     * Order id from the intent; every request on this screen uses it.
     */
    private String order;

    /**
     * Defaults to false, so a missing extra shows the receiver layout.
     */
    private boolean isSender;

    /**
     * In the "testuid" preferences, intUid is set to 2 when the screen opens and to 1 after a
     * successful sk or tk.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_transfer_detail;
    }


    @Override
    public void initView() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        preferences = getSharedPreferences("testuid", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("intUid", 2);
        // commit writes synchronously, so the value is stored before the detail request starts.
        editor.commit();
        order = getIntent().getStringExtra("order");
        isSender = getIntent().getBooleanExtra("isSender", false);
        // DetailSuccess and onError both hide this indicator.
        showLoading1();
        TransferPrester.getInstance().TransferDetail(order, this);
    }

    @OnClick({R.id.tv_left, R.id.tv_sk, R.id.tv_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_sk:
                // The result comes back in SuccessSk or onError.
                TransferPrester.getInstance().TransferSk(order, this);
                break;
            case R.id.tv_tk:
                TransferPrester.getInstance().TransferTk(order, this);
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


    @Override
    public void SuccessTk(String content) {
        editor.putInt("intUid", 1);
        editor.commit();
        // Subscribers to ZzEvent are told this order changed, and the reload that follows redraws
        // the new status.
        EventBus.getDefault().post(new ZzEvent(order));
        showLoading1();
        TransferPrester.getInstance().TransferDetail(order, this);
    }

    @Override
    public void SuccessSk(String content) {
        editor.putInt("intUid", 1);
        editor.commit();
        EventBus.getDefault().post(new ZzEvent(order));
        showLoading1();
        TransferPrester.getInstance().TransferDetail(order, this);
    }

    /**
     * The plain transfer result is not requested here; if it arrives, the screen simply closes.
     */
    @Override
    public void Success(String content) {
        this.finish();
    }

    @Override
    public void DetailSuccess(TransferBean transferBean) {
        hideLoading1();
        // For the sender, lin and tk are hidden first; only status "1" shows tk again, with the
        // notice that unreceived money is returned after one day.
        if (isSender) {
            lin.setVisibility(View.INVISIBLE);
            tk.setVisibility(View.INVISIBLE);
            // The texts and icons treat "1" as awaiting receipt, "2" as received and "3" as
            // refunded; any other value leaves the icon and title as they were.
            if (transferBean.status.equals("1")) {
                rel2.setVisibility(View.GONE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n08));
                tv_tit.setText("待 " + transferBean.skr_name + " 收款");
                tk.setVisibility(View.VISIBLE);
                tk.setText("一天内对方未收款，将退还给你");
            } else if (transferBean.status.equals("2")) {
                rel2.setVisibility(View.VISIBLE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n10));
                tv_tit.setText("已收款");
                tv_tt.setText("收款时间");
                // tksktime is the receive time for "2" and the refund time for "3".
                end.setText(transferBean.tksktime);
            } else if (transferBean.status.equals("3")) {
                rel2.setVisibility(View.VISIBLE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n09));
                tv_tit.setText(transferBean.skr_name + " 已退还");
                tv_tt.setText("退款时间");
                end.setText(transferBean.tksktime);
            }
        } else {
            // For the receiver, status "1" leaves lin and tk as they are, while "2" and "3" hide
            // them.
            if (transferBean.status.equals("1")) {
                rel2.setVisibility(View.GONE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n08));
                tv_tit.setText("待收款");
                tk.setText("1天内未收款，将退还给对方");
            } else if (transferBean.status.equals("2")) {
                rel2.setVisibility(View.VISIBLE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n10));
                tv_tit.setText("你已收款，资金已存入余额");
                tv_tt.setText("收款时间");
                end.setText(transferBean.tksktime);
                lin.setVisibility(View.INVISIBLE);
                tk.setVisibility(View.INVISIBLE);
            } else if (transferBean.status.equals("3")) {
                rel2.setVisibility(View.VISIBLE);
                iv.setImageDrawable(getResources().getDrawable(R.drawable.n09));
                tv_tit.setText("已退还");
                tv_tt.setText("退款时间");
                end.setText(transferBean.tksktime);
                lin.setVisibility(View.INVISIBLE);
                tk.setVisibility(View.INVISIBLE);
            }
        }

        // Amount, note and creation time are set for every status.
        price.setText(transferBean.money);
        zhuanzhs.setText(transferBean.zzsm);
        time.setText(transferBean.createtime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }
}
