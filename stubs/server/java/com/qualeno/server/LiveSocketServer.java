/*
 * Replacement for the live push server that the app reaches at the fixed wss://realtime-prod.livefeed.example/ws
 * (and the SIT host) (not part of the app): a TLS websocket server (OkHttp's mockwebserver) on port 443 of the
 * address that the hosts file gives those names, with the certificate the build made for them. It sends the
 * backend's live changes (BackendRoutes): a socket enters the "live" channel with a cursor (op_cursor of the live
 * list), gets the changes after it as one catch_up message, then each new change as a stream message; a cursor
 * that this backend never gave gets a refresh. Every message carries next_cursor.
 */
package com.qualeno.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class LiveSocketServer {
    static final String[] HOSTS = {"realtime-prod.livefeed.example", "realtime-sit.livefeed.example"};
    // mockwebserver's log of each start and connection, kept quiet (held: the JDK keeps loggers weakly)
    static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final BackendRoutes routes;
    private final MockWebServer server = new MockWebServer();
    // the sockets in the channel and the position in the live changes that each has been sent up to
    private final Map<WebSocket, Integer> positions = new HashMap<>();

    LiveSocketServer(BackendRoutes routes) {
        this.routes = routes;
    }

    /** Serves wss on port 443 of address, with the key in server.p12 of the build's fixed-hosts folder. */
    void start(InetAddress address, File certificateDir) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(certificateDir, "server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "/ws".equals(request.getPath()) ? new MockResponse().withWebSocketUpgrade(listener)
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start(address, 443);
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JSONObject command = JSON.parseObject(text);
            JSONObject data = command.getJSONObject("data");
            if ("ENTER_CHANNEL".equals(command.getString("command")) && data != null && "live".equals(data.getString("chann_name"))) {
                enter(socket, data.getString("cursor"));
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            leave(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            leave(socket);
        }
    };

    private synchronized void enter(WebSocket socket, String cursor) {
        synchronized (routes) {
            int position = routes.livePosition(cursor);
            if (position < 0) {
                position = routes.liveChangesFrom(0).size();
                send(socket, "refresh", null, position);
            } else {
                List<JSONObject> changes = routes.liveChangesFrom(position);
                position += changes.size();
                if (!changes.isEmpty()) {
                    send(socket, "catch_up", changes, position);
                }
            }
            positions.put(socket, position);
        }
    }

    private synchronized void leave(WebSocket socket) {
        positions.remove(socket);
    }

    /** Closes each socket in the channel with a normal close frame, as a restart of the live server does. */
    synchronized void closeAll() {
        for (WebSocket socket : positions.keySet()) {
            socket.close(1001, "restart");
        }
        positions.clear();
    }

    /** Sends each socket in the channel the changes it has not had yet, one stream message each. */
    synchronized void changed() {
        for (Map.Entry<WebSocket, Integer> entry : positions.entrySet()) {
            int position = entry.getValue();
            for (JSONObject change : routes.liveChangesFrom(position)) {
                send(entry.getKey(), "stream", change, ++position);
            }
            entry.setValue(position);
        }
    }

    private void send(WebSocket socket, String type, Object data, int position) {
        JSONObject message = new JSONObject(true);
        message.put("type", type);
        if (data != null) message.put("data", data);
        message.put("next_cursor", routes.liveCursor(position));
        socket.send(message.toJSONString());
    }
}
