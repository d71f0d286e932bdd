package com.tellarix.thirtythreeand.ui.FragmentTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport.ToReportActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend.Rec;

public class PeopleJobTest extends AppTestBase {

    /** A registered user with these stored fields; returns the id. */
    private static String user(String mobile, String... kv) throws Exception {
        register(mobile, "x");
        if (kv.length > 0) backend.set("user", uid(mobile), kv);
        return uid(mobile);
    }

    private MainActivity tabTwo(String mobile) throws Exception {
        MainActivity main = startLoggedIn(mobile);
        click(main, R.id.tv_tab_two);
        return main;
    }

    private View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return waitFor(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    /** The profile of a user followed by me, opened from the "liked" row of tab 2. */
    private UserInformationActivity profile(String me, String other) throws Exception {
        MainActivity main = tabTwo(me);
        row(main, R.id.rv_view2, 0).performClick();
        UserInformationActivity profile = next(UserInformationActivity.class);
        waitFor(() -> ((TextView) profile.findViewById(R.id.tv_t_id)).getText().length() > 0);
        return profile;
    }

    private View popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    /** Confirms the popup showing this text. */
    private void confirm(String content) {
        View p = waitFor(() -> {
            View v = popup();
            return ((TextView) v.findViewById(R.id.tv_content)).getText().toString().equals(content) ? v : null;
        });
        click(p, R.id.tv_confirm);
    }

    private void menu(UserInformationActivity profile, String label) {
        click(profile, R.id.tv_btn);
        ViewGroup rows = popup().findViewById(R.id.ll_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().equals(label)) {
                r.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    @Test
    public void tabTwoRowsShowWhoILikeAndWhoLikesMeAndOpenTheirProfiles() throws Exception {
        String liked = user("13940000011"), fan = user("13940000012"), me = user("13940000010");
        post("/api/Account/dolike", "uid", me, "uid2", liked);
        post("/api/Account/dolike", "uid", fan, "uid2", me);
        MainActivity main = tabTwo("13940000010");
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_view2)).getAdapter().getItemCount());
        row(main, R.id.rv_view2, 0).performClick();
        assertEquals(liked, next(UserInformationActivity.class).getIntent().getStringExtra("Id"));
        row(main, R.id.rv_view3, 0).performClick();
        assertEquals(fan, next(UserInformationActivity.class).getIntent().getStringExtra("Id"));
        assertEquals("点击这里按照您的条件进行精细搜索", ((TextView) main.findViewById(R.id.tv_tip1)).getText().toString());
    }

    @Test
    public void fineSearchFindsPeopleOnceADayForNonMembers() throws Exception {
        String woman = user("13940000021", "sex", "2");
        MainActivity main = tabTwo("13940000020");
        click(main, R.id.tv_search);
        FineSearchActivity search = next(FineSearchActivity.class);
        GridView sex = search.findViewById(R.id.sgv_grid1);
        sex.getAdapter().getView(1, null, sex).findViewById(R.id.rl_allitem).performClick();
        click(search, R.id.ll_btnser);
        GridView hits = search.findViewById(R.id.gv_list);
        waitFor(() -> hits.getAdapter() != null && hits.getVisibility() == View.VISIBLE);
        assertEquals("2", backend.requests("/api/Secondary/jx_search_simple").get(0).p("sex"));
        for (int i = 0; i < hits.getAdapter().getCount(); i++)
            assertEquals("2", backend.row("user", String.valueOf(((com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch.FineSearchBean)
                    hits.getAdapter().getItem(i)).getCate_id())).s("sex"));
        hits.getAdapter().getView(0, null, hits).findViewById(R.id.rl_allitem).performClick();
        next(UserInformationActivity.class);
        // A second search the same day: the server refuses, popup 8 leads to membership.
        click(search, R.id.ll_btn);
        click(search, R.id.ll_btnser);
        confirm("您已经超过每日一次精细搜索,充值会员后可无限次搜索!");
        next(MyVIPActivity.class);
        assertTrue(((java.util.List<?>) backend.userByMobile("13940000020").get("jx_search")).contains(woman));
    }

