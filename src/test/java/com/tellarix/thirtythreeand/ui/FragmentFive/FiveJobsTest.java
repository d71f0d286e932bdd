/*
 * Covers tab five and the match filter through the real screens: browsing, searching and entering
 * chat rooms, buying a ticket, creating rooms, and browsing, following, joining, creating, editing
 * and deleting events. Setup goes straight to the backend over HTTP (users registered with
 * password "secret", rooms, events, blacklists). The screens are then reached from the launcher
 * through startLoggedIn. The backend starts once per class, so each test uses its own phone
 * numbers and a name prefix (J1, J2, ...). That way the rows and requests one test finds are its
 * own. Results are read from backend rows and recorded requests, from intents the app starts, and
 * from toasts.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.ChatRoomListActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList.SearchRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.CreateActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.EditActivitysActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateAtypeActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsSuccessActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.SearchPeriPheraActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ActivityManagementListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity1;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.MyGoodFriendListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import backend.Backend.Rec;
import backend.Req;

/** Tab 5 (chat rooms and events) and the match filter, from the start through the real screens. */
public class FiveJobsTest extends AppTestBase {
    /**
     * The image URL given to every event created through the API. editRepublishesTheEvent expects
     * it back unchanged.
     */
    private static final String PIC = "http://images.example/static/act1.png";
    /**
     * The toast the room form shows after a submit is accepted, used as the success signal.
     */
    private static final String REVIEW = "您创建的聊天室会在48小时内审核，审核结果会通知您";

    @Test
    public void browsesRoomsByLabel() throws Exception {
        users("13950000111");
        // Three rooms under one label and two under another, so filtering must hide the second
        // group and show the whole first.
        for (String name : new String[]{"J1情a", "J1情b", "J1情c"}) room("13950000111", name, "情感", "0", "");
        room("13950000111", "J1音乐", "音乐", "0", "");
        room("13950000111", "J1音乐b", "音乐", "0", "");
        Activity list = rooms("13950000112");
        // Before any filter, rooms of both labels and the label tag are on screen.
        waitFor(() -> shown(list, "J1音乐") && shown(list, "#情感"));
        label(list, "情感");
        waitFor(() -> !shown(list, "J1音乐") && shown(list, "J1情a") && shown(list, "J1情c"));
        // tv_left brings the other label's rooms back.
        click(list, R.id.tv_left);
        waitFor(() -> shown(list, "J1音乐"));
    }

    @Test
    public void searchesRooms() throws Exception {
        users("13950000121");
        // room returns the group id it made up, which the chat screen must receive as its
        // conversation id.
        String qun = room("13950000121", "J2搜索", "交友", "0", "");
        click(rooms("13950000122"), R.id.tv_title);
        SearchRoomActivity search = next(SearchRoomActivity.class);
        submit(search, R.id.tv_right, "搜索内容不能为空");
        type(search, R.id.et_phone, "J2搜索");
        click(search, R.id.tv_right);
        tap(search, "J2搜索");
        assertEquals(qun, chat());
    }

    @Test
    public void entersFreeAndPrivateRoomsNotWhenBlacklisted() throws Exception {
        // owner makes three rooms, and blocker owns a fourth and blacklists me. Each entry rule is
        // then seen by the same user.
        String owner = "13950000131", blocker = "13950000133", me = "13950000132";
        users(owner, blocker, me);
        String free = room(owner, "J3免费", "游戏", "0", "");
        room(owner, "J3私密", "游戏", "1", "");
        String invited = room(owner, "J3受邀", "游戏", "1", "");
        // me is added to the invited room beforehand, so entering it opens the chat without the
        // private-room sheet.
        post("/api/Account/add_insert_qun", "uid", uid(me), "qun_id", invited);
        String barred = room(blocker, "J3拉黑", "游戏", "0", "");
        post("/api/Account/doblack", "uid", uid(blocker), "uid2", uid(me));
        Activity list = rooms(me);
        tap(list, "J3免费");
        assertEquals(free, chat());
        // Entering a free room sends exactly one add_qun_user request for me and makes me a group
        // member.
        waitFor(() -> mine("/api/account/add_qun_user", me).size() == 1);
        assertTrue(member(free, me));
        tap(list, "J3私密");
        // The private room not yet joined shows a sheet, and confirming it opens the owner's
        // profile with the owner's uid.
        click(sheet(R.id.confirm_btn), R.id.confirm_btn);
        assertEquals(uid(owner), opened(UserInformationActivity.class).getStringExtra("Id"));
        tap(list, "J3受邀");
        assertEquals(invited, chat());
        tap(list, "J3拉黑");
        toasted("您已被群主拉黑，无法进入此聊天室");
        SearchRoomActivity search = search(list, "J3拉黑");
        // The same text was already toasted from the list, and showedToast would match that old
        // toast, so only a higher count proves the search screen refused as well.
        int toasts = ShadowToast.shownToastCount();
        tap(search, "J3拉黑");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("您已被群主拉黑，无法进入此聊天室", ShadowToast.getTextOfLatestToast());
        assertFalse(member(barred, me));
    }

