/*
 * Receives PengyouquanPrester results: the String response of the getMyPic upload and the
 * PyqCgBean from getMyCg.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;

public interface IPengyouquanViewer extends BaseViewer {
    public void onGetUpdateSuccess(String pyqBean);
    public void onGetUpdateCgSuccess(PyqCgBean pyqBean);
}
