/*
 * View callback contract whose onCheckUpdateSuccess hands an UpdateBean to the implementing view.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.UpdateBean;

public interface IGetSjViewer extends BaseViewer{
    void onCheckUpdateSuccess(UpdateBean updateBean);
  }
