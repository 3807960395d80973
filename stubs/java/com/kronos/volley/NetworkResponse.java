// Stand-in for com.kronos.volley.NetworkResponse (VolleyLib, not served by any registry):
// what an error carries back, the status code and the error text.
package com.kronos.volley;

public class NetworkResponse {
    public final int statusCode;
    public final String errorResponseString;

    public NetworkResponse(int statusCode, String errorResponseString) {
        this.statusCode = statusCode;
        this.errorResponseString = errorResponseString;
    }
}
