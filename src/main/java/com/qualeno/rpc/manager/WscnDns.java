package com.qualeno.rpc.manager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * System DNS that remembers the last good answer of each host and falls back to it when a lookup
 * fails (e.g. a flaky mobile network).
 */
public class WscnDns implements Dns {
    private static final Map<String, List<InetAddress>> lastGood = new ConcurrentHashMap<>();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
            lastGood.put(hostname, addresses);
            return addresses;
        } catch (UnknownHostException e) {
            List<InetAddress> addresses = lastGood.get(hostname);
            if (addresses == null) {
                throw e;
            }
            return addresses;
        }
    }
}
