/*
 * Drives the logged-in home tab end to end under Robolectric and checks both the screens that open
 * and the requests or stored rows the backend ends up with. Each test makes its own users with
 * distinct phone numbers, starts the main activity logged in, and acts through the shared helpers
 * of the base class. The private helpers chain together: scan opens the scanner through the home
 * menu and feeds it a QR text, and chatPeer reads which conversation the next chat screen was
 * opened for. The last test builds the tab title adapter on its own, with no activity.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity14;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.EidtPersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.TicketOrderActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.TicketOrderjActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.UserQuestionnaireActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.OneActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.Req;

public class HomeTabTest extends OneTestBase {

    /** Opens item i of the home tab's menu (0 search, 1 filters, 2 scan). */
    private void menu(MainActivity main, int i) {
        // The menu button must be clicked first so that the popup exists, and the item is then
        // taken by its position among the popup list's children.
        click(main, R.id.iv_set);
        tap(((ViewGroup) popup().findViewById(R.id.ll_list)).getChildAt(i));
    }

    /** Scans this text from a QR picture chosen in the scanner's album. */
    private void scan(MainActivity main, String text) throws Exception {
        menu(main, 2);
        // The scanner activity only exists after menu item 2 has been tapped, so it is fetched
        // here rather than passed in.
        CapturesActivity scanner = next(CapturesActivity.class);
        click(scanner, R.id.albumLayout);
        pick(scanner, text);
    }

    private String chatPeer() {
        // The chat screen gets its peer from the "conversationId" extra, so comparing that extra
        // shows who the chat was opened with, whether a user id or a group id.
        return next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId");
    }

    @Test
    public void cardsShowPeopleAndChatAndLikeReachTheBackend() throws Exception {
        // Alone at this spot, the peer comes first in the recommendations.
        String peer = user("13920000001", "nickname", "小卡", "chatyou", "2", "position", "100.0,20.0");
        SpUtils.putString("lat", "100.0,20.0");
        MainActivity main = startLoggedIn("13920000002");
        // The card is found by the peer's nickname in the recommendation layout and is reused
        // after the membership screen has opened on top of it.
        View card = row(main.findViewById(R.id.scl_layout), "小卡");
        click(card, R.id.tv_char);
        confirm("聊天"); // the peer talks to members only
        next(MyVIPActivity.class);
        // Setting chatyou to "1" in the backend lifts the gate, so the second click on the same
        // card goes straight to chat.
        backend.set("user", peer, "chatyou", "1");
        click(card, R.id.tv_char);
        assertEquals(peer, chatPeer());
        click(card, R.id.tv_like);
        assertEquals(peer, last("/api/Account/dolike").p("uid2"));
    }

    @Test
    public void filtersAreSavedAndSearchFindsAUserById() throws Exception {
        String found = user("13920000011");
        MainActivity main = startLoggedIn("13920000012");
        menu(main, 1);
        SetSearchActivity filters = next(SetSearchActivity.class);
        // Waiting for the settings request and letting it settle before any click keeps the loaded
        // settings from overwriting what the test does next.
        last("/api/Account/getsetting");
        settled();
        click(filters, R.id.is_lock);
        confirm("隐藏位置"); // members only
        next(MyVIPActivity.class);
        click(filters, R.id.ll_btn);
        waitForToast("保存成功");
        // The user id and the ycwz value are checked in one string comparison. The hide-position
        // toggle was refused to a non-member, so the saved ycwz stays "2".
        assertEquals(uid("13920000012") + "2", last("/api/Secondary/up_jcsx").p("uid") + last("/api/Secondary/up_jcsx").p("ycwz"));

        click(filters, R.id.tv_right);
        SearchListActivity search = next(SearchListActivity.class);
        click(search, R.id.tv_right);
        waitForToast("搜索内容不能为空！");
        // The search box takes the target's card value from the backend row, not the phone number.
        type(search, R.id.et_phone, backend.row("user", found).s("card"));
        click(search, R.id.tv_right);
        tap(row(search.findViewById(R.id.subject_rv), 0));
        // The first result row opens the user's information screen, and its "Id" extra must be the
        // user that was searched for.
        assertEquals(found, next(UserInformationActivity.class).getIntent().getStringExtra("Id"));
    }

    @Test
    public void scanningAUsersCodeOpensTheirCard() throws Exception {
        String peer = user("13920000021", "nickname", "扫到的人");
        // A scanType of 1 together with yqr_uid marks a user's share link, which leads to that
        // user's card screen.
        scan(startLoggedIn("13920000022"), "http://share.example/dist/index.html#/toRegister?yqr_uid=" + peer + "&scanType=1");
        OneActivity one = next(OneActivity.class);
        // Liking has to wait until the card has loaded the peer's nickname.
        waitFor(() -> text(one, R.id.tv_name).equals("扫到的人"));
        click(one, R.id.tv_like);
        waitForToast("已关注");
        assertEquals(peer, last("/api/Account/dolike").p("uid2"));
        click(one, R.id.tv_char);
        assertEquals(peer, chatPeer());
    }

    @Test
    public void aTicketRoomsCodeSellsTheTicketFromTheBalanceAndBothSeeTheOrder() throws Exception {
        String owner = user("13920000031");
        // The room is priced at 5 and has is_lock "2", which makes the scanner's scanType 3 link
        // lead to a paid ticket.
        post("/api/Account/create_qun", "uid", owner, "name", "门票屋", "qun_id", "g13920000031", "is_lock", "2",
                "price", "5", "etime", "2099-12-31", "days", "30");
        MainActivity main = startLoggedIn("13920000032");
        String buyer = uid("13920000032");
        // With a balance of 20 and a price of 5, buying leaves the buyer 15.00 and credits the
        // owner 5.00, as asserted below.
        backend.set("user", buyer, "balance", "20.00");
        scan(main, "http://share.example/room?qun_id=g13920000031&uid=" + owner + "&scanType=3");
        // The popup asks to confirm the purchase, and rel_yl is the payment choice that charges
        // the balance.
        click(popup(), R.id.tv_confirm);
        tap(inDialog(R.id.rel_yl));
        waitForToast("支付完成");
        assertEquals("g13920000031", chatPeer());
        // After paying, the chat opens on the room's qun_id, not on the owner's id.
        assertEquals("15.00", backend.row("user", buyer).s("balance"));
        assertEquals("5.00", backend.row("user", owner).s("balance"));
        click(main, R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_mpdd);
        assertEquals("门票屋", text(row(next(TicketOrderActivity.class).findViewById(R.id.system_notify_rv), 0), R.id.tv_title));

        // The owner logs in again to see the seller's side, where the sold ticket appears once
        // with a count of "1".
        click(startLoggedIn("13920000031"), R.id.iv_heard);
        click(next(PersonalInformationActivity.class), R.id.tv_mptj);
        View room = row(next(TicketOrderjActivity.class).findViewById(R.id.system_notify_rv), 0);
        assertEquals("门票屋", text(room, R.id.tv_title));
        assertEquals("1", text(room, R.id.tv_num));
    }

    @Test
    public void theQuestionnaireGatesSocialActionsUntilItIsSubmitted() throws Exception {
        MainActivity main = startLoggedIn("13920000041");
        // Setting wjdc to "0" marks the questionnaire as not done, so clicking the avatar must
        // raise the gate dialog first.
        SpUtils.putString("wjdc", "0");
        click(main, R.id.iv_heard);
        confirm("请填写用户基本资料，否则无法交友Oh～");
        UserQuestionnaireActivity q = next(UserQuestionnaireActivity.class);
        // Each step button is pressed once with its data missing to check its validation toast,
        // and pressed again after the data is filled in.
        click(q, R.id.tv_step11);
        waitForToast("您还没有上传照片");
        GridView photos = q.findViewById(R.id.send_gridview11);
        photos.performItemClick(row(photos, 0), 0, 0);
        pickAndCrop(q, ClipImageActivity14.class);
        last("/api/Secondary/sc_photo");
        settled(); // the photo is uploaded
        click(q, R.id.tv_step11);
        click(q, R.id.tv_step1);
        waitForToast("请给自己添加一个喜欢的昵称吧");
        type(q, R.id.et_name, "问卷人");
        click(q, R.id.tv_step1);
        click(q, R.id.tv_step13);
        waitForToast("工作领域未选择");
        // Confirming each picker on its first choice is what makes the saved workspace "1" below.
        for (int id : new int[]{R.id.tv_gzly, R.id.et_zhiye, R.id.ll_guojia, R.id.ll_shenshi}) {
            click(q, id);
            tap(inDialog(R.id.btnSubmit)); // the first choice of each picker
        }
        click(q, R.id.tv_step13);
        type(q, R.id.et_xingqu, "摄影");
        type(q, R.id.voice_price, "2");
        type(q, R.id.video_price, "3");
        click(q, R.id.tv_step14);
        waitForToast("请添加一个好看的头像，增加你的社交引力");
        click(q, R.id.logo_iv);
        pickAndCrop(q, ClipImageActivity14.class);
        clickForPopup(q, R.id.tv_step14); // once the avatar's upload has answered
        click(popup(), R.id.tv_cancel); // submit the short questionnaire now
        // The cancel button of the final popup submits the short form, which sends wjdc_iswc as
        // "1".
        assertEquals("1", last("/api/Account/add_result").p("wjdc_iswc"));
        waitFor(() -> q.findViewById(R.id.rl_view10).getVisibility() == View.VISIBLE); // the result page
        assertEquals("问卷人", backend.userByMobile("13920000041").s("nickname"));
        assertEquals("1", backend.userByMobile("13920000041").s("workspace"));
        // The local wjdc flag is set to "1" on a successful submission, which lifts the gate
        // checked at the start.
        assertEquals("1", SpUtils.getString("wjdc", ""));
        click(q, R.id.tv_step9);
        next(MainActivity.class);
    }

    @Test
    public void editingTheQuestionnaireSendsTheSavedAnswersAgainAfterAFailedSubmission() throws Exception {
        // Every answer is filled in beforehand, so each step button in the loop below passes its
        // validation without typing. isanimal is "2" while ismarry is "3", so mixing up the two
        // fields would show in the final assertion.
        PersonalInformationActivity pc = centre("13920000051", "nickname", "老友", "workspace", "1", "hangye", "1",
                "country", "中国", "provincecity", "北京市", "interesting", "摄影", "voice_price", "5", "video_price", "5",
                "avatar", "http://images.example/static/a.png", "othersay", "你好", "myself", "1,2", "yearmoney", "2",
                "lifetype", "2,4", "ismarry", "3", "isanimal", "2");
        String me = uid("13920000051");
        click(pc, R.id.tv_eidt);
        click(next(EidtPersonalInformationActivity.class), R.id.ll_wenjuan);
        UserQuestionnaireActivity q = next(UserQuestionnaireActivity.class);
        GridView photos = q.findViewById(R.id.send_gridview11);
        photos.performItemClick(row(photos, 0), 0, 0);
        pickAndCrop(q, ClipImageActivity14.class);
        last("/api/Secondary/sc_photo");
        settled();
        for (int id : new int[]{R.id.tv_step11, R.id.tv_step1, R.id.tv_step13, R.id.tv_step14, R.id.tv_step2,
                R.id.tv_step4, R.id.tv_step5, R.id.tv_step6}) click(q, id);
        // Deleting the account on the backend makes the next submission fail with the registration
        // toast.
        post("/api/Login/zhuxiao", "uid", me); // the account is gone: the submission fails
        click(q, R.id.tv_step7);
        waitForToast("请先完成注册");
        click(q, R.id.rl_left);
        // Two back presses followed by the final step again produce a second submission built from
        // the same saved answers.
        click(q, R.id.rl_left); // back to the last page
        click(q, R.id.tv_step7);
        // The lambda returns null until exactly two add_result requests have been recorded, and
        // returns that list once they have.
        List<Req> sent = waitFor(() -> {
            List<Req> all = backend.requests("/api/Account/add_result");
            return all.size() == 2 ? all : null;
        });
        // both times the saved marital status (not the pet answer), traits and life style
        for (Req r : sent) assertEquals("3|1,2|2,4", r.p("ismarry") + "|" + r.p("myself") + "|" + r.p("lifetype"));
    }

    @Test
    public void scanningPlainTextShowsTheText() throws Exception {
        MainActivity main = startLoggedIn("13920000061");
        // With this check on, Robolectric throws if an activity is started that nothing resolves,
        // so plain text must not be handed on as a link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing opens plain text
        scan(main, "hello123"); // text, not a link
        waitForToast("hello123");
    }

    @Test
    public void aHomeTabTitleTakesEitherColourWhenItsSelectionChanges() {
        // The click callback does nothing, because only the title views' colours are tested.
        OneIndicatorAdapter tabs = new OneIndicatorAdapter((position, titles) -> { }, Arrays.asList("a", "b"));
        BadgePagerTitleView first = (BadgePagerTitleView) tabs.getTitleView(RuntimeEnvironment.getApplication(), 0);
        BadgePagerTitleView second = (BadgePagerTitleView) tabs.getTitleView(RuntimeEnvironment.getApplication(), 1);
        // The second argument is the total count of 2 titles. Deselecting the first and selecting
        // the second covers both colour branches.
        first.onDeselected(0, 2);
        second.onSelected(1, 2);
        // The text view is the badge view's first child, and its colour is compared as a full ARGB
        // int.
        assertEquals(0xFF333333, ((TextView) first.getChildAt(0)).getCurrentTextColor());
        assertEquals(0xFFFA0000, ((TextView) second.getChildAt(0)).getCurrentTextColor());
    }
}
