package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount.MyAccountActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Setting.SettingActivity;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;

import org.junit.Test;

public class SettingsTest extends OneTestBase {

    @Test
    public void notificationSwitchesAreSavedAndYouthModeNeedsItsPassword() throws Exception {
        PersonalInformationActivity pc = centre("13921000001");
        click(pc, R.id.tv_setting);
        SettingActivity settings = next(SettingActivity.class);
        View likes = settings.findViewById(R.id.iv_dz);
        waitFor(() -> likes.isSelected());
        click(settings, R.id.iv_dz);
        click(settings, R.id.tv_right);
        waitForToast("保存成功");
        assertEquals("0", backend.requests("/api/Secondary/message_set").get(0).p("dianzan"));
        assertEquals("1", backend.requests("/api/Secondary/message_set").get(0).p("pinglun"));

        View youth = settings.findViewById(R.id.iv_xxtqs);
        click(settings, R.id.iv_xxtqs);
        confirm("青少年模式");
        type(popup(), "1234");
        confirm("设置密码");
        assertTrue(youth.isSelected());
        assertEquals("1234", SpUtils.getString("qingshaonianmima", ""));
        click(pc, R.id.tv_wdzh);
        MyAccountActivity account = next(MyAccountActivity.class);
        click(account, R.id.tv_recharge);
        confirm("青少年模式");

        click(settings, R.id.iv_xxtqs);
        type(popup(), "9999");
        confirm("密码");
        assertTrue(youth.isSelected());
        click(settings, R.id.iv_xxtqs);
        type(popup(), "1234");
        confirm("密码");
        assertFalse(youth.isSelected());
        assertEquals("0", SpUtils.getString("qingshaonian", ""));
    }

    private void type(View popup, String text) {
        ((android.widget.TextView) popup.findViewById(R.id.et_password)).setText(text);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        PersonalInformationActivity pc = centre("13921000002");
        click(pc, R.id.tv_setting);
        click(next(SettingActivity.class), R.id.tv_tc);
        confirm("退出登录");
        next(LoginActivity.class);
        assertEquals("", SpUtils.getString("uid", "x"));
        assertTrue(pc.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheBackend() throws Exception {
        PersonalInformationActivity pc = centre("13921000003");
        String uid = uid("13921000003");
        click(pc, R.id.tv_setting);
        click(next(SettingActivity.class), R.id.tv_zx);
        confirm("33+注销账户协议");
        next(LoginActivity.class);
        assertEquals(uid, backend.requests("/api/Login/zhuxiao").get(0).p("uid"));
        assertNull(backend.userByMobile("13921000003"));
        assertEquals("", SpUtils.getString("uid", "x"));
    }
}
