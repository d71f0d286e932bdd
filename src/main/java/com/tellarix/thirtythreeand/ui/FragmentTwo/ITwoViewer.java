/*
 * Viewer callback that receives a loaded TwoInfo.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ITwoViewer extends BaseViewer{
    void TwoSuccess(TwoInfo twoInfo);



}
