/*
 * Builds the multipart POST body for a video post to "/api/Account/addcircle" by reading, through
 * reflection, every public field tagged with FieldName. FileBean fields become file parts that
 * stream the local file in 8192-byte chunks and post a percentage through handler_setdate, which
 * hands it to the activity's setPro. List fields become repeated "name[]" file parts, and any
 * other value is sent as its text. fieldString gathers a readable "name=value" record of what was
 * built. getFileRequestBody separately streams the content behind a Uri through the application's
 * ContentResolver.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.FieldName;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.login.fx.FxsPostCircleFriendsActivity;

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

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

/**
 * 一个什么都不会的文件请求，直接上数据和上传的文件
 */

public class PostCircleFriendsRequest2sFx extends BaseRequest {
    /**
     * Each tagged field becomes one part named by the annotation value; the Java field name itself
     * is never sent.
     */
    @FieldName("uid")
    public String uid;
    @FieldName("title")
    public String title;
    @FieldName("is_haoyou")
    public String is_haoyou;
    @FieldName("lat")
    public  String lat;
    /**
     * A FileBean field is sent as a file part, read from the path its getUrls returns and named
     * after that file.
     */
    @FieldName("video")//文件
    public FileBean video;
    @FieldName("video_thumimg")//文件
    public FileBean video_thumimg;

    @FieldName("yc_wz")
    public String yc_wz;
    @FieldName("linkage")
    public String linkage;

    /**
     * width and height are sent as decimal text, so 720 goes out as "720".
     */
    @FieldName("width")
    public int width;
    @FieldName("height")
    public int height;
    @FieldName("id")
    public String id;
    @FieldName("is_del")
    public String is_del;
    @FieldName("edit_video")
    public String edit_video;
    @FieldName("edit_video_thumimg")
    public String edit_video_thumimg;

    /**
     * Receives upload percentages through handler_setdate; it is private and untagged, so
     * getFields never sees it and it is not sent.
     */
    private FxsPostCircleFriendsActivity activity;
    /**
     * Argument order differs from field order: id, is_del, edit_video and edit_video_thumimg come
     * first, file is stored in video, and file2 is stored in video_thumimg.
     */
    public PostCircleFriendsRequest2sFx(FxsPostCircleFriendsActivity activity, String id,String is_del,String edit_video,String edit_video_thumimg,   String yc_wz,String uid, String title,String is_haoyou, String lat, FileBean file, FileBean file2, int width, int height, String linkage) {
        this.uid = uid;
        this.title = title;
        this.is_haoyou = is_haoyou;
        this.lat = lat;
        this.video = file;
        this.video_thumimg = file2;
        this.yc_wz = yc_wz;
        this.linkage = linkage;
        this.width = width;
        this.height = height;
        this.activity=activity;

        this.id = id;
        this.is_del = is_del;
        this.edit_video = edit_video;
        this.edit_video_thumimg = edit_video_thumimg;
    }

    @Override
    protected RequestBody getRequestBody() {
        // The multipart builder is used whenever it is non-null; this class declares public
        // fields, so getFields is not empty here and the form and JSON branches below are not
        // reached for it.
        MultipartBody.Builder builder = initFileFormBody();
        if (builder != null) return builder.build();
        RequestBody requestBody = null;
        if (isPostForm()) {
            FormBody.Builder formBody = initFormBody();
            if (formBody == null) {
                return null;
            } else {
                requestBody = formBody.build();
            }
        } else {
            JSONObject json = initJsonBody();
            if (json == null) {
                return null;
            } else {
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            }
        }
        return requestBody;
    }

