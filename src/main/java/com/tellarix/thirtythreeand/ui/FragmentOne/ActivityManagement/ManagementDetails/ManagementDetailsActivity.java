/*
 * Shows one activity, named by the "Id" extra, and lets its owner edit or dissolve it. initView
 * reads the id and uid, sizes the media containers and calls getData, which asks OnePrester for
 * the details. The presenter answers through onManagementDetailsSuccess or onError. The success
 * path fills the views and stores is_jiesan, which then gates the dissolve button. Confirming the
 * popup sends the dissolve request, and onManagementDelSuccess shows a toast and closes the
 * screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.EditActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ClassifyFragment;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;

public class ManagementDetailsActivity extends BaseActivity implements IManagementDetailsViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_fqtime)
    TextView tv_fqtime;
    @BindView(R.id.tv_jztime)
    TextView tv_jztime;
    @BindView(R.id.ll_number)
    LinearLayout ll_number;
    @BindView(R.id.rel1)
    LinearLayout rel1;
    @BindView(R.id.rel2)
    LinearLayout rel2;
    /**
     * Null until details arrive. While it is null or "1", the tv_btn click does nothing.
     */
    private String is_jiesan;

    /**
     * Id comes from the "Id" intent extra and uid from stored preferences, with "" if none is
     * saved.
     */
    private String uid,Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies an opaque ARGB navigation bar colour every time the screen resumes.
        getWindow().setNavigationBarColor(0xfff1f0f5);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_managementdetail;
    }


    @Override
    public void initView() {
        setStatusBarTransparent(false);
        Id = getIntent().getStringExtra("Id");
        uid = SpUtils.getString("uid", "");

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Uses the same width-based sizing as the list rows, so a 1080 px width gives a 808 px
        // photo area and a 607 px video area.
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rel1.getLayoutParams();
        lp.width = width;
        lp.height = width * 876 / 1170;
        rel1.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rel2.getLayoutParams();
        lp1.width = width;
        lp1.height = width * 9 / 16;
        rel2.setLayoutParams(lp1);

        getData();
    }

    /**
     * 获取活动详情
     */
    public void getData() {
        // The loading indicator shown here is hidden in every callback: details success, dissolve
        // success and error.
        showLoading();
        OnePrester.getInstance().getManagementDetails(uid,Id,this);
    }


    @OnClick({R.id.tv_left, R.id.ll_detail, R.id.tv_btn,R.id.ll_number, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_detail:
                // Detail, participant list and edit screens all receive the activity id under
                // "Activitype_id". The participant list also gets type "1".
                Intent intent=new Intent(this, EventDetailsActivity.class);
                intent.putExtra("Activitype_id", Id);
                startActivity(intent);
                break;
            case R.id.ll_number:
                Intent intent2=new Intent(this, MyGoodFriendListActivity.class);
                intent2.putExtra("type","1");
                intent2.putExtra("Activitype_id", Id);
                startActivity(intent2);
                break;

            case R.id.tv_right:
                startActivity(new Intent(this, EditActivitysActivity.class).putExtra("Activitype_id", Id));
                break;

            case R.id.tv_btn:
                // Blocks dissolving before the details have loaded and after the activity is
                // already dissolved.
                if (is_jiesan == null || is_jiesan.equals("1")){
                    return;
                }
                ConfirmPopup popup = new ConfirmPopup(this, 5, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // Sends the dissolve request only after the popup is confirmed. The result
                        // comes back through onManagementDelSuccess or onError.
                        OnePrester.getInstance().getManagementDEL(uid,Id,ManagementDetailsActivity.this);

                    }
                });
                popup.show(tv_btn);
                break;
        }
    }

    @Override
    public void onManagementDetailsSuccess(ManagementDetailsBean resultBeans) {
        hideLoading();
        if (resultBeans != null) {
            // The edit action is shown only when the activity's account id matches the uid from
            // preferences.
            if (resultBeans.getAccount_id().equals(uid)){
                tvRight.setVisibility(View.VISIBLE);
            }else {
                tvRight.setVisibility(View.GONE);
            }

            tvRight.setText("修改");
            // Only the first entry of images and thum_image is used, so both lists must be
            // non-empty or get(0) throws.
            String mimeType = ClassifyFragment.getMimeType(resultBeans.getImages().get(0));
            LogUtil.d("mimeType:"+mimeType);
            if (mimeType.contains("video/")) {
                GlideUtils.setImages(resultBeans.getThum_image().get(0), iv_image3);
                rel1.setVisibility(View.GONE);
                rel2.setVisibility(View.VISIBLE);

            } else {
                rel1.setVisibility(View.VISIBLE);
                rel2.setVisibility(View.GONE);

                GlideUtils.setImages(resultBeans.getThum_image().get(0), iv_image);
            }
            tv_title1.setText(resultBeans.getName());
            if (!resultBeans.getPrice().equals("免费")) {
                tv_money.setText("￥" + resultBeans.getPrice());
            } else {
                tv_money.setText(resultBeans.getPrice());
            }

//        如果这些活动的status=0，说明已结束
//        如果这些活动的status=1，说明是报名中
            if (resultBeans.getStatus().equals("0")) {
                tv_type.setText("已结束");
                tv_type.setTextColor(getResources().getColor(R.color.color999999));
            } else {
                tv_type.setText("报名中");
                tv_type.setTextColor(getResources().getColor(R.color.color_333333));
            }

//        is_jiesan=1   显示  已解散
            if (resultBeans.getIs_jiesan().equals("1")) {
                tv_type.setText("已解散");
                tv_type.setTextColor(getResources().getColor(R.color.color999999));
            }
            tv_fqtime.setText(resultBeans.getCreatetime());
            tv_jztime.setText(resultBeans.getBmtime());
            /*
             * 是否解散，1为已解散
             */
            is_jiesan=resultBeans.getIs_jiesan();
            // A dissolved activity keeps the button but shows it as dissolved. Otherwise the
            // button is hidden when activity_status is "1" or when the viewer is not the owner by
            // the application's uid. In every other case it stays as the dissolve action.
            if (resultBeans.getIs_jiesan().equals("1")){
                tv_btn.setText("已解散");
                tv_btn.setBackgroundResource(R.drawable.shape_red_gray_round_bgf9);
            }else {
                if (resultBeans.getActivity_status().equals("1")){
                    tv_btn.setVisibility(View.GONE);
                }else if (!resultBeans.getAccount_id().equals(CmApplication.getInstance().getUid())){
                    tv_btn.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onManagementDelSuccess() {
        // Closes the screen after the server confirms the dissolve.
        hideLoading();
        ToastUtil.showCustomToast("活动已解散");
        finish();
    }

    @Override
    public void onError(int errorCode, String message) {
        // Shows the server's message as a toast, whether a details load or a dissolve failed.
        hideLoading();
        ToastUtil.showCustomToast(message);
    }
}
