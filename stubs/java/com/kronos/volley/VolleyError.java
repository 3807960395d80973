// Stand-in for com.kronos.volley.VolleyError (VolleyLib, not served by any registry).
// networkResponse is null when no answer came back (no connection, timeout) or parsing failed.
package com.kronos.volley;

public class VolleyError extends Exception {
    public NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super(response.errorResponseString);
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
