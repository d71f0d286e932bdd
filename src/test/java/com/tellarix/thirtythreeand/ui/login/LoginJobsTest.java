/*
 * Exercises the login, registration, WeChat binding, password and agreement screens against the
 * test backend. Each test opens a screen with openLogin, startLoggedIn or start, types into fields
 * and clicks. It then checks the toast, the requests the backend recorded (filtered by path and
 * parameter through last), the stored user row and the uid kept in SpUtils. Several tests assert
 * that input mistakes produce a toast without any request reaching the server.
 */
package com.tellarix.thirtythreeand.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.EidtPersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Req;

/** Logging in, registering, binding a WeChat account and passwords, and the mistakes these screens catch before asking the server. */
public class LoginJobsTest extends AppTestBase {

    private LoginActivity openLogin() {
        // Saves the Permissions preference before launching, then waits for the LoginActivity the
        // launch opens.
        SpUtils.putString("Permissions", "同意");
        launch();
        return next(LoginActivity.class);
    }

    /** Clicks and waits for the toast the click shows. */
    private void expect(Activity screen, int id, String toast) {
        // Clearing earlier toasts stops waitForToast from matching a leftover toast with the same
        // text, as when two clicks in a row both show the agreement warning.
        ShadowToast.reset();
        click(screen, id);
        waitForToast(toast);
    }

    /** Waits for a request to the path whose parameter key is value; the latest such. */
    private Req last(String path, String key, String value) {
        // reduce keeps the last match in request order. orElse(null) makes waitFor poll until a
        // matching request has arrived.
        return waitFor(() -> backend.requests(path).stream().filter(r -> r.p(key).equals(value))
                .reduce((a, b) -> b).orElse(null));
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        register("13910000001", "secret");
        LoginActivity login = openLogin();
        // ll_xieyi ticks the agreement. tv_type switches the second field to code entry, which its
        // hint confirms.
        click(login, R.id.ll_xieyi);
        click(login, R.id.tv_type);
        assertEquals("请输入验证码", ((TextView) login.findViewById(R.id.et_code)).getHint().toString());
        type(login, R.id.et_phone, "13910000001");
        expect(login, R.id.tv_getcode, "验证码发送成功！");
        // The login code is requested with type "2". Registration uses "1" and phone binding "3",
        // as the later tests check.
        assertEquals("2", last("/api/Login/message_new", "mobile", "13910000001").p("type"));
        // A wrong code is rejected with a toast. The real one is then read from the backend's last
        // code for that mobile.
        type(login, R.id.et_code, "000000");
        expect(login, R.id.tv_login, "验证码错误");
        String code = backend.lastCode("13910000001");
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        next(MainActivity.class);
        assertEquals(code, last("/api/Login/login", "mobile", "13910000001").p("code"));
        assertEquals(uid("13910000001"), SpUtils.getString("uid", ""));
    }

    @Test
    public void logInWithALetterPasswordAfterLookingAtTheCodeLogin() throws Exception {
        register("13910000008", "pass1391");
        LoginActivity login = openLogin();
        click(login, R.id.ll_xieyi);
        // Toggling twice returns to password mode, so et_code now carries the password, sent as
        // the pass parameter.
        click(login, R.id.tv_type);
        click(login, R.id.tv_type);
        type(login, R.id.et_phone, "13910000008");
        type(login, R.id.et_code, "pass1391");
        click(login, R.id.tv_login);
        next(MainActivity.class);
        assertEquals("pass1391", last("/api/Login/login", "mobile", "13910000008").p("pass"));
    }

