// Stand-in for com.kronos.volley.Response (VolleyLib, not served by any registry): its two callbacks.
package com.kronos.volley;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
