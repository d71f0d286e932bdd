/*
 * Robolectric tests of the personal centre that tab one's avatar opens, run against the test
 * backend. Each test logs in through centre(), taps views, picks up every screen the app starts
 * with next(), and then checks toasts, the last request sent to an API path, backend rows, or
 * values stored through SpUtils. Replies and views arrive asynchronously, so each assertion
 * follows a waitFor on the view or request it reads. Each test registers its own mobile number, so
 * users created by one test are not reused by another.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.EidtPersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount.MyAccountActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.AddPicListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.ClassifyFragment5;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GongNengActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GuanYuActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class PersonalCentreTest extends OneTestBase {

    @Test
    public void myCentreShowsMeAndLeadsToSharingServiceAndAbout() throws Exception {
        PersonalInformationActivity pc = centre("13923000001", "nickname", "阿青");
        // The ID line shows the user's card value, not the uid, so the expected text and the
        // clipboard check below both read card from the backend row.
        String card = backend.userByMobile("13923000001").s("card");
        assertEquals("阿青", text(pc, R.id.tv_name));
        assertEquals("ID:" + card, text(pc, R.id.tv_id));
        assertEquals("您还不是VIP会员", text(pc, R.id.tv_vip));
        pc.findViewById(R.id.tv_id).performLongClick();
        waitForToast("复制ID成功");
        ClipboardManager clip = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(card, clip.getText().toString());
        // The share dialog's copy entry overwrites the clipboard. After it, the clipboard holds a
        // registration link ending in this user's uid rather than the card copied just before.
        click(pc, R.id.tv_fxyl);
        tap(inDialog(R.id.share_fz));
        assertTrue(clip.getText().toString().endsWith("toRegister?uid=" + uid("13923000001")));

        // No membership expiry was set on this user. The lock therefore raises a 隐藏位置 confirm
        // popup, and confirming it leads to MyVIPActivity instead of changing the setting.
        click(pc, R.id.is_lock); // hiding the location is for members only
        confirm("隐藏位置");
        next(MyVIPActivity.class);
        click(pc, R.id.ll_fensi); // so is the list of fans
        next(MyVIPActivity.class);
        click(pc, R.id.tv_ptkf);
        // The service entry opens a chat whose conversationId extra is the fixed value "189".
        assertEquals("189", next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));

        click(pc, R.id.tv_ys);
        GuanYuActivity about = next(GuanYuActivity.class);
        // The phone line is filled from a reply, so the test waits for the text instead of reading
        // it once.
        waitFor(() -> text(about, R.id.tv_tel).equals("客服电话：400-000-0033"));
        click(about, R.id.tv_bb);
        waitForToast("当前已是最新版本");
        // Each agreement page loads its HTML through loadDataWithBaseURL. The test waits until the
        // WebView shadow records that data, then requires the HTML to contain the page title,
        // which ties the loaded text to the entry that was tapped.
        for (int entry : new int[]{R.id.tv_sf, R.id.tv_zd}) { // 知识收付费协议, 自动续费协议
            click(about, entry);
            AgreementActivity agreement = next(AgreementActivity.class);
            String html = waitFor(() -> shadowOf(agreement.wvAll).getLastLoadDataWithBaseURL() == null ? null
                    : shadowOf(agreement.wvAll).getLastLoadDataWithBaseURL().data);
            assertTrue(html, html.contains(text(agreement, R.id.tv_title)));
        }
        click(about, R.id.tv_gongneng);
        RecyclerView features = next(GongNengActivity.class).findViewById(R.id.system_notify_rv);
        // The first feature row counts as filled only when its name is 推荐 and its time is not
        // empty, so both fields come from the reply.
        waitFor(() -> features.getChildCount() > 0 && text(features.getChildAt(0), R.id.name).equals("推荐")
                && !text(features.getChildAt(0), R.id.time).isEmpty());
        assertFalse(ShadowToast.showedToast("此用户已被注销，无法接收到您的消息")); // the service chat's account is there
    }

    @Test
    public void editingTheProfileUploadsTheCroppedAvatarAndRealNameIsChecked() throws Exception {
        PersonalInformationActivity pc = centre("13923000002");
        click(pc, R.id.tv_eidt);
        EidtPersonalInformationActivity edit = next(EidtPersonalInformationActivity.class);
        // The 最低 hint on voice_price appears once the price rule has loaded, and the 用户 prefix is
        // the default nickname. Waiting for both keeps the typing below from racing the screen's
        // own fill.
        waitFor(() -> text(edit, R.id.et_name).startsWith("用户")
                && String.valueOf(((TextView) edit.findViewById(R.id.voice_price)).getHint()).startsWith("最低"));
        click(edit, R.id.tv_sex);
        waitForToast("性别不能修改,实名后自动显示真实信息");
        type(edit, R.id.et_name, "");
        click(edit, R.id.tv_right);
        waitForToast("昵称必填");
        type(edit, R.id.et_name, "新名字");
        click(edit, R.id.tv_right);
        waitForToast("语音收费标准最低1.00元/分钟");
        type(edit, R.id.voice_price, "3");
        type(edit, R.id.video_price, "5");
        click(edit, R.id.logo_iv);
        // Answers the album with a blank picture, confirms ClipImageActivity, and passes its
        // result back to the edit screen as the avatar.
        pickAndCrop(edit, ClipImageActivity.class);
        click(edit, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("3", last("/api/Account/edit_userinfo").p("voice_price"));
        assertEquals("新名字", backend.userByMobile("13923000002").s("nickname"));
        // The saved avatar value must name an upload the backend holds, which shows the cropped
        // file was sent.
        assertNotNull(backend.upload(backend.userByMobile("13923000002").s("avatar")));

        click(edit, R.id.ll_shiming);
        RealAuthenticationActivity real = next(RealAuthenticationActivity.class);
        // Both ID sides are answered through ACTION_PICK with a blank picture. settled() waits for
        // the loading dialog to close before the next side is tapped.
        for (int id : new int[]{R.id.iv_zheng, R.id.iv_fan}) {
            click(real, id);
            Intent asked = started(Intent.ACTION_PICK);
            shadowOf(real).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(null))));
            settled();
            if (id == R.id.iv_zheng) {
                waitForToast("身份证识别服务不可用，请手动填写"); // the reading of the front fails, and hides the loading dialog
            }
        }
        type(real, R.id.et_name, "王五");
        type(real, R.id.et_card, "110101199001011234");
        click(real, R.id.tv_submit);
        waitForToast("人脸认证未通过"); // the face check stand-in refuses
        // The request to /api/sample/main still carries the typed certname even though the face
        // check refuses it.
        assertEquals("王五", last("/api/sample/main").p("certname"));
        assertEquals("0", backend.userByMobile("13923000002").s("is_rz"));
    }

    @Test
    public void theFirstAvatarPickKeepsTheTypedNicknameAndTheNewAvatarWhenTheEditScreenComesBack() throws Exception {
        click(centre("13923000006"), R.id.tv_eidt);
        ActivityController<EidtPersonalInformationActivity> c = Robolectric.buildActivity(EidtPersonalInformationActivity.class,
                started(EidtPersonalInformationActivity.class.getName())).setup();
        EidtPersonalInformationActivity edit = c.get();
        waitFor(() -> text(edit, R.id.et_name).startsWith("用户")
                && String.valueOf(((TextView) edit.findViewById(R.id.voice_price)).getHint()).startsWith("最低"));
        assertEquals("", SpUtils.getString("tupian", "")); // the first avatar tap ever
        type(edit, R.id.et_name, "新名字");
        type(edit, R.id.voice_price, "3");
        type(edit, R.id.video_price, "5");
        click(edit, R.id.logo_iv);
        c.pause().stop(); // the album and crop screens cover it
        pickAndCrop(edit, ClipImageActivity.class);
        c.restart().resume();
        // Lets any loading dialog the restarted screen shows finish before the name field is read.
        settled();
        assertEquals("新名字", text(edit, R.id.et_name));
        click(edit, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("新名字", backend.userByMobile("13923000006").s("nickname"));
        assertNotNull(backend.upload(backend.userByMobile("13923000006").s("avatar")));
    }

    @Test
    public void aProfileWithNoCountryShowsAndSavesItsProvinceAsForChina() throws Exception {
        PersonalInformationActivity pc = centre("13923000007", "provincecity", "广东,广州", "nation", "汉族");
        assertEquals("", backend.userByMobile("13923000007").s("country")); // as registered
        click(pc, R.id.tv_eidt);
        EidtPersonalInformationActivity edit = next(EidtPersonalInformationActivity.class);
        waitFor(() -> text(edit, R.id.tv_guojia).equals("中国")
                && String.valueOf(((TextView) edit.findViewById(R.id.voice_price)).getHint()).startsWith("最低"));
        assertEquals("广东,广州", text(edit, R.id.tv_shengshi));
        assertEquals("汉族", text(edit, R.id.tv_minzhu));
        type(edit, R.id.voice_price, "3");
        type(edit, R.id.video_price, "5");
        click(edit, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("广东,广州", last("/api/Account/edit_userinfo").p("provincecity"));
    }

    @Test
    public void aRecreatedPictureListShowsWhichPictureItIsOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPicListActivity.class)
                .putStringArrayListExtra("img_urls", new ArrayList<>(Arrays.asList(
                        "http://images.example/static/label1.png", "http://images.example/static/label2.png")))
                .putExtra("index", 1);
        ActivityController<AddPicListActivity> c = Robolectric.buildActivity(AddPicListActivity.class, intent).setup();
        c.recreate();
        int pagers = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) { // the restored pager, and the one the screen adds
            if (!(f instanceof ClassifyFragment5)) continue;
            assertEquals("2/2", text(f.requireView(), R.id.tv_title));
            pagers++;
        }
        assertEquals(2, pagers);
    }

    /**
     * Types text into the password field of the popup now showing, then checks that popup's title
     * and confirms it.
     */
    private void password(String text, String title) {
        ((TextView) popup().findViewById(R.id.et_password)).setText(text);
        confirm(title);
    }

    @Test
    public void notificationSwitchesAreSavedAndYouthModeNeedsItsPassword() throws Exception {
        PersonalInformationActivity pc = centre("13923000003");
        click(pc, R.id.tv_setting);
        SettingActivity settings = next(SettingActivity.class);
        waitFor(() -> settings.findViewById(R.id.iv_dz).isSelected());
        click(settings, R.id.iv_dz);
        click(settings, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("0", last("/api/Secondary/message_set").p("dianzan"));
        assertEquals("1", last("/api/Secondary/message_set").p("pinglun"));

        View youth = settings.findViewById(R.id.iv_xxtqs);
        click(settings, R.id.iv_xxtqs);
        confirm("青少年模式");
        password("1234", "设置密码");
        assertTrue(youth.isSelected());
        // The centre and settings activities stay created under the screens they open. The test
        // therefore taps them directly to reach My Account and, later, the youth switch again.
        click(pc, R.id.tv_wdzh);
        click(next(MyAccountActivity.class), R.id.tv_recharge);
        confirm("青少年模式"); // no recharge in youth mode
        click(settings, R.id.iv_xxtqs);
        password("9999", "密码");
        assertTrue(youth.isSelected());
        click(settings, R.id.iv_xxtqs);
        password("1234", "密码");
        assertEquals(false, youth.isSelected());
        assertEquals("0", SpUtils.getString("qingshaonian", ""));
    }

    @Test
    public void logOutClearsTheSessionAndDeletingAnAccountRemovesIt() throws Exception {
        click(centre("13923000004"), R.id.tv_setting);
        click(next(SettingActivity.class), R.id.tv_tc);
        confirm("退出登录");
        next(LoginActivity.class);
        assertEquals("", SpUtils.getString("uid", "x"));
        assertNotNull(backend.userByMobile("13923000004"));

        PersonalInformationActivity pc = centre("13923000005");
        String uid = uid("13923000005");
        click(pc, R.id.tv_setting);
        click(next(SettingActivity.class), R.id.tv_zx);
        confirm("33+注销账户协议");
        next(LoginActivity.class);
        assertEquals(uid, last("/api/Login/zhuxiao").p("uid"));
        assertNull(backend.userByMobile("13923000005"));
        assertEquals("", SpUtils.getString("uid", "x"));
    }
}
