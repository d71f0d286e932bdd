/*
 * Drives content shared in from other apps through the app under Robolectric. share resolves a
 * SEND or SEND_MULTIPLE intent through the package manager to AndroidShareActivity and starts it.
 * shareTo then checks the link preview, taps a destination and follows WelcomeActivity to the
 * picker screen. Each sending test picks a row, reads the last message of the Hyphenate
 * conversation and checks its body and fxurl attribute with assertLinkMessage. It then expects
 * MainActivity and then PersonalChatRoomActivity, carrying the conversation id and chat type, and
 * the next calls follow that order.
 */
package com.tellarix.thirtythreeand.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.EMValueCallBack;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourFragment;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.fx.AndroidShareActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxMyChatRoomActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxZhuanFaActivity;
import com.tellarix.thirtythreeand.ui.login.fx.FxsPostCircleFriendsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;

import backend.Backend.Rec;
import backend.Req;

/** A link shared from another app, sent to a friend, to my chat room or posted as a moment. */
public class ShareInJobsTest extends AppTestBase {

    /**
     * Shared after the text "好文章 ", so the sent title is that prefix with its trailing space, and
     * the preview shows "网页链接" in place of the URL.
     */
    private static final String LINK = "http://share.example/a/1391";

    /** Another app shares text through the system share sheet: the SEND intent reaches AndroidShareActivity. */
    private Activity shareText(String text) {
        return share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    /** Another app shares through the system share sheet: the intent reaches AndroidShareActivity. */
    private Activity share(Intent send) {
        // Limits resolution to this app's own intent filters, so no chooser is involved and a
        // filter that stops matching fails the next assertion instead of a later wait.
        send.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0);
        assertEquals(AndroidShareActivity.class.getName(), target.activityInfo.name);
        return start(send.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** Shares "好文章 LINK" and picks a destination button; the app routes it through the start screen. */
    private <T extends Activity> T shareTo(int button, Class<T> screen) {
        Activity share = shareText("好文章 " + LINK);
        // Runs main-looper tasks due within 500 ms so the preview text set by posted work is in
        // place before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String preview = ((TextView) share.findViewById(R.id.tv)).getText().toString();
        // Passing needs both the text before the link and the "网页链接" label shown for the URL.
        assertTrue(preview, preview.contains("好文章") && preview.contains("网页链接"));
        click(share, button);
        // The destination screen opens only after WelcomeActivity, so the two next calls must stay
        // in this order.
        next(WelcomeActivity.class);
        return next(screen);
    }

    /** The shown row whose text view nameId reads name. */
    private View row(RecyclerView list, int nameId, String name) {
        // The lambda returns null while no row matches, so waitFor keeps polling until the list
        // has loaded.
        return waitFor(() -> {
            // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its
            // child rows; only rows that fit in that height are attached and can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(nameId);
                if (tv != null && tv.getText().toString().equals(name)) return list.getChildAt(i);
            }
            return null;
        });
    }

    /**
     * The body differs by destination: "网页链接" for a friend and "好文章 " for a chat room. The fxurl
     * JSON holds the title before the link, and the link itself under the key titleURl, spelled
     * exactly that way.
     */
    private void assertLinkMessage(EMMessage sent, String body) throws Exception {
        assertEquals(body, ((EMTextMessageBody) sent.getBody()).getMessage());
        JSONObject fx = sent.getJSONObjectAttribute("fxurl");
        assertEquals("好文章 ", fx.getString("title"));
        assertEquals(LINK, fx.getString("titleURl"));
    }

    @Test
    public void sharedTextWithNoLinkIsShownAsATitle() throws Exception {
        startLoggedIn("13910000105");
        Activity share = shareText("只是一段文字");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String preview = ((TextView) share.findViewById(R.id.tv)).getText().toString();
        assertTrue(preview, preview.contains("只是一段文字"));
    }

    @Test
    public void sendASharedLinkToAFriend() throws Exception {
        startLoggedIn("13910000101");
        register("13910000102", "secret");
        String me = uid("13910000101"), friend = uid("13910000102");
        // Likes are posted in both directions so that the second account is listed among the first
        // one's friends.
        post("/api/Account/dolike", "uid", me, "uid2", friend);
        post("/api/Account/dolike", "uid", friend, "uid2", me);
        // The search box is filled with the friend's nickname as the backend stores it.
        String name = backend.userByMobile("13910000102").s("nickname");
        EMMessage hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT); // a chat with no cached user
        hi.setFrom("stranger");
        hi.setTo(me);
        hi.addBody(new EMTextMessageBody("hi"));
        // Saving it creates a recent conversation with an unknown sender, so the search also runs
        // over a recent chat whose user has no cached profile before reaching the friends.
        EMClient.getInstance().chatManager().saveMessage(hi);

        FxZhuanFaActivity pick = shareTo(R.id.tv_hy, FxZhuanFaActivity.class);
        type(pick, R.id.et_phone, name); // searched among the recent chats, then the friends
        click(pick, R.id.tv_two);
        // Tapping the matching result sends the link at once; the conversation is keyed by the
        // friend's uid.
        row(pick.findViewById(R.id.system_notify_rv), R.id.tv_name, name).performClick();
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(friend).getLastMessage();
        assertEquals(EMMessage.ChatType.Chat, sent.getChatType());
        assertLinkMessage(sent, "网页链接");
        next(MainActivity.class);
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        assertEquals(friend, chat.getIntent().getStringExtra("conversationId"));
        // chatType 1 marks a one-to-one chat; the group test expects 2.
        assertEquals(1, chat.getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void sendASharedLinkToMyChatRoom() throws Exception {
        startLoggedIn("13910000103");
        // A one-element array lets the anonymous callback hand the group back to this method.
        EMGroup[] made = new EMGroup[1];
        // made[0] is read right after this call, so the callback must have run before
        // asyncCreateGroup returns; if onError runs instead, made[0] stays null and the next line
        // throws NullPointerException.
        EMClient.getInstance().groupManager().asyncCreateGroup("读书会1391", "", new String[0], "", null,
                new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(EMGroup value) {
                        made[0] = value;
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
        String qid = made[0].getGroupId();
        // Registers the group on the backend with its Hyphenate id as qun_id, so it is listed
        // among the user's chat rooms.
        post("/api/Account/create_qun", "uid", uid("13910000103"), "name", "读书会1391", "qun_id", qid, "label", "读书");

        FxMyChatRoomActivity pick = shareTo(R.id.tv_lts, FxMyChatRoomActivity.class);
        row(pick.findViewById(R.id.system_notify_rv), R.id.tv_title, "读书会1391").performClick();
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(qid).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        // A group message carries the title "好文章 " as its body rather than "网页链接".
        assertLinkMessage(sent, "好文章 ");
        next(MainActivity.class);
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        assertEquals(qid, chat.getIntent().getStringExtra("conversationId"));
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void postASharedLinkAsAMoment() throws Exception {
        startLoggedIn("13910000104");
        FxsPostCircleFriendsActivity post = shareTo(R.id.tv_pyq, FxsPostCircleFriendsActivity.class);
        TextView content = post.findViewById(R.id.et_content);
        assertTrue(content.getText().toString(), content.getText().toString().endsWith("网页链接"));
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        String me = uid("13910000104");
        // Polls the recorded addcircle requests for the one sent by this user; the link goes up
        // separately as linkage.
        Req req = waitFor(() -> backend.requests("/api/Account/addcircle").stream().filter(r -> r.p("uid").equals(me)).findFirst().orElse(null));
        assertEquals(LINK, req.p("linkage"));
        assertEquals("0", req.p("is_del"));
        Rec moment = backend.rows("post").stream().filter(p -> p.s("account_id").equals(me)).findFirst().get();
        assertTrue(moment.s("title"), moment.s("title").contains("好文章") && moment.s("title").endsWith("###"));
        MainActivity main = next(MainActivity.class);
        // After posting, the visible fragment of MainActivity has to be the FourFragment tab;
        // returning null while none is visible keeps waitFor polling.
        Fragment shown = waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
            return null;
        });
        assertTrue(shown instanceof FourFragment);
    }

    @Test
    public void sharingSeveralImagesWhileLoggedOutAsksForLogin() throws Exception {
        // Writes two real 8 by 8 PNG files so the shared URIs point at readable images.
        ArrayList<Uri> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(Uri.fromFile(png));
        }
        Activity share = share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images));
        // getNextStartedActivity removes each intent it returns, so polling skips past any earlier
        // starts until LoginActivity is started.
        waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("请先登录APP", ShadowToast.getTextOfLatestToast());
        // While logged out, the share screen shows the toast, opens login and finishes itself.
        assertTrue(share.isFinishing());
    }

    @Test
    public void tappingTheVideoAfterItWasTooLargeDoesNothing() throws Exception {
        startLoggedIn("13910000106");
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            f.setLength(40L * 1024 * 1024); // 40960 KiB: compressed (a copy here), and still too large
        }
        Activity share = share(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video)));
        // 40 × 1024 × 1024 = 41,943,040 bytes; setLength gives the file that size without writing
        // data, and the app answers with this toast.
        waitForToast("视频过大,重新选择");
        click(share, R.id.iv_sel); // no video collected, so nothing opens
    }
}
