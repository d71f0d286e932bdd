package com.tellarix.thirtythreeand.utils.UpLoadImage;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.requestlib.PostFileInfo;
import com.tellarix.thirtythreeand.config.UrlConfig;

/** Uploads one picture file as the multipart part "image"; the content of the answer is its path. */
public class ImageRequest extends BaseRequest {

    @FieldName("image")
    public PostFileInfo image;

    public ImageRequest(PostFileInfo image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        return UrlConfig.upload_img;
    }
}
