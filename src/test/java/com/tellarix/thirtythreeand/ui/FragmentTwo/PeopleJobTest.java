/*
 * Drives the app's second tab end to end against the backend that AppTestBase provides. Each test
 * seeds users, follow edges or posts through the static helpers, logs in with tabTwo, and walks
 * from list rows into profiles, searches and menus. It then checks the screens and the backend's
 * tables and recorded requests. The view helpers poll with waitFor because lists, profiles and
 * popups fill in asynchronously. tabTwo must run before row, since row reads the main field it
 * sets.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class PeopleJobTest extends AppTestBase {

    private MainActivity main;

    /**
     * Registers the mobile with password "x". Any kv arguments are passed as alternating
     * field/value pairs onto that user's row, e.g. ("sex", "2"). Returns the new uid.
     */
    private static String user(String mobile, String... kv) throws Exception {
        register(mobile, "x");
        if (kv.length > 0) backend.set("user", uid(mobile), kv);
        return uid(mobile);
    }

    private static void follow(String from, String to) throws Exception {
        post("/api/Account/dolike", "uid", from, "uid2", to);
    }

    /**
     * Scans every row of the table for one whose uid is from and whose to is to, so direction
     * matters. The tests use it for the follow and block tables.
     */
    private static boolean edge(String table, String from, String to) {
        return backend.rows(table).stream().anyMatch(e -> e.s("uid").equals(from) && e.s("to").equals(to));
    }

    private void tabTwo(String mobile) throws Exception {
        main = startLoggedIn(mobile);
        click(main, R.id.tv_tab_two);
    }

    /**
     * Polls until the RecyclerView has bound a holder at the adapter position. If tabTwo has not
     * run, main is null and this throws NullPointerException.
     */
    private View row(int list, int position) {
        RecyclerView rv = main.findViewById(list);
        return waitFor(() -> rv.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** Taps the avatar and waits for the profile it opens to load. */
    private UserInformationActivity profileFrom(View avatar) {
        avatar.performClick();
        UserInformationActivity profile = next(UserInformationActivity.class);
        // A non-empty id field marks the profile's data as loaded; the callers read the other
        // profile fields straight after.
        waitFor(() -> text(profile.getWindow().getDecorView(), R.id.tv_t_id).length() > 0);
        return profile;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View popup() {
        // Yields the content view only while the most recent popup is showing. Null makes waitFor
        // keep polling, so a dismissed popup is never returned.
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    private void confirm(String content) {
        // Waits until the showing popup's message equals content before pressing confirm, so an
        // earlier or different dialog is not confirmed by mistake.
        click(waitFor(() -> text(popup(), R.id.tv_content).equals(content) ? popup() : null), R.id.tv_confirm);
    }

    private void menu(Activity profile, String label) {
        click(profile, R.id.tv_btn);
        ViewGroup rows = popup().findViewById(R.id.ll_list);
        View chosen = null;
        // If several rows match, the last one wins. If none matches, chosen stays null and
        // performClick throws, which fails the test.
        for (int i = 0; i < rows.getChildCount(); i++) if (text(rows.getChildAt(i), R.id.tv_name).equals(label)) chosen = rows.getChildAt(i);
        chosen.performClick();
    }

    @Test
    public void tabTwoRowsShowWhoILikeAndWhoLikesMe() throws Exception {
        String liked = user("13940000011"), fan = user("13940000012"), me = user("13940000010");
        follow(me, liked);
        follow(fan, me);
        tabTwo("13940000010");
        assertEquals(liked, profileFrom(row(R.id.rv_view2, 0)).getIntent().getStringExtra("Id"));
        assertEquals(fan, profileFrom(row(R.id.rv_view3, 0)).getIntent().getStringExtra("Id"));
        assertEquals("点击这里按照您的条件进行精细搜索", text(main.getWindow().getDecorView(), R.id.tv_tip1));
    }

    @Test
    public void fineSearchFindsPeopleOnceADayForNonMembers() throws Exception {
        String woman = user("13940000021", "sex", "2");
        tabTwo("13940000020");
        click(main, R.id.tv_search);
        FineSearchActivity search = next(FineSearchActivity.class);
        GridView sex = search.findViewById(R.id.sgv_grid1);
        // The test expects the second cell of the sex grid to send sex=2, which the assertion on
        // the first jx_search_simple request checks.
        sex.getAdapter().getView(1, null, sex).findViewById(R.id.rl_allitem).performClick();
        click(search, R.id.ll_btnser);
        GridView hits = search.findViewById(R.id.gv_list);
        waitFor(() -> hits.getVisibility() == View.VISIBLE && hits.getAdapter() != null);
        assertEquals("2", backend.requests("/api/Secondary/jx_search_simple").get(0).p("sex"));
        for (int i = 0; i < hits.getAdapter().getCount(); i++)
            assertEquals("2", backend.row("user", "" + ((FineSearchBean) hits.getAdapter().getItem(i)).getCate_id()).s("sex"));
        // The search also records the found user's uid in the searcher's jx_search list.
        assertTrue(((List<?>) backend.userByMobile("13940000020").get("jx_search")).contains(woman));
        hits.getAdapter().getView(0, null, hits).findViewById(R.id.rl_allitem).performClick();
        next(UserInformationActivity.class);
        // A second search by a non-member on the same day brings up the daily-limit dialog.
        // Confirming it opens MyVIPActivity.
        click(search, R.id.ll_btn);
        click(search, R.id.ll_btnser);
        confirm("您已经超过每日一次精细搜索,充值会员后可无限次搜索!");
        next(MyVIPActivity.class);
    }

    @Test
    public void aProfileShowsTheUserAndLeadsToFollowUnfollowAndAPermittedChat() throws Exception {
        String other = user("13940000031", "nickname", "小林", "sex", "2", "chatyou", "2"), me = user("13940000030");
        follow(me, other);
        tabTwo("13940000030");
        UserInformationActivity profile = profileFrom(row(R.id.rv_view2, 0));
        View page = profile.getWindow().getDecorView();
        // Expects the nickname, the sex label and the backend's card value, joined in that order.
        assertEquals("小林女" + backend.row("user", other).s("card"), text(page, R.id.tv_title) + text(page, R.id.tv_sex) + text(page, R.id.tv_t_id));
        // The extra-information section stays hidden for a non-member; ll_buyvip offers VIP
        // instead.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_two).getVisibility());
        click(profile, R.id.ll_buyvip);
        confirm("成为VIP,查看该用户更多信息");
        next(MyVIPActivity.class);
        // tv_btn1 deletes the follow edge in the background, hence the poll. tv_btn3 restores it
        // and shows the toast.
        click(profile, R.id.tv_btn1);
        waitFor(() -> !edge("follow", me, other));
        click(profile, R.id.tv_btn3);
        waitForToast("已关注");
        assertTrue(edge("follow", me, other));
        click(profile, R.id.tv_btn2);
        // chatyou "2" on the other user makes chat members-only, so the first tap leads to
        // MyVIPActivity.
        confirm("对方要求只有会员身份才能与其聊天");
        next(MyVIPActivity.class);
        // A far-future hytime makes me a member; the same button then opens the chat with the
        // other uid as conversationId.
        backend.set("user", me, "hytime", "2099-12-31");
        click(profile, R.id.tv_btn2);
        assertEquals(other, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void theProfileMenuSavesTheQrCardBlocksAndUnblocks() throws Exception {
        String other = user("13940000041"), me = user("13940000040");
        follow(me, other);
        post("/api/Account/addcircle", "uid", other, "title", "我的动态", "is_del", "0");
        tabTwo("13940000040");
        UserInformationActivity profile = profileFrom(row(R.id.rv_view2, 0));
        menu(profile, "TA的二维码");
        assertEquals("ID: " + backend.row("user", other).s("card"), text(popup(), R.id.tv_card));
        click(popup(), R.id.tv_confirm);
        waitForToast("图片保存成功！");
        // Exactly one file under Pictures, the saved QR card.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        menu(profile, "拉黑");
        waitFor(() -> edge("block", me, other));
        // Blocking is written both to the backend block table and to the EMClient blacklist.
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains(other));
        waitFor(() -> { // the "blocked" dialog closes the profile after 2 s
            // Advances the main looper one second per poll until the delayed close finishes the
            // profile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return profile.isFinishing();
        });
        // Blocked users leave the rows; their moments still lead to the profile.
        click(main, R.id.tv_tab_four);
        // The post created by addcircle is the first item of the tab-four feed.
        RecyclerView feed = main.findViewById(R.id.subject_rv);
        View post = waitFor(() -> feed.findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("我的动态", text(post, R.id.tv_title));
        // The post's image opens the profile again, and its menu's unblock removes both the block
        // row and the blacklist entry.
        menu(profileFrom(post.findViewById(R.id.iv_image)), "取消拉黑");
        waitFor(() -> !edge("block", me, other));
        assertTrue(!EMClient.getInstance().contactManager().getBlackListUsernames().contains(other));
    }
}
