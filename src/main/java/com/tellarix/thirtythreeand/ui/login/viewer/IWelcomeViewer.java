/*
 * View callback contract that receives a VersionBean, plus paired success and failure callbacks
 * that each carry a code string.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.VersionBean;

public interface IWelcomeViewer extends BaseViewer {
    void onGetVersionInfo(VersionBean version);

    void WelcomeSuccess(String code);
    void WelcomeFail(String code);
}
