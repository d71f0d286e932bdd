/*
 * View contract with a single success callback, GuojiaListSuccess, that delivers a List of
 * CountryBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;

import java.util.List;

public interface WebViewer extends BaseViewer {
    void GuojiaListSuccess(List<CountryBean> resbean);

}
