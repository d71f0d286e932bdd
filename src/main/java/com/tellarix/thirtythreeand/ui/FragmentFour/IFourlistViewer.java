/*
 * Viewer contract with two success callbacks, each receiving a UserBean, alongside the inherited
 * BaseViewer callbacks.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;

public interface IFourlistViewer extends BaseViewer {
    public void FourSuccess(UserBean bean);
    public void LoginSuccess(UserBean bean);

}
