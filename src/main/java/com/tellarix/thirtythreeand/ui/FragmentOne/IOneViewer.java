/*
 * Callback that receives the decoded OneListInfo list on success; failures go through BaseViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.ArrayList;

public interface IOneViewer extends BaseViewer {

    void OneSuccess(ArrayList<OneListInfo> list);
}
