// Stand-in for com.kronos.volley.toolbox.Volley (VolleyLib, not served by any registry).
// The app only takes its class as a lock; the queue itself is com.kronos.volley.RequestQueue.
package com.kronos.volley.toolbox;

public final class Volley {
    private Volley() {
    }
}
