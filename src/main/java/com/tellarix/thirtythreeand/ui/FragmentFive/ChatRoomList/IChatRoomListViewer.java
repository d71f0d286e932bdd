/*
 * Callbacks through which a list screen receives loaded rooms and an add result carrying an id, a
 * string and an int.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import com.tellarix.thirtythreeand.base.BaseViewer;

import java.util.List;

public interface IChatRoomListViewer extends BaseViewer {
    void onChatRoomListSuccess(List<ChatRoomListBean> list);
    void onChatRoomAddSuccess(String id,String s,int i);
}
