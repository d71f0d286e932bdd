/*
 * Walks through the app from its launcher activity and prints what each screen shows. main starts
 * Backend and runs this class under JUnitCore. run builds the launcher activity, then idles the
 * main looper for up to three seconds while it waits for that activity to start another. Each
 * started intent becomes the next screen, and the walk ends when none comes. After each screen it
 * prints the visible text of its view tree and of a popup not printed before.
 */
package com.tellarix.thirtythreeand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The start command: starts the backend stand-in, then does Android's part under Robolectric. It
 * creates the Application, starts the manifest's launcher activity, starts each screen the app
 * asks for, and prints every screen it reaches with the text that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Exits with the number of failures, so 0 means the walk ran without a failing assertion or
     * exception.
     */
    public static void main(String[] args) {
        Backend.start();
        int failures = 0;
        for (Failure failure : JUnitCore.runClasses(StartApp.class).getFailures()) {
            System.out.println(failure.getTrace());
            failures++;
        }
        System.exit(failures);
    }

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The popup printed last. getLatestPopupWindow keeps returning it on later screens, so
        // this stops it being printed again.
        PopupWindow shown = null;
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so the loop below waits for a new intent. If none comes within three
            // seconds, the outer loop ends.
            intent = null;
            for (long end = System.currentTimeMillis() + 3000; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(50);
            }
            System.out.println("== screen: " + cls.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Printed only when it is a different window from the last one printed and is still
            // showing.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup != shown && popup.isShowing()) {
                shown = popup;
                System.out.println("== popup");
                print(popup.getContentView());
            }
        }
    }

    /**
     * Depth-first. A view that is not VISIBLE is skipped together with all its children, and empty
     * texts are not printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
