/*
 * Drives RequestManager.sendRequest end to end against a local JDK HttpServer that sends back the
 * decoded value of the request's only form field. Each test therefore picks the exact JSON reply
 * by passing it as ItemRequest's answer. Before each test the server's address replaces the static
 * RequestManager.BASE_URL, and after the test the saved value is put back. send registers a log
 * listener and a result listener, then runs the main looper until a result arrives. The atomic
 * fields carry results from the callbacks to the assertions.
 */
package com.tellarix.requestlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /**
     * Target bean for parsing content. Its field names match the JSON keys of the replies.
     */
    public static class Item {
        String name;
        int age;
    }

    /**
     * The one annotated field is posted as answer=..., which the server's handler sends straight
     * back as the response body.
     */
    static class ItemRequest extends BaseRequest {
        @FieldName("answer")
        String answer;

        ItemRequest(String answer) {
            this.answer = answer;
        }

        @Override
        public String getUrl() {
            return "/api/test";
        }
    }

    private HttpServer server;
    /**
     * Saved so stopServer can restore the static BASE_URL. Otherwise the local port would stay in
     * place for every later test.
     */
    private final String baseUrl = RequestManager.BASE_URL;
    private final AtomicReference<BaseResponse> success = new AtomicReference<>();
    private final AtomicReference<BaseResponse> error = new AtomicReference<>();
    private final AtomicReference<BaseResponse> errorLogin = new AtomicReference<>();
    /**
     * Messages in the order the manager logs them. In the success test the first is the request
     * summary and the second contains the reply.
     */
    private final List<String> logs = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/test", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Takes everything after the first '=' and URL-decodes it. With only one field there
            // is no later &, so the whole remainder is the reply.
            byte[] out = URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which the response header must give, not the
            // character count.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        RequestManager.BASE_URL = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        RequestManager.BASE_URL = baseUrl;
    }

    /**
     * clz and isList choose how content is parsed. The tests show three cases: one bean, an
     * ArrayList of beans, or the plain text when clz is String.
     */
    private void send(String answer, Class clz, boolean isList) {
        RequestManager manager = RequestManager.getInstance();
        // The listener is set again on the shared singleton at each call, so it always writes into
        // the current test's fields.
        manager.setOnRequestLogListener(new RequestManager.OnRequestLogListener() {
            @Override
            public void onLog(String msg, boolean isI) {
                logs.add(msg);
            }

            @Override
            public void onErrorLogin(BaseRequest request, BaseResponse baseResponse) {
                errorLogin.set(baseResponse);
            }
        });
        final ItemRequest sent = new ItemRequest(answer);
        manager.sendRequest(sent, clz, isList, new OnRequestListener() {
            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // The callback must hand back the very request object that was sent.
                assertSame(sent, request);
                error.set(response);
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {
                assertSame(sent, request);
                success.set(response);
            }
        });
        // Callbacks are posted to the main looper, which Robolectric runs only when idled. The
        // loop idles it until a result is set or ten seconds pass, after which the assertions fail
        // on null.
        long end = System.currentTimeMillis() + 10000;
        while (success.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void successParsesTheContentAsTheGivenBean() {
        // The code arrives as the JSON string "200", and getCode gives it as the int 200.
        send("{\"code\":\"200\",\"msg\":\"ok\",\"time\":\"1\",\"content\":{\"name\":\"ann\",\"age\":30}}", Item.class, false);
        Item item = (Item) success.get().getContent();
        assertEquals("ann", item.name);
        assertEquals(30, item.age);
        assertEquals(200, success.get().getCode());
        assertTrue(logs.get(0), logs.get(0).endsWith("/api/test   answer={\"code\":\"200\",\"msg\":\"ok\",\"time\":\"1\",\"content\":{\"name\":\"ann\",\"age\":30}}"));
        assertTrue(logs.get(1), logs.get(1).contains("\"age\":30"));
    }

    @Test
    public void theListFlagGivesAnArrayListOfBeansAndStringContentStaysText() {
        send("{\"code\":\"200\",\"msg\":\"ok\",\"content\":[{\"name\":\"a\"},{\"name\":\"b\"}]}", Item.class, true);
        ArrayList<Item> items = (ArrayList<Item>) success.get().getContent();
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);

        // Cleared so that the second send waits for its own result instead of returning at once on
        // the first one.
        success.set(null);
        send("{\"code\":\"200\",\"msg\":\"ok\",\"content\":\"ORDER-1\"}", String.class, false);
        assertEquals("ORDER-1", success.get().getContent());
    }

    @Test
    public void anotherCodeIsAnErrorAndReachesTheLoginListener() {
        // Code 205 goes to onRequestError, and the same response object also reaches the log
        // listener's onErrorLogin.
        send("{\"code\":\"205\",\"msg\":\"register first\",\"content\":\"\"}", Item.class, false);
        assertNull(success.get());
        assertEquals(205, error.get().getCode());
        assertEquals("register first", error.get().getMsg());
        assertSame(error.get(), errorLogin.get());
    }

    @Test
    public void aRefusedConnectionIsAnErrorWithAMessage() throws Exception {
        int port;
        // Binds a free port and closes the socket at once, so a connection to that port is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RequestManager.BASE_URL = "http://localhost:" + port;
        send("x", Item.class, false);
        assertNull(success.get());
        // A refused connection comes back as an error response with a non-200 code and a non-empty
        // message, not as an exception.
        assertTrue(error.get().getCode() != 200);
        assertTrue(error.get().getMsg().length() > 0);
    }
}
