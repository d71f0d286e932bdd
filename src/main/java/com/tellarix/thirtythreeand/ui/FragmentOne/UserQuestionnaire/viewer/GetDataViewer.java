/*
 * Callbacks QuestPresenter uses for its replies. GetDataSuccess receives the list plus the
 * requested type, GetDataSuccess3 and GetDataSuccess4 receive only the list, and
 * GetDataDetailSuccess receives one EditBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.EditBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire.bean.GetDataBean;

import java.util.List;

public interface GetDataViewer extends BaseViewer {
    void GetDataSuccess(List<GetDataBean> bean, int type);
    void GetDataSuccess3(List<GetDataBean> bean);
    void GetDataSuccess4(List<GetDataBean> bean);
    void GetDataDetailSuccess(EditBean bean);
}
