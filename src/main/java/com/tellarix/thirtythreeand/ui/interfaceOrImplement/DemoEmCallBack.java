/*
 * Abstract EMCallBack base that gives empty onError and onProgress, so subclasses implement only
 * the remaining callback methods.
 */
package com.tellarix.thirtythreeand.ui.interfaceOrImplement;

import com.hyphenate.EMCallBack;

public abstract class DemoEmCallBack implements EMCallBack {
    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) { }
}
