/*
 * Callback for a saved remark, which receives the parsed MyDetailBean; failures come through the
 * inherited viewer methods.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;

public interface MyBeizhuViewer extends BaseViewer {
    void MyDetailSuccess(MyDetailBean dataBean);
}
