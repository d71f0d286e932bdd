/*
 * Runs every HTTP call through one shared instance. sendRequest turns a BaseRequest into an OkHttp
 * GET or POST, adds the Token header when a token is set, and enqueues the call. The reply is
 * parsed into a BaseResponse on OkHttp's thread and handed to deliver, which switches to the main
 * thread. There, code 200 goes to the success callback. Every other code, including the local -1
 * for transport or form failures and -2 for unparseable text, takes the error path.
 */
package com.tellarix.requestlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends every request to the backend and hands the parsed envelope back on the main thread.
 */
public class RequestManager {

    /** The backend's address; the setting requestlib.base_url overrides it. */
    public static String BASE_URL = System.getProperty("requestlib.base_url", "http://api.example");

    private static RequestManager instance;

    public Context context;
    private String token = "";
    private OnRequestLogListener onRequestLogListener;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Framework objects (a bean's Bitmap) never come from JSON: Gson is kept out of their internals. */
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass().getName().startsWith("android.");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public interface OnRequestLogListener {
        void onLog(String msg, boolean isI);

        void onErrorLogin(BaseRequest request, BaseResponse baseResponse);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setToken(String token) {
        // Null is stored as empty, so the header check needs only isEmpty.
        this.token = token == null ? "" : token;
    }

    public void setOnRequestLogListener(OnRequestLogListener onRequestLogListener) {
        this.onRequestLogListener = onRequestLogListener;
    }

    /**
     * isList: the content is a JSON array, handed on as an ArrayList of clz.
     */
    public void sendRequest(final BaseRequest request, final Class clz, final boolean isList,
                            final OnRequestListener listener) {
        request.setListener(listener);
        Request.Builder builder = new Request.Builder();
        if (request.isGetType()) {
            builder.url(absolute(request.getGetTypeUrl())).get();
        } else {
            RequestBody body;
            try {
                // A request with file fields is sent as the multipart body from initBody; others
                // use their plain body.
                body = carriesFiles(request) ? request.initBody().build() : request.getRequestBody();
            } catch (IllegalStateException e) {
                // A form part that cannot be built fails the request instead of leaving it out.
                deliver(request, new BaseResponse(-1, "文件读取失败：" + e.getMessage(), null), listener);
                return;
            }
            // OkHttp refuses a POST without a body, so a missing body is replaced by an empty one.
            builder.url(absolute(request.getUrl()))
                    .post(body != null ? body : RequestBody.create(null, new byte[0]));
        }
        if (!token.isEmpty()) {
            builder.header("Token", token);
        }
        log(request.toString());
        Call call = client.newCall(builder.build());
        request.setCall(call);
        // Callbacks run on OkHttp's worker threads, which is why every result goes through
        // deliver.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(request, new BaseResponse(-1, "网络连接失败：" + e.getMessage(), null), listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // An empty or missing body becomes an empty string. JsonParser reads that as
                    // JSON null, getAsJsonObject throws, and parse returns code -2.
                    text = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    // A body that fails partway through reading is reported like a connection
                    // failure, with code -1.
                    onFailure(call, e);
                    return;
                }
                log(request.getUrl() + "   " + text);
                deliver(request, parse(text, clz, isList), listener);
            }
        });
    }

    private String absolute(String url) {
        // Any URL starting with http, https included, is used as is. Otherwise BASE_URL is
        // prefixed with no separator added, so /user/login becomes BASE_URL followed by
        // /user/login.
        return url.startsWith("http") ? url : BASE_URL + url;
    }

    /** A request whose declared fields hold a PostFileInfo, or a list of them, goes as multipart. */
    private static boolean carriesFiles(BaseRequest request) {
        // Only fields declared on the request's own class are scanned, not inherited ones, and
        // only those marked with FieldName.
        for (Field f : request.getClass().getDeclaredFields()) {
            if (f.getAnnotation(FieldName.class) == null) continue;
            try {
                f.setAccessible(true);
                Object value = f.get(request);
                // A list counts when it is non-empty and its first element is a PostFileInfo;
                // later elements are not checked.
                if (value instanceof PostFileInfo
                        || value instanceof List && !((List) value).isEmpty() && ((List) value).get(0) instanceof PostFileInfo) {
                    return true;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private BaseResponse parse(String text, Class clz, boolean isList) {
        try {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            // A string code such as "200" is read as the number 200; a missing code gives -1.
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
            String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
            JsonElement content = envelope.get("content");
            // Content counts as empty when it is absent, JSON null, or, unless clz is String, an
            // empty-string primitive. So {"code":200,"content":""} with a bean class yields
            // success with null content.
            boolean empty = content == null || content.isJsonNull()
                    || clz != String.class && content.isJsonPrimitive() && content.getAsString().isEmpty();
            // Any non-200 code drops the content, whatever it holds.
            if (code != 200 || empty) {
                return new BaseResponse(code, msg, null);
            }
            Object value;
            // The list check comes first, so isList with String.class yields an ArrayList of
            // strings.
            if (isList) {
                value = gson.fromJson(content, TypeToken.getParameterized(java.util.ArrayList.class, clz).getType());
            } else if (clz == String.class) {
                // For String, a primitive gives its text and an object or array gives its JSON
                // text.
                value = content.isJsonPrimitive() ? content.getAsString() : content.toString();
            } else {
                value = gson.fromJson(content, clz);
            }
            return new BaseResponse(code, msg, value);
        } catch (RuntimeException e) {
            return new BaseResponse(-2, "数据解析失败", null);
        }
    }

    private void deliver(final BaseRequest request, final BaseResponse response, final OnRequestListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only 200 counts as success; the local codes -1 and -2 take the error path too.
                if (response.getCode() == 200) {
                    listener.onRequestSuccessful(request, response);
                    return;
                }
                if (onRequestLogListener != null) {
                    // The log listener sees every failure before the request's own listener does.
                    onRequestLogListener.onErrorLogin(request, response);
                }
                listener.onRequestError(request, response);
            }
        });
    }

    private void log(String msg) {
        if (onRequestLogListener != null) {
            onRequestLogListener.onLog(msg, true);
        }
    }
}