    @Test
    public void aBlacklistedUsersTapOnASearchedRoomLeavesNoLoadingDialog() throws Exception {
        String owner = "13950000291", me = "13950000292";
        users(owner, me);
        room(owner, "J12拉黑", "游戏", "0", "");
        post("/api/Account/doblack", "uid", uid(owner), "uid2", uid(me));
        tap(search(rooms(me), "J12拉黑"), "J12拉黑");
        toasted("您已被群主拉黑，无法进入此聊天室");
        assertNoLoadingDialog();
    }

    @Test
    public void aRefusedRoomSearchSaysWhyAndHidesTheLoadingDialog() throws Exception {
        String me = "13950000301";
        users(me);
        search(rooms(me), "  "); // blank, which the server refuses
        toasted("搜索内容不能为空");
        assertNoLoadingDialog();
    }

    /** Opens room search from the room list and searches for text. */
    private SearchRoomActivity search(Activity list, String text) {
        click(list, R.id.tv_title);
        SearchRoomActivity search = next(SearchRoomActivity.class);
        type(search, R.id.et_phone, text);
        click(search, R.id.tv_right);
        return search;
    }

    private static void assertNoLoadingDialog() {
        // Idles first so a pending dismiss runs before the latest dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the loading dialog is left showing", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buysATicketFromTheBalanceWeChatAndAlipayStayUnpaid() throws Exception {
        String me = "13950000142";
        users("13950000141", me);
        // A balance of 100.00 pays a 9.90 ticket and leaves 90.10.
        backend.set("user", uid(me), "balance", "100.00");
        // Lock 2 with a price makes a ticket room.
        String qun = room("13950000141", "J4门票", "美食", "2", "9.90");
        Activity list = rooms(me);
        tap(list, "J4门票");
        View ticket = popup(R.id.tv_yuedu);
        click(ticket, R.id.tv_confirm);
        // Confirming before ticking the agreement is refused.
        toasted("请确认已阅读并同意《门票聊天室协议》后继续");
        View sheet = buy(ticket, R.id.rel_zfb);
        click(sheet, R.id.rel_wecat);
        toasted("系统没有检测到您的微信账户");
        click(sheet, R.id.rel_zfb);
        // This pay method fails and leaves an order with status 0, and no group membership.
        toasted("支付失败");
        assertEquals("0", row("order", "uid", uid(me)).s("status"));
        assertFalse(member(qun, me));
        tap(list, "J4门票");
        // rel_yl pays from the balance: the chat opens, the balance drops from 100.00 to 90.10 and
        // me joins the group.
        click(buy(popup(R.id.tv_yuedu), R.id.rel_yl), R.id.rel_yl);
        assertEquals(qun, chat());
        toasted("支付完成");
        assertEquals("90.10", backend.row("user", uid(me)).s("balance"));
        assertTrue(member(qun, me));
        tap(list, "J4门票");
        assertEquals(qun, chat());
        // The third tap goes straight into the chat. Only the two purchase attempts sent
        // create_chat_order, so a member is not charged again.
        assertEquals(2, mine("/api/Account/create_chat_order", me).size());
    }

