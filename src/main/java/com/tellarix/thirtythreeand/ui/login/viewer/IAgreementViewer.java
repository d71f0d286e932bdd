/*
 * View callback contract whose single success method receives an info string.
 */
package com.tellarix.thirtythreeand.ui.login.viewer;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IAgreementViewer extends BaseViewer{
    void GuangGaoSuccess(String info);
}
