/*
 * Callback for the pdlt check: Success receives the server's content as a string.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.pdlt;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IPdltViewer extends BaseViewer {
    void Success(String content);
}
