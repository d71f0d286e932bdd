/*
 * Callback through which the presenter delivers a parsed MyBigDataBean to the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyBigData;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IMyBigDataViewer extends BaseViewer {
    void onGetMyBigDataSuccess(MyBigDataBean response);
}
