/*
 * Replacement for the Qiniu storage server that the app uploads avatars to at the fixed http://upload.qiniu.com/
 * (not part of the app): an HTTP server (OkHttp's mockwebserver) on port 80 of the address that the hosts file
 * gives that name. A multipart form post with the fields key, token and file stores the file under the key in the
 * backend replacement, which serves it at the qiniu_url of its upload-token answer; a missing token, or one the
 * backend did not give for that key, is refused with 401.
 */
package com.qualeno.server;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

final class UploadServer {
    static final String HOST = "upload.qiniu.com";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final BackendRoutes routes;
    private final MockWebServer server = new MockWebServer();

    UploadServer(BackendRoutes routes) {
        this.routes = routes;
    }

    void start(InetAddress address) throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"POST".equals(request.getMethod()) || !"/".equals(request.getPath())) {
                    return answer(404, "error", "not found");
                }
                Map<String, ByteString> form = form(request);
                ByteString token = form.get("token"), key = form.get("key"), file = form.get("file");
                if (file == null) {
                    return answer(400, "error", "file not specified");
                }
                String name = key == null ? null : key.utf8();
                if (!routes.store(token == null ? null : token.utf8(), name, file.toByteArray())) {
                    return answer(401, "error", "bad token");
                }
                return answer(200, "key", name);
            }
        });
        server.start(address, 80);
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static MockResponse answer(int status, String name, String value) {
        JSONObject body = new JSONObject();
        body.put(name, value);
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toJSONString());
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, ByteString> form(RecordedRequest request) {
        Map<String, ByteString> parts = new HashMap<>();
        String type = request.getHeader("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (!boundary.find()) return parts;
        ByteString body = request.getBody().readByteString();
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + boundary.group(1));
        ByteString headEnd = ByteString.encodeUtf8("\r\n\r\n");
        // the body starts with the delimiter less its leading CRLF; each part ends at the next delimiter
        int start = body.indexOf(delimiter.substring(2));
        while (start >= 0) {
            int from = start + delimiter.size();
            int end = body.indexOf(delimiter, from);
            int head = body.indexOf(headEnd, from);
            if (end < 0 || head < 0 || head > end) break;
            Matcher name = NAME.matcher(body.substring(from, head).utf8());
            if (name.find()) parts.put(name.group(1), body.substring(head + headEnd.size(), end));
            start = end + 2;
        }
        return parts;
    }
}
