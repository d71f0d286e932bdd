// Stands in for the Hyphenate IM SDK (com.hyphenate): callback of an operation that returns a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
