/*
 * Robolectric tests that drive the app's chat tab from start to end, running the real activities
 * against a shared `backend` object that records every request. Each test creates its users and
 * rooms with posts to that backend, makes messages arrive by saving them straight into the IM chat
 * manager, and then taps through the screens. It checks both the requests the backend recorded and
 * the messages the IM client stored. The helpers find views by their exact shown text, climb to
 * the nearest clickable ancestor, and idle the main looper after each tap, so the handlers a tap
 * posts have run before the next step or assertion.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.hyphenate.easeui.av.HbActivity;
import com.hyphenate.easeui.av.VideoCallActivity;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.modules.chat.EaseEmojiconMenu;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.db.SetExperProcessDao;
import com.tellarix.thirtythreeand.db.SetUpProcessDao;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.YinyongActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.ZhuanFaActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.ZhuanFaActivitydx;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.SystemInformsListActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing.ExpressionListActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.TransferActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.transfer.TransferDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivitys;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc2.RtcEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Each test uses its own mobile numbers, so the users and rooms created in one test never share an
 * id with those of another.
 */
public class ChatJobsTest extends AppTestBase {

    @Test
    public void tabThreeListsTheChatWhereTextAndImageAreSentAndReceived() throws Exception {
        // Two peers send direct messages, and the third user owns a free room (lock "0") whose
        // group message arrives only during the burst below.
        String peer = user("13930000002", "小乙"), friend = user("13930000003", "小甲"), owner = user("13930000004", "书友");
        String qun = room(owner, "新书群", "0", "");
        MainActivity main = startLoggedIn("13930000001");
        // Both peers already have conversations before tab 3 opens, so the burst changes existing
        // rows as well as adding the room's row.
        receive(peer, "早");
        receive(friend, "早");
        click(main, R.id.tv_tab_three);
        settle();
        // A burst: each message reloads the list, and the answers all come before their loads run.
        int asked = backend.requests("/api/account/getmessage").size();
        receive(peer, "你好呀");
        receive(friend, "在吗");
        // A group message in the new room gives the list a third conversation, whose title must
        // come from the room's details.
        EMMessage in = message(EMMessage.createReceiveMessage(EMMessage.Type.TXT), owner, qun, "新书到了");
        in.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(in);
        while (backend.requests("/api/account/getmessage").size() < asked + 3) Thread.sleep(5);
        Thread.sleep(200);
        // While this thread holds the backend's monitor, any backend work that also synchronizes
        // on it must wait until the queued main-looper tasks have run.
        synchronized (backend) { // the new room's name comes after the loads have handed on their lists
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> row(main, "新书群"));
        settle();
        // Three rows means the overlapping reloads left exactly one row for each peer and one for
        // the room, with none duplicated or lost.
        assertEquals(3, ((RecyclerView) row(main, "新书群").getParent()).getAdapter().getItemCount());
        tap(main, "新书到了");
        // The room id doubles as the IM group id, so tapping the room's digest opens the chat with
        // that id as its conversation.
        assertEquals(qun, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        View row = row(main, "小乙");
        // The peer's row shows the latest text and an unread count of 2: the earlier greeting and
        // this message, both received before the chat was opened.
        assertEquals("你好呀 2", text(row, R.id.tv_content) + " " + text(row, R.id.tv_number));
        tap(main, "你好呀");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        // Opening a direct chat asks the server about this peer, with the peer's uid sent as
        // touid.
        assertTrue(sent("/api/Account/pdlt_condition", "touid", peer));
        receive(peer, "来聊天");
        // A message saved while the chat is open must appear in its list without reopening the
        // chat.
        waitFor(() -> find(decor(chat), "来聊天"));
        say(chat, "在的");
        assertEquals("在的", body(last(peer)));
        pickImage(chat);
        // The image is sent in the background, so this waits until the conversation's last message
        // has image type and then keeps that message.
        EMMessage image = waitFor(() -> last(peer).getType() == EMMessage.Type.IMAGE ? last(peer) : null);
        bubble(chat, image).performClick();
        assertEquals(image.getMsgId(), next(EaseShowBigImageActivity.class).getIntent().getStringExtra("msgId"));
        chat.finish();
        // Reloads the tab one task at a time, checking that the row count never changes, until the
        // peer's row shows the image placeholder.
        reloadLaidOutBetweenTasks(main, "小乙", "[图片]");
        View now = waitFor(() -> "[图片]".equals(text(row(main, "小乙"), R.id.tv_content)) ? row(main, "小乙") : null);
        // The chat was opened and read, so the unread badge of the peer's row is hidden.
        assertEquals(View.GONE, now.findViewById(R.id.tv_number).getVisibility());
    }

    @Test
    public void searchFindsTheContactAndTheMessagesAndOpensTheChatAtTheHit() throws Exception {
        String peer = user("13930000012", "小丙");
        MainActivity main = startLoggedIn("13930000011");
        // Two of the three messages contain the search word, which is why the chat-record entry
        // tapped below reads "2相关聊天记录".
        receive(peer, "周末去爬山");
        receive(peer, "周末见");
        receive(peer, "好的");
        click(main, R.id.tv_tab_three);
        waitFor(() -> row(main, "小丙"));
        click(main, R.id.rel_search);
        IMSearchActivity search = next(IMSearchActivity.class);
        type(search, R.id.et_phone, "周末");
        tap(search, "2相关聊天记录");
        tap(next(IMSearchActivity1.class), "周末见");
        // The chat opens at the tapped hit: its history_msg_id must name the stored message whose
        // body is that hit.
        String at = next(PersonalChatRoomActivity.class).getIntent().getStringExtra("history_msg_id");
        assertEquals("周末见", body(EMClient.getInstance().chatManager().getMessage(at)));
    }

    @Test
    public void aNoticeOfATicketRoomIsPaidFromTheBalanceAndTheRoomJoined() throws Exception {
        // Lock "2" with price "10" makes a ticket room whose entry costs 10.
        String owner = user("13930000022", "群主丁"), qun = room(owner, "付费读书会", "2", "10");
        MainActivity main = startLoggedIn("13930000021");
        String me = uid("13930000021");
        // A follow gives me a notice of another kind, which the assertNull below proves is kept
        // out of this invitation list.
        post("/api/Account/dolike", "uid", owner, "uid2", me); // a notice of the 关注 tab
        // Adding and then removing me makes the backend leave an invitation notice for the room.
        post("/api/Account/add_insert_qun", "qun_id", qun, "uid", me);
        post("/api/account/tuichu_qun", "qun_id", qun, "uid", me);
        // With a balance of 100.00, paying the ticket of 10 leaves 90.00, as asserted at the end.
        backend.set("user", me, "balance", "100.00");
        click(main, R.id.tv_tab_three);
        waitFor(() -> text(main.findViewById(R.id.liner), R.id.tv_content).contains("付费读书会"));
        click(main, R.id.liner);
        SystemInformsListActivity notices = next(SystemInformsListActivity.class);
        tap(notices, "你已被邀请加入聊天室「付费读书会」");
        assertNull(find(decor(notices), "群主丁 关注了你"));
        // The confirm button of the popup opens the payment dialog, and rel_yl there pays from the
        // balance.
        click(popup().getContentView(), R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.rel_yl);
        waitForToast("支付完成");
        assertEquals(qun, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        // The join request is sent after the payment, so it is waited for before the group
        // membership is checked.
        waitFor(() -> sent("/api/account/add_qun_user", "qun_id", qun));
        assertTrue(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(me));
        assertEquals("90.00", backend.row("user", me).s("balance"));
    }

    @Test
    public void cardsInAChatJoinTheRoomAndOpenTheMomentAndTheLink() throws Exception {
        String peer = user("13930000032", "小戊"), qun = room(user("13930000033", "房主"), "户外群", "0", "");
        MainActivity main = startLoggedIn("13930000031");
        // Ext values are JSON texts with single quotes, which org.json's parser accepts as string
        // delimiters.
        receive(peer, "网页链接", "fxurl", "{'title':'好文推荐','titleURl':'http://share.example/a'}");
        receive(peer, "zdyxx", "circle", "{'title':'小戊的动态','circleId':'77','avatar':'','des':'看海'}");
        // The group card's des text becomes the conversation's digest in tab 3, since it is the
        // last message from the peer.
        receive(peer, "zdyxx", "group", "{'title':'户外群','groupId':'" + qun + "','avatar':'','label':'户外','gonggao':'','des':'小戊~快来户外群'}");
        click(main, R.id.tv_tab_three);
        tap(main, "小戊~快来户外群");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        // Tapping the group card joins the room on both the backend and the IM group.
        tap(chat, "户外群");
        waitFor(() -> sent("/api/account/add_qun_user", "qun_id", qun));
        assertTrue(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(uid("13930000031")));
        tap(chat, "小戊的动态");
        assertEquals("77", next(CircleFriendsDetailsActivitys.class).getIntent().getStringExtra("id"));
        // Registers an activity for the browsable VIEW intent of the link; without it the package
        // manager would resolve no activity for that link.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/a")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(browse, browser);
        tap(chat, "好文推荐");
        // The link card must start a VIEW activity whose data is the card's titleURl.
        assertEquals(browse.getData(), shadowOf(chat).getNextStartedActivity().getData());
    }

    @Test
    public void aGroupChatSendsAMentionSetsMyNicknameInTheDetailsAndIsLeft() throws Exception {
        String owner = user("13930000042", "群主己"), qun = room(owner, "夜跑群", "0", "");
        MainActivity main = startLoggedIn("13930000041");
        String me = uid("13930000041");
        post("/api/account/add_qun_user", "qun_id", qun, "uid", me);
        EMClient.getInstance().groupManager().asyncJoinGroup(qun, new EMCallBack() { public void onSuccess() {} public void onError(int c, String e) {} });
        EMMessage in = message(EMMessage.createReceiveMessage(EMMessage.Type.TXT), owner, qun, "今晚八点");
        in.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(in);
        click(main, R.id.tv_tab_three);
        assertEquals("今晚八点", text(waitFor(() -> row(main, "夜跑群")), R.id.tv_content));
        tap(main, "今晚八点");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        // The title gains the member count only after the room's details have loaded, hence the
        // wait.
        waitFor(() -> "夜跑群(2)".equals(text(decor(chat), R.id.tv_title)));
        TextView input = chat.findViewById(R.id.et_sendmessage);
        // Typing "@" opens a member picker dialog; choosing the owner adds the owner to the
        // message's em_at_list attribute.
        input.setText("@");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "群主己");
        input.append("出发");
        click(chat, R.id.btn_send);
        assertEquals(EMMessage.ChatType.GroupChat, last(qun).getChatType());
        assertTrue(last(qun).getStringAttribute("em_at_list", "").contains(owner));
        click(chat, R.id.tv_right);
        tap(popup().getContentView(), "详情");
        ChatRoomDetailActivity detail = next(ChatRoomDetailActivity.class);
        // The details screen is ready once it has asked the backend for the room's info.
        waitFor(() -> sent("/api/account/qun_info", "qun_id", qun));
        click(detail, R.id.ll_nikename);
        // The nickname dialog is a DialogFragment with the tag "tag", and its dialog exists only
        // after the fragment is shown, hence the wait.
        View dialog = waitFor(() -> ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView());
        ((TextView) dialog.findViewById(R.id.et_type)).setText("跑者");
        click(dialog, R.id.tv_evaluation);
        waitForToast("修改成功");
        assertTrue(sent("/api/account/edit_nickname", "name", "跑者"));
        // Leaving is done from the chat's right-hand menu, which is still open under the details
        // screen.
        click(chat, R.id.tv_right);
        tap(popup().getContentView(), "退出聊天室");
        waitForToast("退出聊天室成功！");
        assertTrue(sent("/api/account/tuichu_qun", "uid", me));
        // The exit request must also remove me from the IM group's members.
        assertFalse(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(me));
    }

    @Test
    public void aCallNeedsFriendsThenReachesThePeerAndConnectsOnItsAnswer() throws Exception {
        String peer = user("13930000052", "小庚");
        MainActivity main = startLoggedIn("13930000051");
        String me = uid("13930000051");
        receive(peer, "打个电话?");
        PersonalChatRoomActivity chat = openChat(main, "打个电话?", peer);
        extend(chat, R.string.attach_video);
        // Without a mutual follow, the voice item shows a hint dialog, and its confirm button
        // opens the peer's profile.
        tap(sheet(chat), "语音通话");
        View hint = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("你和对方不是好友关系,不能使用语音视频功能", text(hint, R.id.message));
        click(hint, R.id.confirm_btn);
        assertEquals(peer, next(UserInformationActivity.class).getIntent().getStringExtra("Id"));
        // Mutual follows make the two users friends, and a hytime far in the future is set before
        // the chat is reopened so the call can start.
        post("/api/Account/dolike", "uid", me, "uid2", peer);
        post("/api/Account/dolike", "uid", peer, "uid2", me);
        backend.set("user", me, "hytime", "2099-12-31");
        chat.finish();
        // Reopened so that the chat checks the friendship again, since openChat waits for a new
        // pd_friend request.
        chat = openChat(main, "打个电话?", peer);
        extend(chat, R.string.attach_video);
        tap(sheet(chat), "视频通话");
        // The invite sent to the peer carries the call kit's current call id as its channel name.
        String channel = EaseCallKit.getInstance().getCallID();
        EMMessage invite = last(peer);
        assertEquals("邀请您进行视频通话 SINGLE_VIDEO_CALL " + channel,
                body(invite) + " " + invite.getStringAttribute("callType") + " " + invite.getStringAttribute("channelName"));
        ActivityController<VideoCallActivity> screen = callScreen(peer, "SINGLE_VIDEO_CALL");
        // Before the answer, only the caller has joined the channel.
        assertEquals(Collections.singleton(me), RtcEngine.getChannelUsers(channel));
        // The peer's answer arrives as a command message on this channel, which moves the state to
        // answered and adds the peer to the channel.
        signal(peer, channel, "answer");
        assertEquals(EaseCallState.CALL_ANSWERED, EaseCallKit.getInstance().getCallState());
        assertEquals(new HashSet<>(Arrays.asList(me, peer)), RtcEngine.getChannelUsers(channel));
        // A hang-up from the peer closes the call screen, returns the kit to idle and empties the
        // channel.
        signal(peer, channel, "hangup");
        assertTrue(screen.get().isFinishing());
        assertEquals(EaseCallState.CALL_IDLE, EaseCallKit.getInstance().getCallState());
        assertTrue(RtcEngine.getChannelUsers(channel).isEmpty());
        screen.destroy();
    }

    @Test
    public void aPaidKnowledgeCallIsOfferedAndAcceptedAndBillsThePayerPerMinute() throws Exception {
        String peer = user("13930000062", "小辛");
        MainActivity main = startLoggedIn("13930000061");
        String me = uid("13930000061");
        // My own price for selling a voice minute is 2.00 and my balance is 10.00; the peer sells
        // at 3.00.
        backend.set("user", me, "voice_price", "2.00", "balance", "10.00");
        backend.set("user", peer, "voice_price", "3.00");
        // The peer opens a type "1" order that bills me; its id is carried in the offer and
        // checked in each later message.
        String order = new JSONObject(post("/api/secondary/create_ff_order", "uid", peer, "account_id", me, "type", "1"))
                .getJSONObject("content").getString("id");
        String offered = "{'userId':'" + peer + "','toUserId':'" + me
                + "','creatTime':1,'knowType':'1','price':'3.00','toUserName':'小辛','knowledgeOrder':'" + order + "'}";
        receive(peer, "我发起了知识收费", "Knowledge", offered);
        PersonalChatRoomActivity chat = openChat(main, "对方发起了知识收费", peer);
        // Accepting sends an answer whose Knowledge status is "2" and which names the same order.
        bubble(chat, last(peer)).findViewById(R.id.tv_knowledge_accept).performClick();
        JSONObject answer = last(peer).getJSONObjectAttribute("Knowledge");
        assertEquals("已接受知识收费请求 2 " + order, body(last(peer)) + " " + answer.get("knowledgeStatu") + " " + answer.get("knowledgeOrder"));
        // After the answer, the chat reloads my call info, which it asks for by my uid.
        waitFor(() -> sent("/api/secondary/get_vid_info", "uid", me));
        extend(chat, R.string.attach_zhishi);
        // The sheet item shows my own price, so this offers my voice minutes to the peer at 2.00.
        tap(sheet(chat), "语音  (收取¥2.00/分钟)");
        // The waited-for offer is the first last message whose Knowledge has no knowledgeStatu,
        // that is a new offer and not an answer.
        EMMessage offer = waitFor(() -> last(peer).getJSONObjectAttribute("Knowledge").has("knowledgeStatu") ? null : last(peer));
        JSONObject k = offer.getJSONObjectAttribute("Knowledge");
        assertEquals(peer + "1", k.getString("toUserId") + k.getString("knowType"));
        extend(chat, R.string.attach_zhishi);
        tap(sheet(chat), "语音  (收取¥2.00/分钟)");
        // A second offer while the first is still open is refused with a toast.
        waitForToast("已有知识收费进行中");
        // The peer accepts my offer by sending back the same Knowledge with status "2", which
        // makes the chat place a voice call.
        receive(peer, "已接受知识收费请求", "Knowledge", k.put("knowledgeStatu", "2").toString());
        EMMessage invite = last(peer);
        assertEquals("邀请您进行语音通话 " + k.getString("knowledgeOrder"),
                body(invite) + " " + invite.getJSONObjectAttribute("ext").getJSONObject("Knowledge").getString("knowledgeOrder"));
        ActivityController<VideoCallActivity> screen = callScreen(peer, "SINGLE_VOICE_CALL");
        // Placing the call leaves UserCacheManager.aBoolean false.
        assertFalse(UserCacheManager.aBoolean);
        signal(peer, invite.getStringAttribute("channelName"), "hangup");
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        // The seller of the accepted offer calls: the call rings here, and once answered it bills me each minute.
        EMMessage call = message(EMMessage.createReceiveMessage(EMMessage.Type.TXT), peer, me, "邀请您进行语音通话");
        call.setAttribute("callType", "SINGLE_VOICE_CALL");
        call.setAttribute("channelName", "c" + order);
        // The call carries the accepted offer in which the peer sells at 3.00 a minute, so
        // answering bills me.
        call.setAttribute("ext", new JSONObject().put("Knowledge", new JSONObject(offered).put("knowledgeStatu", "2")));
        EMClient.getInstance().chatManager().saveMessage(call);
        screen = callScreen(peer, "SINGLE_VOICE_CALL");
        assertEquals("邀请您进行语音通话", text(decor(screen.get()), R.id.tv_call_state));
        click(screen.get(), R.id.btn_call_answer);
        // The first minute is billed on answering: 10.00 − 3.00 = 7.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "7.00".equals(backend.row("user", me).s("balance")));
        // A minute later the next charge brings the balance to 7.00 − 3.00 = 4.00, so the order
        // has been charged twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> "4.00".equals(backend.row("user", me).s("balance")));
        assertEquals(2, count("/api/secondary/koufei", "id", order));
        click(screen.get(), R.id.btn_call_hangup);
        screen.destroy();
        assertEquals(EaseCallState.CALL_IDLE, EaseCallKit.getInstance().getCallState());
        assertFalse(UserCacheManager.aBoolean);
        // The hang-up sends nothing: the order ends once it has gone a minute without a charge.
        String again = "/api/secondary/create_ff_order";
        // Right after the hang-up the order still counts as running, so a new order is refused.
        assertEquals("已有知识收费进行中", new JSONObject(post(again, "uid", peer, "account_id", me, "type", "1")).getString("msg"));
        // A last charge two minutes (120000 ms) ago is past the one-minute limit, so the next
        // create both succeeds and ends the old order with status "2".
        backend.set("ff", order, "charged", String.valueOf(System.currentTimeMillis() - 120000));
        assertEquals("200", new JSONObject(post(again, "uid", peer, "account_id", me, "type", "1")).getString("code"));
        assertEquals("2", backend.row("ff", order).s("status"));
    }

    @Test
    public void aTransferIsSentAndAFriendsTransferIsCollected() throws Exception {
        String peer = user("13930000082", "小癸");
        MainActivity main = startLoggedIn("13930000081");
        String me = uid("13930000081");
        backend.set("user", me, "balance", "100.00");
        backend.set("user", peer, "balance", "50.00");
        // The peer's transfer of 5 to me comes back with its order id in content, and the transfer
        // message below carries that id.
        String theirs = new JSONObject(post("/api/Account/transfer_money", "account_id", peer, "touid", me, "money", "5", "zzsm", "")).getString("content");
        receive(peer, "转账", "transfer", "{'order':'" + theirs + "'}");
        PersonalChatRoomActivity chat = openChat(main, "转账", peer);
        EMMessage received = last(peer);
        extend(chat, R.string.attach_zhuanzhang);
        TransferActivity transfer = next(TransferActivity.class);
        click(transfer, R.id.tv_evaluation);
        // An empty amount is refused; the toasts are reset so that the next wait checks a new
        // toast and not this one.
        waitForToast("请输入转账金额");
        ShadowToast.reset();
        type(transfer, R.id.et_tix, "0");
        click(transfer, R.id.tv_evaluation);
        // An amount of "0" is refused with the same toast.
        waitForToast("请输入转账金额");
        type(transfer, R.id.et_tix, "12.50");
        click(transfer, R.id.tv_evaluation);
        click(popup().getContentView(), R.id.tv_confirm);
        // Result code 118 signals a successful transfer.
        waitFor(() -> shadowOf(transfer).getResultCode() == 118);
        // Robolectric does not hand one activity's result to another, so the chat gets the
        // transfer screen's result by hand, paired with the intent it started for result.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, 118, shadowOf(transfer).getResultIntent());
        EMMessage mine = last(peer);
        // Sending 12.50 takes the balance from 100.00 to 87.50.
        assertEquals("87.50", backend.row("user", me).s("balance"));
        bubble(chat, mine).performClick();
        TransferDetailActivity sent = next(TransferDetailActivity.class);
        // My own transfer's detail waits for the peer to collect it.
        waitFor(() -> "待 小癸 收款".equals(text(decor(sent), R.id.tv_tit)));
        bubble(chat, received).performClick();
        TransferDetailActivity got = next(TransferDetailActivity.class);
        waitFor(() -> "待收款".equals(text(decor(got), R.id.tv_tit)));
        // Collecting the peer's transfer of 5 takes my balance from 87.50 to 92.50.
        click(got, R.id.tv_sk);
        waitFor(() -> "你已收款，资金已存入余额".equals(text(decor(got), R.id.tv_tit)));
        assertEquals("92.50", backend.row("user", me).s("balance"));
        // Collecting sends a new message that names the same order with refresh "1", so the peer's
        // bubble can be updated.
        JSONObject refresh = waitFor(() -> last(peer) != mine ? last(peer).getJSONObjectAttribute("transfer") : null);
        assertEquals(theirs + "1", refresh.getString("order") + refresh.getString("refresh"));
    }

    @Test
    public void oneMessageIsForwardedAndSelectedOnesGoAsAChatRecordOrAreDeleted() throws Exception {
        String a = user("13930000092", "小子"), b = user("13930000093", "小丑");
        MainActivity main = startLoggedIn("13930000091");
        String me = uid("13930000091");
        // Mutual follows make b a friend, so b is offered as a forwarding target.
        post("/api/Account/dolike", "uid", me, "uid2", b);
        post("/api/Account/dolike", "uid", b, "uid2", me);
        receive(a, "分享一下");
        SpUtils.putString("user_name", "小我"); // kept by the questionnaire with the avatar
        SpUtils.putString("user_head", "http://images.example/static/me.png");
        PersonalChatRoomActivity chat = openChat(main, "分享一下", a);
        // The single forward copies the text into b's chat and then opens that chat.
        menu(chat, last(a), "转发");
        ZhuanFaActivity forward = next(ZhuanFaActivity.class);
        click(forward, R.id.tv_two);
        tap(forward, "小丑");
        EMMessage shared = last(b);
        assertEquals("分享一下", body(shared));
        chat = next(PersonalChatRoomActivity.class);
        // In multi-select mode a tap on a bubble selects that message instead of opening it.
        menu(chat, shared, "多选");
        bubble(chat, shared).performClick();
        click(chat, R.id.rel_hb);
        ZhuanFaActivitydx many = next(ZhuanFaActivitydx.class);
        click(many, R.id.tv_two);
        tap(many, "小丑");
        EMMessage record = last(b);
        assertEquals("[聊天记录]", body(record));
        // A chat record lists the chosen messages, each with its body and message id.
        JSONObject first = record.getJSONObjectAttribute("chatRecord").getJSONArray("recordList").getJSONObject(0);
        assertEquals("分享一下" + shared.getMsgId(), first.getString("body") + first.getString("messageId"));
        chat = next(PersonalChatRoomActivity.class);
        assertEquals("小丑", text(decor(chat), R.id.tv_title));
        bubble(chat, record).performClick();
        // Tapping the record opens a viewer that shows the forwarded text.
        HbActivity viewer = next(HbActivity.class);
        waitFor(() -> find(decor(viewer), "分享一下"));
        menu(chat, record, "多选");
        bubble(chat, record).performClick();
        click(chat, R.id.rel_del);
        click(popup().getContentView(), R.id.tv_confirm);
        // Deleting the selected record leaves the forwarded copy as b's last message again.
        assertEquals(shared.getMsgId(), last(b).getMsgId());
    }

    @Test
    public void aQuoteOpensTheQuotedTextAndRecallWorksWithinThirtyMinutes() throws Exception {
        String peer = user("13930000102", "小寅");
        MainActivity main = startLoggedIn("13930000101");
        EMMessage old = EMMessage.createTxtSendMessage("半小时前的话", peer);
        // 31 × 60 × 1000 = 1,860,000 ms, a minute past the thirty-minute recall window, so its
        // menu must lack the recall item.
        old.setMsgTime(System.currentTimeMillis() - 31 * 60 * 1000);
        EMClient.getInstance().chatManager().saveMessage(old);
        receive(peer, "原话");
        EMMessage original = last(peer);
        PersonalChatRoomActivity chat = openChat(main, "原话", peer);
        menu(chat, original, "引用");
        // Choosing the quote item shows the quoted sender and text above the input.
        assertEquals("小寅:原话", text(decor(chat), R.id.tv_yy2012));
        say(chat, "回你");
        EMMessage reply = last(peer);
        // The reply's yinyong attribute names the quoted message by its id.
        assertEquals(original.getMsgId(), reply.getJSONObjectAttribute("yinyong").getString("msgId"));
        // Tapping the quote in the reply's bubble opens the quoted text on its own screen.
        bubble(chat, reply).findViewById(R.id.tv_quote).performClick();
        assertEquals("原话", next(YinyongActivity.class).getIntent().getStringExtra("title"));
        bubble(chat, old).performLongClick();
        assertNull(find(popup().getContentView(), "撤回"));
        popup().dismiss();
        menu(chat, reply, "撤回");
        // Recalling the reply removes it from the conversation and the screen, so the quoted
        // message is last again.
        assertEquals(original.getMsgId(), last(peer).getMsgId());
        assertNull(find(decor(chat), "回你"));
    }

    @Test
    public void stickerPacksComeFromTheServerAndAStickerIsSentAndSaved() throws Exception {
        String peer = user("13930000072", "小壬");
        MainActivity main = startLoggedIn("13930000071");
        receive(peer, "发个表情");
        PersonalChatRoomActivity chat = openChat(main, "发个表情", peer);
        SetUpProcessDao packs = CmApplication.getInstance().getDaoSession().getSetUpProcessDao();
        // The chat loads four packs from the server into the local store before the list is
        // opened.
        waitFor(() -> packs.count() == 4);
        extend(chat, R.string.attach_biaoqing);
        ExpressionListActivity list = next(ExpressionListActivity.class);
        // The list is read only after the server's packs have come, because before that a removed
        // pack is no longer in it.
        waitFor(() -> row(list, "兔兔")); // the server's packs have come; before that a removed pack leaves the list
        View cat = waitFor(() -> row(list, "猫猫"));
        click(cat, R.id.tv_action);
        assertEquals("添加", text(row(list, "猫猫"), R.id.tv_action));
        // Removing a pack turns its action into an add button and drops it from the local store,
        // from 4 to 3.
        assertEquals(3, packs.count());
        list.onBackPressed();
        chat = next(PersonalChatRoomActivity.class);
        click(chat, R.id.iv_face);
        List<String> groups = new ArrayList<>();
        for (EaseEmojiconGroupEntity g : ((EaseEmojiconMenu) chat.findViewById(R.id.emoji_menu)).getGroups()) groups.add(g.getName());
        assertFalse(groups.contains("猫猫"));
        ((ViewGroup) chat.findViewById(R.id.tab_bar)).getChildAt(groups.indexOf("小黄鸭")).performClick();
        tap(chat, "开心");
        String url = "http://images.example/static/bqb1_1.png";
        // A sticker is sent with its image URL in the gifUrl attribute.
        assertEquals(url, last(peer).getStringAttribute("gifUrl", null));
        menu(chat, last(peer), "添加到表情");
        // A sticker added from a message is stored with Pid "-1".
        assertEquals(url, CmApplication.getInstance().getDaoSession().getSetExperProcessDao().queryBuilder()
                .where(SetExperProcessDao.Properties.Pid.eq("-1")).unique().getImage());
    }

    @Test
    public void pluggingAHeadsetShowsANotice() throws Exception {
        startLoggedIn("13930000121");
        // state 1 with microphone 1 reports both a headset and a microphone.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        waitForToast("耳机插入: true，麦克风: true");
        // The microphone extra is left out, and the notice still reports no microphone.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        waitForToast("耳机插入: false，麦克风: false");
    }

    @Test
    public void aStrangerWhoHasNotRepliedIsCappedUntilAReply() throws Exception {
        String peer = user("13930000112", "小卯");
        startLoggedIn("13930000111");
        Activity profile = start(new Intent(RuntimeEnvironment.getApplication(), UserInformationActivity.class).putExtra("Id", peer));
        waitFor(() -> find(decor(profile), "小卯"));
        click(profile, R.id.tv_btn2);
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        // Seven messages are typed to a stranger who has never replied.
        for (int i = 1; i <= 7; i++) say(chat, "第" + i + "条");
        waitForToast("对方回复您之后，您才可以继续发消息");
        // Only six go through; the seventh is refused with a toast and stays in the input.
        assertEquals("第6条", body(last(peer)));
        receive(peer, "回你了");
        // After the reply, pressing send alone delivers the seventh text still held in the input.
        click(chat, R.id.btn_send);
        assertEquals("第7条", body(last(peer)));
    }

    @Test
    public void aRecreatedPictureViewerStillShowsThePicture() throws Exception {
        String peer = user("13930000132", "小辰");
        MainActivity main = startLoggedIn("13930000131");
        receive(peer, "发张图");
        PersonalChatRoomActivity chat = openChat(main, "发张图", peer);
        pickImage(chat);
        EMMessage image = waitFor(() -> last(peer).getType() == EMMessage.Type.IMAGE ? last(peer) : null);
        bubble(chat, image).performClick();
        // Skips any other started activity until the image viewer's intent turns up.
        Intent open = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(EaseShowBigImageActivity.class.getName()) ? i : null;
        });
        // The viewer is built from that same intent, so it can be recreated through its
        // controller.
        ActivityController<EaseShowBigImageActivity> viewer = Robolectric.buildActivity(EaseShowBigImageActivity.class, open).setup();
        String card = waitFor(() -> text(decor(viewer.get()), R.id.tv_addressert));
        assertTrue(card.startsWith("ID号："));
        // Recreating the viewer must show the same ID card text again.
        viewer.recreate();
        assertEquals(card, waitFor(() -> text(decor(viewer.get()), R.id.tv_addressert)));
    }

    @Test
    public void loadingMoreNoticesAfterAFullPageBringsTheNextPage() throws Exception {
        String qun = room(user("13930000142", "群主午"), "读书角", "0", "");
        MainActivity main = startLoggedIn("13930000141");
        // Each add-and-remove leaves one invitation notice.
        for (int i = 0; i < 21; i++) { // 21 invitations: one more than a page
            post("/api/Account/add_insert_qun", "qun_id", qun, "uid", uid("13930000141"));
            post("/api/account/tuichu_qun", "qun_id", qun, "uid", uid("13930000141"));
        }
        click(main, R.id.tv_tab_three);
        waitFor(() -> text(main.findViewById(R.id.liner), R.id.tv_content).contains("读书角"));
        click(main, R.id.liner);
        SystemInformsListActivity notices = next(SystemInformsListActivity.class);
        RecyclerView list = notices.findViewById(R.id.system_notify_rv);
        // A page holds 20 notices, so the first load shows 20 of the 21.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        int asked = backend.requests("/api/Account/messagedetail").size();
        // Scrolls 1 << 20 = 1,048,576 px, far past the end of the list, which triggers loading
        // more.
        list.scrollBy(0, 1 << 20);
        waitFor(() -> backend.requests("/api/Account/messagedetail").size() > asked);
        // The first new request asks for page 2, and it brings the 21st notice.
        assertEquals("2", backend.requests("/api/Account/messagedetail").get(asked).p("page"));
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aNoteTypedInTheRecreatedTransferNoteDialogIsShown() throws Exception {
        String peer = user("13930000152", "小巳");
        MainActivity main = startLoggedIn("13930000151");
        receive(peer, "借我点钱");
        PersonalChatRoomActivity chat = openChat(main, "借我点钱", peer);
        extend(chat, R.string.attach_zhuanzhang);
        Intent open = waitFor(() -> shadowOf(chat).getNextStartedActivityForResult()).intent;
        ActivityController<TransferActivity> transfer = Robolectric.buildActivity(TransferActivity.class, open).setup();
        // The screen needs the peer's profile before it is recreated, or the name check after
        // recreation could not tell a restored screen from a fresh one.
        waitFor(() -> text(decor(transfer.get()), R.id.tv_name).equals("小巳")); // the profile has come before the screen is recreated
        // Opens the note dialog, whose DialogFragment has the tag "tag" and must survive the
        // recreation.
        click(transfer.get(), R.id.tv_zz);
        transfer.recreate();
        View note = waitFor(() -> ((DialogFragment) transfer.get().getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView());
        ((TextView) note.findViewById(R.id.et_type)).setText("房租");
        click(note, R.id.tv_evaluation);
        // The note is shown next to the text for changing it.
        assertEquals("房租 修改", text(decor(transfer.get()), R.id.tv_sm));
    }

    @Test
    public void aPriceEnteredInTheRecreatedTicketPriceDialogIsSent() throws Exception {
        startLoggedIn("13930000161");
        // A ticket room owned by the logged-in user, so the details screen shows the price row.
        String qun = room(uid("13930000161"), "茶话会", "2", "10");
        ActivityController<ChatRoomDetailActivity> detail = Robolectric.buildActivity(ChatRoomDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRoomDetailActivity.class).putExtra("conversationId", qun)).setup();
        waitFor(() -> detail.get().findViewById(R.id.lin_jg).isShown()); // shown to the owner of a ticket room
        click(detail.get(), R.id.lin_jg);
        // The price dialog was opened before the recreation and must come back with it.
        detail.recreate();
        waitFor(() -> detail.get().findViewById(R.id.lin_jg).isShown());
        View price = waitFor(() -> ((DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView());
        ((TextView) price.findViewById(R.id.et_type)).setText("15");
        click(price, R.id.tv_evaluation);
        waitForToast("修改成功");
        List<backend.Req> edits = backend.requests("/api/account/edit_qun_info");
        // The last edit request names the room and the new price.
        assertEquals(qun + " 15", edits.get(edits.size() - 1).p("qun_id") + " " + edits.get(edits.size() - 1).p("price"));
    }

    @Test
    public void aNoticeEnteredInTheRecreatedEditDialogIsSent() throws Exception {
        startLoggedIn("13930000162");
        // An open room of my own, with label "其他", which the details screen shows once loaded.
        String qun = room(uid("13930000162"), "读书会", "0", "0");
        ActivityController<ChatRoomDetailActivity> detail = Robolectric.buildActivity(ChatRoomDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatRoomDetailActivity.class).putExtra("conversationId", qun)).setup();
        waitFor(() -> "其他".equals(((TextView) detail.get().findViewById(R.id.tv_type)).getText().toString())); // detail loaded
        click(detail.get(), R.id.ll_gonggao);
        detail.recreate();
        waitFor(() -> "其他".equals(((TextView) detail.get().findViewById(R.id.tv_type)).getText().toString()));
        View notice = waitFor(() -> ((DialogFragment) detail.get().getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView());
        ((TextView) notice.findViewById(R.id.et_type)).setText("周五晚八点开讲");
        click(notice, R.id.tv_evaluation);
        waitForToast("修改成功");
        List<backend.Req> edits = backend.requests("/api/account/edit_qun_info");
        // The last edit request names the room and the new notice.
        assertEquals(qun + " 周五晚八点开讲", edits.get(edits.size() - 1).p("qun_id") + " " + edits.get(edits.size() - 1).p("gonggao"));
    }

    /**
     * Registers the mobile, sets its nickname on the backend, and returns its uid.
     */
    private static String user(String mobile, String nick) throws Exception {
        register(mobile, "secret");
        backend.set("user", uid(mobile), "nickname", nick);
        return uid(mobile);
    }

    /** A room of the owner (lock 0 open, 2 ticket); its id is also the IM group id. */
    private static String room(String owner, String name, String lock, String price) throws Exception {
        // The id joins the owner's uid with the name's hash, so the same owner and name always
        // give the same id, and different owners never share one.
        String qun = "g" + owner + Math.abs(name.hashCode());
        post("/api/Account/create_qun", "uid", owner, "name", name, "label", "其他", "qun_id", qun, "is_lock", lock,
                "price", price, "guize", "文明", "etime", "7天", "days", "7", "is_shenhe", "2");
        return qun;
    }

    /**
     * Fills in sender, receiver and text body and returns the same message so it can be used
     * inline.
     */
    private static EMMessage message(EMMessage m, String from, String to, String text) {
        m.setFrom(from);
        m.setTo(to);
        m.addBody(new EMTextMessageBody(text));
        return m;
    }

    /** A message from the peer; ext gives pairs of key and JSON text. */
    private static void receive(String from, String text, String... ext) throws Exception {
        // Addressed to the logged-in user, so it lands in the conversation named by the sender.
        EMMessage in = message(EMMessage.createReceiveMessage(EMMessage.Type.TXT), from, EMClient.getInstance().getCurrentUser(), text);
        // Takes ext two entries at a time; an odd count makes ext[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ext.length; i += 2) in.setAttribute(ext[i], new JSONObject(ext[i + 1]));
        EMClient.getInstance().chatManager().saveMessage(in);
    }

    private static EMMessage last(String conversation) {
        // The conversation is looked up by its id: a peer's uid, or a room id for group chats.
        return EMClient.getInstance().chatManager().getConversation(conversation).getLastMessage();
    }

    private static String body(EMMessage m) {
        // Works only on text messages; any other body type throws ClassCastException.
        return ((EMTextMessageBody) m.getBody()).getMessage();
    }

    /** Opens the chat from its tab-3 row; it is ready once it knows whether the peer is a friend. */
    private PersonalChatRoomActivity openChat(MainActivity main, String digest, String peer) {
        // Records the friend checks made so far, so the wait below needs a new check and not one
        // left over from an earlier chat.
        int before = count("/api/secondary/pd_friend", "uid2", peer);
        click(main, R.id.tv_tab_three);
        tap(main, digest);
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        waitFor(() -> count("/api/secondary/pd_friend", "uid2", peer) > before);
        return chat;
    }

    /**
     * Reloads tab 3 a task at a time until the peer's row shows this digest, laying the list out after each
     * task as a frame may come between them: the list keeps its rows while it is cleared and refilled.
     */
    private void reloadLaidOutBetweenTasks(MainActivity main, String peer, String digest) throws Exception {
        // The row's parent is the tab's list, and the row count is captured before the reload
        // starts.
        RecyclerView list = (RecyclerView) row(main, peer).getParent();
        int rows = list.getChildCount();
        // ll_fjdr starts the reload.
        main.findViewById(R.id.ll_fjdr).performClick();
        // Stops after 15 seconds even if the digest never shows; the caller then waits for it
        // again itself.
        long end = System.currentTimeMillis() + 15000;
        while (!digest.equals(text(row(main, peer), R.id.tv_content)) && System.currentTimeMillis() < end) {
            // Runs one task when one is queued and otherwise sleeps, so background answers can
            // post new tasks in between.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
            list.requestLayout();
            // Lays the list out at its current size after each task, as a frame would, so rows
            // dropped during the clear would show up in the count check.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            assertEquals(rows, list.getChildCount());
        }
    }

    /** Runs the main looper until the backend has had no request for half a second. */
    private void settle() {
        // seen[0] is the last request count and seen[1] the time it changed; -1 makes the first
        // poll always record a start time. A lambda can only change captured state through an
        // array like this.
        long[] seen = {-1, 0};
        waitFor(() -> {
            int n = backend.requests().size();
            if (n != seen[0]) {
                seen[0] = n;
                seen[1] = System.currentTimeMillis();
            }
            // True once 500 ms have passed with no new request.
            return System.currentTimeMillis() - seen[1] > 500;
        });
    }

    private void say(Activity chat, String text) {
        type(chat, R.id.et_sendmessage, text);
        click(chat, R.id.btn_send);
    }

    /** Opens an item of the chat's "+" menu. */
    private void extend(Activity chat, int title) {
        // Clicks btn_more only when the extend menu isn't already shown.
        if (!chat.findViewById(R.id.extend_menu).isShown()) click(chat, R.id.btn_more);
        tap(chat, chat.getString(title));
    }

    /** The bubble of this message in the chat. */
    private View bubble(Activity chat, EMMessage m) {
        // Looks only at the rows laid out on screen, and waits until the message's row is among
        // them.
        RecyclerView rows = chat.findViewById(R.id.message_list);
        return waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Every child of the message list is cast to a chat row, so any other kind of
                // child would throw.
                EaseChatRow row = (EaseChatRow) rows.getChildAt(i);
                if (row.getMessage().getMsgId().equals(m.getMsgId())) return row.findViewById(R.id.bubble);
            }
            return null;
        });
    }

    /** Long-presses the message and picks an item of its menu. */
    private void menu(Activity chat, EMMessage m, String item) {
        bubble(chat, m).performLongClick();
        // Chooses the item from the popup that the long press opens.
        tap(popup().getContentView(), item);
    }

    /** The choice sheet (DemoListDialogFragment) shown over the chat. */
    private View sheet(FragmentActivity a) {
        return waitFor(() -> {
            // The fragment may exist before its dialog does, so both must be there before the
            // decor view is returned.
            DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DemoListDialogFragment");
            return f != null && f.getDialog() != null ? f.getDialog().getWindow().getDecorView() : null;
        });
    }

    /** The call screen the app opens for a call with the peer. */
    private ActivityController<VideoCallActivity> callScreen(String peer, String type) {
        Intent call = waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents started before the
            // call screen are used up here.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(VideoCallActivity.class.getName()) ? i : null;
        });
        // Checks that the screen is for this peer and this call type.
        assertEquals(peer + type, call.getStringExtra(EaseCallKit.EXTRA_USER) + call.getStringExtra(EaseCallKit.EXTRA_TYPE));
        return Robolectric.buildActivity(VideoCallActivity.class, call).setup();
    }

    /** The peer's app answers or ends the call on this channel (a command message to me). */
    private static void signal(String peer, String channel, String action) {
        // A command message from the peer whose body is the action and whose channelName picks the
        // call.
        EMMessage cmd = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        cmd.setFrom(peer);
        cmd.setTo(EMClient.getInstance().getCurrentUser());
        cmd.addBody(new EMCmdMessageBody(action));
        cmd.setAttribute("channelName", channel);
        EMClient.getInstance().chatManager().saveMessage(cmd);
        // The command is handled on the main looper, so it is idled before the caller checks the
        // call state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a picture in the album the chat opens (the picker hands back its choice). */
    private void pickImage(PersonalChatRoomActivity chat) throws Exception {
        // Grants the media, camera and audio permissions, so the picker opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        extend(chat, R.string.attach_picture);
        Intent album = waitFor(() -> shadowOf(chat).getNextStartedActivityForResult()).intent;
        // The chat must start the Matisse picker for result.
        assertEquals(MatisseActivity.class.getName(), album.getComponent().getClassName());
        // The nanoTime in the name gives each pick a new file.
        File png = new File(chat.getCacheDir(), "p" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 8 × 8 PNG, so the chat has an actual image file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker's result back with the file as both a URI and a path.
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(png))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(png.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean sent(String path, String key, String value) {
        // True when at least one request to this path had key = value.
        return count(path, key, value) > 0;
    }

    /** How many requests to this path had key = value. */
    private static int count(String path, String key, String value) {
        int n = 0;
        // Each request counts once when its parameter equals value; a missing parameter never
        // matches.
        for (backend.Req r : backend.requests(path)) n += value.equals(r.p(key)) ? 1 : 0;
        return n;
    }

    private PopupWindow popup() {
        return waitFor(() -> {
            // Waits for the latest popup to be showing, so one that has been dismissed is not
            // returned.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(View v, int id) {
        // A null view gives "", so a wait on a row that has not appeared yet keeps polling instead
        // of throwing.
        return v == null ? "" : ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list row (tab 3, sticker packs) showing this text. */
    private static View row(Activity a, String name) {
        View v = find(decor(a), name);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private void tap(Activity a, String text) {
        tap(decor(a), text);
    }

    /** Taps the clickable view holding this text. */
    private void tap(View root, String text) {
        // Waits until the text is shown, then climbs to the first ancestor with a click listener,
        // since rows often put the listener on a parent.
        View v = waitFor(() -> find(root, text));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idles the main looper so the work posted by the click has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Hidden views and all their children are skipped, so text on a screen that is not shown
        // is never matched.
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        // Depth-first in child order; the first exact match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
