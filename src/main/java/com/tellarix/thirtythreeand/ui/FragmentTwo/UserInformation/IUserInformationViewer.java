/*
 * Extends the base viewer with one callback that receives an integer code.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IUserInformationViewer extends BaseViewer {
    void onGetisLikeSuccess(int code);
}
