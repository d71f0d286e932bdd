/*
 * Starts or finishes an activity, then swaps the default window transition for the platform
 * fade-in and fade-out. The override has to come right after startActivity or finish to affect
 * that transition.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.app.Activity;
import android.content.Intent;

/** Opens and closes the picture screens with a fade. */
public class ActivityAnimationUtils {

    public static void startNewActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void finish(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