    @Test
    public void aProfileShowsTheUserMembersSeeMoreAndFollowAndUnfollowReachTheServer() throws Exception {
        String other = user("13940000031", "nickname", "小林", "sex", "2");
        String me = user("13940000030");
        post("/api/Account/dolike", "uid", me, "uid2", other);
        UserInformationActivity profile = profile("13940000030", other);
        assertEquals("小林", ((TextView) profile.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("女", ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(backend.row("user", other).s("card"), ((TextView) profile.findViewById(R.id.tv_t_id)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_two).getVisibility());
        click(profile, R.id.ll_buyvip);
        confirm("成为VIP,查看该用户更多信息");
        next(MyVIPActivity.class);
        click(profile, R.id.tv_btn1);
        waitFor(() -> !backend.requests("/api/Account/delguanzhu").isEmpty());
        assertEquals(other, backend.requests("/api/Account/delguanzhu").get(0).p("qx_uid"));
        assertTrue(backend.rows("follow").stream().noneMatch(f -> f.s("uid").equals(me) && f.s("to").equals(other)));
        click(profile, R.id.tv_btn3);
        waitForToast("已关注");
        assertTrue(backend.rows("follow").stream().anyMatch(f -> f.s("uid").equals(me) && f.s("to").equals(other)));
    }

    @Test
    public void theProfileMenuSavesTheQrCardAndBlocksAndUnblocks() throws Exception {
        String other = user("13940000041");
        String me = user("13940000040");
        post("/api/Account/dolike", "uid", me, "uid2", other);
        UserInformationActivity profile = profile("13940000040", other);
        menu(profile, "TA的二维码");
        View card = popup();
        assertEquals("ID: " + backend.row("user", other).s("card"), ((TextView) card.findViewById(R.id.tv_card)).getText().toString());
        click(card, R.id.tv_confirm);
        waitForToast("图片保存成功！");
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length);
        menu(profile, "拉黑");
        waitFor(() -> backend.rows("block").stream().anyMatch(f -> f.s("uid").equals(me) && f.s("to").equals(other)));
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains(other));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(profile.isFinishing());
        UserInformationActivity again = (UserInformationActivity) start(profile.getIntent());
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_t_id)).getText().length() > 0);
        menu(again, "取消拉黑");
        waitFor(() -> backend.rows("block").stream().noneMatch(f -> f.s("uid").equals(me) && f.s("to").equals(other)));
        assertTrue(!EMClient.getInstance().contactManager().getBlackListUsernames().contains(other));
    }

    @Test
    public void aPrivateChatNeedsWhatTheOtherUserAsks() throws Exception {
        String other = user("13940000051", "chatyou", "2");
        String me = user("13940000050");
        post("/api/Account/dolike", "uid", me, "uid2", other);
        UserInformationActivity profile = profile("13940000050", other);
        click(profile, R.id.tv_btn2);
        confirm("对方要求只有会员身份才能与其聊天");
        next(MyVIPActivity.class);
        backend.set("user", me, "hytime", "2099-12-31");
        click(profile, R.id.tv_btn2);
        assertEquals(other, next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));
    }

    @Test
    public void aReportNeedsAPictureAndAReason() throws Exception {
        String other = user("13940000061");
        String me = user("13940000060");
        post("/api/Account/dolike", "uid", me, "uid2", other);
        UserInformationActivity profile = profile("13940000060", other);
        menu(profile, "举报");
        ToReportActivity report = next(ToReportActivity.class);
        ListView kinds = report.findViewById(R.id.lv_list);
        waitFor(() -> kinds.getAdapter() != null);
        kinds.getAdapter().getView(0, null, kinds).findViewById(R.id.rl_allitem).performClick();
        click(report, R.id.tv_login);
        waitForToast("请上传举报图片");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        GridView pictures = report.findViewById(R.id.send_gridview);
        pictures.performItemClick(null, 0, 0);
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        File png = new File(report.getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(png));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        click(report, R.id.tv_login);
        waitForToast("请填写举报原因");
        type(report, R.id.et_content, "骚扰");
        click(report, R.id.tv_login);
        waitForToast("举报成功！");
        Rec sent = backend.rows("report").stream().filter(r -> r.s("uid").equals(me)).findFirst().get();
        assertEquals(other, sent.s("uid2"));
        assertEquals("骚扰", sent.s("detail"));
        assertEquals(1, ((java.util.List<?>) sent.get("files")).size());
    }
}
