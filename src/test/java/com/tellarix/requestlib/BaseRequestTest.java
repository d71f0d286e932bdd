/*
 * Checks how BaseRequest turns fields marked with FieldName into a request: a form body, a JSON
 * body, a query appended to a GET URL, and a multipart body with files, plus the one-line summary
 * its toString gives. The nested request classes supply the fields and URLs. Each test builds one,
 * renders the body to text through the text helper and compares strings. The expected values show
 * that fields go out in declaration order and that an unannotated field is never sent.
 */
package com.tellarix.requestlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    /**
     * Mixes public and package-private annotated fields, a null, and an unannotated field, so the
     * form test shows that access level does not matter, notSent is left out and null is written
     * as text.
     */
    static class FormRequest extends BaseRequest {
        @FieldName("uid")
        public String uid = "7";
        @FieldName("page")
        int page = 2;
        @FieldName("nick")
        String nick;
        String notSent = "x";

        @Override
        public String getUrl() {
            // A relative path with its own query. toString puts RequestManager.BASE_URL in front
            // of it, while getGetTypeUrl keeps it as given.
            return "/api/Account/list?a=1";
        }
    }

    /**
     * Inherits FormRequest's fields but turns form posting off, which makes getRequestBody produce
     * JSON. The expected JSON holds only name, so the inherited fields and the null gone are
     * absent.
     */
    static class JsonRequest extends FormRequest {
        @FieldName("name")
        String name = "ann";
        @FieldName("gone")
        String gone;

        @Override
        public boolean isPostForm() {
            return false;
        }
    }

    /**
     * An absolute URL, which toString shows with no BASE_URL prefix, next to a single file field
     * and a list of files.
     */
    static class FileRequest extends BaseRequest {
        @FieldName("uid")
        public String uid = "7";
        @FieldName("avatar")
        public PostFileInfo avatar;
        @FieldName("pics")
        public List<PostFileInfo> pics;

        @Override
        public String getUrl() {
            return "http://social.example/api/index/index";
        }
    }

    /**
     * Writes any body into an okio Buffer and reads it back as UTF-8, so form, JSON and multipart
     * bodies can all be compared as strings.
     */
    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(StandardCharsets.UTF_8);
    }

    @Test
    public void formBodySendsTheDeclaredAnnotatedFieldsAndLogsThem() throws Exception {
        FormRequest request = new FormRequest();
        // Pairs are joined by & in declaration order, and the null nick becomes the literal text
        // null.
        assertEquals("uid=7&page=2&nick=null", text(request.getRequestBody()));
        // The summary is base URL plus path, three spaces, then name=value pairs separated by
        // commas.
        assertEquals(RequestManager.BASE_URL + "/api/Account/list?a=1   uid=7,page=2,nick=null", request.toString());
    }

    @Test
    public void jsonBodyLeavesOutNulls() throws Exception {
        assertEquals("{\"name\":\"ann\"}", text(new JsonRequest().getRequestBody()));
    }

    @Test
    public void getUrlAppendsEachField() {
        String url = new FormRequest().getGetTypeUrl();
        // The fields come after the existing query, each preceded by &, so only their presence is
        // checked, not their order.
        assertTrue(url, url.startsWith("/api/Account/list?a=1&"));
        assertTrue(url, url.contains("&uid=7") && url.contains("&page=2") && url.contains("&nick=null"));
    }

    @Test
    public void multipartSendsOneFileUnderItsTagAndAListUnderTagBrackets() throws Exception {
        // The singleton manager is given the Robolectric application as its context before any
        // PostFileInfo is built from a file Uri.
        RequestManager.getInstance().context = RuntimeEnvironment.getApplication();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        FileRequest request = new FileRequest();
        request.avatar = PostFileUtils.getPostFileByUri(null, Uri.fromFile(write(dir, "a.jpg", "AAA")));
        request.pics = Arrays.asList(PostFileUtils.getPostFileByUri(null, Uri.fromFile(write(dir, "b.jpg", "BBB"))),
                PostFileUtils.getPostFileByUri(null, Uri.fromFile(write(dir, "c.jpg", "CCC"))));
        // hasFile stays false until initBody has walked the fields and met a file.
        assertFalse(request.hasFile());
        MultipartBody body = request.initBody().build();
        assertTrue(request.hasFile());
        String sent = text(body);
        assertTrue(sent, sent.contains("name=\"avatar\"; filename=\"a.jpg\"") && sent.contains("AAA"));
        // A list field is sent under its name with [] appended, one part per element. The header
        // for b.jpg and the bytes of c.jpg show that both elements were sent.
        assertTrue(sent, sent.contains("name=\"pics[]\"; filename=\"b.jpg\"") && sent.contains("CCC"));
        // A plain field becomes its own part whose value sits alone between CRLF lines.
        assertTrue(sent, sent.contains("name=\"uid\"") && sent.contains("\r\n7\r\n"));
        // A file shows as its name, and a list shows as its names in parentheses, each followed by
        // a comma.
        assertEquals("http://social.example/api/index/index   uid=7,avatar=a.jpg,pics=(b.jpg,c.jpg,)", request.toString());
    }

    /**
     * Gives each upload a real file in the cache dir, so Uri.fromFile yields a readable file Uri.
     */
    private static File write(File dir, String name, String content) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
