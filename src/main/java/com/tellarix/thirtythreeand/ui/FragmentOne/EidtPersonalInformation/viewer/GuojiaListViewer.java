/*
 * View callback contract for two list loads: one method receives the GuojiaList result and the
 * other the MinZuList result, both as lists of CountryBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;

import java.util.List;

public interface GuojiaListViewer extends BaseViewer {


    void GuojiaListSuccess(List<CountryBean> bean);

    void MinZuListSuccess(List<CountryBean> bean);

}
