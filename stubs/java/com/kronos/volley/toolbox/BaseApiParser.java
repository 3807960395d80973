// Stand-in for com.kronos.volley.toolbox.BaseApiParser (VolleyLib, not served by any registry):
// turns the answer text into the object handed to the listener. Runs off the main thread.
package com.kronos.volley.toolbox;

import com.kronos.volley.ParseError;

public abstract class BaseApiParser {
    public abstract Object parse(String data) throws ParseError;
}
