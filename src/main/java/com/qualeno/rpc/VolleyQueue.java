package com.qualeno.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.kronos.volley.Request;
import com.kronos.volley.RequestQueue;
import com.kronos.volley.VolleyError;
import com.qualeno.rpc.exception.BaseErrorCodeFactory;
import com.qualeno.rpc.exception.ErrCodeMsgEntity;
import com.qualeno.rpc.exception.IErrorAction;
import com.qualeno.rpc.manager.WscnDns;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one request queue of the app. rpc sits below the account and app packages, so the app hands
 * it, at start, a context (cache dir, toasts), the login token and its error actions through init().
 */
public class VolleyQueue {
    /**
     * Gives the login token of the current account, or null/"" when logged out.
     */
    public interface TokenProvider {
        String getToken();
    }

    private static volatile VolleyQueue instance;
    private volatile RequestQueue requestQueue;
    private Context context;
    private TokenProvider tokenProvider;
    private BaseErrorCodeFactory errorCodeFactory;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static VolleyQueue getInstance() {
        if (instance == null) {
            synchronized (VolleyQueue.class) {
                if (instance == null) {
                    instance = new VolleyQueue();
                }
            }
        }
        return instance;
    }

    private VolleyQueue() {
        requestQueue = new RequestQueue(newClient(), null);
    }

    /**
     * Called once by the app at start; any argument may be null.
     */
    public void init(Context context, TokenProvider tokenProvider, BaseErrorCodeFactory errorCodeFactory) {
        this.context = context == null ? null : context.getApplicationContext();
        this.tokenProvider = tokenProvider;
        this.errorCodeFactory = errorCodeFactory;
        if (this.context != null) {
            requestQueue = new RequestQueue(requestQueue.getClient(), new File(this.context.getCacheDir(), "volley"));
        }
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .dns(new WscnDns())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public void addRequest(Request request) {
        requestQueue.add(request);
    }

    Object execute(Request request) throws VolleyError {
        return requestQueue.execute(request);
    }

    public OkHttpClient getOkHttpClient() {
        return requestQueue.getClient();
    }

    public Context getContext() {
        return context;
    }

    String getToken() {
        TokenProvider provider = tokenProvider;
        return provider == null ? null : provider.getToken();
    }

    /**
     * Runs the app's action for the error code and, if asked, shows the message. Any thread.
     */
    void handleError(final ErrCodeMsgEntity entity, final boolean needToast) {
        mainHandler.post(() -> {
            IErrorAction action = errorCodeFactory == null ? null : errorCodeFactory.getAction(entity);
            if (action != null) {
                action.doAction(context, entity);
            }
            if (needToast && context != null && !TextUtils.isEmpty(entity.getMessage())) {
                Toast.makeText(context, entity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
