/*
 * Callbacks the edit-balance flow reports to, on top of BaseViewer's.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IEditBalanceViewer extends BaseViewer {
    void onEditBalanceSuccess();
    void onDelCgSuccess();
}
