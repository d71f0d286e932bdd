/*
 * View callback contract whose single method hands a UserBean to the view on success.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;

public interface IRegistViewer extends BaseViewer {

   void RegistSuccess(UserBean upBean );
}
