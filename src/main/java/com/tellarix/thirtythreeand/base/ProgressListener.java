/*
 * Callback reporting bytes written so far against the total content length.
 */
package com.tellarix.thirtythreeand.base;

public interface ProgressListener {
    void onProgress(long bytesWrite,long contentLength);
}
