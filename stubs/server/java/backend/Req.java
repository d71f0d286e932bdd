// Stands in for the app's backend: one received request, its parameters read alike from the query,
// a form, a multipart body (files stored as uploads, "key" and "key[]" both under key) or a JSON body.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String host;
    /** The session token the app sends in its Token header ("" when none). */
    public final String token;
    /** The normalised path: lower case, no trailing blanks. */
    public final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<String>> files = new LinkedHashMap<>();

    private Req(String host, String path, String token) {
        this.host = host;
        this.path = path;
        this.token = token == null ? "" : token.trim();
    }

    /** The parameters as sent (the text "null" included). */
    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The stored URLs of the files sent under key or key[]. */
    public List<String> files(String key) {
        List<String> l = files.get(key);
        return l == null ? new ArrayList<String>() : l;
    }

    /** A parameter, "" when absent or sent as "null". */
    public String p(String key) {
        String v = params.get(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    public boolean has(String key) {
        return !p(key).isEmpty();
    }

    /** The first of these parameters that is present. */
    String any(String... keys) {
        for (String k : keys) if (has(k)) return p(k);
        return "";
    }

    @Override
    public String toString() {
        return path + " " + params + (files.isEmpty() ? "" : " files=" + files);
    }

    static Req read(Backend b, HttpExchange ex, String path) throws Exception {
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(host == null ? "" : host.replaceAll(":\\d+$", ""), path, ex.getRequestHeaders().getFirst("Token"));
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            r.multipart(b, body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            r.form(text);
        }
        return r;
    }

    private void form(String raw) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private void multipart(Backend b, byte[] body, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                String key = name.endsWith("[]") ? name.substring(0, name.length() - 2) : name;
                if (filename != null) {
                    List<String> l = files.get(key);
                    if (l == null) files.put(key, l = new ArrayList<>());
                    l.add(b.storeUpload(filename, data));
                } else {
                    params.put(key, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
