/*
 * Callbacks for transfer requests: one receives the loaded transfer detail, and the others receive
 * the tk, sk and plain transfer results.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.transfer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface ITransferViewer extends BaseViewer {


    void DetailSuccess(TransferBean TransferBean);
    void SuccessTk(String content);
    void SuccessSk(String content);
    void Success(String content);
}
