/*
 * Handles a permission result for a flow that has a Dialog open. On a grant it closes the dialog
 * and opens the photo album. On a denial it shows a ConfirmPopup anchored on the activity's rel66
 * view, and that popup's confirm button leads to OpenSettingsListener.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import android.app.Dialog;

import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;

import java.util.List;

class PermissionDialogListener implements BaseActivity.PermissionsResultListener{

    final UserQuestionnaireActivity activity;
    final Dialog dialog;

    PermissionDialogListener(UserQuestionnaireActivity a, Dialog mDialog) {
        this.activity = a;
        this.dialog = mDialog;
    }

    public void onPermissionGranted() {
        // The dialog is closed first so it is not left behind the album screen.
        dialog.dismiss();
        PhotoUtil.openAlbum(activity, 1001, 1);
    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        ConfirmPopup popup=new ConfirmPopup(activity,28,"");
        popup.setOnComfirmListener(new OpenSettingsListener(activity));
        popup.show(activity.rel66);
    }
}
