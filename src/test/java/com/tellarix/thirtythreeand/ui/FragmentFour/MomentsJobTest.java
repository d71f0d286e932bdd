package com.tellarix.thirtythreeand.ui.FragmentFour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend.Rec;

public class MomentsJobTest extends AppTestBase {

    @Before
    public void noMomentChangedElsewhere() {
        CmApplication.asongpyq = "";
        CmApplication.asongpyqs = "";
    }

    private MainActivity tabFour(String mobile) throws Exception {
        MainActivity main = startLoggedIn(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        backend.clearRequests();
        click(main, R.id.tv_tab_four);
        waitFor(() -> backend.requests("/api/Account/friendcircle").size() >= 2);
        return main;
    }

    private View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        return waitFor(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p.getContentView() : null;
        });
    }

    /** A picture the "camera" took, in the app's cache dir. */
    private static File png(Activity screen, String name) throws Exception {
        File f = new File(screen.getCacheDir(), name);
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Answers the Matisse picker the screen started, as the user picking these files. */
    private void pick(Activity screen, File... files) {
        ShadowActivity.IntentForResult started = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
            return r == null || r.intent.getComponent() != null
                    && r.intent.getComponent().getClassName().equals(MatisseActivity.class.getName()) ? r : null;
        });
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            uris.add(Uri.fromFile(f));
            paths.add(f.getPath());
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    /** The main screen is brought forward (singleTop): it gets the started intent as a new one. */
    private void backTo(MainActivity main) {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
    }

    private static List<Rec> postsOf(String mobile) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : backend.rows("post")) if (p.s("account_id").equals(uid(mobile))) out.add(p);
        return out;
    }

    @Test
    public void aMomentPostedWithTwoPicturesShowsInBothFeedsAndItsDetails() throws Exception {
        MainActivity main = tabFour("13940100001");
        click(main, R.id.tv_fabu);
        PostCircleFriendsActivity post = next(PostCircleFriendsActivity.class);
        type(post, R.id.et_content, "周末爬山");
        click(post, R.id.tv_add);
        click(popup(), R.id.tv_photo);
        pick(post, png(post, "a.png"), png(post, "b.png"));
        waitFor(() -> backend.requests("/api/Account/duo_file").size() == 1);
        click(post, R.id.tv_right);
        waitForToast("发布成功");
        Rec sent = postsOf("13940100001").get(0);
        assertEquals("周末爬山", sent.s("title"));
        assertEquals(2, ((List<?>) sent.get("images")).size());
        backTo(main);
        View row = waitFor(() -> {
            View r = row(main, R.id.subject_rv, 0);
            return text(r, R.id.tv_title).equals("周末爬山") ? r : null;
        });
        assertEquals(2, ((GridView) row.findViewById(R.id.gv_img)).getAdapter().getCount());
        click(main, R.id.ll_wdpy);
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> text(row(main, R.id.subject_rv1, 0), R.id.tv_title).equals("周末爬山"));
        row(main, R.id.subject_rv1, 0).findViewById(R.id.line2).performClick();
        CircleFriendsDetailsActivity details = next(CircleFriendsDetailsActivity.class);
        assertEquals("周末爬山", text(details.getWindow().getDecorView(), R.id.tv_content));
        GridView grid = details.findViewById(R.id.gv_img);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(((List<?>) sent.get("images")).get(1),
                next(PicScanActivitys.class).getIntent().getStringArrayListExtra("img_urls").get(0));
    }
}
