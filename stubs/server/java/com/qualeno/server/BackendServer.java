/*
 * Backend replacement for tests and the start harness (not part of the app): a loopback-only
 * HTTP server (JDK com.sun.net.httpserver) that answers the endpoints the app calls, under one
 * base URL, from its own data files (resources com/qualeno/server/*.json) and from what was
 * posted. BackendRoutes holds the endpoints and the state; this class does the HTTP part.
 * With a hosts file given to the JVM (-Djdk.net.hosts.file), it also starts the servers that the app
 * reaches at fixed host names, on this run's loopback address: LiveSocketServer and UploadServer.
 */
package com.qualeno.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Header that carries the account token (see /work/tools/PROTOCOL.md). */
    public static final String TOKEN_HEADER = "X-Ivanka-Token";
    /** Envelope code of a good answer. */
    public static final int CODE_OK = 20000;

    private final BackendRoutes routes = new BackendRoutes();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile Map<String, String> lastHeaders = Collections.emptyMap();
    private volatile String lastToken;
    private HttpServer http;
    private LiveSocketServer liveSocket;
    private UploadServer upload;
    private ExecutorService pool;
    private String base;

    /** Binds 127.0.0.1 on a free port, loads the data and returns the base URL "http://127.0.0.1:PORT". */
    public synchronized String start() throws IOException {
        if (http != null) return base;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        routes.load(base);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        startFixedHosts();
        return base;
    }

    /**
     * Maps the fixed host names to one loopback address per run (random, kept for the JVM in a system
     * property) in the hosts file, and serves them there. Without a hosts file, or where the ports
     * can't be had, the app's calls to those names fail as on a device offline.
     */
    private void startFixedHosts() {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) return;
        String address = System.getProperty("fixed.hosts.address");
        if (address == null) {
            Random r = new Random();
            address = "127." + (1 + r.nextInt(254)) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254));
            System.setProperty("fixed.hosts.address", address);
        }
        try {
            String names = String.join(" ", LiveSocketServer.HOSTS) + " " + UploadServer.HOST;
            Files.write(Paths.get(hostsFile), (address + " " + names + "\n").getBytes(StandardCharsets.UTF_8));
            InetAddress at = InetAddress.getByName(address);
            liveSocket = new LiveSocketServer(routes);
            upload = new UploadServer(routes);
            liveSocket.start(at, new File(System.getProperty("javax.net.ssl.trustStore")).getParentFile());
            upload.start(at);
        } catch (Exception e) {
            System.err.println("servers at fixed host names not started: " + e);
        }
    }

    public synchronized void stop() {
        if (http == null) return;
        if (liveSocket != null) liveSocket.stop();
        if (upload != null) upload.stop();
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public String baseUrl() {
        return base;
    }

    /** The last captcha "sent" to a mobile number or email (null if none is pending). */
    public String lastCaptcha(String receiver) {
        return routes.captcha(receiver);
    }

    /** Newest app version code that kvconfig/endpoints reports. */
    public void setNewestVersionCode(int versionCode) {
        routes.setVersion(versionCode, -1);
    }

    /** Lowest version code still allowed; older apps get a forced update. */
    public void setMinVersionCode(int versionCode) {
        routes.setVersion(-1, versionCode);
    }

    /** Registers an account with a mobile number (or an e-mail) and password, as the register screen would; returns its uid. */
    public String addAccount(String mobile, String password) {
        return routes.addAccount(mobile, password);
    }

    /** Comments on an article as the account with this mobile number, as its app would post it; returns its id. */
    public String addComment(String mobile, String articleId, String content) {
        return routes.addComment(mobile, articleId, content);
    }

    /** Posts a new live to the given channels, shown now, as the newsroom would; returns its id. */
    public String postLive(String content, String... channels) {
        String id = routes.postLive(content, channels);
        if (liveSocket != null) liveSocket.changed();
        return id;
    }

    /** Deletes a live, as the newsroom would. */
    public void deleteLive(String id) {
        routes.deleteLive(id);
        if (liveSocket != null) liveSocket.changed();
    }

    /** Closes the live sockets normally, as a restart of the live server does. */
    public void closeLiveSockets() {
        if (liveSocket != null) liveSocket.closeAll();
    }

    /** Takes every material off an ad, as the ad desk would; the ad keeps its place. */
    public void withdrawAdMaterials(String id) {
        routes.withdrawAdMaterials(id);
    }

    /** Token header of the last request (null if it had none). */
    public String lastToken() {
        return lastToken;
    }

    /** Headers of the last request, names in lower case. */
    public Map<String, String> lastHeaders() {
        return lastHeaders;
    }

    /** Every request so far as "METHOD path?query", oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            BackendRoutes.Call c = read(ex);
            Object data;
            int code = CODE_OK, status = 200;
            String message = "OK";
            try {
                data = routes.handle(c);
            } catch (BackendRoutes.ApiError e) {
                data = null;
                code = e.code;
                status = e.status;
                message = e.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                data = null;
                code = 50000;
                status = 500;
                message = "服务器错误: " + e;
            }
            if (data instanceof BackendRoutes.Raw) {
                BackendRoutes.Raw raw = (BackendRoutes.Raw) data;
                send(ex, 200, raw.type, raw.bytes);
                return;
            }
            JSONObject envelope = new JSONObject(true);
            envelope.put("code", code);
            envelope.put("message", message);
            if (code == CODE_OK) envelope.put("data", data);
            send(ex, status, "application/json; charset=utf-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private BackendRoutes.Call read(HttpExchange ex) throws IOException {
        BackendRoutes.Call c = new BackendRoutes.Call();
        c.method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        c.path = URLDecoder.decode(rawPath, "UTF-8").replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
        String query = ex.getRequestURI().getRawQuery();
        parseForm(query, c.params);
        Map<String, String> headers = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        }
        c.token = headers.get(TOKEN_HEADER.toLowerCase());
        lastHeaders = Collections.unmodifiableMap(headers);
        lastToken = c.token;
        requests.add(c.method + " " + rawPath + (query == null ? "" : "?" + query));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                c.json = JSON.parseObject(body);
            } catch (RuntimeException e) {
                c.json = new JSONObject();
            }
        } else if (!body.isEmpty()) {
            parseForm(body, c.params);
        }
        return c;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Runs the server alone (e.g. to try it with curl) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start());
    }
}
