package com.tellarix.thirtythreeand.utils.UpLoadImage;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.config.UrlConfig;

/** Uploads one picture as Base64 text; the content of the answer is the picture's path. */
public class Image64Request extends BaseRequest {

    @FieldName("image")
    public String image;

    public Image64Request(String base64) {
        this.image = base64;
    }

    @Override
    public String getUrl() {
        return UrlConfig.UPLOADIMG;
    }
}
