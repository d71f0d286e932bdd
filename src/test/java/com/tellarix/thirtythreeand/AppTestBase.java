package com.tellarix.thirtythreeand;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs the app the way Android does, against the backend stand-in: the launcher first, then each
 * screen the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void resetSingletons() throws Exception {
        // The app's singletons outlive Robolectric's per-test application.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(CmActivityManager.class, "instance", null);
        setStatic(UserCacheManager.class, "helper", null);
    }

    /**
     * Ends the work a test leaves running: an answer or a picture that a background thread posts to
     * the main looper while the next test sets up runs before Robolectric has made that test's
     * application, and fails the test.
     */
    @After
    public void endBackgroundWork() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (callInFlight() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Glide.tearDown();
    }

    /** OkHttp names the thread that runs a call, and then its callback, after the call's address. */
    private static boolean callInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the manifest's launcher activity. */
    protected Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the app starts a screen of the given class, then starts it. Other intents (a
     * permission request, or a screen that what an earlier test left running starts) are passed over.
     */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(cls.getName()) ? started : null;
        });
        return cls.cast(start(intent));
    }

    /** Runs the main looper until the condition gives a value other than null or false. */
    protected <T> T waitFor(Callable<T> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast() + "; requests: " + backend.requests());
        return null;
    }

    protected void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits for a toast with the given text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers the user, keeps the session the way a login does, and starts the app from its
     * launcher: consent given, it opens the main screen on tab 1.
     */
    protected com.tellarix.thirtythreeand.ui.MainActivity startLoggedIn(String mobile) throws Exception {
        register(mobile, "secret");
        SpUtils.putString("Permissions", "同意");
        SpUtils.putString("uid", uid(mobile));
        SpUtils.putString("token", backend.userByMobile(mobile).s("token"));
        SpUtils.putString("phone", mobile);
        SpUtils.putString("wjdc", "1");
        launch();
        return next(com.tellarix.thirtythreeand.ui.MainActivity.class);
    }

    protected static String uid(String mobile) {
        return backend.userByMobile(mobile).s("id");
    }

    /** Registers a user on the backend with an SMS code, as the registration screen does. */
    protected static void register(String mobile, String pass) throws Exception {
        post("/api/Login/message_new", "mobile", mobile, "type", "1");
        post("/api/Login/mobile_register", "mobile", mobile, "code", backend.lastCode(mobile),
                "pass", pass, "repass", pass, "city", "北京市");
    }

    protected static String post(String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url("http://api.example" + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
