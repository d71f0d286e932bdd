/*
 * Callback the search screen implements to receive the result list from a successful search.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SearchList;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface ISearchListViewer extends BaseViewer {

    void SearchListSuccess(ArrayList<SearchListInfo> list);
}
