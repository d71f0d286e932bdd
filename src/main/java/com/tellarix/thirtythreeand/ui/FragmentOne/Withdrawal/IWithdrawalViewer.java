/*
 * Callbacks for the withdrawal screen: the balance reply arrives as a BalanceBean and the
 * withdrawal reply as a TxBean.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal;

import com.tellarix.thirtythreeand.base.BaseViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.TxBean;

public interface IWithdrawalViewer extends BaseViewer {

  void  onBalanceSuccess(BalanceBean item);
  void  onUpDateSuccess(TxBean item);

}
