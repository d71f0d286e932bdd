/*
 * View callback contract with two onCheckUpdateSuccess overloads, one taking a list of ThreeInfo
 * and one a single ThreeInfo, and implementers must supply both.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeInfo;

import java.util.List;

public interface IGnListViewer extends BaseViewer{
    void onCheckUpdateSuccess(List<ThreeInfo> infoList);
    void onCheckUpdateSuccess(ThreeInfo infoList);
  }
