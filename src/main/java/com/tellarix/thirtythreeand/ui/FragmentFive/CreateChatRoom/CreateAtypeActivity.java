/*
 * Lets the user pick which kind of chat room to create and passes that choice to
 * CreateChatRoomActivity as a "type" extra. Ordinary and private rooms open the form directly with
 * "0" and "1". The ticket option first asks FivePrester for the user's status, and only opens the
 * form with "2" once onHyStringSuccess returns. When that check fails, a popup offers real-name
 * authentication instead. The other viewer callbacks exist only to satisfy
 * IPeripheralActivitiesListViewer and do nothing here.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;

import java.util.List;

/**
 * 选择聊天室类型
 */
public class CreateAtypeActivity extends BaseActivity implements View.OnClickListener, IPeripheralActivitiesListViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ordinary_chat_room)
    RelativeLayout ordinary_chat_room;
    @BindView(R.id.private_chat_room)
    RelativeLayout private_chat_room;
    @BindView(R.id.ticket_chat_room)
    RelativeLayout ticket_chat_room;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_createchatroom_type;
    }

    @Override
    public void initView() {
        //设置白色状态
        setStatusBar(R.color.white, true);
        // All four views share the single onClick below, which dispatches by view id.
        tvLeft.setOnClickListener(this);
        ordinary_chat_room.setOnClickListener(this);//普通聊天室
        private_chat_room.setOnClickListener(this);//私密聊天室
        ticket_chat_room.setOnClickListener(this);//门票聊天室
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.ordinary_chat_room://普通聊天室
                Intent intent1 = new Intent(this, CreateChatRoomActivity.class);
                // CreateChatRoomActivity.initView compares the values "0", "1" and "2" to choose
                // its title and whether the ticket fields are shown.
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            case R.id.private_chat_room://私密聊天室
                Intent intent2 = new Intent(this, CreateChatRoomActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.ticket_chat_room://门票聊天室
                // No screen opens here; the result arrives later through onHyStringSuccess on this
                // same activity, which is passed in as the viewer.
                FivePrester.getInstance().getHuiYuanAt(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHyStringSuccess(ShezhiBean data) {
        // Either flag equal to "1" is enough, and status is tested first, so is_rz is read only
        // when status is not "1". Example: status "0" with is_rz "1" still opens the ticket form
        // with type "2".
        if (data.status.equals("1") || data.is_rz.equals("1")) {
            Intent getLoginIntent = new Intent(this, CreateChatRoomActivity.class);
            getLoginIntent.putExtra("type", "2");
            startActivity(getLoginIntent);
        } else {
            // The user is offered authentication instead of the form; only confirming navigates,
            // opening RealAuthenticationActivity with type "1".
            ConfirmPopup confirmPopup = new ConfirmPopup(this, 32, "");
            confirmPopup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                @Override
                public void onConfirm() {
                    Intent getLoginIntent = new Intent(CreateAtypeActivity.this, RealAuthenticationActivity.class);
                    getLoginIntent.putExtra("type", "1");
                    startActivity(getLoginIntent);
                }
            });
            // tvLeft serves only as the anchor view the popup is shown against.
            confirmPopup.show(tvLeft);
        }
    }

    @Override
    public void onStringSuccess(ShezhiBean data) {

    }

    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> beans) {

    }

    @Override
    public void onBtnListSuccess(List<TopBtnBean> tid_biaoqian, int totalPage) {

    }

    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> banner_img) {

    }

    /**
     * Errors from the status request end here with no message, so tapping the ticket option can
     * appear to do nothing.
     */
    @Override
    public void onError(int code, String errMsg) {

    }
}
