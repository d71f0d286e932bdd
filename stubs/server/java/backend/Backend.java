// Stands in for the app's backend (api.example, app.example and the other *.example hosts): a small
// in-memory HTTP/HTTPS server on 127.0.0.1, started by the tests (Backend.start()) and by main.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    interface Handler {
        Object handle(Req r);
    }

    /** A refusal: the envelope carries this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(201, msg);
    }

    /** One stored row; values are strings, lists or nested rows. */
    public static final class Rec extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? "" : String.valueOf(v);
        }

        Rec set(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        @SuppressWarnings("unchecked")
        <T> List<T> list(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                v = new ArrayList<T>();
                put(k, v);
            }
            return (List<T>) v;
        }

        /** A copy holding just these keys ("" for a missing one). */
        Rec pick(String... keys) {
            Rec r = new Rec();
            for (String k : keys) r.put(k, containsKey(k) ? get(k) : "");
            return r;
        }
    }

    /** Seed pictures (http://images.example/static/...) all show this 8x8 grey PNG. */
    private static final byte[] PLACEHOLDER = placeholder();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static Backend running;

    final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Map<String, Rec>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>(), unusedCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<Req>());
    private HttpServer http;
    private HttpsServer https;
    private String imageBase = "http://images.example";

    private Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing from the class path", e);
        }
        Users.register(this);
        Moments.register(this);
        Rooms.register(this);
        Events.register(this);
        Money.register(this);
        Misc.register(this);
    }

    /** Starts the server once per JVM (ports from backend.http.port / backend.https.port, default 80/443). */
    public static synchronized Backend start() {
        if (running == null) {
            Backend b = new Backend();
            RuntimeException[] err = new RuntimeException[1];
            // Started from a daemon thread, the servers' own threads are daemons and never keep a test JVM alive.
            Thread t = new Thread(() -> {
                try {
                    b.listen(Integer.getInteger("backend.http.port", 80), Integer.getInteger("backend.https.port", 443));
                } catch (RuntimeException e) {
                    err[0] = e;
                }
            }, "backend-start");
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (err[0] != null) throw err[0];
            running = b;
        }
        return running;
    }

    /** The start command: serves until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("backend: http on " + b.httpPort() + ", https on " + b.httpsPort() + " (127.0.0.1)");
        Thread.currentThread().join();
    }

    private void listen(int httpPort, int httpsPort) {
        try {
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
            https = HttpsServer.create(new InetSocketAddress(lo, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", this::exchange);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
            if (http.getAddress().getPort() != 80) imageBase = "http://images.example:" + http.getAddress().getPort();
        } catch (Exception e) {
            throw new IllegalStateException("backend could not listen on " + httpPort + "/" + httpsPort, e);
        }
    }

    private static SSLContext tls() throws Exception {
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Backend.class.getResourceAsStream("/backend-keystore.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public synchronized void stop() {
        http.stop(0);
        https.stop(0);
        if (running == this) running = null;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    // ---- what the tests read ----

    /** The last SMS code message_new made for this phone number (also once used), or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Every request received so far, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests whose path matches (case-insensitive, e.g. "/api/login/login"), oldest first. */
    public List<Req> requests(String path) {
        List<Req> out = new ArrayList<>();
        for (Req r : requests()) if (r.path.equalsIgnoreCase(norm(path))) out.add(r);
        return out;
    }

    public synchronized void clearRequests() {
        requests.clear();
    }

    /** A copy of the stored rows of one table (user, post, comment, room, event, order, ...). */
    public synchronized List<Rec> rows(String table) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : table(table).values()) out.add(GSON.fromJson(GSON.toJson(r), Rec.class));
        return out;
    }

    /** A copy of one stored row, or null. */
    public synchronized Rec row(String table, String id) {
        Rec r = table(table).get(id);
        return r == null ? null : GSON.fromJson(GSON.toJson(r), Rec.class);
    }

    /** The user registered with this phone number, or null. */
    public synchronized Rec userByMobile(String mobile) {
        for (Rec u : table("user").values()) if (u.s("mobile").equals(mobile)) return row("user", u.s("id"));
        return null;
    }

    /**
     * Sets fields of a stored row for a test's arrangement, e.g. set("user", uid, "balance", "100.00"),
     * set("user", uid, "is_rz", "1") or set("user", uid, "hytime", "2099-12-31") (VIP until then).
     */
    public synchronized Rec set(String table, String id, String... keyValues) {
        Rec r = table(table).get(id);
        if (r == null) throw new IllegalArgumentException("no " + table + " " + id);
        for (int i = 0; i + 1 < keyValues.length; i += 2) r.put(keyValues[i], keyValues[i + 1]);
        return row(table, id);
    }

    /** The bytes stored for an uploaded file's URL, or null. */
    public byte[] upload(String url) {
        int i = url.indexOf("/uploads/");
        return i < 0 ? null : uploads.get(url.substring(i));
    }

    // ---- shared by the areas ----

    void on(String path, Handler h) {
        routes.put(norm(path), h);
    }

    Map<String, Rec> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Rec insert(String table, Rec r) {
        String id;
        do id = String.valueOf(seq.merge(table, 1, Integer::sum)); while (table(table).containsKey(id)); // seeded ids stay
        r.put("id", id);
        if (!r.containsKey("createtime")) r.put("createtime", now());
        table(table).put(id, r);
        return r;
    }

    Rec get(String table, String id) {
        Rec r = table(table).get(id);
        if (r == null) throw fail("记录不存在");
        return r;
    }

    List<Rec> where(String table, String key, String value) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : table(table).values()) if (r.s(key).equals(value)) out.add(r);
        return out;
    }

    void putCode(String mobile, String code) {
        codes.put(mobile, code);
        unusedCodes.put(mobile, code);
    }

    /** A code is good once: the last one sent to this phone, not yet used. */
    boolean useCode(String mobile, String code, boolean consume) {
        boolean ok = !code.isEmpty() && code.equals(unusedCodes.get(mobile));
        if (ok && consume) unusedCodes.remove(mobile);
        return ok;
    }

    String storeUpload(String name, byte[] data) {
        String clean = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + (uploads.size() + 1) + "-" + clean;
        uploads.put(path, data);
        return imageBase + path;
    }

    /** A JSON seed value as plain Java (maps, lists, strings). */
    Object seed(String key) {
        return seed.has(key) ? plain(seed.get(key)) : "";
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), plain(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble() == Math.rint(p.getAsDouble()) ? (Object) p.getAsLong() : p.getAsDouble();
        return p.isBoolean() ? p.getAsBoolean() : p.getAsString();
    }

    String seedText(String key) {
        JsonElement e = seed.get(key);
        return e == null ? "" : e.getAsString();
    }

    List<Rec> seedList(String key) {
        List<Rec> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add((Rec) plain(e));
        return out;
    }

    /** Rec view of a seed object. */
    Rec seedRec(String key) {
        return seed.has(key) ? (Rec) plain(seed.get(key)) : new Rec();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** One page of a list (page counts from 1; a missing size means everything). */
    static <T> List<T> page(List<T> all, String page, String size) {
        int p = Math.max(1, num(page, 1)), n = num(size, 0);
        if (n <= 0) return new ArrayList<>(all);
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static String norm(String path) {
        String p = path.replace("%20", " ").trim().toLowerCase();
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        return p;
    }

    // ---- the exchange ----

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/") || path.startsWith("/static/")) {
                byte[] data = path.startsWith("/static/") ? PLACEHOLDER : uploads.get(path);
                if (data == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", mime(path));
                    ex.sendResponseHeaders(200, "HEAD".equals(ex.getRequestMethod()) ? -1 : data.length);
                    if (!"HEAD".equals(ex.getRequestMethod())) ex.getResponseBody().write(data);
                }
                return;
            }
            byte[] out;
            synchronized (this) {
                String code = "200", msg = "ok";
                Object content;
                try {
                    Req r = Req.read(this, ex, norm(path));
                    requests.add(r);
                    Handler h = routes.get(r.path);
                    if (h == null) throw fail("接口不存在: " + r.path);
                    content = h.handle(r);
                } catch (Fail f) {
                    code = String.valueOf(f.code);
                    msg = f.getMessage();
                    content = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    code = "201";
                    msg = "服务器错误: " + e;
                    content = null;
                }
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("code", code);
                env.put("msg", msg);
                env.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                env.put("content", content);
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try (OutputStream o = ex.getResponseBody()) {
                o.flush();
            } catch (Exception ignored) {
            }
            ex.close();
        }
    }

    private static byte[] placeholder() {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0x9E9E9E);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr") || p.endsWith(".mp3") || p.endsWith(".m4a")) return "audio/mpeg";
        return "application/octet-stream";
    }
}
