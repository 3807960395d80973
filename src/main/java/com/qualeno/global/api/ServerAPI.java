/*
 * Holds the server base address, which switches between release and test hosts, and the relative
 * apiv1/ path prefix that request URLs begin with.
 */
package com.qualeno.global.api;

public class ServerAPI {
    private static boolean isRelease = true;
    /**
     * Set once when the class loads, with isRelease true, so it points to the release host until
     * setIsRelease is called.
     */
    public static String BASE = isRelease ? "https://api.appserver.example" : "https://api-sit.appserver.example";
    public static String API_V1 = "apiv1/";
    public static final String ROUTER_HOST = "http://appserver.example";

    public static void setIsRelease(boolean release) {
        isRelease = release;
        // BASE must be recomputed here, because its initializer ran only once when the class
        // loaded.
        BASE = isRelease ? "https://api.appserver.example" : "https://api-sit.appserver.example";
    }

    public static boolean isRelease() {
        return isRelease;
    }
}
