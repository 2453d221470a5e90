// Stand-in for the service kit's ThreadPool service: one cached pool of daemon threads per name.
package com.volcengine.onekit.service;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {
    private final Map<String, ExecutorService> pools = new HashMap<>();

    public synchronized ExecutorService getIOExcutor(String name) {
        ExecutorService pool = pools.get(name);
        if (pool == null) {
            AtomicInteger count = new AtomicInteger();
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            pools.put(name, pool);
        }
        return pool;
    }
}