    @Test
    public void createdRoomShowsUnderItsLabelAndOpensAsGroupChat() throws Exception {
        String me = "13950000161";
        users(me);
        // hytime far in the future makes the backend treat the user as a member. user_vip is set
        // on the device as well.
        backend.set("user", uid(me), "hytime", "2099-12-31");
        Activity list = rooms(me);
        SpUtils.putString("user_vip", "1");
        click(list, R.id.ll_btn2);
        click(next(CreateAtypeActivity.class), R.id.ordinary_chat_room);
        CreateChatRoomActivity form = next(CreateChatRoomActivity.class);
        // The label grid is loaded from the server and must have items before pick can find one.
        waitFor(() -> ((AdapterView<?>) form.findViewById(R.id.send_gridview)).getCount() > 0);
        submit(form, R.id.tv_login, "请输入聊天室主题");
        type(form, R.id.et_content, "J5新建");
        pick(form.findViewById(R.id.send_gridview), "读书");
        submit(form, R.id.tv_login, REVIEW);
        Rec room = row("room", "name", "J5新建");
        assertEquals("读书", room.s("label"));
        // An ordinary room is stored with is_lock 0.
        assertEquals("0", room.s("is_lock"));
        label(list, "读书");
        tap(list, "J5新建");
        assertEquals(room.s("qun_id"), chat());
    }

    @Test
    public void roomCreationNeedsVipTicketRoomNeedsRealNameAndFields() throws Exception {
        String me = "13950000171";
        // The user is not registered with users() here, because rooms goes through startLoggedIn,
        // which registers.
        Activity list = rooms(me);
        click(list, R.id.ll_btn2);
        confirm();
        // Without membership, confirming the prompt opens the VIP screen instead of the room
        // types.
        opened(MyVIPActivity.class);
        backend.set("user", uid(me), "hytime", "2099-12-31");
        SpUtils.putString("user_vip", "1");
        click(list, R.id.ll_btn2);
        CreateAtypeActivity types = next(CreateAtypeActivity.class);
        click(types, R.id.ticket_chat_room);
        confirm();
        // A ticket room also needs real-name verification, so confirming opens that screen until
        // is_rz is 1.
        opened(RealAuthenticationActivity.class);
        backend.set("user", uid(me), "is_rz", "1");
        click(types, R.id.ticket_chat_room);
        CreateChatRoomActivity form = next(CreateChatRoomActivity.class);
        type(form, R.id.et_content, "J5门票");
        submit(form, R.id.tv_login, "请确认已阅读并同意《门票聊天室协议》后继续");
        click(form, R.id.tv_yuedu);
        submit(form, R.id.tv_login, "请选择有效期");
        choose(form, R.id.et_content_time, "30天");
        submit(form, R.id.tv_login, "请输入门票价格");
        type(form, R.id.et_content_mp, "05");
        // 05, with a leading zero, is refused as a price, while 9.9 is then accepted.
        submit(form, R.id.tv_login, "输入门票价格错误");
        type(form, R.id.et_content_mp, "9.9");
        submit(form, R.id.tv_login, "请输入聊天室规则");
        type(form, R.id.et_gz, "只聊美食");
        submit(form, R.id.tv_login, REVIEW);
        Rec room = row("room", "name", "J5门票");
        // Stored as lock 2, price 9.9, 30 days from the 30天 choice, and the rules text.
        assertEquals(Arrays.asList("2", "9.9", "30", "只聊美食"),
                Arrays.asList(room.s("is_lock"), room.s("price"), room.s("days"), room.s("guize")));
    }

    @Test
    public void browsesNearbyEventsByTag() throws Exception {
        users("13950000231");
        event("13950000231", "J6夜局", "1", "0", "1");
        // Types 1 and 4. The list first shows only the type 1 event, and the 桌游 tag swaps it for
        // the type 4 one.
        String game = event("13950000231", "J6卡坦", "4", "0", "1");
        Activity list = events("13950000232");
        waitFor(() -> shown(list, "J6夜局"));
        assertFalse(shown(list, "J6卡坦"));
        tap(list, "桌游");
        waitFor(() -> shown(list, "J6卡坦") && !shown(list, "J6夜局"));
        tap(list, "J6卡坦");
        assertEquals(game, opened(EventDetailsActivity.class).getStringExtra("Activitype_id"));
    }

    @Test
    public void searchesEvents() throws Exception {
        users("13950000241");
        String film = event("13950000241", "J7观影", "6", "0", "1");
        click(events("13950000242"), R.id.tv_search);
        Activity search = next(SearchPeriPheraActivity.class);
        submit(search, R.id.tv_right, "搜索内容不能为空");
        type(search, R.id.et_phone, "J7观");
        click(search, R.id.tv_right);
        tap(search, "J7观影");
        assertEquals(film, opened(EventDetailsActivity.class).getStringExtra("Activitype_id"));
    }

