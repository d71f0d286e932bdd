/*
 * Base for requests whose body is built as multipart form data from the subclass's public fields
 * annotated with FieldName. getRequestBody first asks initFileFormBody for a multipart builder.
 * Only when that returns null, which happens when the class has no public fields, does it fall
 * back to the inherited form or JSON body chosen by isPostForm. initFileFormBody also rebuilds the
 * inherited fieldString summary of what was sent. getFileRequestBody separately streams the
 * content behind a Uri as a request body.
 */
package com.tellarix.thirtythreeand.base;

import android.net.Uri;
import android.text.TextUtils;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public abstract class CommonFileRequest extends BaseRequest {


    @Override
    protected RequestBody getRequestBody() {
        // A class with public fields always gets a multipart body, even when none carry FieldName;
        // OkHttp's build() throws IllegalStateException when no part was added.
        MultipartBody.Builder builder = initFileFormBody();
        if (builder != null) {
            MultipartBody multipartBody = builder.build();
            return multipartBody;
        }
        RequestBody requestBody = null;
        if (isPostForm()) {
            FormBody.Builder formBodyBuilder = initFormBody();
            if (formBodyBuilder == null) {
                return null;
            }
            requestBody = formBodyBuilder.build();

        } else {
            JSONObject jsonBody = initJsonBody();
            if (jsonBody == null) {
                return null;
            }
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonBody.toString());

        }
        return requestBody;
    }

    public MultipartBody.Builder initFileFormBody() {
        // fieldString is reset on every call; getFields returns public fields only, inherited ones
        // included, in no guaranteed order, so the order of parts follows reflection.
        fieldString = new StringBuilder();
        Field[] fields = getClass().getFields();

        if (fields == null || fields.length == 0) {
            return null;
        }
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.parse("multipart/form-data; charset=utf-8");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (Field field : fields) {
            field.getAnnotations();
            FieldName annotation = field.getAnnotation(FieldName.class);
            // Fields without FieldName and static fields are skipped; the annotation value becomes
            // the part name.
            if (annotation == null) {
                continue;
            } else if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }

            try {
                String key = annotation.value();
                field.setAccessible(true);
                Object object = field.get(this);
                fieldString.append(key);
                fieldString.append("=");

                // A single FileBean becomes one file part under the key, with the file name taken
                // from the last path segment of getUrls.
                if (object instanceof FileBean) {
                    FileBean fileBean = (FileBean) object;
                    File file = new File(fileBean.getUrls());


                    builder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
                } else if (object instanceof List) {
                    // Elements are cast to FileBean only when used, so a list of another type
                    // fails here and is rethrown below; entries with an empty url are skipped, and
                    // each file part is named key plus [] so several parts share one array-style
                    // name.
                    List<FileBean> fileBeens = (List<FileBean>) object;
                    fieldString.append("(");
                    for (int i = 0; i < fileBeens.size(); i++) {
                        if (TextUtils.isEmpty(fileBeens.get(i).getUrls())) {
                            continue;
                        } else {
                            File file = new File(fileBeens.get(i).getUrls());


                            builder.addFormDataPart(key + "[]", file.getName(),
                                    RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
                            fieldString.append("☆" + file.getName());
                            fieldString.append(",");
                        }

                    }
                    fieldString.append(")");
                } else {
                    // Any other value is sent as a text part through String.valueOf, so a null
                    // field is sent as the text "null".
                    String string = String.valueOf(object);
                    builder.addFormDataPart(key, string);
                    fieldString.append(String.valueOf(object));
                }

                fieldString.append(",");
            } catch (Exception e) {
                // Any failure, such as a wrong list element type, aborts building the whole body,
                // and the exception message names the field.
                throw new IllegalStateException("Cannot build part for field " + field.getName(), e);
            }

        }

        // Only the final trailing comma is dropped: name "Tom" and photos a.jpg and b.jpg give
        // name=Tom,photos=(☆a.jpg,☆b.jpg,).
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return builder;
    }

    @Override
    public RequestBody getFileRequestBody(final Uri uri) {


        // No contentLength is declared, so OkHttp's default of -1 applies, and each writeTo call
        // reopens the Uri through the ContentResolver and copies it into the sink.
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return MediaType.parse("multipart/form-data");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                InputStream inputStream = null;
                try {
                    inputStream = CmApplication.getInstance().getContentResolver().openInputStream(uri);

                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                    if (inputStream != null) {

                        inputStream.close();
                    }
                }

            }
        };


    }

}
