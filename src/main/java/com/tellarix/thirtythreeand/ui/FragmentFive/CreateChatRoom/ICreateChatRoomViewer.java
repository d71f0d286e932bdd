/*
 * Callbacks a create-chat-room screen implements to receive results: the label name list, the
 * label image list, the effective list, and the created room's imGorupChatId and name.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.EffectiveBean;

import java.util.ArrayList;

/**
 * 创建聊天房接口
 */

public interface ICreateChatRoomViewer extends BaseViewer {
    /**
     * 获取标签名成功后返回的数据
     */
    void onCreateChatRoomListSuccess(ArrayList<CreateChatRoomBean> list);

    /**
     * 获取标签图片成功后返回的数据
     */
    void onCreateChatRoomListImageSuccess(ArrayList<CreateChatRoomBean> list);


    /**
     * Delivers the effective list as EffectiveBean items from the CreateActivitys bean package.
     */
    void onCreateChatRoomEffectiveSuccess(ArrayList<EffectiveBean> list);


    /**
     * 创建聊天房成功后返回的数据
     */
    void onCreateChatRoomSuccess(String imGorupChatId,String name);


}
