/*
 * Robolectric tests of the social screens the personal centre leads to: fans and following lists,
 * friend remarks, the user's own chat rooms and their members, and the user's activities and
 * statistics. Each test first seeds the backend through post() calls for follows, rooms, events
 * and visits, and uses the Hyphenate client for the group and a chat message. It then drives the
 * screens and checks the last request sent to each API path and the backend rows. In every test a
 * friend is made by following in both directions.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData.MyBigDataActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyFansList.MyFansListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivityed;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivityedLTs;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomPeoerActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import backend.Backend;

public class SocialTest extends OneTestBase {

    /**
     * from becomes a follower of to. Calling it both ways, as the tests do, makes the two users
     * friends.
     */
    private static void follow(String from, String to) throws Exception {
        post("/api/Account/dolike", "uid", from, "uid2", to);
    }

    /**
     * Every list screen used here keeps its rows under the same view id.
     */
    private static ViewGroup list(android.app.Activity a) {
        return a.findViewById(R.id.system_notify_rv);
    }

    /** These rows act when a touch ends, not on click. */
    private static void touch(View v) {
        // Both events land at (1,1) inside the view, so the UP ends a touch that began on it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Swipes a row left from its right end, as a finger does, and taps the menu it reveals there. */
    private static void swipeAndTapMenu(View row) {
        // The events go to the list rather than the row, so the list's own swipe handling sees
        // them. The gesture starts 10 px inside the list's right edge at the row's vertical middle
        // and moves 20 px and then 250 px left. A second DOWN/UP at the starting x then taps the
        // menu the swipe uncovered at the right end.
        ViewGroup list = (ViewGroup) row.getParent();
        float x = list.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        float[][] moves = {{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 20}, {MotionEvent.ACTION_MOVE, x - 250},
                {MotionEvent.ACTION_UP, x - 250}, {MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_UP, x}};
        for (float[] m : moves) list.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) m[0], m[1], y, 0));
    }

    @Test
    public void fansFollowingAndFriendsWithRemarks() throws Exception {
        String me = user("13925000001");
        String fan = user("13925000002", "nickname", "粉丝甲"), idol = user("13925000003", "nickname", "偶像乙");
        String pal = user("13925000004", "nickname", "老友丙");
        follow(fan, me);
        follow(me, idol);
        follow(me, pal);
        follow(pal, me);
        PersonalInformationActivity pc = centre("13925000001", "hytime", "2099-12-31");
        click(pc, R.id.is_lock); // a member may hide the location (shown as hidden at first)
        assertEquals("2", last("/api/Secondary/up_ycwz").p("ycwz"));
        click(pc, R.id.ll_fensi);
        MyFansListActivity fans = next(MyFansListActivity.class);
        waitFor(() -> text(fans, R.id.tv_title).equals("我的粉丝(2)"));
        row(list(fans), "粉丝甲");
        click(pc, R.id.ll_guanzhu);
        MyFansListActivity following = next(MyFansListActivity.class);
        waitFor(() -> text(following, R.id.tv_title).equals("我的关注(2)"));
        click(row(list(following), "偶像乙"), R.id.tv_quxiao);
        assertEquals(idol, last("/api/Account/delguanzhu").p("qx_uid"));
        // Unfollowing must also remove the follow row in the backend, not only send qx_uid.
        assertFalse(backend.rows("follow").stream().anyMatch(e -> e.s("uid").equals(me) && e.s("to").equals(idol)));

        click(pc, R.id.tv_wdhy);
        ViewGroup friends = list(next(MyGoodFriendListActivityed.class));
        touch(row(friends, "老友丙").findViewById(R.id.tv_bz));
        ((TextView) popup().findViewById(R.id.et_type)).setText("老同学");
        click(popup(), R.id.tv_evaluation);
        waitForToast("修改成功！");
        assertEquals(pal, last("/api/secondary/save_remarks").p("uid"));
        // Once the remark is saved the friend's row shows 老同学 in place of the nickname, so the row
        // is found again by that text.
        touch(row(friends, "老同学").findViewById(R.id.tv_btn));
        assertEquals(pal, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void theRemarkEditorOpensAgainForTheSameFriendOnceClosed() throws Exception {
        String me = user("13925000031"), pal = user("13925000032", "nickname", "老友丁");
        follow(me, pal);
        follow(pal, me);
        click(centre("13925000031"), R.id.tv_wdhy);
        ViewGroup friends = list(next(MyGoodFriendListActivityed.class));
        touch(row(friends, "老友丁").findViewById(R.id.tv_bz));
        click(popup(), R.id.tv_cancel);
        touch(row(friends, "老友丁").findViewById(R.id.tv_bz));
        assertEquals("备注", text(popup(), R.id.tv_title));
        ((TextView) popup().findViewById(R.id.et_type)).setText("小丁");
        click(popup(), R.id.tv_evaluation);
        waitForToast("修改成功！");
        touch(row(friends, "小丁").findViewById(R.id.tv_bz));
        assertEquals("备注", text(popup(), R.id.tv_title));
    }

    /**
     * Returns the first room row whose qun_id matches, or null when there is none.
     */
    private static Backend.Rec room(String qun) {
        return backend.rows("room").stream().filter(r -> r.s("qun_id").equals(qun)).findFirst().orElse(null);
    }

    @Test
    public void myChatRoomsAreRenamedTheirFriendsInvitedAndDissolved() throws Exception {
        String me = user("13925000021"), pal = user("13925000022", "nickname", "群友");
        follow(me, pal);
        follow(pal, me);
        PersonalInformationActivity pc = centre("13925000021");
        EMGroup[] group = new EMGroup[1];
        // The next line reads group[0] at once, so this relies on onSuccess having run before
        // asyncCreateGroup returns.
        EMClient.getInstance().groupManager().asyncCreateGroup("山友群", "", new String[0], "", null, new EMValueCallBack<EMGroup>() {
            public void onSuccess(EMGroup value) {
                group[0] = value;
            }

            public void onError(int code, String error) {
            }
        });
        String qun = group[0].getGroupId();
        post("/api/Account/create_qun", "uid", me, "name", "山友群", "qun_id", qun, "is_lock", "1"); // private: the owner invites
        EMMessage hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT); // a chat with the friend
        hi.setFrom(pal);
        hi.setTo(me);
        hi.addBody(new EMTextMessageBody("hi"));
        EMClient.getInstance().chatManager().saveMessage(hi);

        click(pc, R.id.tv_wdlts);
        ViewGroup rooms = list(next(MyChatRoomActivity.class));
        assertEquals("山友群", text(row(rooms, 0), R.id.tv_title));
        // A name of a single space is refused with 群名称不能为空. 登山群 is accepted but only stored as
        // group_new_name while it waits for review, so the row still shows the old name.
        for (String name : new String[]{" ", "登山群"}) {
            click(row(rooms, 0), R.id.tv_edit);
            confirm("聊天室");
            ((TextView) inDialog(R.id.et_type)).setText(name);
            tap(inDialog(R.id.tv_evaluation));
            waitForToast(name.equals(" ") ? "群名称不能为空" : "提交成功，请等待审核");
        }
        assertEquals("登山群", room(qun).s("group_new_name"));

        tap(row(rooms, 0));
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        // The chat screen waits for data before its menu works, so clickForPopup keeps clicking
        // until a popup shows.
        clickForPopup(chat, R.id.tv_right);
        tap(((ViewGroup) popup().findViewById(R.id.ll_list)).getChildAt(0)); // 详情
        ChatRoomDetailActivity details = next(ChatRoomDetailActivity.class);
        ViewGroup members = details.findViewById(R.id.sgv_grid1);
        // More than one child means at least one member cell plus the add cell, which is always
        // last.
        waitFor(() -> members.getChildCount() > 1);
        assertEquals(backend.row("user", me).s("nickname"), text(members.getChildAt(0), R.id.tv_name2)); // me, a member
        tap(members.getChildAt(members.getChildCount() - 1).findViewById(R.id.rl_allitem)); // the add cell
        // Inviting the first friend in the list, pal, must send pal's uid to add_qun_user.
        click(row(list(next(MyGoodFriendListActivityedLTs.class)), 0), R.id.tv_btn);
        confirm("邀请好友");
        waitForToast("邀请成功");
        assertEquals(pal, last("/api/account/add_qun_user").p("uid"));
        click(details, R.id.ll_all);
        // On the full member list the remove action sits behind a left swipe on 群友's row. It opens
        // a popup whose tv_del removes pal through tuichu_qun.
        swipeAndTapMenu(row(list(next(ChatRoomPeoerActivity.class)), "群友")); // 移除
        tap(waitFor(() -> popup().findViewById(R.id.tv_del)));
        waitForToast("移出聊天室成功");
        assertEquals(pal, last("/api/account/tuichu_qun").p("uid"));

        // Deleting a room from the list marks its backend row dissolved instead of removing it.
        click(row(rooms, 0), R.id.tv_del);
        waitForToast("删除成功");
        assertEquals("1", room(qun).s("dissolved"));
    }

    @Test
    public void myActivitiesTheirSignUpsDissolvingAndMyStatistics() throws Exception {
        String me = user("13925000011"), guest = user("13925000012", "nickname", "报名者");
        // id() pulls the numeric id out of the createactive reply so the sign-up and the final row
        // check can use it.
        String event = id(post("/api/Account/createactive", "uid", me, "name", "爬山", "images", "http://images.example/static/e.png",
                "price", "0", "starttime", "2099-01-01 10:00", "bmtime", "2098-12-31 10:00", "num", "10", "tkrule", "1"));
        post("/api/Account/bmactivity", "uid", guest, "id", event);
        post("/api/secondary/add_lljl", "uid", guest, "account_id", me); // a visit to my profile
        PersonalInformationActivity pc = centre("13925000011");
        click(pc, R.id.tv_hdgl);
        ActivityManagementListActivity mine = next(ActivityManagementListActivity.class);
        // The creation rule reaches the screen only through its statusId field, read here by
        // reflection. A value of "2" means the rule has loaded, after which the create button
        // shows the members-only 创建活动 popup.
        waitFor(() -> { // the creation rule has come: members only
            Field rule = ActivityManagementListActivity.class.getDeclaredField("statusId");
            rule.setAccessible(true);
            return "2".equals(rule.get(mine));
        });
        click(mine, R.id.tv_right);
        confirm("创建活动");
        View row = row(list(mine), 0);
        assertEquals("爬山", text(row, R.id.tv_title));
        tap(row);
        ManagementDetailsActivity detail = next(ManagementDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_type).equals("报名中"));
        click(detail, R.id.ll_number);
        row(list(next(MyGoodFriendListActivity.class)), "报名者");
        click(detail, R.id.tv_btn);
        confirm("解散活动");
        waitForToast("活动已解散");
        assertEquals("1", backend.row("event", event).s("is_jiesan"));

        click(pc, R.id.tv_wddsj);
        MyBigDataActivity stats = next(MyBigDataActivity.class);
        waitFor(() -> text(stats, R.id.tv_munber).equals("1"));
        assertEquals(4, ((BarChart) stats.findViewById(R.id.chart_control_room)).getData().getEntryCount());
    }
}
