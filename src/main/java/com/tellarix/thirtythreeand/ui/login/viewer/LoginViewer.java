/*
 * View callback contract that receives a UserBean through onLogin and a VersionBean through
 * onGetVersionInfo, and gets a no-argument signal once a code has been sent.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;

public interface LoginViewer extends BaseViewer {

    void onLogin(UserBean user);
    void onGetVersionInfo(VersionBean version);
    void sendCodeSuccess();
}
