// Stand-in for com.kronos.volley.toolbox.RequestListener (VolleyLib, not served by any registry):
// success and error callback in one.
package com.kronos.volley.toolbox;

import com.kronos.volley.Response;

public interface RequestListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
