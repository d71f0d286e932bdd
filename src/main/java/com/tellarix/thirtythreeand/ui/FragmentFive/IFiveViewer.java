/*
 * Viewer contract adding one Success callback that is handed an ArrayList of FiveInfo.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface IFiveViewer extends BaseViewer {
    public void Success(ArrayList<FiveInfo> arrayList);
}