    @Test
    public void followsSignsUpAndPaysMembersOnlyRefused() throws Exception {
        String org = "13950000251", me = "13950000252";
        users(org, me);
        backend.set("user", uid(me), "balance", "100.00");
        String paid = event(org, "J8陶艺", "5", "20", "1");
        // A paid event with idcardtype 1 and a free one with idcardtype 2. Signing up for the
        // second leads to the VIP prompt.
        event(org, "J8沙龙", "5", "0", "2");
        Activity list = events(me);
        // Both events are type 5, listed under the 读书 tag.
        tap(list, "读书");
        Activity details = details(list, "J8陶艺");
        submit(details, R.id.tv_btn, "关注成功");
        // Following stores an event_follow row whose to is the event. A second tap removes that
        // row.
        assertEquals(paid, row("event_follow", "uid", uid(me)).s("to"));
        submit(details, R.id.tv_btn, "已取消关注");
        assertNull(row("event_follow", "uid", uid(me)));
        submit(details, R.id.tv_login, "请确认已阅读并同意《活动报名须知》后继续");
        click(details, R.id.ll_xieyi);
        click(details, R.id.tv_login);
        click(sheet(R.id.rel_yl), R.id.rel_yl);
        assertEquals("0", opened(EventDetailsSuccessActivity.class).getStringExtra("type"));
        // 20 is taken from 100.00, leaving 80.00, and the success screen gets type 0.
        assertEquals("80.00", backend.row("user", uid(me)).s("balance"));
        assertEquals("1", row("order", "event", paid).s("status"));
        Activity salon = details(list, "J8沙龙");
        click(salon, R.id.ll_xieyi);
        click(salon, R.id.tv_login);
        confirm();
        opened(MyVIPActivity.class);
        // Only the paid event's signup reached bmactivity; the members-only one stopped at the
        // prompt.
        assertEquals(1, mine("/api/Account/bmactivity", me).size());
    }

    @Test
    public void eventWithTwoPicturesShowsNearbyInDetailsAndMyEvents() throws Exception {
        String me = "13950000211", fan = "13950000212";
        MainActivity main = tabFive(me);
        click(main, R.id.tv_two);
        // opened only reads the intent without starting it, so the list is built here and kept as
        // a controller for pause and resume.
        ActivityController<PeripheralActivitiesListActivity> screen =
                Robolectric.buildActivity(PeripheralActivitiesListActivity.class, opened(PeripheralActivitiesListActivity.class)).setup();
        Activity list = screen.get();
        // Rule 2 while the user is neither member nor real-named; confirming leads to the VIP
        // screen.
        create(list, "2");
        opened(MyVIPActivity.class);
        backend.set("user", uid(me), "hytime", "2099-12-31"); // a member now, as a VIP purchase leaves the user
        SpUtils.putString("user_vip", "1");
        // Pausing and resuming the list lets statusId change, and create waits for that change
        // before tapping.
        screen.pause().resume();
        create(list, "2");
        opened(RealAuthenticationActivity.class);
        backend.set("user", uid(me), "is_rz", "1"); // and real-named
        screen.pause().resume();
        create(list, "1");
        Activity form = next(CreateActivitysActivity.class);
        submit(form, R.id.tv_step3, "请输入活动主题");
        stepOne(form, "J9徒步", "0");
        // A count of 0 is refused when step one is left.
        toasted("活动人数不能为0");
        type(form, R.id.et_number, "10");
        click(form, R.id.tv_step3);
        type(form, R.id.et_content, "一起去爬山");
        submit(form, R.id.tv_step8, "请确认已阅读并同意《活动协议》后继续");
        click(form, R.id.tv_yuedu);
        publish(form);
        // Publishing without a picture fails with a toast asking to submit again.
        toasted("创建失败,再次提交");
        picture(form, "j9a.png");
        picture(form, "j9b.png");
        publish(form);
        Intent done = opened(EventDetailsSuccessActivity.class);
        Rec event = backend.row("event", done.getStringExtra("id"));
        // The 户外 type is stored as activitype_id 3.
        assertEquals(Arrays.asList("J9徒步", "3"), Arrays.asList(event.s("name"), event.s("activitype_id")));
        // Both pictures went up as parts named files in one createactive request.
        assertEquals(2, last("/api/Account/createactive").files("files").size());
        tap(list, "户外");
        Activity details = details(list, "J9徒步");
        assertEquals(2, ((ViewPager) details.findViewById(R.id.vp)).getAdapter().getCount());
        users(fan);
        // A second user signs up through the API, so the sign-up list has a nickname to show.
        post("/api/Account/bmactivity", "uid", uid(fan), "id", event.s("id"));
        click(main, R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_hdgl);
        tap(next(ActivityManagementListActivity.class), "J9徒步");
        click(next(ManagementDetailsActivity.class), R.id.ll_number);
        Activity signed = next(MyGoodFriendListActivity.class);
        waitFor(() -> shown(signed, backend.userByMobile(fan).s("nickname")));
    }

