/*
 * Turns a request object's annotated fields into an OkHttp request. Subclasses supply the URL and
 * declare fields marked with FieldName, and reflection reads those fields into a form, JSON or
 * multipart body, or into a GET query string. getRequestBody picks form or JSON by isPostForm,
 * initBody builds multipart parts with files streamed from content Uris, and getGetTypeUrl appends
 * pairs to the URL. Each builder resets fieldString and fills it with a readable tag=value summary
 * that toString prints, so toString needs one of them to have run first. The listener and Call are
 * plain values that callers set and read.
 */
package com.tellarix.requestlib;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

    public OnRequestListener getListener() {
        return listener;
    }

    public void setListener(OnRequestListener listener) {
        this.listener = listener;
    }

    private OnRequestListener listener;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    private Call call;

    /**
     * Set to true by initBody when any annotated field holds a PostFileInfo or a List; nothing
     * here sets it back to false.
     */
    protected boolean hasFile = false;

    public boolean hasFile() {
        return hasFile;
    }

    /**
     * 是否通过表单提交
     */
    public boolean isPostForm() {
        // A subclass returns false to have getRequestBody send the fields as JSON instead.
        return true;
    }

    /**
     * 是否是get请求
     */
    public boolean isGetType() {
        return false;
    }

    /**
     * Returns null when the runtime class declares no fields, since initFormBody and initJsonBody
     * both return null then; the JSON branch sends the object's text as UTF-8 JSON.
     */
    protected RequestBody getRequestBody() {
        if (isPostForm()) {
            FormBody.Builder b = initFormBody();
            if (b == null) return null;
            return b.build();
        } else {
            JSONObject jb = initJsonBody();
            if (jb == null) return null;
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jb.toString());
        }
    }

    public String getGetTypeUrl() {
        fieldString = new StringBuilder();
        Class<?> superClass = getClass().getSuperclass();
        // Takes the subclass's own fields of any visibility plus the public fields reachable
        // through its superclass, so a base request class can contribute shared public parameters.
        Field[] fields = concat(getClass().getDeclaredFields(), superClass.getFields());
        if (fields == null || fields.length == 0) return getUrl();
        for (Field f : fields) {
            FieldName fieldName = f.getAnnotation(FieldName.class);
            // Static fields are skipped even when annotated.
            if (fieldName != null && !Modifier.isStatic(f.getModifiers())) {
                try {
                    String tag = fieldName.value();
                    f.setAccessible(true);
                    // A null field gives the text "null".
                    String value = String.valueOf(f.get(this));
                    fieldString.append("&");
                    fieldString.append(tag);
                    fieldString.append("=");
                    fieldString.append(value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Each pair starts with "&", so a getUrl() of "user/list?p=1" and a field tagged size
        // holding 20 give "user/list?p=1&size=20".
        return getUrl() + fieldString.toString();
    }

    public MultipartBody.Builder initBody() {
        fieldString = new StringBuilder();
        Class<?> superClass = getClass().getSuperclass();
        Field[] fields = concat(getClass().getDeclaredFields(), superClass.getFields());
        if (fields == null || fields.length == 0) return null;
        MultipartBody.Builder b = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (Field f : fields) {
            Annotation[] as = f.getAnnotations();
            FieldName fieldName = f.getAnnotation(FieldName.class);
            if (fieldName != null && !Modifier.isStatic(f.getModifiers())) {
                try {
                    String tag = fieldName.value();
                    f.setAccessible(true);
                    Object fObj = f.get(this);
                    fieldString.append(tag);
                    fieldString.append("=");
                    // A PostFileInfo becomes a file part named by the tag and carrying its own
                    // file name; its bytes are read from its Uri when the body is written.
                    if (fObj instanceof PostFileInfo) {
                        hasFile = true;
                        PostFileInfo postFileInfo = ((PostFileInfo)fObj);
                        b.addFormDataPart(tag, postFileInfo.name, getFileRequestBody(postFileInfo.uri));
                        fieldString.append(postFileInfo.name);
                    } else if (fObj instanceof List) {
                        hasFile = true;
                        List<PostFileInfo> files = ((List<PostFileInfo>)fObj);
                        fieldString.append("(");
                        for (int i=0; i < files.size(); i++) {
                            PostFileInfo info = files.get(i);
                            if (info.uri != null) {
                                b.addFormDataPart(tag + "[]", info.name, getFileRequestBody(info.uri));
                                fieldString.append(info.name);
                                fieldString.append(",");
                            }
                        }
                        fieldString.append(")");
                    } else {
                        // Any other value, null included, is sent as its String.valueOf text.
                        b.addFormDataPart(tag, String.valueOf(fObj));
                        fieldString.append(String.valueOf(fObj));
                    }
                    fieldString.append(",");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Drops the comma left after the last pair; the length check keeps an empty summary from
        // producing a negative range.
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return b;
    }

    public RequestBody getFileRequestBody(final Uri uri) {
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
                    // The file is opened only when OkHttp writes the body, through the content
                    // resolver of the context RequestManager holds, so the Uri must still be
                    // readable at that point.
                    inputStream = RequestManager.getInstance().getContext().getContentResolver().openInputStream(uri);
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    // The Okio source and the stream are both closed even if the copy throws.
                    Util.closeQuietly(source);
                    if (inputStream != null) inputStream.close();
                }
            }
        };
    }

    @Override
    public String toString() {
        // Absolute URLs print as returned, and relative ones get RequestManager.BASE_URL in front;
        // the summary from the last builder call follows.
        if (getUrl().startsWith("http")) {
            return getUrl() + "   " + fieldString.toString();
        }
        return RequestManager.BASE_URL + getUrl() + "   " + fieldString.toString();
    }

    public abstract String getUrl();

    public <T> T[] concat(T[] first, T[] second) {
        // copyOf keeps the component type of first and pads the array with nulls, which arraycopy
        // then fills; for lengths 2 and 3 the result has 5 slots, with second at indexes 2 to 4.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    protected StringBuilder fieldString;
    public FormBody.Builder initFormBody() {
        fieldString = new StringBuilder();
        // Only the subclass's own declared fields are read here, unlike initBody and
        // getGetTypeUrl, which also take the superclass's public fields; a class with no declared
        // fields gets null.
        Field[] fields = getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) return null;
        FormBody.Builder b = new FormBody.Builder();
        for (Field f : fields) {
            Annotation[] as = f.getAnnotations();
            FieldName fieldName = f.getAnnotation(FieldName.class);
            if (fieldName != null && !Modifier.isStatic(f.getModifiers())) {
                try {
                    String tag = fieldName.value();
                    f.setAccessible(true);
                    String value = String.valueOf(f.get(this));
                    fieldString.append(tag);
                    fieldString.append("=");
                    fieldString.append(value);
                    fieldString.append(",");
                    // Each value goes in as text, so a null field is sent as "null".
                    b.add(tag, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return b;
    }

    public JSONObject initJsonBody() {
        fieldString = new StringBuilder();
        Field[] fields = getClass().getDeclaredFields();
        if (fields == null || fields.length == 0) return null;
        JSONObject jsonObject = new JSONObject();
        for (Field f : fields) {
            FieldName fieldName = f.getAnnotation(FieldName.class);
            if (fieldName != null && !Modifier.isStatic(f.getModifiers())) {
                try {
                    String tag = fieldName.value();
                    f.setAccessible(true);
                    Object obj = f.get(this);
                    fieldString.append(tag);
                    fieldString.append("=");
                    fieldString.append(String.valueOf(obj));
                    fieldString.append(",");
                    try {
                        // The raw object is stored so numbers and booleans keep their JSON type;
                        // org.json drops the key when the value is null, though the summary still
                        // shows "null".
                        jsonObject.put(tag, obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        if (fieldString.length() > 0) {
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        }
        return jsonObject;
    }
}
