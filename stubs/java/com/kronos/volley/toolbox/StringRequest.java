// Stand-in for com.kronos.volley.toolbox.StringRequest (VolleyLib, not served by any registry):
// a request whose answer is text, given to the parser (or delivered as it is without one).
package com.kronos.volley.toolbox;

import com.kronos.volley.Request;

public class StringRequest extends Request {
    public StringRequest(String url) {
        super(url);
    }
}
