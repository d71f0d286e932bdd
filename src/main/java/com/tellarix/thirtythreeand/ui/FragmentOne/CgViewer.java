/*
 * Success callback with no payload; failures arrive through BaseViewer's onError.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface CgViewer extends BaseViewer {

    void CgSuccess();
}
