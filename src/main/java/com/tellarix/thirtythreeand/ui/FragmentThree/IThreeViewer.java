/*
 * View callback interface that adds a success callback carrying one ThreeInfo to BaseViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IThreeViewer extends BaseViewer {
    void Success(ThreeInfo vip);
}
