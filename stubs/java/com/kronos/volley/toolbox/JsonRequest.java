// Stand-in for com.kronos.volley.toolbox.JsonRequest (VolleyLib, not served by any registry):
// a request for a JSON answer, read by its parser.
package com.kronos.volley.toolbox;

public class JsonRequest extends StringRequest {
    public JsonRequest(String url) {
        super(url);
    }
}