    @Test
    public void editRepublishesTheEvent() throws Exception {
        String org = "13950000261";
        users(org);
        event(org, "J10旧", "3", "30", "1");
        tap(myEvents(org), "J10旧");
        click(next(ManagementDetailsActivity.class), R.id.tv_right);
        Activity edit = next(EditActivitysActivity.class);
        // Waits until the stored title has loaded into the form, so typing replaces it rather than
        // being overwritten.
        waitFor(() -> ((TextView) edit.findViewById(R.id.et_title)).getText().toString().equals("J10旧"));
        type(edit, R.id.et_title, "J10新");
        // Empty labels keep the first dates the pickers offer.
        choose(edit, R.id.tv_stime, "");
        choose(edit, R.id.tv_etime, "");
        click(edit, R.id.tv_step3);
        click(edit, R.id.tv_yuedu);
        publish(edit);
        Rec again = backend.row("event", opened(EventDetailsSuccessActivity.class).getStringExtra("id"));
        assertEquals(Arrays.asList("J10新", "30"), Arrays.asList(again.s("name"), again.s("price")));
        // With no new picture, the stored image list still holds exactly the original URL.
        assertEquals(Collections.singletonList(PIC), again.get("images"));
    }

    @Test
    public void deletesARefusedEventAndUnfollows() throws Exception {
        String org = "13950000271", other = "13950000272";
        users(org, other);
        String refused = event(org, "J11拒", "3", "0", "1");
        // is_shenhe 2 puts the event in the refused state that the test name describes; the
        // organizer then deletes it.
        backend.set("event", refused, "is_shenhe", "2");
        String theirs = event(other, "J11关注", "3", "0", "1");
        post("/api/Secondary/guanzu", "uid", uid(org), "activity_id", theirs);
        Activity mine = myEvents(org);
        // A long press asks for confirmation, and confirming removes the event from both the
        // backend and the list.
        hold(mine, "J11拒");
        confirm();
        waitFor(() -> backend.row("event", refused) == null && !shown(mine, "J11拒"));
        // tv_th shows followed events, where the same gesture unfollows but leaves the event in
        // place.
        click(mine, R.id.tv_th);
        hold(mine, "J11关注");
        confirm();
        waitFor(() -> row("event_follow", "uid", uid(org)) == null);
        assertNotNull(backend.row("event", theirs));
    }

    @Test
    public void savesTheMatchFilter() throws Exception {
        MainActivity main = startLoggedIn("13950000281");
        click(main, R.id.iv_set);
        // Opens the settings menu popup and presses the entry that shows this text.
        press(find(popup(R.id.ll_list), "推送设置"));
        Activity set = next(SetSearchActivity.class);
        waitFor(() -> ((AdapterView<?>) set.findViewById(R.id.slv_friend)).getCount() > 0);
        pick(set.findViewById(R.id.sgv_grid1), "女士");
        pick(set.findViewById(R.id.slv_friend), "交朋友");
        click(set, R.id.iv_juli);
        ((SeekBar) set.findViewById(R.id.sb_juli)).setProgress(50);
        // is_lock needs membership, and confirming opens the VIP screen. The saved values below
        // still include zidong 1 and the distance of 50.
        click(set, R.id.is_lock);
        confirm();
        opened(MyVIPActivity.class);
        submit(set, R.id.ll_btn, "保存成功");
        String saved = post("/api/Account/getsetting", "uid", uid("13950000281"));
        // sex 2 follows from the 女士 choice and friendmd "2" from 交朋友.
        for (String kv : new String[]{"\"juli\":50", "\"zidong\":1", "\"sex\":2", "\"friendmd\":\"2\""})
            assertTrue(saved, saved.contains(kv));
    }

