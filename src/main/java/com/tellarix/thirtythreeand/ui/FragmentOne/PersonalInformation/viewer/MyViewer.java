/*
 * Callbacks that MyPresenter invokes on success: profile data, the video price list, and the
 * message returned after submitting ycwz.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.PriveBean;

import java.util.List;

/**
 * 关于我
 */
public interface MyViewer extends BaseViewer {
    void MyDetailSuccess(MyDetailBean bean);
    /**
     * Overload of the profile callback; MyPresenter.getVideoPrice reaches it by casting the
     * content to a List.
     */
    void MyDetailSuccess(List<PriveBean> list);

    void MyYcwzSuccess(String message);
}
