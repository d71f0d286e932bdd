package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.EidtPersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GongNengActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.GuanYuActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PersonalCentreTest extends OneTestBase {

    @Test
    public void myCentreShowsMeAndLeadsToSharingServiceAndAbout() throws Exception {
        PersonalInformationActivity pc = centre("13923000001", "nickname", "阿青");
        String card = backend.userByMobile("13923000001").s("card");
        assertEquals("阿青", text(pc, R.id.tv_name));
        assertEquals("ID:" + card, text(pc, R.id.tv_id));
        assertEquals("您还不是VIP会员", text(pc, R.id.tv_vip));
        pc.findViewById(R.id.tv_id).performLongClick();
        waitForToast("复制ID成功");
        ClipboardManager clip = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(card, clip.getText().toString());

        click(pc, R.id.tv_fxyl);
        tap(inDialog(R.id.share_fz));
        assertTrue(clip.getText().toString().endsWith("toRegister?uid=" + uid("13923000001")));

        click(pc, R.id.is_lock); // hiding the location is for members only
        confirm("隐藏位置");
        next(MyVIPActivity.class);

        click(pc, R.id.tv_ptkf);
        assertEquals("189", next(PersonalChatRoomActivity.class).getIntent().getStringExtra("conversationId"));

        click(pc, R.id.tv_ys);
        GuanYuActivity about = next(GuanYuActivity.class);
        waitFor(() -> text(about, R.id.tv_tel).equals("客服电话：400-000-0033"));
        click(about, R.id.tv_bb);
        waitForToast("当前已是最新版本");
        last("/api/secondary/check_ver");
        click(about, R.id.tv_gongneng);
        next(GongNengActivity.class);
        last("/api/index/gn_list");
    }

    @Test
    public void editingTheProfileUploadsTheCroppedAvatarAndRealNameIsChecked() throws Exception {
        PersonalInformationActivity pc = centre("13923000002");
        click(pc, R.id.tv_eidt);
        EidtPersonalInformationActivity edit = next(EidtPersonalInformationActivity.class);
        waitFor(() -> text(edit, R.id.et_name).startsWith("用户"));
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
        pickPicture(edit);
        Intent asked = started(ClipImageActivity.class.getName());
        ClipImageActivity crop = (ClipImageActivity) start(asked);
        click(crop, R.id.tv_ok);
        shadowOf(edit).receiveResult(asked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        click(edit, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("3", last("/api/Account/edit_userinfo").p("voice_price"));
        backend.Backend.Rec me = backend.userByMobile("13923000002");
        assertEquals("新名字", me.s("nickname"));
        assertNotNull(backend.upload(me.s("avatar")));

        click(edit, R.id.ll_shiming);
        RealAuthenticationActivity real = next(RealAuthenticationActivity.class);
        for (int id : new int[]{R.id.iv_zheng, R.id.iv_fan}) {
            click(real, id);
            Intent pick = started(Intent.ACTION_PICK);
            shadowOf(real).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        }
        waitFor(() -> backend.requests("/api/Account/upload_img").size() == 2);
        type(real, R.id.et_name, "王五");
        type(real, R.id.et_card, "110101199001011234");
        click(real, R.id.tv_submit);
        waitForToast("人脸认证未通过");
        assertEquals("王五", last("/api/sample/main").p("certname"));
        assertEquals("0", backend.userByMobile("13923000002").s("is_rz"));
    }
}
