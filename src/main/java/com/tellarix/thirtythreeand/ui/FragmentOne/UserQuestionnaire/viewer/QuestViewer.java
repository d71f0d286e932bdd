/*
 * View contract with two success callbacks, each delivering a List of CountryBean, plus whatever
 * BaseViewer adds for errors.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CountryBean;

import java.util.List;

/**
 * 编辑我的资料 接口
 */
public interface QuestViewer extends BaseViewer {
    void GuojiaListSuccess(List<CountryBean> resbean);
    void MinZuListSuccess(List<CountryBean> resbean);
}
