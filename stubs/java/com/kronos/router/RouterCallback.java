// Stand-in for the kronos router library's RouterCallback (no registry serves it): the body of a runnable route.
package com.kronos.router;

public interface RouterCallback {
    void run(RouterContext context);
}
