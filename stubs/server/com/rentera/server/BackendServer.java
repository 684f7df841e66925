package com.rentera.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST backend, on 127.0.0.1: it answers the paths that the Retrofit
 * interfaces in com.rentera.frame.url.api name with the envelope {code, msg, ok, data}, keeps its
 * state in memory (only what requests create), and serves uploads back: multipart files under
 * /files/, and any other path that was stored with PUT.
 * <p>
 * Start: {@code main} (port from the first argument or -Dserver.port, default 8080), or
 * {@code new BackendServer().start(0)} in a test, which answers the bound port.
 */
public class BackendServer {

    /** One endpoint: reads the request, answers a Reply or throws Fail. */
    interface Endpoint {
        Reply handle(Req r);
    }

    /** A request that reached the server, as tests read it back. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final String token;

        Call(Req r) {
            path = r.path;
            params = new LinkedHashMap<>(r.params);
            token = r.token;
        }
    }

    final Store store = new Store();
    final Platform platform = new Platform();
    final Inbox inbox = new Inbox(store);
    final Social social = new Social(store);
    final Market market;
    private final OrderHandler orders;
    final DynamicHandler dynamics;
    final ArticleHandler articles;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public BackendServer() {
        Store.ahead = 0;
        new AccountHandler(this);
        new CommonHandler(this);
        market = new Market(store, platform, inbox, new AddressHandler(this).addresses);
        new MineHandler(this);
        new FriendHandler(this);
        new StoreHandler(this);
        new ShopHandler(this);
        orders = new OrderHandler(this);
        dynamics = new DynamicHandler(this);
        articles = new ArticleHandler(this);
        new MessageHandler(this);
        new LiveHandler(this);
    }

    void route(String path, Endpoint e) {
        routes.put(path, e);
    }

    /** Listens on 127.0.0.1 at the port (0 = any free port) and answers the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        int bound = http.getAddress().getPort();
        store.baseUrl = "http://127.0.0.1:" + bound;
        return bound;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** http://127.0.0.1:port/ — the base URL the app is pointed at. */
    public String baseUrl() {
        return store.baseUrl + "/";
    }

    // ---- test-only API (plain methods, no HTTP path) ----

    /** The requests received so far, oldest first. */
    public List<Call> calls() {
        synchronized (store) {
            return new ArrayList<>(calls);
        }
    }

    /** The last SMS code sent to the mobile (what its log line shows), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            String found = null;
            for (Map.Entry<String, String> e : store.codes.entrySet()) {
                if (e.getKey().endsWith(":" + mobile)) {
                    found = e.getValue();
                }
            }
            return found;
        }
    }

    /** Sets the balance of the account registered with the mobile. */
    public void setBalance(String mobile, double balance) {
        synchronized (store) {
            Store.User u = store.byMobile(mobile);
            if (u == null) {
                throw new IllegalArgumentException("no account " + mobile);
            }
            u.balance = balance;
        }
    }

    /** Sets the server's clock ahead by the seconds (time passing between requests). */
    public void passTime(long seconds) {
        Store.ahead += seconds * 1000;
    }

    /** Marks the order (or a cart checkout's orders) paid, as a WeChat or Alipay payment would. */
    public void markOrderPaid(int orderId) {
        synchronized (store) {
            orders.markPaid(orderId);
        }
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // The object store client sends "PUT //folder/name"; the URI then takes the folder for a host.
            String path = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getPath() : uri.getPath();
            if (!path.startsWith("/api/")) {
                file(ex, path);
                return;
            }
            Reply reply;
            synchronized (store) {
                Req r = Req.read(ex, store);
                calls.add(new Call(r));
                Endpoint e = routes.get(path);
                if (e == null) {
                    System.out.println("[server] " + r.method + " " + path + " " + r.params + " -> no such path");
                    send(ex, 404, "application/json", gson.toJson(Reply.fail(404, "接口不存在")).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                try {
                    reply = e.handle(r);
                } catch (Fail f) {
                    reply = Reply.fail(f.code, f.getMessage());
                }
                System.out.println("[server] " + r.method + " " + path + " " + r.params + " -> "
                        + (reply.ok ? "ok" : "refused: " + reply.msg));
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(Reply.fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Outside /api/: GET serves a stored upload; PUT stores the body at that path (an object
     * store's upload, e.g. /bucket/dynamicPhotos/x.jpg) and answers its ETag.
     */
    private void file(HttpExchange ex, String path) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] body = Req.readAll(ex.getRequestBody());
            synchronized (store) {
                store.uploads.put(path, new Store.Upload(path.substring(path.lastIndexOf('/') + 1), body));
            }
            System.out.println("[server] PUT " + path + " (" + body.length + " bytes) -> stored");
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(path);
        }
        if (u == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(u.name);
        send(ex, 200, type == null ? "application/octet-stream" : type, u.bytes);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // 0 would mean a chunked body to HttpServer; -1 means none.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        BackendServer server = new BackendServer();
        server.start(port);
        System.out.println("[server] backend stand-in listening on " + server.baseUrl());
    }
}
