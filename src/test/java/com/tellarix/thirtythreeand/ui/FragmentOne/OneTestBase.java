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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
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
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Registers a user, sets these fields on the backend and gives its id. */
    protected static String user(String mobile, String... fields) throws Exception {
        register(mobile, "secret");
        if (fields.length > 0) backend.set("user", uid(mobile), fields);
        return uid(mobile);
    }

    /** The "id" in a backend reply. */
    protected static String id(String reply) {
        return reply.replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
    }

    /** Logs in, sets these user fields, opens the personal centre from tab 1's avatar, waits for it. */
    protected PersonalInformationActivity centre(String mobile, String... userFields) throws Exception {
        MainActivity main = startLoggedIn(mobile);
        if (userFields.length > 0) backend.set("user", uid(mobile), userFields);
        click(main, R.id.iv_heard);
        PersonalInformationActivity pc = next(PersonalInformationActivity.class);
        waitFor(() -> text(pc, R.id.tv_id).length() > 0);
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

    /** A PNG picture in the app's cache: blank, or the QR code of qr. */
    protected File picture(String qr) throws Exception {
        BitMatrix m = qr == null ? null : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m != null && m.get(x, y) ? 0 : 0xFFFFFF);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Answers the album picker the screen opened with one picture. */
    protected void pick(Activity screen, String qr) throws Exception {
        Intent asked = started(MatisseActivity.class.getName());
        File f = picture(qr);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(f))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(f.getPath()))));
    }

    /** Answers the album with a picture, then confirms the crop screen it leads to. */
    protected void pickAndCrop(Activity screen, Class<? extends Activity> cropScreen) throws Exception {
        pick(screen, null);
        Intent asked = started(cropScreen.getName());
        Activity crop = start(asked);
        click(crop, R.id.tv_ok);
        shadowOf(screen).receiveResult(asked, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The popup window now showing. */
    protected View popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    /** Clicks until the screen shows a popup (it waits for data first). */
    protected void clickForPopup(Activity a, int id) {
        waitFor(() -> {
            click(a, id);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
    }

    /** Checks the title of the confirm popup now showing and confirms it. */
    protected void confirm(String title) {
        View p = popup();
        assertEquals(title, text(p, R.id.tv_title));
        click(p, R.id.tv_confirm);
    }

    /** The view with this id in the newest dialog showing it. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V inDialog(int id) {
        return (V) waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
                if (v != null) return v;
            }
            return null;
        });
    }

    /** Waits until no loading dialog shows: the requests the screen waited for have answered. */
    protected void settled() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d.getClass().getSimpleName().startsWith("LoadingDialog")));
    }

    /** Taps a view found elsewhere (a dialog, a row) the way click() does. */
    protected void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list once it is shown. */
    protected View row(ViewGroup list, int i) {
        return waitFor(() -> list.getChildCount() > i ? list.getChildAt(i) : null);
    }

    /** The row of a list (or card of a deck) whose tv_name shows this name. */
    protected View row(ViewGroup list, String name) {
        return waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(text(list.getChildAt(i), R.id.tv_name))) return list.getChildAt(i);
            }
            return null;
        });
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
