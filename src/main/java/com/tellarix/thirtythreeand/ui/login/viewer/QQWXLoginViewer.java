/*
 * View callback contract with two callbacks that receive a UserBean and one error callback
 * carrying an int code and a message.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.UserBean;

public interface QQWXLoginViewer extends BaseViewer {
  void onQQWXLogin(UserBean user);
  void onQQWXPhone(UserBean user);
  void onQQWXErrorLogin(int code, String message);
}
