/*
 * Callback through which the chat-room list request hands its parsed MyChatRoomBean to the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IMyChatRoomViewer extends BaseViewer {
    void onMyChatRoomListSuccess(MyChatRoomBean bean);
}
