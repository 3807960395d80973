// Stand-in for com.kronos.volley.ParseError (VolleyLib, not served by any registry):
// thrown by a BaseApiParser that can't read the answer.
package com.kronos.volley;

public class ParseError extends VolleyError {
    public ParseError(Throwable cause) {
        super(cause);
    }
}
