/*
 * View callback that receives the MudiList result as a list of MudiBean, in addition to what
 * BaseViewer declares.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.MudiBean;

import java.util.List;

public interface MudiListViewer extends BaseViewer{


    void MudiListSuccess(List<MudiBean> bean);

}
