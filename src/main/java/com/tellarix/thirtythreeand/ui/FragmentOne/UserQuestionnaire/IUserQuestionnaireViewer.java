/*
 * A viewer callback that hands back a list of UserQuestionnaireBean items once they have loaded.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.UserQuestionnaire;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface IUserQuestionnaireViewer extends BaseViewer {
    void AllColumnsSuccess(ArrayList<UserQuestionnaireBean> arrayList);
}
