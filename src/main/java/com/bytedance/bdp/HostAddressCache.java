/*
 * Holds resolved addresses per host name in a concurrent map, behind a single instance that is
 * created lazily.
 */
package com.bytedance.bdp;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The addresses resolved ahead of time for request hosts (by HttpDnsManager), per host name, for
 * the life of the process.
 */
public class HostAddressCache {

    /**
     * The holder class is loaded, and the instance built, only on the first access to
     * InstanceHolder.instance.
     */
    static class InstanceHolder {
        static HostAddressCache instance = new HostAddressCache();
    }

    private final Map<String, List<InetAddress>> addresses = new ConcurrentHashMap<>();

    public boolean hasHost(String host) {
        // The null check is needed because ConcurrentHashMap throws on a null key.
        return host != null && addresses.containsKey(host);
    }

    /** Replaces the addresses kept for host. */
    public void putAddresses(String host, List<InetAddress> hostAddresses) {
        if (host != null && hostAddresses != null) {
            // A null host or list is ignored. The list is copied, so later changes to the caller's
            // list do not show here.
            addresses.put(host, new ArrayList<>(hostAddresses));
        }
    }
}
