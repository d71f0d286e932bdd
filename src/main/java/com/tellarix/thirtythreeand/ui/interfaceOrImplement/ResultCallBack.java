/*
 * Abstract EMValueCallBack that adds onError(int), which forwards the code with a null message.
 */
package com.tellarix.thirtythreeand.ui.interfaceOrImplement;

import com.hyphenate.EMValueCallBack;

public abstract class ResultCallBack<T> implements EMValueCallBack<T> {
    public void onError(int error) {
        onError(error, null);
    }
}
