/*
 * Callbacks a chat-room detail screen receives: loaded detail data, plus success of nickname and
 * group-name changes.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;

public interface IChatRoomDetailViewer extends BaseViewer {
    void ChatRoomDetailSuccess(ChatRoomDetailBean bean);
    void ChangeNikeNameSuccess();
    void ChangeGroupNameSuccess();
}
