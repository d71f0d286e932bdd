/*
 * Fragment screen with a circular avatar and two entry rows. It reads the stored uid and avatar
 * URL from SpUtils in initView, and again when a type 3 MainEvent with content "4" arrives. A
 * click on the avatar opens login or personal information, depending on whether CmApplication
 * holds a uid. The two rows open the chat room list and the peripheral activities list, each with
 * the extra type "0". The EventBus registration in initView and the unregistration in onDestroy
 * must stay paired.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.MainEvent;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiveFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.iv_heard)
    ImageView iv_heard;
    @BindView(R.id.tv_one)
    LinearLayout tv_one;
    @BindView(R.id.tv_two)
    LinearLayout tv_two;
    /**
     * UID is refreshed in initView and on the reload event, but the avatar click checks
     * CmApplication's uid instead of this field.
     */
    private String UID;


    /**
     * Host activity, set in initView and used as the Context for every Intent that this fragment
     * starts.
     */
    protected MainActivity mActivity;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_five;
    }

    @Override
    public void initView() {
        // The cast requires the fragment to be attached to a MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();


        // EventBus throws if the same subscriber registers twice, so each initView call has to be
        // followed by onDestroy before this runs again.
        EventBus.getDefault().register(FiveFragment.this);


        UID = SpUtils.getString("uid", "");

        String user_head = SpUtils.getString("user_head", "");

        // The avatar is loaded only for a non-empty stored URL; otherwise iv_heard keeps the image
        // the layout gives it.
        if (user_head != null && user_head.length() > 0) {

            GlideUtils.setImageCircle(user_head, iv_heard);
        }
    }

    /**
     * Delivered on the main thread, so the handler may update iv_heard directly. Only type 3
     * events with content "4" repeat initView's uid and avatar steps, and they do so without
     * registering again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        if (event.getType() == 3) {
            if (event.getContent().equals("4")) {

                UID = SpUtils.getString("uid", "");

                String user_head = SpUtils.getString("user_head", "");

                if (user_head != null && user_head.length() > 0) {

                    GlideUtils.setImageCircle(user_head, iv_heard);
                }
            }
        }
    }


    public void getData() {

    }

    /**
     * Butterknife wires these three ids to this method through FiveFragment_ViewBinding, and the
     * same method also implements View.OnClickListener.
     */
    @OnClick({R.id.iv_heard, R.id.tv_one, R.id.tv_two})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_heard:
                // TextUtils.isEmpty treats null and "" alike, so with either value the user is
                // sent to LoginActivity.
                if (TextUtils.isEmpty(CmApplication.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, PersonalInformationActivity.class);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }


                break;
            case R.id.tv_one:
                // Both list screens are opened with the extra type set to "0".
                Intent intent = new Intent(mActivity, ChatRoomListActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_two:

                Intent intent_two = new Intent(mActivity, PeripheralActivitiesListActivity.class);
                intent_two.putExtra("type", "0");
                startActivity(intent_two);


                break;
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Clears any loading indicator before showing the server's message as a toast.
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops posts to a destroyed fragment and drops the bus's reference to it.
        EventBus.getDefault().unregister(FiveFragment.this);
    }


}
