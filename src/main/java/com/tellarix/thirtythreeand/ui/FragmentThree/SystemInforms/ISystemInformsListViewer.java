/*
 * Callback a view implements to receive a loaded notification list plus an istop string.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface ISystemInformsListViewer extends BaseViewer {
    void onSystemInformsListSuccess(List<SystemInformsListBean> list, String istop);
}
