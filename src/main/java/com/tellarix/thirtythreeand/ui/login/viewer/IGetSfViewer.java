/*
 * View callback contract whose single success method hands an SfzBean to the view.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.login.bean.SfzBean;

public interface IGetSfViewer extends BaseViewer{
    void onSfzSuccess(SfzBean sfzBean);
  }
