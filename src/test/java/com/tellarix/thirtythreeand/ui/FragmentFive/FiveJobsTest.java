package com.tellarix.thirtythreeand.ui.FragmentFive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.hyphenate.chat.EMClient;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.SearchRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateAtypeActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;

import org.junit.Test;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.EditActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.SearchPeriPheraActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsSuccessActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity1;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivity;
import com.zhihu.matisse.ui.MatisseActivity;
import org.junit.After;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import javax.imageio.ImageIO;
import backend.Backend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend.Rec;
import backend.Req;

/** Tab 5: chat rooms (browse, search, enter, buy a ticket, create) and events; the match filter. */
public class FiveJobsTest extends AppTestBase {

    @Test
    public void j1_browsesRoomsAndFiltersByLabel() throws Exception {
        register("13950000111", "secret");
        room("13950000111", "音乐屋J1", "音乐", "0", "");
        room("13950000111", "旅行团J1", "旅行", "0", "");
        Activity list = rooms("13950000112");
        waitFor(() -> shown(list, "旅行团J1"));
        assertTrue(shown(list, "#音乐"));
        click(list, R.id.ll_btn1);
        View labels = popup(R.id.gv_type);
        pick(labels.findViewById(R.id.gv_type), "旅行");
        click(labels, R.id.tv_comfirm);
        waitFor(() -> !shown(list, "音乐屋J1") && shown(list, "旅行团J1"));
        assertEquals("旅行", last("/api/account/lt_list").p("label"));
        click(list, R.id.tv_left);
        waitFor(() -> shown(list, "音乐屋J1"));
        assertEquals("", last("/api/account/lt_list").p("label"));
    }