    // ---- the way in, and what the tests set up on the backend ----

    private MainActivity tabFive(String mobile) throws Exception {
        // Each call logs in a new session from the launcher, so every test starts from a fresh
        // main screen.
        MainActivity main = startLoggedIn(mobile);
        click(main, R.id.tv_tab_five);
        return main;
    }

    private Activity rooms(String mobile) throws Exception {
        click(tabFive(mobile), R.id.tv_one);
        return next(ChatRoomListActivity.class);
    }

    private Activity events(String mobile) throws Exception {
        click(tabFive(mobile), R.id.tv_two);
        return next(PeripheralActivitiesListActivity.class);
    }

    private Activity myEvents(String mobile) throws Exception {
        click(tabFive(mobile), R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_hdgl);
        return next(ActivityManagementListActivity.class);
    }

    private Activity details(Activity list, String name) {
        tap(list, name);
        Activity details = next(EventDetailsActivity.class);
        waitFor(() -> shown(details, name));
        return details;
    }

    /**
     * chatType 2 is expected for a room. The conversation id returned is the room's qun_id.
     */
    private String chat() {
        Activity chat = next(PersonalChatRoomActivity.class);
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        return chat.getIntent().getStringExtra("conversationId");
    }

    /**
     * Waits until the app has requested lt_list with this label, so what the list shows next is
     * the filtered result.
     */
    private void label(Activity list, String label) {
        click(list, R.id.ll_btn1);
        View labels = popup(R.id.gv_type);
        pick(labels.findViewById(R.id.gv_type), label);
        click(labels, R.id.tv_comfirm);
        waitFor(() -> label.equals(last("/api/account/lt_list").p("label")));
    }

    private static void users(String... mobiles) throws Exception {
        for (String m : mobiles) register(m, "secret");
    }

    private static String room(String owner, String name, String label, String lock, String price) throws Exception {
        // The group id is g followed by the absolute hashCode of the name, so the same name always
        // gives the same id.
        String qun = "g" + Math.abs(name.hashCode());
        post("/api/Account/create_qun", "uid", uid(owner), "name", name, "label", label, "qun_id", qun, "is_lock", lock,
                "price", price, "guize", "文明聊天", "etime", "7天", "days", "7", "is_shenhe", "2");
        return qun;
    }

    /** An event in three days with one picture; its id. */
    private static String event(String owner, String name, String type, String price, String idcardtype) throws Exception {
        // Three days ahead, 3 × 86,400,000 ms after now, as yyyy-MM-dd, used for both start and
        // sign-up deadline.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
        String body = post("/api/Account/createactive", "uid", uid(owner), "name", name, "activitype_id", type, "price", price,
                "idcardtype", idcardtype, "address", "北京市朝阳区朝阳公园", "province", "北京市", "city", "北京市", "county", "朝阳区",
                "starttime", start, "bmtime", start, "tkrule", "1", "num", "10", "content", name, "types", "2", "images", PIC);
        // The new event's id is read from content.id in the JSON reply.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("content").get("id").getAsString();
    }

    /** Waits until the list has the server's rule for creating events ("2": VIP and real name first), taps create and confirms. */
    private void create(Activity list, String rule) {
        waitFor(() -> {
            // statusId is private, so it is read by reflection until it equals the expected rule,
            // which means the server's answer has arrived.
            Field f = PeripheralActivitiesListActivity.class.getDeclaredField("statusId");
            f.setAccessible(true);
            return rule.equals(f.get(list));
        });
        click(list, R.id.tv_right);
        confirm();
    }

