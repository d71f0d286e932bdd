package com.tellarix.thirtythreeand.ui.FragmentThree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.ChatRoomDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivitys;
import com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms.SystemInformsListActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ChatJobsTest extends AppTestBase {

    @Test
    public void j1j5_tabThreeListsTheChatAndTextAndImageAreSent() throws Exception {
        String peer = user("13930000002", "小乙");
        MainActivity main = startLoggedIn("13930000001");
        receive(peer, "你好呀");
        click(main, R.id.tv_tab_three);
        View row = waitFor(() -> row(main, "小乙"));
        assertEquals("你好呀", text(row, R.id.tv_content));
        assertEquals("1", text(row, R.id.tv_number));
        tap(main, "你好呀");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        assertEquals(peer, backend.requests("/api/Account/pdlt_condition").get(0).p("touid"));
        receive(peer, "来聊天");
        waitFor(() -> find(chat.getWindow().getDecorView(), "来聊天"));
        type(chat, R.id.et_sendmessage, "在的");
        click(chat, R.id.btn_send);
        assertEquals("在的", ((EMTextMessageBody) last(peer).getBody()).getMessage());
        pickImage(chat);
        waitFor(() -> last(peer).getType() == EMMessage.Type.IMAGE);
        chat.finish();
        click(main, R.id.ll_fjdr);
        View updated = waitFor(() -> "[图片]".equals(text(row(main, "小乙"), R.id.tv_content)) ? row(main, "小乙") : null);
        assertEquals(View.GONE, updated.findViewById(R.id.tv_number).getVisibility());
    }

    @Test
    public void j2_searchFindsContactsAndMessagesAndOpensTheChatAtTheHit() throws Exception {
        String peer = user("13930000012", "小丙");
        MainActivity main = startLoggedIn("13930000011");
        receive(peer, "周末去爬山");
        receive(peer, "周末见");
        receive(peer, "好的");
        click(main, R.id.tv_tab_three);
        waitFor(() -> row(main, "小丙"));
        click(main, R.id.rel_search);
        IMSearchActivity search = next(IMSearchActivity.class);
        type(search, R.id.et_phone, "小丙");
        waitFor(() -> find(search.findViewById(R.id.subject_rv1), "小丙"));
        type(search, R.id.et_phone, "周末");
        tap(search, "2相关聊天记录");
        IMSearchActivity1 hits = next(IMSearchActivity1.class);
        View hit = waitFor(() -> find(hits.getWindow().getDecorView(), "周末见"));
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        hit.performClick();
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        EMMessage found = EMClient.getInstance().chatManager().getMessage(chat.getIntent().getStringExtra("history_msg_id"));
        assertEquals("周末见", ((EMTextMessageBody) found.getBody()).getMessage());
    }

    @Test
    public void j3_aNoticeOfAPaidRoomIsPaidFromTheBalanceAndJoined() throws Exception {
        String owner = user("13930000022", "群主丁");
        MainActivity main = startLoggedIn("13930000021");
        String me = uid("13930000021"), qun = "g13930000022";
        post("/api/Account/create_qun", "uid", owner, "name", "付费读书会", "label", "读书", "qun_id", qun, "is_lock", "2",
                "price", "10", "guize", "文明", "etime", "7天", "days", "7", "is_shenhe", "2");
        post("/api/Account/add_insert_qun", "qun_id", qun, "uid", me);
        post("/api/account/tuichu_qun", "qun_id", qun, "uid", me);
        backend.set("user", me, "balance", "100.00");
        click(main, R.id.tv_tab_three);
        waitFor(() -> text(main.findViewById(R.id.liner), R.id.tv_content).contains("付费读书会"));
        click(main, R.id.liner);
        SystemInformsListActivity notices = next(SystemInformsListActivity.class);
        tap(notices, "你已被邀请加入聊天室「付费读书会」");
        click(popup().getContentView(), R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.rel_yl);
        waitForToast("支付完成");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        assertEquals(qun, chat.getIntent().getStringExtra("conversationId"));
        assertEquals(qun, backend.requests("/api/Account/yue_zhifu_chat_order").size() == 1 ? qun : null);
        waitFor(() -> sent("/api/account/add_qun_user", "qun_id", qun));
        assertTrue(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(me));
        assertEquals("90.00", backend.row("user", me).s("balance"));
    }

    @Test
    public void j4_cardsInAChatJoinTheRoomAndOpenTheMomentAndTheLink() throws Exception {
        String peer = user("13930000032", "小戊"), owner = user("13930000033", "房主"), qun = "g13930000033";
        post("/api/Account/create_qun", "uid", owner, "name", "户外群", "label", "户外", "qun_id", qun, "is_lock", "0",
                "price", "", "guize", "文明", "etime", "7天", "days", "7", "is_shenhe", "2");
        MainActivity main = startLoggedIn("13930000031");
        receive(peer, "网页链接", "fxurl", "{\"title\":\"好文推荐\",\"titleURl\":\"http://share.example/a\"}");
        receive(peer, "zdyxx", "circle", "{\"title\":\"小戊的动态\",\"circleId\":\"77\",\"avatar\":\"\",\"des\":\"看海\"}");
        receive(peer, "zdyxx", "group", "{\"title\":\"户外群\",\"groupId\":\"" + qun
                + "\",\"avatar\":\"\",\"label\":\"户外\",\"gonggao\":\"\",\"des\":\"小戊~快来户外群\"}");
        click(main, R.id.tv_tab_three);
        tap(main, "小戊~快来户外群");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        tap(chat, "户外群");
        waitFor(() -> sent("/api/account/add_qun_user", "qun_id", qun));
        assertTrue(EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(uid("13930000031")));
        tap(chat, "小戊的动态");
        assertEquals("77", next(CircleFriendsDetailsActivitys.class).getIntent().getStringExtra("id"));
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/a")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(browse, browser);
        tap(chat, "好文推荐");
        assertEquals(browse.getData(), shadowOf(chat).getNextStartedActivity().getData());
    }

    @Test
    public void j6j9_groupChatSendsSetsMyNicknameAndLeaves() throws Exception {
        String owner = user("13930000042", "群主己"), qun = "g13930000042";
        post("/api/Account/create_qun", "uid", owner, "name", "夜跑群", "label", "运动", "qun_id", qun, "is_lock", "0",
                "price", "", "guize", "文明", "etime", "7天", "days", "7", "is_shenhe", "2");
        MainActivity main = startLoggedIn("13930000041");
        String me = uid("13930000041");
        post("/api/account/add_qun_user", "qun_id", qun, "uid", me);
        EMClient.getInstance().groupManager().asyncJoinGroup(qun, new com.hyphenate.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }
        });
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom(owner);
        in.setTo(qun);
        in.setChatType(EMMessage.ChatType.GroupChat);
        in.addBody(new EMTextMessageBody("今晚八点"));
        EMClient.getInstance().chatManager().saveMessage(in);
        click(main, R.id.tv_tab_three);
        assertEquals("今晚八点", text(waitFor(() -> row(main, "夜跑群")), R.id.tv_content));
        tap(main, "今晚八点");
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        waitFor(() -> "夜跑群(2)".equals(((TextView) chat.findViewById(R.id.tv_title)).getText().toString()));
        type(chat, R.id.et_sendmessage, "出发");
        click(chat, R.id.btn_send);
        assertEquals(EMMessage.ChatType.GroupChat, last(qun).getChatType());
        click(chat, R.id.tv_right);
        tap(popup().getContentView(), "详情");
        ChatRoomDetailActivity detail = next(ChatRoomDetailActivity.class);
        waitFor(() -> sent("/api/account/qun_info", "qun_id", qun));
        click(detail, R.id.ll_nikename);
        View dialog = waitFor(() -> ((androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("tag")).getDialog().getWindow().getDecorView());
        ((TextView) dialog.findViewById(R.id.et_type)).setText("跑者");
        click(dialog, R.id.tv_evaluation);
        waitFor(() -> sent("/api/account/edit_nickname", "name", "跑者"));
        click(chat, R.id.tv_right);
        tap(popup().getContentView(), "退出聊天室");
        waitForToast("退出聊天室成功！");
        assertTrue(sent("/api/account/tuichu_qun", "uid", me));
        assertTrue(!EMClient.getInstance().groupManager().getGroup(qun).getMembers().contains(me));
    }

    /** Whether the app sent this path with key = value. */
    private static boolean sent(String path, String key, String value) {
        for (backend.Req r : backend.requests(path)) if (value.equals(r.p(key))) return true;
        return false;
    }

    private PopupWindow popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    private void pickImage(PersonalChatRoomActivity chat) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.btn_more);
        tap(chat, chat.getString(R.string.attach_picture));
        Intent album = waitFor(() -> shadowOf(chat).getNextStartedActivityForResult()).intent;
        assertEquals(MatisseActivity.class.getName(), album.getComponent().getClassName());
        File png = new File(chat.getCacheDir(), "p" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent result = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(png))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(png.getPath())));
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String user(String mobile, String nick) throws Exception {
        register(mobile, "secret");
        backend.set("user", uid(mobile), "nickname", nick);
        return uid(mobile);
    }

    private static EMMessage last(String conversation) {
        return EMClient.getInstance().chatManager().getConversation(conversation).getLastMessage();
    }

    /** A message from the peer; ext gives pairs of key and JSON text. */
    private static void receive(String from, String text, String... ext) throws Exception {
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom(from);
        in.setTo(EMClient.getInstance().getCurrentUser());
        in.addBody(new EMTextMessageBody(text));
        for (int i = 0; i < ext.length; i += 2) in.setAttribute(ext[i], new JSONObject(ext[i + 1]));
        EMClient.getInstance().chatManager().saveMessage(in);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The tab-3 row showing this name. */
    private static View row(Activity a, String name) {
        View v = find(a.findViewById(R.id.subject_rv), name);
        while (v != null && v.findViewById(R.id.tv_number) == null) v = (View) v.getParent();
        return v;
    }

    private void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private void tap(View root, String text) {
        View v = waitFor(() -> find(root, text));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
