/*
 * Callback contract through which a view receives a success code string.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface AliasViewer extends BaseViewer{
    void onSuccess(String code);
}
