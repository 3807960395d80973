// Stand-in for the kronos router library's Router (no registry serves it): a registry of URL
// patterns that starts the bound activity, or runs the bound RouterCallback, with the URL's
// ":name" parts and query in the extras (query values as Strings, true/false as booleans). Routes
// come from Router.map and Router.register.
package com.kronos.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Router {
    private static final String TAG = "Router";
    private static final Router sharedRouter = new Router();

    private final List<Route> routes = new ArrayList<>();

    public static Router sharedRouter() {
        return sharedRouter;
    }

    public static void map(String url, Class<? extends Activity> activity) {
        sharedRouter.add(url, activity, false);
    }

    /**
     * Binds every url of each class's @BindRouter: an activity, or a RouterCallback when isRunnable.
     */
    public static void register(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            BindRouter bind = clazz.getAnnotation(BindRouter.class);
            if (bind == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no @BindRouter");
            }
            if (bind.isRunnable() ? !RouterCallback.class.isAssignableFrom(clazz) : !Activity.class.isAssignableFrom(clazz)) {
                throw new IllegalArgumentException(clazz.getName() + " can't be the target of " + bind.urls()[0]);
            }
            for (String url : bind.urls()) {
                sharedRouter.add(url, clazz, bind.isRunnable());
            }
        }
    }

    private synchronized void add(String url, Class<?> target, boolean runnable) {
        Route route = new Route(url, target, runnable);
        // a pattern bound again replaces the earlier target
        for (int i = 0; i < routes.size(); i++) {
            if (routes.get(i).pattern.equals(url)) {
                routes.set(i, route);
                return;
            }
        }
        routes.add(route);
    }

    /**
     * Opens the url; false when no route matches it.
     */
    public boolean open(String url, Bundle extras, Context context) {
        Match match = find(url, extras);
        if (match == null) {
            Log.w(TAG, "no route for " + url);
            return false;
        }
        if (match.route.runnable) {
            RouterCallback callback;
            try {
                callback = (RouterCallback) match.route.target.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't create " + match.route.target.getName(), e);
            }
            callback.run(new RouterContext(match.extras, screenOf(context)));
        } else {
            context.startActivity(intentFor(match, context));
        }
        return true;
    }

    /**
     * A runnable route works on the screen that opened it: the activity behind a view's or a dialog's
     * context; a context with no activity behind it is handed on as it is.
     */
    private static Context screenOf(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return c;
            }
        }
        return context;
    }

    /**
     * The intent an activity route would start; null when the url has no activity route.
     */
    public Intent getIntent(String url, Bundle extras, Context context) {
        Match match = find(url, extras);
        if (match == null || match.route.runnable) {
            return null;
        }
        return intentFor(match, context);
    }

    private Intent intentFor(Match match, Context context) {
        Intent intent = new Intent(context, match.route.target);
        intent.putExtras(match.extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private synchronized Match find(String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        Match best = null;
        for (Route route : routes) {
            Match match = route.match(uri);
            // literal segments win over ":name" ones
            if (match != null && (best == null || match.literals > best.literals)) {
                best = match;
            }
        }
        if (best != null) {
            for (String name : uri.getQueryParameterNames()) {
                putQueryValue(best.extras, name, uri.getQueryParameter(name));
            }
            if (extras != null) {
                best.extras.putAll(extras);
            }
        }
        return best;
    }

    /**
     * A query value goes in as a String, as the link carries it (getString: "nid", "targetUrl",
     * "source", ...), but true or false as a boolean (getBoolean). RouterInject hands its Inject
     * targets whole numbers as ints ("index", "fragmentIndex").
     */
    private static void putQueryValue(Bundle extras, String name, String value) {
        if (value.equals("true") || value.equals("false")) {
            extras.putBoolean(name, Boolean.parseBoolean(value));
        } else {
            extras.putString(name, value);
        }
    }

    private static class Route {
        final String pattern;
        final String scheme;
        final String authority;
        final List<String> segments;
        final Class<?> target;
        final boolean runnable;

        Route(String pattern, Class<?> target, boolean runnable) {
            Uri uri = Uri.parse(pattern);
            if (uri.getScheme() == null || uri.getAuthority() == null) {
                throw new IllegalArgumentException("bad route " + pattern);
            }
            this.pattern = pattern;
            this.scheme = uri.getScheme();
            this.authority = uri.getAuthority();
            this.segments = uri.getPathSegments();
            this.target = target;
            this.runnable = runnable;
        }

        Match match(Uri uri) {
            if (!scheme.equalsIgnoreCase(String.valueOf(uri.getScheme()))
                    || !authority.equalsIgnoreCase(String.valueOf(uri.getAuthority()))) {
                return null;
            }
            List<String> parts = uri.getPathSegments();
            if (parts.size() != segments.size()) {
                return null;
            }
            Match match = new Match(this);
            for (int i = 0; i < parts.size(); i++) {
                String segment = segments.get(i);
                if (segment.startsWith(":") && segment.length() > 1) {
                    match.extras.putString(segment.substring(1), parts.get(i));
                } else if (segment.equals(parts.get(i))) {
                    match.literals++;
                } else {
                    return null;
                }
            }
            return match;
        }
    }

    private static class Match {
        final Route route;
        final Bundle extras = new Bundle();
        int literals;

        Match(Route route) {
            this.route = route;
        }
    }
}
