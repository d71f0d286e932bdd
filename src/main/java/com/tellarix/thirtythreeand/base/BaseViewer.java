/*
 * Contract through which views receive an error message for a request id.
 */
package com.tellarix.thirtythreeand.base;

public interface BaseViewer {
    void onError(int requestId,String error);
}
