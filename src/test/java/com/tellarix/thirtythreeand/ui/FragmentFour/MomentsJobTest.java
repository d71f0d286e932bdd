/*
 * Drives the moments tab end to end in Robolectric against the in-process `backend` from
 * `AppTestBase`, and checks both what the screens show and what the server recorded or stored.
 * Each scenario logs in through `tabFour`, acts on real views with the inherited `click`, `type`
 * and `next` helpers, and plays the picker, the main screen's new intent and the microphone
 * itself. It then reads requests with `last` and stored rows with `latestOf` or `backend.row`. The
 * shared state is the backend's request log and rows, `CmApplication` fields, `SpUtils`
 * preferences and Robolectric's toast, popup and dialog shadows. `tabFour` clears the request log
 * before the tab loads, so request counts and `last` only see traffic made from that point on.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.common.LoadingDialogpyq;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivityPyq2;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsListActivityMy;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.PicScan.ImageAdapter;
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivity;
import com.tellarix.thirtythreeand.utils.PicScan.PicListActivitypl;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.widget.AudioManagerView.AudioManager;
import com.tellarix.thirtythreeand.widget.DialogFriendsShare;
import com.tellarix.thirtythreeand.widget.DialogShare;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend.Rec;
import backend.Req;

public class MomentsJobTest extends AppTestBase {

    /**
     * Logs the given mobile in and opens tab four, returning the main screen once the tab has
     * asked for its feed. Every scenario that works on the feed begins here, so whatever it resets
     * or grants holds for all of them.
     */
    private MainActivity tabFour(String mobile) throws Exception {
        CmApplication.asongpyq = ""; // no moment changed on a screen of an earlier test
        MainActivity main = startLoggedIn(mobile);
        // Granting media, camera and microphone permissions up front lets the picker, camera and
        // recorder paths run without a permission prompt stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The log is cleared after login and before the tab is opened, so requests made by login
        // or by setup calls such as `momentBy` are not counted. For example, the `addpl` posted by
        // hand in the likes scenario is gone, and its first counted `addpl` is the user's own.
        backend.clearRequests();
        click(main, R.id.tv_tab_four);
        // At least two `friendcircle` requests must be recorded before the tab counts as loaded; a
        // single one does not end the wait.
        waitFor(() -> backend.requests("/api/Account/friendcircle").size() >= 2);
        return main;
    }

    /**
     * Returns the item view bound at `position`, relying on `waitFor` to retry while the holder is
     * still null because the list has not laid out that row yet.
     */
    private View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return waitFor(() -> rv.findViewHolderForAdapterPosition(position)).itemView;
    }

    /**
     * Only position 0 is checked, so a freshly posted or seeded moment must reach the head of the
     * list. The row is fetched again after its title matches, and that second fetch is the view
     * returned.
     */
    private View top(Activity screen, int list, String title) {
        return waitFor(() -> text(row(screen, list, 0), R.id.tv_title).equals(title) ? row(screen, list, 0) : null);
    }

    /**
     * Accepts either an Activity, searched from its decor view, or any View. The id must name a
     * `TextView`, otherwise the cast throws.
     */
    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Only a window that is still showing counts, so an earlier popup that was dismissed makes
     * this keep waiting for the next one instead of returning stale content.
     */
    private View popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    /**
     * Waits for the popup whose `tv_content` equals `content` and presses its confirm button
     * there. Another popup that is showing with different text is never confirmed by mistake.
     */
    private void confirm(String content) {
        click(waitFor(() -> text(popup(), R.id.tv_content).equals(content) ? popup() : null), R.id.tv_confirm);
    }

    /**
     * Scans every shown dialog and overwrites `found` on each match, so the last matching dialog
     * in the shadow's list is the one returned. Null keeps `waitFor` waiting.
     */
    private <T extends Dialog> T dialog(Class<T> type) {
        return waitFor(() -> {
            T found = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
            return found;
        });
    }

    /**
     * Writes a 60×40 all-black RGB PNG into the screen's cache directory. Reusing a name
     * overwrites the earlier file.
     */
    private static File png(Activity screen, String name) throws Exception {
        File f = new File(screen.getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Acts as the Matisse picker the screen opened: the user picks these files, within its limit. */
    private void pick(Activity screen, File... files) {
        // `getNextStartedActivityForResult` removes each intent it returns, so any
        // started-for-result intent not aimed at `MatisseActivity` is discarded while polling.
        IntentForResult started = waitFor(() -> {
            IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
            return r == null || !r.intent.getComponent().getClassName().equals(MatisseActivity.class.getName()) ? null : r;
        });
        // `maxSelectable` is whatever limit the screen set on the shared `SelectionSpec` when it
        // opened the picker. Handing back more files than that fails here.
        assertTrue(files.length <= SelectionSpec.getInstance().maxSelectable);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) uris.add(Uri.fromFile(f));
        for (File f : files) paths.add(f.getPath());
        // Fills both result extras Matisse defines, the Uri list and the path list, built from the
        // same files in the same order.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** The main screen is brought forward (singleTop): it gets the started intent as a new one. */
    private void backTo(MainActivity main) {
        // The next started activity must be `MainActivity`. Robolectric does not deliver it to the
        // running instance, so `onNewIntent` is called on `main` itself and the same views keep
        // being used.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
    }

    /** Waits until the post screen shows this many uploaded pictures. */
    private void shown(Activity post, int pictures) {
        // Counts child views of the nine-picture layout, so thumbnails added by an earlier pick
        // are counted too.
        waitFor(() -> ((ViewGroup) post.findViewById(R.id.image_nice9_layout)).getChildCount() == pictures);
    }

    /**
     * Opens the post screen from the main screen's `tv_fabu` and returns the new activity through
     * `next`.
     */
    private PostCircleFriendsActivity postScreen(MainActivity main) {
        click(main, R.id.tv_fabu);
        return next(PostCircleFriendsActivity.class);
    }

    /** A moment posted from the user's own app; returns its id. */
    private static String momentBy(String mobile, String title, String... more) throws Exception {
        // Registers the mobile with password "x" only if it is unknown. The `more` pairs come
        // first, then `uid`, `title` and `is_del` "0", so a repeated key in `more` is followed by
        // these later pairs. The id is read from the `content` field of the JSON reply.
        if (backend.userByMobile(mobile) == null) register(mobile, "x");
        List<String> kv = new ArrayList<>(Arrays.asList(more));
        kv.addAll(Arrays.asList("uid", uid(mobile), "title", title, "is_del", "0"));
        return JsonParser.parseString(post("/api/Account/addcircle", kv.toArray(new String[0]))).getAsJsonObject().get("content").getAsString();
    }

    /**
     * Throws `IndexOutOfBoundsException` when no request for `path` was recorded.
     */
    private static Req last(String path) {
        List<Req> all = backend.requests(path);
        return all.get(all.size() - 1);
    }

    /**
     * Walks the post rows in stored order and keeps the last one owned by this user, so it is the
     * newest if rows are stored as they arrive. Returns null when the user has none.
     */
    private static Rec latestOf(String mobile) {
        Rec out = null;
        for (Rec p : backend.rows("post")) if (p.s("account_id").equals(uid(mobile))) out = p;
        return out;
    }

    @Test
    public void aMomentWithTwoPicturesShowsInBothFeedsAndDetailsIsSavedWithTheWatermarkAndDeleted() throws Exception {
        MainActivity main = tabFour("13940100001");
        PostCircleFriendsActivity post = postScreen(main);
        type(post, R.id.et_content, "周末爬山");
        click(post, R.id.tv_add);
        click(popup(), R.id.tv_photo);
        pick(post, png(post, "a.png"), png(post, "b.png"));
        // Waits for both thumbnails before publishing, so the picture upload has run and
        // `duo_file` is in the log.
        shown(post, 2);
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        Rec sent = latestOf("13940100001");
        // The stored moment's image list must equal exactly the files the `duo_file` upload
        // recorded.
        assertEquals(last("/api/Account/duo_file").files("images"), sent.get("images"));
        backTo(main);
        GridView pictures = top(main, R.id.subject_rv, "周末爬山").findViewById(R.id.gv_img);
        assertEquals(2, pictures.getChildCount());
        // Tapping the second picture of the feed row opens a full-screen viewer dialog.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        Dialog viewer = waitFor(ShadowDialog::getLatestDialog);
        // Reaches the pager through the dialog's content frame, its first child and that child's
        // first child. This depends on the viewer's layout nesting.
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Waits until the pager has built a page, then long-presses that page's first child to
        // bring up the save option.
        waitFor(() -> pager.getChildCount() > 0 ? ((ViewGroup) pager.getChildAt(0)).getChildAt(0) : null).performLongClick();
        click(viewer.getWindow().getDecorView(), R.id.tv_video);
        waitForToast("下载完成");
        // Exactly one file must land in the camera image folder. An extra file left by an earlier
        // run there would break this count.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/image").list().length);
        assertEquals("ID号：" + backend.userByMobile("13940100001").s("card"), text(main, R.id.tv_addressert));
        // `ll_wdpy` switches to the user's own list, `subject_rv1`, and the forced refresh loads
        // it so the new moment can be found at its head.
        click(main, R.id.ll_wdpy);
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        click(top(main, R.id.subject_rv1, "周末爬山"), R.id.line2);
        CircleFriendsDetailsActivity details = next(CircleFriendsDetailsActivity.class);
        assertEquals("周末爬山", text(details, R.id.tv_content));
        // Waits until the details header row has been laid out with a width, so the width
        // comparison below is not between zeros.
        View head = waitFor(() -> row(details, R.id.subject_rv, 0).getWidth() > 0 ? row(details, R.id.subject_rv, 0) : null);
        assertEquals(details.findViewById(R.id.subject_rv).getWidth(), head.getWidth()); // the moment above its comments
        GridView grid = details.findViewById(R.id.gv_img);
        grid.performItemClick(null, 1, 1);
        // The list handed to the scan screen starts with the tapped picture: the second stored
        // image comes back as entry 0 of `img_urls`.
        assertEquals(((List<?>) sent.get("images")).get(1),
                next(PicScanActivitys.class).getIntent().getStringArrayListExtra("img_urls").get(0));
        // Deletes from the own-moments list on the main screen, which stays reachable while
        // details are open. The delete only goes ahead after the confirmation popup.
        click(row(main, R.id.subject_rv1, 0), R.id.tv_del);
        confirm("删除后相关的评论将无法恢复");
        waitFor(() -> backend.row("post", sent.s("id")) == null);
    }

    /**
     * Searches only the children currently attached to the list, so a comment scrolled off screen
     * is not found.
     */
    private View comment(Activity details, String text) {
        RecyclerView rv = details.findViewById(R.id.subject_rv);
        return waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i), R.id.tv_content).equals(text)) return rv.getChildAt(i);
            return null;
        });
    }

    /**
     * 360dp at xhdpi gives a 720px wide screen, the width the last assertion of this scenario
     * depends on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void likesCommentsWithAPictureRepliesAndDeletionsKeepTheirStateOnTheServer() throws Exception {
        // The author posts the moment and adds a type 0 comment by hand, which the viewer later
        // replies to.
        String id = momentBy("13940100011", "今天的晚霞"), author = uid("13940100011");
        backend.set("user", author, "nickname", "晚");
        post("/api/Account/addpl", "id", id, "uid", author, "comment", "欢迎留言", "type", "0");
        MainActivity main = tabFour("13940100010");
        // A 200-character nickname for the viewer, set after login, so it is what the feed later
        // shows for the viewer's own reply.
        backend.set("user", uid("13940100010"), "nickname", String.join("", Collections.nCopies(200, "霞")));
        top(main, R.id.subject_rv, "今天的晚霞");
        RecyclerView feed = main.findViewById(R.id.subject_rv);
        // Each pass records the row count, pulls up and waits until rows grow or the end toast
        // appears. The loop only stops once the end toast has been shown.
        while (!ShadowToast.showedToast("没有更多动态了")) { // to the end of the feed, and past it
            int rows = feed.getAdapter().getItemCount();
            pullUpAtTheEnd(main);
            waitFor(() -> feed.getAdapter().getItemCount() > rows || ShadowToast.showedToast("没有更多动态了"));
        }
        // Scrolling back to the top makes row 0 bound again, which `top` needs.
        feed.scrollToPosition(0);
        View row = top(main, R.id.subject_rv, "今天的晚霞");
        click(row, R.id.ll_like);
        waitFor(() -> backend.rows("zan").stream().anyMatch(z -> z.s("uid").equals(uid("13940100010"))));
        // The like is stored as a `zan` row for the viewer, and the `addzan` request carries type
        // "1".
        assertEquals("1", last("/api/Account/addzan").p("type"));
        click(row, R.id.ll_pinglun);
        CircleFriendsDetailsActivity details = next(CircleFriendsDetailsActivity.class);
        click(details, R.id.iv_tp);
        pick(details, png(details, "c.png"));
        // `rel1` turning visible shows the picked picture has been attached to the comment being
        // written.
        waitFor(() -> details.findViewById(R.id.rel1).getVisibility() == View.VISIBLE);
        type(details, R.id.et_input, "好看");
        click(details, R.id.tv_fabu);
        waitFor(() -> backend.requests("/api/Account/addpl").size() == 1);
        // A comment with a picture is sent as type "1", and its `url` is the first file of the
        // latest `duo_file` upload.
        assertEquals("1", last("/api/Account/addpl").p("type"));
        assertEquals(last("/api/Account/duo_file").files("images").get(0), last("/api/Account/addpl").p("url"));
        comment(details, "欢迎留言").findViewById(R.id.tv_content).performClick();
        // Tapping the author's comment turns the input into a reply, with a hint built from the
        // author's one-character nickname.
        assertEquals("回复 " + backend.row("user", author).s("nickname") + ":",
                ((TextView) details.findViewById(R.id.et_input)).getHint().toString());
        type(details, R.id.et_input, "谢谢");
        click(details, R.id.tv_fabu);
        waitFor(() -> backend.requests("/api/Account/addpl").size() == 2);
        // The reply's `pid` is the id of the comment it answers.
        assertEquals(backend.rows("comment").stream().filter(c -> c.s("comment").equals("欢迎留言")).findFirst().get().s("id"),
                last("/api/Account/addpl").p("pid"));
        click(comment(details, "好看"), R.id.tv_del);
        waitFor(() -> backend.rows("comment").stream().noneMatch(c -> c.s("comment").equals("好看")));
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        // After the refresh, the count is 2 because the picture comment was deleted: the hand-made
        // welcome comment plus the reply. The like count stays 1.
        waitFor(() -> text(row(main, R.id.subject_rv, 0), R.id.tv_pinglun).equals("2"));
        assertEquals("1", text(row(main, R.id.subject_rv, 0), R.id.tv_like));
        // Robolectric's text is 1px a character: the replier's 200-character name overflows the 720px row, and the
        // reply to a one-character name still shows.
        assertEquals("晚", text(row(main, R.id.subject_rv, 0), R.id.tv_name2));
    }

    /** Scrolls the first feed to its end and pulls it up there, as a finger does. */
    private static void pullUpAtTheEnd(MainActivity main) {
        ((RecyclerView) main.findViewById(R.id.subject_rv)).scrollBy(0, 1 << 20);
        // Before this, scrolling by 1<<20, that is 1048576 px, forces the list to its end. The
        // gesture then presses 10px above the bottom of the refresh layout, moves up 20px and then
        // 300px, and releases. All events carry times of 0.
        View refresh = main.findViewById(R.id.refresh_layout);
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        for (float[] m : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 20},
                {MotionEvent.ACTION_MOVE, y - 300}, {MotionEvent.ACTION_UP, y - 300}})
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) m[0], x, m[1], 0));
        // Running the main looper lets the load-more that the release triggered begin before the
        // caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call taps the share button of the first feed row again, because every action in the
     * sheet closes it. It returns the newest `DialogShare`.
     */
    private View sheet(MainActivity main) {
        click(row(main, R.id.subject_rv, 0), R.id.ll_send);
        return dialog(DialogShare.class).getWindow().getDecorView();
    }

    @Test
    public void theShareSheetSharesOutCopiesTheLinkForwardsToAFriendAndReportsTheAuthor() throws Exception {
        String id = momentBy("13940100041", "新开的咖啡馆"), friend = uid("13940100041");
        register("13940100040", "x");
        String me = uid("13940100040");
        // Likes in both directions. After them, the friend list of the forwarding dialog holds the
        // author at position 0.
        post("/api/Account/dolike", "uid", me, "uid2", friend);
        post("/api/Account/dolike", "uid", friend, "uid2", me);
        MainActivity main = tabFour("13940100040");
        top(main, R.id.subject_rv, "新开的咖啡馆");
        click(sheet(main), R.id.share_wx);
        click(sheet(main), R.id.share_fz);
        // The copied link carries the moment id, a fixed coordinate pair and the viewer's uid.
        assertEquals("http://share.example/dist/index.html#/friendDetail?id=" + id + "&jwd=116.422400977,39.9348272723&uid=" + me,
                main.getSystemService(ClipboardManager.class).getText().toString());
        // Sharing out and copying the link send no forwarding request. Only forwarding to a friend
        // does, as the `zf_count` check below shows.
        assertTrue(backend.requests("/api/Account/zf_pyq").isEmpty());
        click(sheet(main), R.id.share_haoyou);
        DialogFriendsShare friends = dialog(DialogFriendsShare.class);
        // `tv_two` switches the forwarding dialog to the list that holds the friend.
        click(friends.getWindow().getDecorView(), R.id.tv_two);
        RecyclerView list = friends.findViewById(R.id.system_notify_rv);
        waitFor(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        assertEquals(friend, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
        // The chat screen opens on the friend's conversation, and its last message carries a
        // `circle` attribute naming this moment.
        assertEquals(id, EMClient.getInstance().chatManager().getConversation(friend).getLastMessage()
                .getJSONObjectAttribute("circle").getString("circleId"));
        // The forward raises the moment's stored `zf_count` from 0 to "1".
        waitFor(() -> backend.row("post", id).s("zf_count").equals("1"));
        click(sheet(main), R.id.share_jb);
        ToReportActivity report = next(ToReportActivity.class);
        ListView kinds = report.findViewById(R.id.lv_list);
        // Builds the first report kind's row from the list adapter and taps it, since the ListView
        // may not have laid it out.
        waitFor(() -> kinds.getAdapter()).getView(0, null, kinds).findViewById(R.id.rl_allitem).performClick();
        click(report, R.id.tv_login);
        // The checks run in a fixed order: a missing picture is reported first, then a missing
        // reason, and only then is the report sent.
        waitForToast("请上传举报图片");
        ((GridView) report.findViewById(R.id.send_gridview)).performItemClick(null, 0, 0);
        pick(report, png(report, "proof.png"));
        click(report, R.id.tv_login);
        waitForToast("请填写举报原因");
        type(report, R.id.et_content, "虚假信息");
        click(report, R.id.tv_login);
        waitForToast("举报成功！");
        Rec sent = backend.rows("report").stream().filter(r -> r.s("uid").equals(me)).findFirst().get();
        // Concatenates reported uid, reason and file count into one string, so all three must
        // match at once: the author, the text and 1 picture.
        assertEquals(friend + "虚假信息" + 1, sent.s("uid2") + sent.s("detail") + ((List<?>) sent.get("files")).size());
    }

    @Test
    public void aUsersMomentsAndMyMomentsOfOneMonth() throws Exception {
        // Backdates one of the viewer's own moments to a past month, which the month picker later
        // selects.
        backend.set("post", momentBy("13940100070", "去年五月"), "createtime", "2023-05-10 08:00:00");
        momentBy("13940100070", "今天");
        for (int i = 0; i < 10; i++) momentBy("13940100071", "旧事" + i); // with the next, one more than a page
        momentBy("13940100071", "山顶日出");
        MainActivity main = tabFour("13940100070");
        click(top(main, R.id.subject_rv, "山顶日出"), R.id.iv_image);
        UserInformationActivity profile = next(UserInformationActivity.class);
        // The "see all" link only appears once the profile has loaded, so it is awaited before the
        // tap.
        waitFor(() -> profile.findViewById(R.id.tv_lookall).getVisibility() == View.VISIBLE);
        click(profile, R.id.tv_lookall);
        CircleFriendsListActivity theirs = next(CircleFriendsListActivity.class);
        top(theirs, R.id.subject_rv, "山顶日出");
        // Calls the list's load-more handler directly. 11 rows means the second page arrived: 10
        // old moments plus the newest one.
        theirs.onLoadMore(theirs.findViewById(R.id.refresh_layout));
        RecyclerView rows = theirs.findViewById(R.id.subject_rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        click(main, R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_wdpyq);
        CircleFriendsListActivityMy mine = next(CircleFriendsListActivityMy.class);
        top(mine, R.id.subject_rv, "今天");
        // Reads the picker's private year list by reflection, since nothing on screen shows when
        // it has been filled.
        Field years = CircleFriendsListActivityMy.class.getDeclaredField("options1Itemsn");
        years.setAccessible(true);
        waitFor(() -> !((List<?>) years.get(mine)).isEmpty()); // the picker is made of the years that have come
        click(mine, R.id.lin3);
        Dialog months = waitFor(ShadowDialog::getLatestDialog);
        ((NumberPicker) months.findViewById(R.id.options1)).setValue(1);
        click(months.getWindow().getDecorView(), R.id.btnSubmit);
        waitFor(() -> last("/api/Account/mycircle").p("search").equals("2023-05"));
        top(mine, R.id.subject_rv, "去年五月");
    }

    @Test
    public void aDraftIsKeptOnLeavingAndPublishedLater() throws Exception {
        MainActivity main = tabFour("13940100080");
        PostCircleFriendsActivity post = postScreen(main);
        type(post, R.id.et_content, "还没想好");
        // Leaving with text shows a popup, and confirming it saves a draft and finishes the
        // screen.
        click(post, R.id.tv_left);
        click(popup(), R.id.tv_confirm);
        waitFor(post::isFinishing);
        String draft = latestOf("13940100080").s("id");
        // The draft is stored as a post row with `is_del` "2", separate from the published value
        // "0".
        assertEquals("2", backend.row("post", draft).s("is_del"));
        backTo(main);
        PostCircleFriendsActivity again = postScreen(main);
        // The reopened post screen fills its text from the saved draft.
        waitFor(() -> text(again, R.id.et_content).equals("还没想好"));
        click(again, R.id.tv_right);
        waitForToast("发布成功");
        // Publishing reuses the draft's id, so the same row turns into a published moment rather
        // than a new row being added.
        assertEquals(draft, last("/api/Account/addcircle").p("id"));
        assertEquals("0", backend.row("post", draft).s("is_del"));
    }

    @Test
    public void aVideoAndAVoiceClipArePosted() throws Exception {
        MainActivity main = tabFour("13940100090");
        PostCircleFriendsActivity post = postScreen(main);
        File mp4 = new File(post.getCacheDir(), "clip.mp4");
        // A 2048-byte zeroed file, plus a 60×40 frame registered for it at time 1, so thumbnail
        // extraction finds a picture.
        Files.write(mp4.toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1, Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        click(post, R.id.tv_add);
        click(popup(), R.id.tv_photo);
        pick(post, mp4);
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        // One video file and one thumbnail file: 1 + 1 = 2.
        assertEquals(2, last("/api/Account/addcircle").files("video").size() + last("/api/Account/addcircle").files("video_thumimg").size());
        backTo(main);
        PostCircleFriendsActivity voice = postScreen(main);
        click(voice, R.id.tv_add);
        click(popup(), R.id.tv_voice);
        View record = popup().findViewById(R.id.tv_record);
        // Pressing the record button starts the recorder, which picks the file path read below.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The microphone: what the recorder would write to its file.
        Field recorder = PostCircleFriendsActivity.class.getDeclaredField("mAudioManager");
        recorder.setAccessible(true);
        Files.write(new File(((AudioManager) recorder.get(voice)).getCurrentFilePath()).toPath(), new byte[512]);
        // Advances the main looper by 3 seconds, then releases at event time 3000 ms. The sent
        // `audio_length` comes out as "3.00″".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        click(voice, R.id.tv_right);
        // Two `addcircle` requests counted since `tabFour` cleared the log: the video post and
        // this voice post.
        waitFor(() -> backend.requests("/api/Account/addcircle").size() == 2);
        assertEquals("3.00″", last("/api/Account/addcircle").p("audio_length"));
        assertEquals(1, last("/api/Account/addcircle").files("audio").size());
    }

    @Test
    public void anEmptyPostIsNotSentAndNinePicturesAreTheMost() throws Exception {
        MainActivity main = tabFour("13940100100");
        PostCircleFriendsActivity post = postScreen(main);
        // Publishing with no text and no media sends no `addcircle` request.
        click(post, R.id.tv_right);
        assertTrue(backend.requests("/api/Account/addcircle").isEmpty());
        click(post, R.id.tv_add);
        click(popup(), R.id.tv_photo);
        File[] nine = new File[9];
        for (int i = 0; i < 9; i++) nine[i] = png(post, "p" + i + ".png");
        // Five pictures, then four more, reach the limit: 5 + 4 = 9 thumbnails. A third tap on add
        // only shows the limit toast.
        pick(post, Arrays.copyOf(nine, 5));
        shown(post, 5);
        click(post, R.id.tv_add);
        pick(post, Arrays.copyOfRange(nine, 5, 9));
        shown(post, 9);
        click(post, R.id.tv_add);
        waitForToast("最多9张图片");
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        assertEquals(9, ((List<?>) latestOf("13940100100").get("images")).size());
    }

    @Test
    public void onlyMembersMayHideTheLocation() throws Exception {
        MainActivity main = tabFour("13940100110");
        click(main, R.id.iv_heard);
        next(PersonalInformationActivity.class);
        // Opening the profile stores the membership flag "0" in `SpUtils`, which the lock switch
        // reads.
        waitFor(() -> SpUtils.getString("user_vip", "").equals("0"));
        PostCircleFriendsActivity post = postScreen(main);
        click(post, R.id.is_lock);
        confirm("会员才能隐藏位置");
        // A non-member who taps the lock and confirms the popup still has the lock unselected.
        assertTrue(!post.findViewById(R.id.is_lock).isSelected());
        // Gives the user a membership end far in the future. The members screen opened by the
        // confirmed popup then reloads the flag as "1".
        backend.set("user", uid("13940100110"), "hytime", "2099-12-31");
        next(MyVIPActivity.class);
        waitFor(() -> SpUtils.getString("user_vip", "").equals("1"));
        click(post, R.id.is_lock);
        type(post, R.id.et_content, "不告诉你我在哪");
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        // The published moment stores `yc_wz` "1", meaning the location is hidden.
        assertEquals("1", latestOf("13940100110").s("yc_wz"));
    }

    @Test
    public void usersWithoutTheQuestionnaireAreStoppedAtPopup30() throws Exception {
        momentBy("13940100121", "问卷之前");
        MainActivity main = tabFour("13940100120");
        // `wjdc` "0" marks the questionnaire as unfilled. With it, both liking and posting stop at
        // the same popup.
        SpUtils.putString("wjdc", "0");
        click(top(main, R.id.subject_rv, "问卷之前"), R.id.ll_like);
        click(main, R.id.tv_fabu);
        assertEquals("请填写用户基本资料，否则无法交友Oh～", text(popup(), R.id.tv_title));
        // The blocked like sent no `addzan`, and confirming the popup leads to the questionnaire
        // screen.
        assertTrue(backend.requests("/api/Account/addzan").isEmpty());
        click(popup(), R.id.tv_confirm);
        next(UserQuestionnaireActivity.class);
    }

    /** A picture of this size uploaded to the server; returns its URL. */
    private static String uploaded(int width, int height) throws Exception {
        // Encodes a black PNG of the given size as a base64 data URL, uploads it, and prefixes the
        // returned path with the image host.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        String path = JsonParser.parseString(post("/api/Account/upload_base64", "image", "data:image/png;base64,"
                + Base64.getEncoder().encodeToString(png.toByteArray()))).getAsJsonObject().get("content").getAsString();
        return "http://images.example" + path;
    }

    /** Opens a picture list screen on the second of two pictures and recreates it; the restored pager is still there. */
    private static <T extends FragmentActivity> Fragment recreatedOnTheSecondPicture(Class<T> screen) throws Exception {
        // Two pictures, one wide and one tall, passed with index 1 so the screen opens on the
        // second. `account_id` "1" is read by the pages.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(uploaded(60, 40), uploaded(40, 60)));
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("img_urls", urls).putExtra("index", 1).putExtra("account_id", "1")).setup();
        // After `recreate` the fragment is taken from the fragment manager, so it is the restored
        // instance. Its pager must still hold both pictures on item 1.
        c.recreate();
        Fragment restored = c.get().getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = restored.getView().findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        return restored;
    }

    @Test
    public void aRecreatedPictureListStillPagesThroughItsPictures() throws Exception {
        recreatedOnTheSecondPicture(PicListActivity.class);
    }

    @Test
    public void aRecreatedMomentPictureListStillPagesThroughItsPictures() throws Exception {
        Fragment restored = recreatedOnTheSecondPicture(PicListActivitypl.class);
        // Every restored child page shows the ID label built from `account_id` "1".
        for (Fragment page : restored.getChildFragmentManager().getFragments())
            assertEquals("ID号：1", ((TextView) page.getView().findViewById(R.id.tv_addressert)).getText().toString());
    }

    @Test
    public void savingTheSecondPictureSavesThatPictureUnderItsName() throws Exception {
        // The second picture is 30×90, so its saved height-to-width ratio of 3.0 cannot be
        // mistaken for the first one's 40/60 ≈ 0.67.
        String first = uploaded(60, 40), second = uploaded(30, 90);
        PicScanActivitys viewer = (PicScanActivitys) start(new Intent(RuntimeEnvironment.getApplication(), PicScanActivitys.class)
                .putExtra("type", 0).putExtra("img_urls", new ArrayList<>(Arrays.asList(first, second))).putExtra("account_id", "1"));
        ViewPager pager = viewer.findViewById(R.id.vp_scan);
        pager.setCurrentItem(1);
        ImageView page = ((ImageAdapter) pager.getAdapter()).getData().get(1);
        ImageView shown = viewer.findViewById(R.id.iv_image);
        // Waits until both the pager page and the large image have drawables, so the long press
        // saves a loaded picture.
        waitFor(() -> page.getDrawable() != null && shown.getDrawable() != null);
        shown.performLongClick();
        click(popup(), R.id.tv_video);
        waitForToast("下载完成");
        // The saved file is named after the last path segment of the second picture's URL.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + Uri.parse(second).getLastPathSegment());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // `inJustDecodeBounds` reads only the size, filling `outWidth` and `outHeight` without
        // building a bitmap.
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(3.0, (double) size.outHeight / size.outWidth, 0.1); // picture 2 is three times as high as wide
    }

    /** The viewer opens the moment's video from its details and taps download, which shows the loading dialog. */
    private Dialog download(String viewer, String title) throws Exception {
        // Opens the moment's details, taps the video in the header row and presses download on the
        // player screen.
        MainActivity main = tabFour(viewer);
        click(top(main, R.id.subject_rv, title), R.id.line2);
        click(row(next(CircleFriendsDetailsActivity.class), R.id.subject_rv, 0), R.id.jz_iv);
        click(next(JzActivityPyq2.class), R.id.tv_right);
        // The loading dialog must already be the latest dialog right after the tap, with no
        // waiting.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialogpyq);
        return loading;
    }

    @Test
    public void aFailedVideoDownloadLetsTheNextOneStart() throws Exception {
        // The video address points to a file the server does not have, so the download fails.
        momentBy("13940100131", "丢了的视频", "edit_video", "http://images.example/uploads/gone.mp4",
                "edit_video_thumimg", "http://images.example/static/thumb.png", "width", "60", "height", "40");
        Dialog loading = download("13940100130", "丢了的视频");
        // After the failure the dialog is closed and `asonggsp` is false again, which lets another
        // download begin.
        waitFor(() -> !loading.isShowing() && !CmApplication.getInstance().asonggsp);
    }

    @Test
    public void aFailedWatermarkRunLetsTheNextDownloadStart() throws Exception {
        String video = uploaded(60, 40); // it downloads; the FFmpeg stand-in reads files only, so its run on the address fails
        momentBy("13940100141", "水印失败", "edit_video", video,
                "edit_video_thumimg", "http://images.example/static/thumb.png", "width", "60", "height", "40");
        // Download target: the `DCIM/mp4` folder with the day count since the epoch appended
        // (millis / 86400000, one day in ms), then the video's file name.
        String saved = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/mp4"
                + System.currentTimeMillis() / 86400000 + "/" + Uri.parse(video).getLastPathSegment();
        // Registers width and height for the downloaded file, so reading its metadata succeeds
        // before the watermark step.
        ShadowMediaMetadataRetriever.addMetadata(saved, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "60");
        ShadowMediaMetadataRetriever.addMetadata(saved, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "40");
        Dialog loading = download("13940100140", "水印失败");
        // The download itself completes and writes the file before the watermark step fails.
        waitFor(() -> new File(saved).isFile());
        waitFor(() -> !loading.isShowing() && !CmApplication.getInstance().asonggsp);
    }

    @Test
    public void aVideoPostWithNoSizeStillShowsInTheFeed() throws Exception {
        // No `width` or `height` pairs are passed, so the moment is stored without video
        // dimensions.
        momentBy("13940100151", "没有尺寸的视频", "edit_video", "http://images.example/uploads/nosize.mp4",
                "edit_video_thumimg", "http://images.example/static/thumb.png");
        MainActivity main = tabFour("13940100150");
        View row = top(main, R.id.subject_rv, "没有尺寸的视频");
        // `rel9` is visible, so the row still shows the video part of the moment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel9).getVisibility());
    }
}
