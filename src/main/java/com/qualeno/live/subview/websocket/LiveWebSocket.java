/*
 * Keeps one process-wide WebSocket to the live feed, subscribes with an ENTER_CHANNEL command
 * carrying the current cursor, and passes pushed entities to DataObservable's notify methods.
 * setOpCursor drives it: a changed cursor is resent on an open socket or triggers connection().
 * Each message advances the cursor. When the current socket closes or fails, a one-second Rx
 * interval reconnects until a socket opens or the limit is hit, and stop cancels both. The
 * instance lock guards socket and retry state; message handling runs on OkHttp's thread without
 * it.
 */
package com.qualeno.live.subview.websocket;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qualeno.global.api.ServerAPI;
import com.qualeno.helper.utils.rx.RxUtils;
import com.qualeno.live.Util.FibonacciUtil;
import com.qualeno.live.Util.LiveEntityFilter;
import com.qualeno.live.subview.model.LiveEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebSocket extends DataObservable {


    private final static String URL = ServerAPI.isRelease() ? "wss://realtime-prod.livefeed.example/ws" : "wss://realtime-sit.livefeed.example/ws";
    private WebSocket webSocket;
    /**
     * Volatile because the retry stream reads it on the interval's thread without the lock.
     */
    private volatile boolean isConnection = false;
    private String opCursor;
    private Disposable retrySp;
    private OkHttpClient oc;


    /**
     * count is the Fibonacci index of the next retry threshold, reset to 3 when retries start;
     * they end once it reaches MAX_RETRY_COUNT.
     */
    private int MAX_RETRY_COUNT = 10;
    private int count = 3;

    public static LiveWebSocket getInstance() {
        return ourInstance;
    }

    private static final LiveWebSocket ourInstance = new LiveWebSocket();

    private LiveWebSocket() {
        oc = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS).build();
    }

    public synchronized void setOpCursor(String opCursor) {
        if (!TextUtils.equals(this.opCursor, opCursor)) {
            this.opCursor = opCursor;
            // When a socket exists but is not open yet, connection() does nothing and onOpen later
            // sends the newest cursor.
            if (isConnection) {
                sendCommand();
            } else {
                connection();
            }
        }
    }


    public synchronized void connection() {
        if (!TextUtils.isEmpty(opCursor) && webSocket == null) {
            Request request = new Request.Builder().url(URL).build();

            webSocket = oc.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    Log.i("webSocket", "onOpen");

                    // The parameter shadows the field; a socket already replaced by stop or a
                    // retry is ignored here.
                    synchronized (LiveWebSocket.this) {
                        if (webSocket != LiveWebSocket.this.webSocket) {
                            return;
                        }
                        isConnection = true;
                        sendCommand();
                    }


                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    Log.i("webSocket", text);
                    onMessageReceive(text);

                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                    Log.i("webSocket", "onClosing");
                    retryIfCurrent(webSocket);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    Log.i("webSocket", "onFailure");
                    retryIfCurrent(webSocket);


                }
            });

        }
    }


    // Only a close or failure of the socket held now starts the retries; a stopped socket's is ignored.
    private synchronized void retryIfCurrent(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        isConnection = false;
        retryMode();
    }

    public synchronized void stop() {
        if (webSocket != null) {
            webSocket.cancel();
            // Nulling the field makes callbacks from the cancelled socket fail their identity
            // checks.
            webSocket = null;
            isConnection = false;
        }
        RxUtils.dispose(retrySp);
    }

    private void sendCommand() {
        // Disposing here ends any retry loop once a socket opens or a command goes out.
        RxUtils.dispose(retrySp);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            jsonObject.put("command", "ENTER_CHANNEL");
            data.put("chann_name", "live");
            data.put("cursor", opCursor);
            jsonObject.put("data", data);
            // Needs a non-null socket; both callers hold the lock, onOpen for the current socket
            // and setOpCursor only while connected.
            webSocket.send(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void onMessageReceive(String text) {
        try {
            JSONObject jsonObject = new JSONObject(text);
            String action = jsonObject.optString("type");
            String data = jsonObject.optString("data");
            // A message without next_cursor leaves an empty cursor, and connection() then opens
            // nothing.
            opCursor = jsonObject.optString("next_cursor");
            // Types match case-insensitively; other types are ignored, and any parse error drops
            // the message.
            switch (action.toLowerCase()) {
                case "refresh":

                    notifyUpdate();
                    break;
                case "stream": {

                    LiveEntity liveEntity = JSON.parseObject(data, LiveEntity.class);
                    LiveEntityFilter.filterNetLiveEntity(liveEntity);
                    notifyChanged(liveEntity);
                    break;
                }
                case "catch_up":
                    List<LiveEntity> entityList = JSON.parseArray(data, LiveEntity.class);
                    for (LiveEntity liveEntity : entityList) {
                        LiveEntityFilter.filterNetLiveEntity(liveEntity);
                        notifyChanged(liveEntity);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Reconnects at Fibonacci-spaced delays until connected or the retry limit is reached
    private synchronized void retryMode() {
        try {
            // A null socket throws here and is caught; nulling the field lets connection() build a
            // new one.
            webSocket.cancel();
            webSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only one retry stream runs; failures during it neither restart it nor reset count.
        if (retrySp == null || retrySp.isDisposed()) {
            count = 3;
            // Ticks count seconds from this subscription and pass once they reach
            // fibonacci(count); each pass raises count and calls connection(). takeUntil emits
            // before testing, so starting at 3 with a limit of 10 the stream ends after the pass
            // that makes count 10, at most seven attempts.
            retrySp = Observable.interval(1, TimeUnit.SECONDS)
                    .filter(aLong -> aLong >= FibonacciUtil.fibonacci(count))
                    .takeUntil(aLong -> isConnection)
                    .takeUntil(aLong -> count >= MAX_RETRY_COUNT)
                    .subscribe(aLong -> {
                        count++;
                        connection();
                    }, Throwable::printStackTrace);

        }
    }


}
