// Stand-in for the app's backend and its image store (stubs/): a small working server on loopback,
// on a free port, holding its state in memory. start() runs one per JVM and points the app's
// settings at it: "zhy.server" at its API under /v1/, "zhy.upload" at the store's Qiniu-style
// form upload (Upload), and "zhy.images" here, where the stored files are served by their key.
// Callers authenticate with the header HttpApi.setAuthHeader builds; uid 0 is a visitor, who may
// only read the public feeds and use the account endpoints under bases/.
package backend;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    private static Backend instance;
    private final HttpServer server;
    final Store store = new Store();
    private final int uploadPort;
    /**
     * While set, every request, API call or stored image, fails with 503, as when the network is
     * gone.
     */
    public volatile boolean down;
    /**
     * Milliseconds every request waits before it is handled, as on a slow network.
     */
    public volatile int delay;

    /**
     * A failed request: its status code and message.
     */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One API call: method, path segments after /v1/, parameters and the caller.
     */
    static final class Call {
        String method;
        String[] path;
        Map<String, String> params = new HashMap<String, String>();
        int uid;

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : (int) Float.parseFloat(value);
        }

        float floatParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
        }

        /**
         * The signed-in caller; a visitor is refused with 401.
         */
        int user() {
            if (uid == 0) {
                throw new Failure(401, "login required");
            }
            return uid;
        }
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        uploadPort = Upload.start(store);
    }

    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("zhy.server", instance.url() + "v1/");
            System.setProperty("zhy.upload", "127.0.0.1:" + instance.uploadPort);
            System.setProperty("zhy.images", instance.url());
        }
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The server's root, ending in "/"; stored images are served from here by their key.
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Thread.sleep(delay);
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (down) {
                throw new Failure(503, "unavailable");
            } else if (path.startsWith("/v1/")) {
                body = api(exchange, path.substring(4));
            } else {
                byte[] image = store.files.get(path.substring(1));
                if (image == null) {
                    throw new Failure(404, "no such file");
                }
                send(exchange, 200, "image/jpeg", image);
                return;
            }
            if (body instanceof Created) {
                status = 201;
                body = ((Created) body).body;
            }
        } catch (Failure failure) {
            status = failure.status;
            body = Map.of("error", failure.getMessage());
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            status = 500;
            body = Map.of("error", String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An answer sent with status 201.
     */
    static final class Created {
        final Object body;

        Created(Object body) {
            this.body = body;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private Object api(HttpExchange exchange, String path) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = path.replaceAll("/$", "").split("/");
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), call.params);
        }
        call.uid = caller(exchange.getRequestHeaders().getFirst("Authorization"), call.path[0].equals("bases"));
        synchronized (store) {
            return Api.route(this, call);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * The uid of the header "zhaohuoyuan " + Base64("uid:android:token"): 0 for a visitor, whose
     * token is not checked; a wrong or missing header is refused with 401. The account endpoints
     * under bases/ let a stale token through as a visitor.
     */
    private int caller(String header, boolean accountEndpoint) {
        if (header == null || !header.startsWith("zhaohuoyuan ")) {
            throw new Failure(401, "no authorization");
        }
        String[] parts;
        try {
            parts = new String(Base64.getMimeDecoder().decode(header.substring(12)), StandardCharsets.UTF_8).split(":", 3);
        } catch (IllegalArgumentException e) {
            throw new Failure(401, "bad authorization");
        }
        if (parts.length != 3 || !parts[1].equals("android") || !parts[0].matches("\\d+")) {
            throw new Failure(401, "bad authorization");
        }
        int uid = Integer.parseInt(parts[0]);
        if (uid == 0) {
            return 0;
        }
        Store.User user = store.users.get(uid);
        if (user == null || user.token == null || !user.token.equals(parts[2])) {
            if (accountEndpoint) {
                return 0;
            }
            throw new Failure(401, "token expired");
        }
        return uid;
    }

    /**
     * The SMS code last sent to the phone, as the server's log shows it.
     */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public static <T> List<T> page(List<T> list, Call call) {
        int offset = Math.min(call.intParam("offset"), list.size());
        int limit = call.params.containsKey("limit") ? call.intParam("limit") : 20;
        return list.subList(offset, Math.min(list.size(), offset + limit));
    }
}