    /** Step one: type 户外, the first region, the first start and deadline days, free, refund any time, anyone. */
    private void stepOne(Activity form, String title, String count) {
        // Every picker is set before step three is pressed, so the only missing value is the one
        // the caller leaves out, such as a count of 0.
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

    /** Acts as the picker and the crop screen for a picture written to the cache dir. */
    private void picture(Activity form, String name) throws Exception {
        File f = new File(form.getCacheDir(), name);
        // A blank 60×40 PNG, enough for the crop screen to load and for its size to be checked.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        // Granted up front so no permission request comes between the add button and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(form, R.id.tv_add);
        // Hands the form the picker's result as if one file had been chosen, with both its Uri and
        // its path.
        shadowOf(form).receiveResult(opened(MatisseActivity.class), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(f))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(f.getPath()))));
        // The form then starts the crop screen, which is built here. Its result is passed back to
        // the form the same way.
        Intent crop = opened(ClipImageActivity1.class);
        Activity clip = start(crop);
        Bitmap shown = ((BitmapDrawable) ((ImageView) clip.findViewById(R.id.iv_clip)).getDrawable()).getBitmap();
        assertEquals("60x40", shown.getWidth() + "x" + shown.getHeight()); // the picture, read from its plain path
        click(clip, R.id.tv_ok);
        shadowOf(form).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    // ---- reading and acting on the screens ----

    private static boolean member(String qun, String mobile) {
        EMGroup g = EMClient.getInstance().groupManager().getGroup(qun);
        // A missing group counts as not a member.
        return g != null && g.getMembers().contains(uid(mobile));
    }

    private static Rec row(String table, String key, String value) {
        // The first row whose column equals the value, or null if none does.
        return backend.rows(table).stream().filter(r -> r.s(key).equals(value)).findFirst().orElse(null);
    }

    private static List<Req> mine(String path, String mobile) {
        // Requests to the path whose uid parameter is this user's.
        return backend.requests(path).stream().filter(r -> r.p("uid").equals(uid(mobile))).collect(Collectors.toList());
    }

    private static Req last(String path) {
        List<Req> all = backend.requests(path);
        // Throws if no request was made to the path.
        return all.get(all.size() - 1);
    }

    /** The intent of the screen the app starts next, without starting it. */
    private Intent opened(Class<? extends Activity> cls) {
        return waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while waiting.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(cls.getName()) ? i : null;
        });
    }

    private View popup(int id) {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Accepts the latest popup only if it is showing and contains the id, so a popup left
            // from an earlier step is waited past.
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null ? p.getContentView() : null;
        });
    }

    private View sheet(int id) {
        return waitFor(() -> {
            // Same rule for dialogs; the decor view is returned so click can search all of it.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d.getWindow().getDecorView() : null;
        });
    }

    /** Ticks the ticket agreement, confirms, and gives the pay sheet. */
    private View buy(View ticket, int id) {
        click(ticket, R.id.tv_yuedu);
        click(ticket, R.id.tv_confirm);
        return sheet(id);
    }

    private void publish(Activity form) {
        click(form, R.id.tv_step8);
        confirm();
    }

    /** Confirms the popup shown. */
    private void confirm() {
        click(popup(R.id.tv_confirm), R.id.tv_confirm);
    }

    private void toasted(String text) {
        // showedToast matches any toast shown during the test, not only the latest.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    private void submit(Activity a, int id, String toast) {
        click(a, id);
        toasted(toast);
    }

    /** Opens the picker until it lists the label, picks it ("" keeps the first entries) and confirms. */
    private void choose(Activity a, int trigger, String label) {
        // Each round reopens the picker. If the first wheel lacks the label, the picker is
        // cancelled and tried again. With "", indexOf gives -1, the wheel is set to 0 and the
        // first entry is submitted.
        waitFor(() -> {
            click(a, trigger);
            View picker = sheet(R.id.btnSubmit);
            NumberPicker wheel = picker.findViewById(R.id.options1);
            int i = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
            boolean listed = label.isEmpty() || i >= 0;
            wheel.setValue(Math.max(i, 0));
            click(picker, listed ? R.id.btnSubmit : R.id.btnCancel);
            return listed;
        });
    }

    /** Taps the item of a list or grid that shows the text. */
    private void pick(View list, String text) {
        AdapterView<?> av = (AdapterView<?>) list;
        // Builds each item's view from the adapter and presses the first that contains the text.
        // It throws if none does.
        for (int i = 0; i < av.getAdapter().getCount(); i++) {
            View v = find(av.getAdapter().getView(i, null, av), text);
            if (v != null) {
                press(v);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private void tap(Activity a, String text) {
        press(waitFor(() -> find(a.getWindow().getDecorView(), text)));
    }

    private void hold(Activity a, String text) {
        View v = waitFor(() -> find(a.getWindow().getDecorView(), text));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        // EditTexts are skipped, so text just typed into a search field never counts as shown.
        // Matching is by substring, so J2搜索 also finds a row whose text holds more than that.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
