/*
 * Callback that receives the red-dot response content as a String.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IReddotViewer extends BaseViewer {
    void onBalanceSuccess(String string);

}
