/*
 * Callback contract for a screen that receives a GongGaoBean and a list of BingyuInfo items, on
 * top of BaseViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IPersonalChatRoomViewer extends BaseViewer {


    void onGongGaoSuccess(GongGaoBean gongGaoBean);

    void onBingyuListSuccess(List<BingyuInfo> bingyuInfoList);

}
