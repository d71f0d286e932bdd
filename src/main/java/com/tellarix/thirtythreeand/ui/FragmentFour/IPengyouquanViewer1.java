/*
 * Single-callback viewer for getMyPic1, which receives the upload's String response.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IPengyouquanViewer1 extends BaseViewer {
    public void onGetUpdateSuccess1(String pyqBean);
}
