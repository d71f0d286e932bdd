/*
 * Callback a view implements to receive the result code of a profile edit, beside the callbacks
 * BaseViewer declares.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface EditMyDetailViewer extends BaseViewer {


    void MyDetailSuccess(String code);

}
