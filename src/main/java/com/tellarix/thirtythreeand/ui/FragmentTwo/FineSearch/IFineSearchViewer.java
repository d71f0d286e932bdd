/*
 * Declares the single callback that delivers search results as an ArrayList of FineSearchListBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface IFineSearchViewer extends BaseViewer {

    void FineSearchSuccess(ArrayList<FineSearchListBean> models);
}
