/*
 * View callback contract with a no-argument success callback and two callbacks that each carry a
 * message.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IChangePswViewer extends BaseViewer {
    void changePswSuccess();

    void RealSu(String message);
    void RealQd(String message);
}