    @Test
    public void loginScreenStopsHarmlessMistakesBeforeAnyRequest() {
        LoginActivity login = openLogin();
        // Clears recorded requests so the closing isEmpty checks cover only this test's clicks.
        backend.clearRequests();
        type(login, R.id.et_phone, "13910000002");
        type(login, R.id.et_code, "secret");
        // Both the password login and tv_qq are refused until the agreement is ticked.
        expect(login, R.id.tv_login, "请阅读并同意用户使用协议");
        expect(login, R.id.tv_qq, "请阅读并同意用户使用协议");
        click(login, R.id.ll_xieyi);
        click(login, R.id.tv_type);
        // An empty phone and a seven-digit "1391000" get different toasts. The short number is
        // refused for sending a code and for login alike.
        type(login, R.id.et_phone, "");
        expect(login, R.id.tv_getcode, "请输入登录手机号");
        type(login, R.id.et_phone, "1391000");
        expect(login, R.id.tv_getcode, "请输入正确手机号");
        type(login, R.id.et_code, "1234");
        expect(login, R.id.tv_login, "请输入正确手机号");
        assertTrue(backend.requests("/api/Login/message_new").isEmpty());
        assertTrue(backend.requests("/api/Login/login").isEmpty());
    }

    @Test
    public void weChatLoginFailsInTheStandInAndANewOpenidBindsAPhone() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_xieyi);
        backend.clearRequests();
        // With no WeChat client here, the click sends no wx_qq_login request and starts no
        // activity; idle first flushes anything the click posted.
        click(login, R.id.tv_wx);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.requests("/api/Login/wx_qq_login").isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // What U-Share hands over once WeChat authorises; the backend does not know this openid yet (202).
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "微信用户");
        profile.put("iconurl", "http://images.example/static/wx.png");
        profile.put("openid", "wx-1391-4");
        // Calls the auth listener directly. The unknown openid sends a type "1" request, finishes
        // the login screen and opens the binding screen.
        login.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        SetWXQQActivity bind = next(SetWXQQActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("1", last("/api/Login/wx_qq_login", "openid", "wx-1391-4").p("type"));
        assertEquals("手机号绑定微信", text(bind, R.id.tv_title));
        // The binding screen checks the agreement, then the phone, then the code, stopping at the
        // first failure with its own toast.
        expect(bind, R.id.tv_login, "请阅读并同意用户使用协议");
        click(bind, R.id.ll_xieyi);
        expect(bind, R.id.tv_login, "请输入手机号");
        type(bind, R.id.et_phone, "13910000004");
        expect(bind, R.id.tv_login, "请输入验证码");
        click(bind, R.id.tv_getcode);
        assertEquals("3", last("/api/Login/message_new", "mobile", "13910000004").p("type"));
        // The code request runs asynchronously, so the code is polled until the backend has issued
        // one.
        type(bind, R.id.et_code, waitFor(() -> backend.lastCode("13910000004")));
        click(bind, R.id.tv_login);
        next(MainActivity.class);
        // The binding request carries the openid and nickname. The backend stores the openid in
        // the user's wxopenid field.
        Req req = last("/api/Login/once_wx_qq_login", "mobile", "13910000004");
        assertEquals("wx-1391-4", req.p("openid"));
        assertEquals("微信用户", req.p("nickname"));
        assertEquals("wx-1391-4", backend.userByMobile("13910000004").s("wxopenid"));
        assertEquals(uid("13910000004"), SpUtils.getString("uid", ""));
    }

    @Test
    public void registerANewAccount() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_zhuce);
        RegistActivity regist = next(RegistActivity.class);
        type(regist, R.id.et_phone, "13910000005");
        click(regist, R.id.tv_getcode);
        assertEquals("1", last("/api/Login/message_new", "mobile", "13910000005").p("type"));
        type(regist, R.id.et_code, waitFor(() -> backend.lastCode("13910000005")));
        type(regist, R.id.et_psd, "pass1391");
        type(regist, R.id.et_psd2, "pass1392");
        // The agreement is checked before the two passwords are compared. The mismatch blocks
        // registration, so no mobile_register request exists for this mobile.
        expect(regist, R.id.tv_login, "请阅读并同意用户使用协议");
        click(regist, R.id.ll_xieyi);
        expect(regist, R.id.tv_login, "两次密码输入不一致");
        assertTrue(backend.requests("/api/Login/mobile_register").stream().noneMatch(r -> r.p("mobile").equals("13910000005")));
        type(regist, R.id.et_psd2, "pass1391");
        expect(regist, R.id.tv_login, "注册成功");
        // Advancing two seconds lets the delayed move to MainActivity happen after the success
        // toast. MainActivity receives type extra 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(MainActivity.class);
        assertEquals(1, main.getIntent().getIntExtra("type", 0));
        assertEquals("pass1391", backend.userByMobile("13910000005").s("pass"));
        assertEquals(uid("13910000005"), SpUtils.getString("uid", ""));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        register("13910000006", "old1391");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        ForgetPsdActivity forget = next(ForgetPsdActivity.class);
        type(forget, R.id.et_phone, "13910000006");
        expect(forget, R.id.tv_getcode, "验证码发送成功！");
        type(forget, R.id.et_code, backend.lastCode("13910000006"));
        type(forget, R.id.et_psd, "new1391");
        type(forget, R.id.et_psd2, "new1392");
        // The forgotten-password screen refuses mismatched passwords. It finishes after the
        // success toast, and the row holds the new password.
        expect(forget, R.id.tv_login, "两次密码输入不一致");
        type(forget, R.id.et_psd2, "new1391");
        expect(forget, R.id.tv_login, "修改成功");
        assertTrue(forget.isFinishing());
        assertEquals("new1391", backend.userByMobile("13910000006").s("pass"));
    }

    @Test
    public void changeThePasswordFromTheProfile() throws Exception {
        MainActivity main = startLoggedIn("13910000007");
        click(main, R.id.iv_heard);
        PersonalInformationActivity centre = next(PersonalInformationActivity.class);
        // Waits for the mycenter request and idles so the centre screen has its data before
        // tv_eidt is clicked.
        last("/api/Account/mycenter", "uid", uid("13910000007"));
        shadowOf(Looper.getMainLooper()).idle();
        click(centre, R.id.tv_eidt);
        EidtPersonalInformationActivity edit = next(EidtPersonalInformationActivity.class);
        click(edit, R.id.ll_wjmm);
        ForgetPsdActivityed change = next(ForgetPsdActivityed.class);
        assertEquals("修改密码", text(change, R.id.tv_mima));
        // The phone field is prefilled with the logged-in user's mobile.
        assertEquals("13910000007", text(change, R.id.et_phone));
        expect(change, R.id.tv_getcode, "验证码发送成功！");
        type(change, R.id.et_code, backend.lastCode("13910000007"));
        type(change, R.id.et_psd, "chg1391");
        type(change, R.id.et_psd2, "chg1391");
        expect(change, R.id.tv_login, "修改成功");
        last("/api/Login/find_password", "mobile", "13910000007");
        assertEquals("chg1391", backend.userByMobile("13910000007").s("pass"));
    }

    @Test
    public void changingThePasswordStoresTheNewOne() throws Exception {
        MainActivity main = startLoggedIn("13910000009");
        // The activity is started directly rather than through a menu.
        SetPsdActivity change = (SetPsdActivity) start(new Intent(main, SetPsdActivity.class));
        type(change, R.id.et_oldpsw, "secret");
        type(change, R.id.et_psd, "new1391");
        type(change, R.id.et_psd2, "new1391");
        expect(change, R.id.tv_login, "修改成功");
        assertTrue(change.isFinishing());
        // The upd_loginpwd request's pass parameter is the old password typed in et_oldpsw, while
        // the stored row ends with the new one.
        assertEquals("secret", last("/api/Login/upd_loginpwd", "uid", uid("13910000009")).p("pass"));
        assertEquals("new1391", backend.userByMobile("13910000009").s("pass"));
    }

    @Test
    public void readTheUserAgreement() {
        LoginActivity login = openLogin();
        backend.clearRequests();
        click(login, R.id.tv_xieyi);
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        last("/api/Secondary/xieyi", "id", "1");
        // Returns null until the WebView has had data loaded with a base URL, then yields that
        // HTML.
        String html = waitFor(() -> shadowOf(agreement.wvAll).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(agreement.wvAll).getLastLoadDataWithBaseURL().data);
        assertTrue(html, html.contains("用户协议"));
    }
}
