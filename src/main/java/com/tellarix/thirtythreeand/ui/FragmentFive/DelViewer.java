/*
 * Callback that a view implements to receive the delete result as a String.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface DelViewer extends BaseViewer {

    void onDelSuccess(String o);
}
