/*
 * Declares two success callbacks that a screen implements on top of BaseViewer.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IUoloadInformationViewer extends BaseViewer {




    void UoloadInformationSuccess();

    //微信授权
    void WXSuccess();

}
