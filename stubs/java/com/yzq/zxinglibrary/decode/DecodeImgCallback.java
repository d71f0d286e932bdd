// Stand-in for yzq zxing DecodeImgCallback: the outcome of reading a code from a picture.
package com.yzq.zxinglibrary.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
