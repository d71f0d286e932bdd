/*
 * Confirm handler for a ConfirmPopup that opens the system app-details settings screen for this
 * app, where the user can grant a denied permission by hand.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tellarix.thirtythreeand.widget.ConfirmPopup;

class OpenSettingsListener implements ConfirmPopup.OnPopupListener{

    final UserQuestionnaireActivity activity;

    OpenSettingsListener(UserQuestionnaireActivity activityTmp) {
        activity=activityTmp;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI picks out which app's details page the settings screen shows.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NEW_TASK lets the settings screen start as its own task instead of inside the activity's
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
