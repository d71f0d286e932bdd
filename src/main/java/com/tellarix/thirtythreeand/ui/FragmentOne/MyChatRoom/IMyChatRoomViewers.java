/*
 * Callback that receives the reply string after a chat-room rename request succeeds.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IMyChatRoomViewers extends BaseViewer {
    void onMyEditSuccess(String str);
}
