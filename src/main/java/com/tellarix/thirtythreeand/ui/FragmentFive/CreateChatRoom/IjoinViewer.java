/*
 * Two join callbacks, onJoinSuccess and onJoinSuccess1, each delivering a JoinBean to the
 * implementing viewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.JoinBean;

public interface IjoinViewer extends BaseViewer{
    void onJoinSuccess(JoinBean createActivityBean);

    void onJoinSuccess1(JoinBean createActivityBean);

}
