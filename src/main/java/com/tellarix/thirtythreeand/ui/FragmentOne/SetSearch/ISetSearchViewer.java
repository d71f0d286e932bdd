/*
 * Callback contract for the search-settings screen: one method delivers the loaded settings, the
 * other reports that a save finished.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ISetSearchViewer extends BaseViewer {

    void SetSearchSuccess(SetSearchBean data);
    void uploadSetSearchSuccess();
}
