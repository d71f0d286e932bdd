/*
 * Request to /api/account/qun_label; it declares no request fields of its own.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;

/**
 * 获取标签名称
 */

public class CreateChatRoomListRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "/api/account/qun_label";
    }
}
