/*
 * Covers how the app starts: the consent popup on a first run leading to login, a password login
 * for a registered user that lands on the main screen with OneFragment visible, and a stored
 * session that goes straight to the main screen. Each test runs against the backend that
 * AppTestBase starts.
 */
package com.tellarix.thirtythreeand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.tellarix.thirtythreeand.ui.FragmentOne.OneFragment;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;
import com.tellarix.thirtythreeand.ui.login.WelcomeActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class StartJobTest extends AppTestBase {

    @Test
    public void firstRunShowsTheConsentPopupAndAcceptingGoesToLogin() {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        PopupWindow popup = waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        click(popup.getContentView(), R.id.tv_confirm);
        // Accepting stores this value under Permissions. The other tests set the same value
        // beforehand, so the launcher does not show the popup again.
        assertEquals("同意", SpUtils.getString("Permissions", ""));
        next(LoginActivity.class);
    }

    @Test
    public void aRegisteredUserLogsInWithPasswordAndReachesTabOne() throws Exception {
        register("13800000001", "secret1");
        SpUtils.putString("Permissions", "同意");
        launch();
        Activity login = next(LoginActivity.class);
        click(login, R.id.ll_xieyi);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, "secret1");
        // et_code holds the password here, the same value register set.
        click(login, R.id.tv_login);
        MainActivity main = next(MainActivity.class);
        assertEquals(uid("13800000001"), SpUtils.getString("uid", ""));
        // Polls until some fragment is visible; it must be OneFragment.
        Fragment shown = waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) return f;
            }
            return null;
        });
        assertTrue(shown instanceof OneFragment);
    }

    @Test
    public void aStoredSessionSkipsLogin() throws Exception {
        // startLoggedIn times out unless the launcher goes to MainActivity, so nothing more needs
        // to be asserted.
        startLoggedIn("13800000002");
    }
}
