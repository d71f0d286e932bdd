/*
 * Screen shown after a chat room is created. initView reads qun_id and title from the launching
 * intent. The screen then offers three actions: go back, invite friends, or enter the room. The
 * invite action opens MyGoodFriendListActivity with type "3" and the room id as conversationId.
 * The enter action opens PersonalChatRoomActivity with chatType 2, the room id and the title. Both
 * forward actions finish this screen, so pressing back from the next screen skips it.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;

public class CreateRoomSuuessActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @BindView(R.id.tv_btn1)
    TextView tv_btn1;


    private  String qun_id;
    private String title;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_room_suuess;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white,true);
        // Either extra is null if the launcher omitted it, and is then passed on as null.
        qun_id = getIntent().getStringExtra("qun_id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the navigation bar to white on every resume, not only when the screen is first
        // created.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @OnClick({R.id.tv_left, R.id.tv_btn, R.id.tv_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_btn:
                Intent intent = new Intent(this, MyGoodFriendListActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("conversationId",qun_id);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_btn1:
                Intent intent1 = new Intent(this, PersonalChatRoomActivity.class);
                // chatType is sent as an int here, while the friend list gets type as a string, so
                // each receiver must read it with the matching getter.
                intent1.putExtra("chatType",2);
                intent1.putExtra("conversationId",qun_id);
                intent1.putExtra("title",title);
                startActivity(intent1);

                finish();
                break;
        }
    }

    /**
     * Errors are ignored; this screen makes no requests of its own.
     */
    @Override
    public void onError(int errorCode, String Message) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