    public MultipartBody.Builder initFileFormBody() {
        // fieldString is reset on every call, so it reflects only the latest build, for example
        // "uid=7,title=hi,...".
        fieldString = new StringBuilder();
        // getFields returns public fields, inherited ones included, in an order Java does not
        // specify, so the order of parts in the body is not fixed.
        Field[] fields = getClass().getFields();
        if (fields == null || fields.length == 0) return null;
        MediaType type = MediaType.parse("multipart/form-data; charset=utf-8");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Field field : fields) {
            field.getAnnotations();
            FieldName fieldName = field.getAnnotation(FieldName.class);
            if (fieldName == null) continue;
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                String fName = fieldName.value();
                field.setAccessible(true);
                // A null value matches neither instanceof test below, so it falls to the plain
                // branch and is sent as the text "null".
                Object value = field.get(this);
                fieldString.append(fName);
                fieldString.append("=");

                if (value instanceof FileBean) {
                    FileBean uploadBean= (FileBean) value;
                    File file = new File(uploadBean.getUrls());
                    // 写入文件的同时通过handler_setdate回报上传进度
                    RequestBody body = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            // Returning null means this part is written without its own
                            // Content-Type header.
                            return null;
                        }
                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            long total = 0;//总共写入长度
                            long readthis = 0;//一次读取的长度
                            long readSize = 8192;//一次最多读取长度
                            long current = 0;//当前已读取的长度
                            float progress = 0;//百分比
                            // A missing file or a failed read or write is printed and then
                            // thrown, so the request fails instead of sending a partial part.
                            Source source = null;
                            try {
                                source = Okio.source(file);
                                Buffer buffer = new Buffer();//创建一个缓存空间，用于在文件与流之间做缓存
                                // Each pass reads at most 8192 bytes until the source returns -1
                                // at end of file, and each chunk goes straight to the sink, so the
                                // whole file is never held in memory.
                                while ((readthis = source.read(buffer, readSize)) != -1) {
                                    total += readthis;
                                    sink.write(buffer, readthis);
                                    current = total;//当前进度量变量


                                    //写成百分比，应该乘100
                                    progress = (float) current / file.length() * 100;
                                    Message msg = new Message();
                                    msg.obj = progress;
                                    // writeTo runs on whatever thread OkHttp writes the body on;
                                    // the handler passes each percentage to handleMessage on the
                                    // looper of the thread that created this request.
                                    handler_setdate.sendMessage(msg);

                                    System.out.println("qqqqqqqqqqqqqqqqqqqqq" + progress);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                throw e instanceof IOException ? (IOException) e : new IOException(e);
                            } finally {
                                // The file source is closed even when reading fails; a null
                                // source, left when the open itself threw, is ignored.
                                Util.closeQuietly(source);
                            }
                        }
                    };


                    // The part name is the annotation value, and the filename is the last path
                    // segment of the local file.
                    builder.addFormDataPart(fName,file.getName(),body);
                } else if (value instanceof List) {
                    // The cast is unchecked, so an element that is not a FileBean fails with a
                    // ClassCastException when it is read, and the catch below wraps it.
                    List<FileBean> friendList = (List<FileBean>) value;
                    fieldString.append("(");
                    for (int i = 0; i < friendList.size(); i++) {
                        // Entries whose path is null or empty are skipped. Each kept file is sent
                        // under "name[]" with the multipart/form-data type and recorded in
                        // fieldString as "☆name," inside parentheses.
                        if (!TextUtils.isEmpty(friendList.get(i).getUrls())) {
                            File file = new File(friendList.get(i).getUrls());

                            RequestBody body = RequestBody.create(type, file);
                            builder.addFormDataPart(fName + "[]", file.getName(), body);
                            fieldString.append("☆" + file.getName());
                            fieldString.append(",");
                        }
                    }
                    fieldString.append(")");
                } else {//数据
                    builder.addFormDataPart(fName, String.valueOf(value));
                    fieldString.append(String.valueOf(value));
                }
                fieldString.append(",");
            } catch (Exception e) {
                // Any reflection or cast failure stops the whole build and names the field's Java
                // name in the message, so no body is sent without that part.
                throw new IllegalStateException("Cannot build part for field " + field.getName(), e);
            }
        }
        // Removes the comma appended after the last field.
        if (fieldString.length() > 0)
            fieldString.delete(fieldString.length() - 1, fieldString.length());
        return builder;
    }

    @Override
    public String getUrl() {
        return "/api/Account/addcircle";
    }


    @Override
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
                    inputStream = CmApplication.getInstance().getContentResolver().openInputStream(uri);
                    source = Okio.source(inputStream);

                    sink.writeAll(source);
                } finally {
                    Util.closeQuietly(source);
                    if (inputStream != null) inputStream.close();

                }
            }
        };
    }

    /**
     * Created when the request is constructed, so the no-argument Handler binds to that thread's
     * looper. Each message carries a boxed Float percentage, which is unboxed and passed to
     * activity.setPro.
     */
    private Handler handler_setdate = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            float bfb = (float) msg.obj;
            activity.setPro(bfb);

        }
    };
}
