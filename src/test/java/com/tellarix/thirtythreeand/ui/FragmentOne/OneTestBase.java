package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Req;

/** Helpers shared by the tab-one and personal-centre job tests. */
abstract class OneTestBase extends AppTestBase {

    @Before
    public void setUpOne() throws Exception {
        backend.clearRequests();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Its static database helper would outlive this test's application.
        Field f = UserCacheManager.class.getDeclaredField("helper");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Logs in, sets these fields of the user on the backend, opens the personal centre from tab
     * 1's avatar and waits for it to load.
     */
    protected PersonalInformationActivity centre(String mobile, String... userFields) throws Exception {
        MainActivity main = startLoggedIn(mobile);
        if (userFields.length > 0) backend.set("user", uid(mobile), userFields);
        click(main, R.id.iv_heard);
        PersonalInformationActivity pc = next(PersonalInformationActivity.class);
        waitFor(() -> ((TextView) pc.findViewById(R.id.tv_id)).getText().length() > 0);
        return pc;
    }

    /** The last request on this path, once it came. */
    protected Req last(String path) {
        return waitFor(() -> {
            List<Req> all = backend.requests(path);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        });
    }

    /** Waits until the app asks for this screen (class name) or action, without starting it. */
    protected Intent started(String what) {
        return waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && (what.equals(i.getAction()) || i.getComponent() != null
                    && what.equals(i.getComponent().getClassName())) ? i : null;
        });
    }

    /** A small PNG picture in the app's cache. */
    protected File picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Answers the album picker the screen opened with one picture. */
    protected void pickPicture(Activity screen) throws Exception {
        Intent asked = started(MatisseActivity.class.getName());
        File f = picture();
        Intent data = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(f))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(f.getPath())));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** The popup window now showing. */
    protected View popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    /** Checks the title of the confirm popup now showing and confirms it. */
    protected void confirm(String title) {
        View p = popup();
        assertEquals(title, ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        click(p, R.id.tv_confirm);
    }

    /** The view with this id in the newest dialog showing it. */
    protected View inDialog(int id) {
        return waitFor(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
                if (v != null) return v;
            }
            return null;
        });
    }

    /** Taps a view found elsewhere (a dialog, a row) the way click() does. */
    protected void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list once it is shown. */
    protected View row(RecyclerView list, int i) {
        return waitFor(() -> list.getChildCount() > i ? list.getChildAt(i) : null);
    }

    protected static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
