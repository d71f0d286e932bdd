/*
 * View callback contract with two success overloads that pass a URL string, one of them also
 * passing an int type.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IUpdateImageViewer extends BaseViewer {
    void onUpdateImageSuccess(String url);
    void onUpdateImageSuccess(String url, int type);
}
