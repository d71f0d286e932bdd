/*
 * Callback receiving the parsed MyVIPBean once the membership lookup succeeds.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IMyVIPViewer extends BaseViewer {
    void onGetSuccess(MyVIPBean myVIPBean);
}
