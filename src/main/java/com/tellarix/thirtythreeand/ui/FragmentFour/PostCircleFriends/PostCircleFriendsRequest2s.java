/*
 * Builds the video circle-post request as a multipart form by reflecting over its own @FieldName
 * fields. Each FileBean field becomes a streamed file part, each List field becomes one part per
 * file, and any other field becomes a text part. While the video streams, every chunk written
 * posts a percentage to a Handler, which calls activity.setPro. Along the way, fieldString
 * collects a name=value summary of what was sent.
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

public class PostCircleFriendsRequest2s extends BaseRequest {

  @FieldName("uid")
  public String uid;
  @FieldName("title")
  public String title;
  @FieldName("is_haoyou")
  public String is_haoyou;
  @FieldName("lat")
  public String lat;
  @FieldName("video")
  public FileBean video;
  @FieldName("video_thumimg")
  public FileBean video_thumimg;
  @FieldName("yc_wz")
  public String yc_wz;
  @FieldName("linkage")
  public String linkage;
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
   * Receives upload progress through handler_setdate. It is the only link this request has to the
   * screen.
   */
  private PostCircleFriendsActivity activity;
  public PostCircleFriendsRequest2s(PostCircleFriendsActivity activity,String id,
      String is_del,String edit_video,String edit_video_thumimg,String yc_wz, String uid, String title, String is_haoyou, String lat, FileBean video,
      FileBean video_thumimg, int width,int height,String linkage) {
    super();
    this.uid = uid;
    this.title = title;
    this.is_haoyou = is_haoyou;
    this.lat = lat;
    this.video = video;
    this.video_thumimg = video_thumimg;
    this.yc_wz = yc_wz;
    this.linkage = linkage;
    this.width = width;
    this.height = height;
    this.activity = activity;
    this.id = id;
    this.is_del = is_del;
    this.edit_video = edit_video;
    this.edit_video_thumimg = edit_video_thumimg;
  }


  @Override
  public String getUrl() {
    return "/api/Account/addcircle";
  }

  /**
   * A non-null multipart builder takes precedence. The form and JSON branches run only when
   * initFileFormBody returns null.
   */
  @Override
  protected RequestBody getRequestBody() {
    RequestBody requestBody = null;
    MultipartBody.Builder builder = initFileFormBody();
    if (null != builder)
      return builder.build();

    if (isPostForm()) {
      FormBody.Builder build = initFormBody();
      if (null == build)
        return null;
      requestBody = build.build();
    } else {
      JSONObject json = initJsonBody();
      if (null == json)
        return null;
      requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    return requestBody;
  }

  public MultipartBody.Builder initFileFormBody() {
    // fieldString is reset on every call, so it reflects only the most recent build.
    fieldString = new StringBuilder();
    Field[] fields = this.getClass().getFields();
    if (null == fields || fields.length == 0)
      return null;
    final MediaType MEDIA_TYPE_STREAM = MediaType.parse("multipart/form-data; charset=utf-8");
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    for (Field f : fields) {
      f.getAnnotations();
      FieldName fmName = f.getAnnotation(FieldName.class);
      if (null == fmName)
        continue;
      if (Modifier.isStatic(f.getModifiers())) // 如果是静态的话就不进行
        continue;
      try {
        String fieldName = fmName.value();
        f.setAccessible(true);
        // A null field value is not a FileBean or a List, so it falls through to the text branch
        // and is sent as the string "null".
        Object obj = f.get(this);
        fieldString.append(fieldName);
        fieldString.append("=");

        if (obj instanceof FileBean) {
          final FileBean file1 = (FileBean) obj;
          // getUrls() is treated as a local file path. The file is opened only when OkHttp calls
          // writeTo, not here.
          final File file = new File(file1.getUrls());
          // Streams the file in chunks and posts the upload progress (percent) to the activity
          RequestBody fileBody = new RequestBody() {
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
              Source source = null;
              try {
                source = Okio.source(file);
                Buffer buf = new Buffer();
                long cl;
                long pro = 0;
                // Reads at most 8192 bytes per pass and writes exactly the bytes read, cl, to the
                // sink. An empty file returns -1 on the first read, so no progress message is
                // posted.
                while ((cl = source.read(buf, 8192)) != -1) {
                  pro += cl;
                  sink.write(buf, cl);

                // The percentage is cumulative. For example, a 16384-byte file reports 50.0 after
                // the first 8192-byte chunk and 100.0 after the second.
                float progressFraction= (float) pro/ (float) file.length();
                 float progressPercent= progressFraction*100;
                  Message msx= new Message();
                  msx.obj=progressPercent;
                  // writeTo runs on OkHttp's thread, so the value is handed to the Handler rather
                  // than passed to the activity directly.
                  handler_setdate.sendMessage(msx);
                  System.out.println("qqqqqqqqqqqqqqqqqqqqq"+progressPercent);
                }
              } catch (Exception e) {
                e.printStackTrace();
                // Rethrows as IOException so OkHttp sees the failure as a failed write and not as
                // an unchecked crash.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
              } finally {
                Util.closeQuietly(source);
              }
            }

            @Override
            public MediaType contentType() {
              // With a null content type the part carries no Content-Type header of its own. Only
              // its filename and bytes are sent.
              return null;
            }
          };
          builder.addFormDataPart(fieldName, file.getName(), fileBody);

        } else if (obj instanceof List) {
          // Entries with an empty path are skipped. The rest are each added under fieldName plus
          // "[]", so the server receives an array for that field.
          List<FileBean> files = (List<FileBean>) obj;

          fieldString.append("(");

          for (int i = 0; i < files.size(); i++) {

            if (TextUtils.isEmpty(files.get(i).getUrls()))
              continue;
            File file = new File(files.get(i).getUrls());

            builder.addFormDataPart(fieldName + "[]", file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
            // Each file name is recorded with a marker character before it. Two files give "(",
            // then marker+name+"," twice, then ")".
            fieldString.append("\u2606" + file.getName());
            fieldString.append(",");
          }
          fieldString.append(")");
        } else {
          // Primitive width and height are boxed by f.get, so they are sent as decimal text, for
          // example "0".
          builder.addFormDataPart(fieldName, String.valueOf(obj));
          fieldString.append(String.valueOf(obj));
        }
        fieldString.append(",");
      } catch (Exception e) {
        // A failure on any field aborts the whole build and names that field, so no part of the
        // request is sent half-built.
        throw new IllegalStateException("Cannot build part for field " + f.getName(), e);
      }
    }

    // Drops the trailing comma. With uid "5" and title "hi", the text reads "uid=5,title=hi". For
    // an empty builder nothing is deleted.
    int deletePos = fieldString.length() > 0 ? fieldString.length() - 1 : fieldString.length();
    fieldString.delete(deletePos, fieldString.length());
    return builder;
  }

  /**
   * The no-argument Handler binds to the Looper of the thread that constructs this request, so
   * setPro runs on that thread.
   */
  private Handler handler_setdate = new Handler() {
    @Override
    public void handleMessage(Message msg1) {
      super.handleMessage(msg1);
      // The Float boxed into msg.obj is unboxed here. A message with a non-float obj would fail
      // this cast.
      float setdata = (float) msg1.obj;
      activity.setPro(setdata);

    }
  };

  /**
   * Streams the content behind a content Uri through the application's ContentResolver, and the
   * stream is opened only when the body is written. Both the Okio source and the InputStream are
   * closed even if the copy throws.
   */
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
        InputStream is = null;
        try {
          is = CmApplication.getInstance().getContentResolver().openInputStream(uri);
          source = Okio.source(is);
          sink.writeAll(source);
        } finally {
          Util.closeQuietly(source);
          if (is != null)
            is.close();
        }
      }
    };
  }
}
