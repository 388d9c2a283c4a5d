// Stand-in for the app's own backend (the HTTP API behind AppUtils.getBaseUrl()), which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: answers every API path on loopback from its own in-memory store
 * (filled from seed.json beside it), in the app's envelope {"state":1,"message":"…","data":…}.
 * One line to start it: {@code String baseUrl = StubServer.start(0);} and {@code StubServer.stop()}.
 */
public class StubServer {
    private static StubServer running;

    final Store store = new Store();
    private final Map<String, Function<Req, Out>> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String host;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        TeacherRoutes.register(this);
        PaperRoutes.register(this);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl());
    }

    /** Starts a stand-in on the given loopback port (0 = any free port) and returns its base URL. */
    public static synchronized String start(int port) {
        try {
            stop();
            running = new StubServer(port);
            return running.baseUrl();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The stand-in started by {@link #start(int)}, for a test to mark a top-up paid or to read the store. */
    public static StubServer get() {
        return running;
    }

    /** The base URL the app's setting takes: http://127.0.0.1:port/api/ */
    public String baseUrl() {
        return host + "/api/";
    }

    /** The rows of one table of the store (a copy of the list, the rows themselves). */
    public List<JsonObject> table(String name) {
        synchronized (store) {
            return new ArrayList<>(store.t(name));
        }
    }

    /** Empties the store and fills it again from the seed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /**
     * Marks a pending Alipay/WeChat top-up paid and credits the wallet. Only a test calls this: no HTTP
     * path does, so every status query answers unpaid until then.
     */
    public boolean markPaid(String walletOrderId) {
        synchronized (store) {
            return ShopRoutes.creditCharge(store, walletOrderId);
        }
    }

    void on(String path, Function<Req, Out> handler) {
        routes.put(path, handler);
    }

    static void log(String text) {
        System.out.println("[backend stand-in] " + text);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.equalsIgnoreCase("/common/getpic")) {
                JsonObject file;
                synchronized (store) {
                    file = store.get("files", "OssKey", query.getOrDefault("ossKey", ""));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, Store.mime(Store.s(file, "SuffixType")),
                            java.util.Base64.getMimeDecoder().decode(Store.s(file, "FileBase64")));
                }
                return;
            }
            String route = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Function<Req, Out> handler = routes.get(route.trim());
            Out out;
            if (handler == null) {
                out = Out.fail("接口不存在: " + route);
            } else {
                synchronized (store) {
                    try {
                        out = handler.apply(new Req(route, text, query));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        out = Out.fail("服务器错误: " + e);
                    }
                }
            }
            JsonObject env = new JsonObject();
            env.addProperty("state", out.state);
            env.addProperty("message", out.message);
            env.add("data", out.data);
            String body = gson.toJson(env).replace("\"/common/getpic?", "\"" + host + "/common/getpic?");
            send(ex, 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** One request: the JSON body (an object, or the raw text when the app sends a bare value) and the query. */
    static final class Req {
        final String path;
        final JsonObject body;
        final String raw;
        final Map<String, String> query;

        Req(String path, String text, Map<String, String> query) {
            this.path = path;
            this.query = query;
            JsonObject parsed = new JsonObject();
            String rawText = text.trim();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                    rawText = "";
                } else if (e.isJsonPrimitive()) {
                    rawText = e.getAsString();
                }
            } catch (RuntimeException ignored) {
                // a bare id or an empty body
            }
            this.body = parsed;
            this.raw = rawText;
        }

        String s(String key) {
            String v = Store.s(body, key);
            return v.isEmpty() && query.containsKey(key) ? query.get(key) : v;
        }

        /** The value under key, or the bare body when the app sent just the value. */
        String id(String key) {
            String v = s(key);
            return v.isEmpty() ? raw : v;
        }

        double d(String key) {
            return Store.d(body, key);
        }

        int i(String key, int def) {
            String v = s(key);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean b(String key) {
            return Store.b(body, key);
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        /** The caller: a student's XueYuanId/StudentId. */
        String student() {
            return has("XueYuanId") ? s("XueYuanId") : s("StudentId");
        }

        JsonArray arr(String key) {
            JsonElement e = Store.el(body, key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    /** One answer: the envelope's state, message and data. */
    static final class Out {
        final int state;
        final String message;
        final JsonElement data;

        Out(int state, String message, JsonElement data) {
            this.state = state;
            this.message = message;
            this.data = data;
        }

        static Out ok(JsonElement data) {
            return new Out(1, "操作成功", data);
        }

        static Out ok(String data) {
            return ok(new com.google.gson.JsonPrimitive(data));
        }

        static Out list(List<JsonObject> rows) {
            return ok(Store.array(rows));
        }

        /** A paged list as data.rows (page from 1, rows a page; rows 0 = all). */
        static Out rows(List<JsonObject> all, Req r) {
            JsonObject data = new JsonObject();
            data.add("rows", Store.array(Store.page(all, r.i("page", 1), r.i("rows", 10))));
            data.addProperty("total", all.size());
            return ok(data);
        }

        static Out say(String message) {
            return new Out(1, message, com.google.gson.JsonNull.INSTANCE);
        }

        static Out say(String message, JsonElement data) {
            return new Out(1, message, data);
        }

        static Out fail(String message) {
            return new Out(0, message, com.google.gson.JsonNull.INSTANCE);
        }

        static Out fail(int state, String message) {
            return new Out(state, message, com.google.gson.JsonNull.INSTANCE);
        }
    }
}
