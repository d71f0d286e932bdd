/*
 * Request to /api/index/ltsfm_list; it declares no request fields of its own.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.requestlib.BaseRequest;

/**
 * 获取标签图片
 */

public class CreateChatRoomListImageRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "/api/index/ltsfm_list";
    }
}
