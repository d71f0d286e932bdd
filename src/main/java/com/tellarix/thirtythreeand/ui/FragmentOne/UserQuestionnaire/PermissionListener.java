/*
 * Handles a permission result the same way as PermissionDialogListener but without a dialog to
 * close. A grant opens the photo album, and a denial shows a ConfirmPopup whose confirm button
 * leads to the app's system settings page.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;

import java.util.List;

class PermissionListener implements BaseActivity.PermissionsResultListener{

    final UserQuestionnaireActivity activity;

    PermissionListener(UserQuestionnaireActivity a) {
        this.activity = a;
    }

    public void onPermissionGranted() {
        PhotoUtil.openAlbum(activity, 1001, 1);
    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        ConfirmPopup popup=new ConfirmPopup(activity,28,"");
        popup.setOnComfirmListener(new OpenSettingsListener(activity));
        popup.show(activity.rel66);
    }
}
