/*
 * Callbacks for a settings view. Only GetMessgaSuccess receives data, a SettingInfo; the other two
 * take none.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Setting;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ISettingViewer extends BaseViewer {
    void GetMessgaSuccess(SettingInfo msg);
    void SettingMessgaSuccess();
    void zhuxiaoSearchSuccess();
}
