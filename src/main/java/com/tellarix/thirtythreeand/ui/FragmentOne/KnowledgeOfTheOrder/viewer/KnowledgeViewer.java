/*
 * Result callback for the order list; error reporting comes from BaseViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.bean.KnowBean;

public interface KnowledgeViewer extends BaseViewer {
    void onRecordListSuccess(KnowBean bean);
}
