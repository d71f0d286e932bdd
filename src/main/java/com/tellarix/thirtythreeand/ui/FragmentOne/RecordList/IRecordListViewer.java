/*
 * View callback that receives the loaded record list entries.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.RecordList;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IRecordListViewer extends BaseViewer {
  void onRecordListSuccess(List<RecordListBean> list);
}
