/*
 * Viewer callbacks for picture results: delete done, upload done with URLs, and the list loaded as
 * URL strings.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;
import java.util.List;

public interface IMyPicsViewer extends BaseViewer {


    void onGetDelSuccess();

    void onGetUpdateSuccess(List<String> o_url);

    void onGetListSuccess( ArrayList<String> o_url);
}
