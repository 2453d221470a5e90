/*
 * Holds the client-side objects that calls from the service process may reach: whole objects
 * registered for every interface they implement, and reference arguments of outgoing calls keyed
 * by request id and argument index. dispatch picks one of the two maps by the request's index, and
 * release drops argument entries the other process reports it no longer needs.
 */
package com.bytedance.bdp.bdpbase.ipc;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The client's objects the other process may call: objects registered by interface, and reference
 * arguments of calls, kept under request id and argument index until the other side releases them.
 */
final class ObjectRegistry {
    /**
     * Keyed by interface name; registering a second object for the same interface replaces the
     * first.
     */
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    /**
     * Keyed by "requestId:index"; request 7, argument 2 is stored as "7:2".
     */
    private final Map<String, Object> arguments = new ConcurrentHashMap<>();

    /** The object answers calls of every interface its class implements. */
    void register(Object o) {
        for (Class<?> type : interfacesOf(o.getClass())) {
            objects.put(type.getName(), o);
        }
    }

    void unregister(Object o) {
        // Compares by identity and removes every interface entry of the object, not just the
        // first.
        Iterator<Object> it = objects.values().iterator();
        while (it.hasNext()) {
            if (it.next() == o) {
                it.remove();
            }
        }
    }

    void trackArgument(Object argument, long requestId, int index) {
        // Tracking the same request id and index again overwrites the earlier argument.
        arguments.put(key(requestId, index), argument);
    }

    /** Ids and indexes go in step: position i of both lists names one argument. */
    void release(List<Long> requestIds, List<Integer> indexes) {
        if (requestIds == null || indexes == null) {
            return;
        }
        // Pairs past the end of the shorter list are skipped; ids [5, 5] with indexes [0, 2]
        // remove "5:0" and "5:2".
        for (int i = 0, n = Math.min(requestIds.size(), indexes.size()); i < n; i++) {
            arguments.remove(key(requestIds.get(i), indexes.get(i)));
        }
    }

    void releaseAll() {
        arguments.clear();
    }

    /** Runs a call from the other process on the argument or registered object it names. */
    Response dispatch(Request request) {
        // NO_INDEX means a call of a registered interface, looked up by class name; any other
        // index names the argument passed under that request.
        Object target = request.index == Request.NO_INDEX
                ? objects.get(request.className)
                : arguments.get(key(request.requestId, request.index));
        if (target == null) {
            return Response.fail(request.requestId, "no object for " + request);
        }
        // RemoteTransfer.invoke resolves the method from the request's class name and parameter
        // type names, then calls it on the target.
        return RemoteTransfer.invoke(target, request, request.args);
    }

    private static String key(long requestId, int index) {
        return requestId + ":" + index;
    }

    private static Set<Class<?>> interfacesOf(Class<?> cls) {
        Set<Class<?>> result = new HashSet<>();
        // Walks the superclass chain, because getInterfaces lists only the interfaces a class
        // declares itself.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            collect(c.getInterfaces(), result);
        }
        return result;
    }

    private static void collect(Class<?>[] types, Set<Class<?>> result) {
        for (Class<?> type : types) {
            // add returns false for an interface already seen, so a shared super-interface is
            // walked only once.
            if (result.add(type)) {
                collect(type.getInterfaces(), result);
            }
        }
    }
}