    @Test
    public void j2_searchesRoomsAndEntersOne() throws Exception {
        register("13950000121", "secret");
        String qun = room("13950000121", "搜索厅J2", "交友", "0", "");
        click(rooms("13950000122"), R.id.tv_title);
        SearchRoomActivity search = next(SearchRoomActivity.class);
        click(search, R.id.tv_right);
        toasted("搜索内容不能为空");
        type(search, R.id.et_phone, "搜索厅J2");
        click(search, R.id.tv_right);
        tap(search, "搜索厅J2");
        assertEquals(qun, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        assertEquals("搜索厅J2", last("/api/account/search_lts").p("qun_id"));
    }

    @Test
    public void j3_entersFreeAndPrivateRoomsAndRefusesTheBlacklisted() throws Exception {
        String owner = "13950000131", blocker = "13950000133", me = "13950000132";
        register(owner, "secret");
        register(blocker, "secret");
        register(me, "secret");
        String free = room(owner, "免费厅J3", "游戏", "0", "");
        room(owner, "私密厅J3", "游戏", "1", "");
        String invited = room(owner, "受邀厅J3", "游戏", "1", "");
        post("/api/Account/add_insert_qun", "uid", uid(me), "qun_id", invited);
        String barred = room(blocker, "拉黑厅J3", "游戏", "0", "");
        post("/api/Account/doblack", "uid", uid(blocker), "uid2", uid(me));
        Activity list = rooms(me);
        tap(list, "免费厅J3");
        Activity chat = next(PersonalChatRoomActivity.class);
        assertEquals(free, chat.getIntent().getStringExtra("conversationId"));
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        waitFor(() -> mine("/api/account/add_qun_user", me).size() == 1);
        assertTrue(EMClient.getInstance().groupManager().getGroup(free).getMembers().contains(uid(me)));
        // Private, not invited: the owner is to be asked; invited: it opens.
        tap(list, "私密厅J3");
        click(sheet(R.id.confirm_btn), R.id.confirm_btn);
        assertEquals(uid(owner), opened(UserInformationActivity.class).getStringExtra("Id"));
        tap(list, "受邀厅J3");
        assertEquals(invited, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        // Blacklisted by the owner: refused from the list and from search.
        tap(list, "拉黑厅J3");
        toasted("您已被群主拉黑，无法进入此聊天室");
        click(list, R.id.tv_title);
        SearchRoomActivity search = next(SearchRoomActivity.class);
        type(search, R.id.et_phone, "拉黑厅J3");
        click(search, R.id.tv_right);
        tap(search, "拉黑厅J3");
        waitFor(() -> mine("/api/Account/pd_join_qun", me).stream().filter(r -> r.p("qun_id").equals(barred)).count() == 2);
        waitForToast("您已被群主拉黑，无法进入此聊天室");
        assertNull(EMClient.getInstance().groupManager().getGroup(barred));
    }

    @Test
    public void j4_buysATicketWithTheBalanceThenEntersAsAMember() throws Exception {
        String owner = "13950000141", me = "13950000142";
        register(owner, "secret");
        register(me, "secret");
        backend.set("user", uid(me), "balance", "100.00");
        String qun = room(owner, "门票厅J4", "美食", "2", "9.90");
        Activity list = rooms(me);
        tap(list, "门票厅J4");
        View ticket = popup(R.id.tv_yuedu);
        click(ticket, R.id.tv_confirm);
        toasted("请确认已阅读并同意《门票聊天室协议》后继续");
        click(ticket, R.id.tv_yuedu);
        click(ticket, R.id.tv_confirm);
        click(sheet(R.id.rel_yl), R.id.rel_yl);
        Activity chat = next(PersonalChatRoomActivity.class);
        assertEquals(qun, chat.getIntent().getStringExtra("conversationId"));
        toasted("支付完成");
        Rec order = backend.rows("order").stream().filter(o -> o.s("uid").equals(uid(me))).findFirst().get();
        assertEquals("1", order.s("status"));
        assertEquals("90.10", backend.row("user", uid(me)).s("balance"));
        assertTrue(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(uid(me)));
        // A member goes straight in, without the ticket popup.
        tap(list, "门票厅J4");
        assertEquals(qun, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        assertEquals(1, mine("/api/Account/create_chat_order", me).size());
    }

    @Test
    public void ticketByWeChatOrAlipayStaysUnpaid() throws Exception {
        register("13950000151", "secret");
        String qun = room("13950000151", "门票厅U", "美食", "2", "5.00");
        Activity list = rooms("13950000152");
        tap(list, "门票厅U");
        View ticket = popup(R.id.tv_yuedu);
        click(ticket, R.id.tv_yuedu);
        click(ticket, R.id.tv_confirm);
        View sheet = sheet(R.id.rel_zfb);
        click(sheet, R.id.rel_wecat);
        toasted("系统没有检测到您的微信账户");
        click(sheet, R.id.rel_zfb);
        toasted("支付失败");
        assertEquals(1, mine("/api/Account/zfb_pay_chat_order", "13950000152").size());
        Rec order = backend.rows("order").stream().filter(o -> o.s("uid").equals(uid("13950000152"))).findFirst().get();
        assertEquals("0", order.s("status"));
        assertNull(EMClient.getInstance().groupManager().getGroup(qun));
    }

    @Test
    public void j5_aRoomCreatedWithALabelShowsUnderItAndOpensAsAGroupChat() throws Exception {
        register("13950000161", "secret");
        backend.set("user", uid("13950000161"), "hytime", "2099-12-31");
        Activity list = rooms("13950000161");
        SpUtils.putString("user_vip", "1");
        click(list, R.id.ll_btn2);
        click(next(CreateAtypeActivity.class), R.id.ordinary_chat_room);
        CreateChatRoomActivity form = next(CreateChatRoomActivity.class);
        waitFor(() -> ((AdapterView<?>) form.findViewById(R.id.send_gridview)).getCount() > 0);
        click(form, R.id.tv_login);
        toasted("请输入聊天室主题");
        type(form, R.id.et_content, "新建厅J5");
        pick(form.findViewById(R.id.send_gridview), "读书");
        click(form, R.id.tv_login);
        toasted("您创建的聊天室会在48小时内审核，审核结果会通知您");
        Rec created = backend.rows("room").stream().filter(r -> r.s("name").equals("新建厅J5")).findFirst().get();
        assertEquals("读书", created.s("label"));
        assertEquals("0", created.s("is_lock"));
        assertTrue(form.isFinishing());
        click(list, R.id.ll_btn1);
        View labels = popup(R.id.gv_type);
        pick(labels.findViewById(R.id.gv_type), "读书");
        click(labels, R.id.tv_comfirm);
        waitFor(() -> "读书".equals(last("/api/account/lt_list").p("label")));
        tap(list, "新建厅J5");
        Activity chat = next(PersonalChatRoomActivity.class);
        assertEquals(created.s("qun_id"), chat.getIntent().getStringExtra("conversationId"));
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        assertTrue(EMClient.getInstance().groupManager().getGroup(created.s("qun_id")).getMembers().contains(uid("13950000161")));
    }

    @Test
    public void creatingRoomsNeedsVipAndATicketRoomRealNameAndItsFields() throws Exception {
        String me = "13950000171";
        Activity list = rooms(me);
        click(list, R.id.ll_btn2);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        opened(MyVIPActivity.class);
        backend.set("user", uid(me), "hytime", "2099-12-31");
        SpUtils.putString("user_vip", "1");
        click(list, R.id.ll_btn2);
        CreateAtypeActivity types = next(CreateAtypeActivity.class);
        click(types, R.id.ticket_chat_room);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        opened(RealAuthenticationActivity.class);
        backend.set("user", uid(me), "is_rz", "1");
        click(types, R.id.ticket_chat_room);
        CreateChatRoomActivity form = next(CreateChatRoomActivity.class);
        type(form, R.id.et_content, "门票新厅");
        String[][] steps = {{"", "请确认已阅读并同意《门票聊天室协议》后继续"}, {"tick", "请选择有效期"}, {"time", "请输入门票价格"},
                {"05", "输入门票价格错误"}, {"9.9", "请输入聊天室规则"}};
        for (String[] s : steps) {
            if (s[0].equals("tick")) click(form, R.id.tv_yuedu);
            else if (s[0].equals("time")) {
                choose(form, R.id.et_content_time, "30天");
            } else if (!s[0].isEmpty()) type(form, R.id.et_content_mp, s[0]);
            click(form, R.id.tv_login);
            toasted(s[1]);
        }
        type(form, R.id.et_gz, "只聊美食");
        click(form, R.id.tv_login);
        toasted("您创建的聊天室会在48小时内审核，审核结果会通知您");
        Rec created = backend.rows("room").stream().filter(r -> r.s("name").equals("门票新厅")).findFirst().get();
        assertEquals("2", created.s("is_lock"));
        assertEquals("9.9", created.s("price"));
        assertEquals("30", created.s("days"));
        assertEquals("只聊美食", created.s("guize"));
    }

    @Test
    public void j6_browsesNearbyEventsByTag() throws Exception {
        register("13950000231", "secret");
        event("13950000231", "周五夜局J6", "1", "0", "1");
        String game = event("13950000231", "卡坦岛J6", "4", "0", "1");
        Activity list = events("13950000232");
        waitFor(() -> shown(list, "周五夜局J6"));
        assertFalse(shown(list, "卡坦岛J6"));
        tap(list, "桌游");
        waitFor(() -> shown(list, "卡坦岛J6") && !shown(list, "周五夜局J6"));
        assertEquals("4", last("/api/Account/activelst").p("activitype_id"));
        tap(list, "卡坦岛J6");
        assertEquals(game, opened(EventDetailsActivity.class).getStringExtra("Activitype_id"));
    }

    @Test
    public void j7_searchesEvents() throws Exception {
        register("13950000241", "secret");
        String film = event("13950000241", "露天观影J7", "6", "0", "1");
        Activity list = events("13950000242");
        click(list, R.id.tv_search);
        Activity search = next(SearchPeriPheraActivity.class);
        click(search, R.id.tv_right);
        toasted("搜索内容不能为空");
        type(search, R.id.et_phone, "露天观影");
        click(search, R.id.tv_right);
        tap(search, "露天观影J7");
        assertEquals(film, opened(EventDetailsActivity.class).getStringExtra("Activitype_id"));
    }

    @Test
    public void j8_followsUnfollowsSignsUpAndPaysAndMembersOnlyIsRefused() throws Exception {
        String org = "13950000251", me = "13950000252";
        register(org, "secret");
        register(me, "secret");
        backend.set("user", uid(me), "balance", "100.00");
        String paid = event(org, "陶艺课J8", "5", "20", "1");
        event(org, "会员沙龙J8", "5", "0", "2");
        Activity list = events(me);
        tap(list, "读书");
        tap(list, "陶艺课J8");
        Activity details = next(EventDetailsActivity.class);
        waitFor(() -> shown(details, "陶艺课J8的内容"));
        click(details, R.id.tv_btn);
        toasted("关注成功");
        assertEquals(paid, last("/api/Secondary/guanzu").p("activity_id"));
        click(details, R.id.tv_btn);
        toasted("已取消关注");
        assertTrue(backend.rows("event_follow").stream().noneMatch(f -> f.s("uid").equals(uid(me))));
        click(details, R.id.tv_login);
        toasted("请确认已阅读并同意《活动报名须知》后继续");
        click(details, R.id.ll_xieyi);
        click(details, R.id.tv_login);
        click(sheet(R.id.rel_yl), R.id.rel_yl);
        assertEquals("0", opened(EventDetailsSuccessActivity.class).getStringExtra("type"));
        assertEquals("80.00", backend.row("user", uid(me)).s("balance"));
        assertTrue(backend.rows("order").stream().anyMatch(o -> paid.equals(o.s("event")) && o.s("status").equals("1")));
        tap(list, "会员沙龙J8");
        Activity salon = next(EventDetailsActivity.class);
        waitFor(() -> shown(salon, "会员沙龙J8的内容"));
        click(salon, R.id.ll_xieyi);
        click(salon, R.id.tv_login);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        opened(MyVIPActivity.class);
        assertEquals(1, mine("/api/Account/bmactivity", me).size());
    }

    @Test
    public void j10_editsAnEventByPublishingItAgain() throws Exception {
        String org = "13950000261";
        register(org, "secret");
        event(org, "旧标题J10", "3", "30", "1");
        Activity mine = myEvents(org);
        tap(mine, "旧标题J10");
        click(next(ManagementDetailsActivity.class), R.id.tv_right);
        Activity edit = next(EditActivitysActivity.class);
        waitFor(() -> ((TextView) edit.findViewById(R.id.et_title)).getText().toString().equals("旧标题J10"));
        type(edit, R.id.et_title, "新标题J10");
        choose(edit, R.id.tv_stime, "");
        choose(edit, R.id.tv_etime, "");
        click(edit, R.id.tv_step3);
        click(edit, R.id.tv_yuedu);
        click(edit, R.id.tv_step8);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        Rec again = backend.row("event", opened(EventDetailsSuccessActivity.class).getStringExtra("id"));
        assertEquals("新标题J10", again.s("name"));
        assertEquals("30", again.s("price"));
        assertEquals(Collections.singletonList(PIC), again.get("images"));
        assertEquals("2", last("/api/Account/createactive").p("types"));
    }

    @Test
    public void j11_deletesARefusedEventAndUnfollowsAnother() throws Exception {
        String org = "13950000271", other = "13950000272";
        register(org, "secret");
        register(other, "secret");
        String refused = event(org, "未过审J11", "3", "0", "1");
        backend.set("event", refused, "is_shenhe", "2");
        String theirs = event(other, "关注中J11", "3", "0", "1");
        post("/api/Secondary/guanzu", "uid", uid(org), "activity_id", theirs);
        Activity mine = myEvents(org);
        hold(mine, "未过审J11");
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        waitFor(() -> backend.row("event", refused) == null);
        assertFalse(shown(mine, "未过审J11"));
        click(mine, R.id.tv_th);
        hold(mine, "关注中J11");
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        waitFor(() -> backend.rows("event_follow").stream().noneMatch(f -> f.s("uid").equals(uid(org))));
        assertNotNull(backend.row("event", theirs));
    }

    @Test
    public void j12_savesTheMatchFilter() throws Exception {
        MainActivity main = startLoggedIn("13950000281");
        click(main, R.id.iv_set);
        press(find(popup(R.id.ll_list), "推送设置"));
        Activity set = next(SetSearchActivity.class);
        waitFor(() -> ((AdapterView<?>) set.findViewById(R.id.slv_friend)).getCount() > 0);
        pick(set.findViewById(R.id.sgv_grid1), "女士");
        pick(set.findViewById(R.id.slv_friend), "交朋友");
        click(set, R.id.iv_juli);
        ((SeekBar) set.findViewById(R.id.sb_juli)).setProgress(50);
        click(set, R.id.is_lock);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        opened(MyVIPActivity.class);
        click(set, R.id.ll_btn);
        toasted("保存成功");
        String saved = post("/api/Account/getsetting", "uid", uid("13950000281"));
        for (String kv : new String[]{"\"juli\":50", "\"zidong\":1", "\"sex\":2", "\"friendmd\":\"2\""})
            assertTrue(saved, saved.contains(kv));
    }

    private Activity myEvents(String mobile) throws Exception {
        click(tabFive(mobile), R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_hdgl);
        return next(ActivityManagementListActivity.class);
    }

    private static final String PIC = "http://images.example/static/act1.png";

    /** An event by this owner starting in three days, with one picture; its id. */
    private static String event(String owner, String name, String type, String price, String idcardtype) throws Exception {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        String body = post("/api/Account/createactive", "uid", uid(owner), "name", name, "activitype_id", type, "price", price,
                "idcardtype", idcardtype, "address", "北京市朝阳区朝阳公园", "dizhi", "朝阳公园", "province", "北京市", "city", "北京市",
                "county", "朝阳区", "starttime", start, "bmtime", start, "tkrule", "1", "num", "10", "content", name + "的内容",
                "adds", "", "types", "2", "images", PIC);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("content").get("id").getAsString();
    }

    /** Long-presses the list row that shows the text. */
    private void hold(Activity a, String text) {
        View v = waitFor(() -> find(a.getWindow().getDecorView(), text));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j9_anEventCreatedWithTwoPicturesShowsNearbyInDetailsAndMyEventsAndGetsSignUps() throws Exception {
        String me = "13950000211", fan = "13950000212";
        openEventCreation();
        MainActivity main = tabFive(me);
        click(main, R.id.tv_two);
        Activity list = next(PeripheralActivitiesListActivity.class);
        click(list, R.id.tv_right);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        Activity form = next(CreateActivitysActivity.class);
        stepOne(form, "周末徒步J9", "0");
        picture(form, "j9a.png");
        picture(form, "j9b.png");
        type(form, R.id.et_content, "一起去爬山");
        click(form, R.id.tv_yuedu);
        click(form, R.id.tv_step8);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        Intent done = opened(EventDetailsSuccessActivity.class);
        assertEquals("2", done.getStringExtra("type"));
        Rec event = backend.row("event", done.getStringExtra("id"));
        assertEquals("周末徒步J9", event.s("name"));
        assertEquals("3", event.s("activitype_id"));
        assertEquals(2, last("/api/Account/createactive").files("files").size());
        // Nearby, under its type, and its details with both pictures.
        tap(list, "户外");
        tap(list, "周末徒步J9");
        EventDetailsActivity details = next(EventDetailsActivity.class);
        waitFor(() -> shown(details, "一起去爬山"));
        assertEquals(2, ((ViewPager) details.findViewById(R.id.vp)).getAdapter().getCount());
        // In my events; a sign-up reaches the organiser's list.
        register(fan, "secret");
        post("/api/Account/bmactivity", "uid", uid(fan), "id", event.s("id"));
        click(main, R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_hdgl);
        Activity mine = next(ActivityManagementListActivity.class);
        tap(mine, "周末徒步J9");
        click(next(ManagementDetailsActivity.class), R.id.ll_number);
        Activity signed = next(MyGoodFriendListActivity.class);
        waitFor(() -> shown(signed, backend.userByMobile(fan).s("nickname")));
    }

    @Test
    public void eventCreationChecks() throws Exception {
        MainActivity main = tabFive("13950000221");
        click(main, R.id.tv_two);
        click(next(PeripheralActivitiesListActivity.class), R.id.tv_right);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        opened(MyVIPActivity.class);
        openEventCreation();
        click(main, R.id.tv_two);
        click(next(PeripheralActivitiesListActivity.class), R.id.tv_right);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        Activity form = next(CreateActivitysActivity.class);
        click(form, R.id.tv_step3);
        toasted("请输入活动主题");
        stepOne(form, "无图活动", "0");
        toasted("活动人数不能为0");
        type(form, R.id.et_number, "8");
        click(form, R.id.tv_step3);
        type(form, R.id.et_content, "没有图片");
        click(form, R.id.tv_step8);
        toasted("请确认已阅读并同意《活动协议》后继续");
        click(form, R.id.tv_yuedu);
        click(form, R.id.tv_step8);
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
        toasted("创建失败,再次提交");
        assertTrue(backend.rows("event").stream().noneMatch(e -> e.s("name").equals("无图活动")));
    }

    private Activity events(String mobile) throws Exception {
        click(tabFive(mobile), R.id.tv_two);
        return next(PeripheralActivitiesListActivity.class);
    }

    /** Fills step one (type 户外, the first region and dates, free, refund at any time, anyone) and goes on. */
    private void stepOne(Activity form, String title, String count) {
        type(form, R.id.et_title, title);
        choose(form, R.id.tv_type, "户外");
        choose(form, R.id.tv_city, "");
        type(form, R.id.et_adress, "奥林匹克公园");
        choose(form, R.id.tv_stime, "");
        choose(form, R.id.tv_etime, "");
        type(form, R.id.et_money, "0");
        choose(form, R.id.tv_tuikuan, "活动开始前可随时退款");
        choose(form, R.id.tv_rentype, "任何人");
        type(form, R.id.et_number, count);
        click(form, R.id.tv_step3);
    }

    /** Acts as the picker and the crop screen: a picture written to the cache dir is picked and cropped. */
    private void picture(Activity form, String name) throws Exception {
        File f = new File(form.getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(form, R.id.tv_add);
        Intent pick = opened(MatisseActivity.class);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(f))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(f.getPath()))));
        Intent crop = opened(ClipImageActivity1.class);
        Activity clip = start(crop);
        click(clip, R.id.tv_ok);
        shadowOf(form).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    /** Lifts the server's restriction on creating events (seed: status "2", VIP and real name only) for this test. */
    private void openEventCreation() throws Exception {
        JsonObject set = seed().getAsJsonObject("huodongset");
        eventStatus = set.get("status").getAsString();
        set.addProperty("status", "1");
    }

    private String eventStatus;

    @After
    public void restoreEventCreation() throws Exception {
        if (eventStatus != null) seed().getAsJsonObject("huodongset").addProperty("status", eventStatus);
    }

    private static JsonObject seed() throws Exception {
        Field f = Backend.class.getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(backend);
    }

    /** Opens the picker from the trigger until it lists the label, picks it and confirms ("" takes the first entries). */
    private void choose(Activity a, int trigger, String label) {
        waitFor(() -> {
            click(a, trigger);
            View picker = sheet(R.id.btnSubmit);
            NumberPicker wheel = picker.findViewById(R.id.options1);
            int i = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
            if (!label.isEmpty() && i < 0) {
                click(picker, R.id.btnCancel);
                return false;
            }
            wheel.setValue(Math.max(i, 0));
            click(picker, R.id.btnSubmit);
            return true;
        });
    }

    private Activity rooms(String mobile) throws Exception {
        click(tabFive(mobile), R.id.tv_one);
        return next(ChatRoomListActivity.class);
    }

    private static String room(String owner, String name, String label, String lock, String price) throws Exception {
        String qun = "g" + Math.abs(name.hashCode());
        post("/api/Account/create_qun", "uid", uid(owner), "name", name, "label", label, "qun_id", qun, "is_lock", lock,
                "price", price, "guize", "文明聊天", "etime", "7天", "days", "7", "is_shenhe", "2");
        return qun;
    }

    private MainActivity tabFive(String mobile) throws Exception {
        MainActivity main = startLoggedIn(mobile);
        click(main, R.id.tv_tab_five);
        return main;
    }

    /** The requests to this path sent for this user. */
    private static List<Req> mine(String path, String mobile) {
        List<Req> out = new java.util.ArrayList<>();
        for (Req r : backend.requests(path)) if (r.p("uid").equals(uid(mobile))) out.add(r);
        return out;
    }

    /** The last request to this path. */
    private static Req last(String path) {
        List<Req> all = backend.requests(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The intent of the screen the app starts next, without starting it. */
    private Intent opened(Class<? extends Activity> cls) {
        return waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(cls.getName()) ? i : null;
        });
    }

    /** The popup shown that holds the view id. */
    private View popup(int id) {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null ? p.getContentView() : null;
        });
    }

    /** The dialog shown that holds the view id. */
    private View sheet(int id) {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d.getWindow().getDecorView() : null;
        });
    }

    private void toasted(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Taps the item of a list or grid that shows the text. */
    private void pick(View list, String text) {
        AdapterView<?> av = (AdapterView<?>) list;
        for (int i = 0; i < av.getAdapter().getCount(); i++) {
            View item = av.getAdapter().getView(i, null, av);
            View v = find(item, text);
            if (v != null) {
                press(v);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Taps the clickable view that shows the text. */
    private void tap(Activity a, String text) {
        press(waitFor(() -> find(a.getWindow().getDecorView(), text)));
    }

    private static void press(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
