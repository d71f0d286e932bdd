/*
 * Declares a success callback that receives a CreateActivitysBean, extending BaseViewer's
 * contract.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ICreateActivitysViewer extends BaseViewer{
    void CreateActivitysSuccess(CreateActivitysBean data);
}
