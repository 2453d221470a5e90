/*
 * Serves IPC calls in the service process. execute takes a binder call, picks the calling
 * process's registered callback and hands the request to serve, which finds the BaseService that
 * PluginManager holds for the named interface, swaps reference arguments for proxies that call
 * back through that callback, and calls the method by reflection through invoke. ObjectRegistry on
 * the client side reuses invoke for calls coming back. Failures at each step become a failed
 * Response instead of an exception.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.Process;
import android.os.RemoteException;

import com.bytedance.bdp.BaseService;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppBrandLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service side of the IPC. A call names an interface; the object serving it is the service
 * registered for that interface with PluginManager in this process. Reference arguments become
 * stand-ins that call back into the client's process, and the client is told when a stand-in is
 * no longer reachable.
 */
public final class RemoteTransfer extends ITransfer.Stub {
    /** The callback of each client process, by its pid. */
    private final Map<Integer, ICallback> callbacks = new ConcurrentHashMap<>();

    public RemoteTransfer() {
    }

    @Override
    public Response execute(Request request) {
        // A missing request has no id to echo, so the failure carries 0.
        if (request == null) {
            return Response.fail(0, "null request");
        }
        // getCallingPid names the client only for the length of this binder call; ProxyCall's
        // local path calls serve directly and never comes through here.
        int pid = Binder.getCallingPid();
        // A call from this same process hands the argument objects over as they are.
        return serve(request, pid == Process.myPid() ? null : callbacks.get(pid));
    }

    @Override
    public void register(ICallback callback) {
        if (callback != null) {
            // One callback per process id; a second register from the same process replaces the
            // first.
            callbacks.put(Binder.getCallingPid(), callback);
        }
    }

    @Override
    public void unRegister(ICallback callback) {
        // Removes by calling process, whatever callback is passed.
        callbacks.remove(Binder.getCallingPid());
    }

    /**
     * Runs a call of a served interface. With a callback, the request's reference arguments are
     * replaced by stand-ins calling back through it; without one, the arguments are used as given.
     */
    static Response serve(Request request, ICallback callback) {
        Object service;
        Class<?>[] types;
        try {
            // The named class must be a BaseService subtype before PluginManager is asked for it.
            Class<?> type = classForName(request.className);
            if (!BaseService.class.isAssignableFrom(type)) {
                return Response.fail(request.requestId, "not a service: " + request.className);
            }
            service = PluginManager.getInstance().getService(type.asSubclass(BaseService.class));
            // Parameter types are resolved here as well, because the proxies for reference
            // arguments need each parameter's declared interface.
            types = typesOf(request.parameterTypes);
        } catch (ClassNotFoundException e) {
            return Response.fail(request.requestId, "class not found: " + e.getMessage());
        }
        if (service == null) {
            return Response.fail(request.requestId, "no service for " + request.className);
        }
        Object[] args = request.args;
        if (callback != null && args != null && request.referenceIndexes != null) {
            // Cloned so that swapping in proxies does not change the request's own argument array.
            args = args.clone();
            for (int index : request.referenceIndexes) {
                // Each reference index gets a proxy of that parameter's type; index 1 of type
                // Runnable becomes a Runnable whose run goes back to the client as this request id
                // with index 1.
                args[index] = createReference(callback, types[index], request.requestId, index);
                // Registers the proxy with GcReferenceTracker under the same callback, id and
                // index, the pair under which ObjectRegistry keeps the client's argument.
                GcReferenceTracker.Holder.instance.track(callback, args[index], request.requestId, index);
            }
        }
        return invoke(service, request, args);
    }

    /** Calls the request's method on the target and wraps the value or the failure. */
    static Response invoke(Object target, Request request, Object[] args) {
        try {
            // The method is looked up by name and parameter types on every call; getMethod finds
            // public methods, inherited ones included.
            Method method = classForName(request.className).getMethod(request.methodName, typesOf(request.parameterTypes));
            return Response.success(request.requestId, method.invoke(target, args));
        } catch (InvocationTargetException e) {
            AppBrandLogger.error("BdpIPC", "invoke " + request, e.getCause());
            return Response.fail(request.requestId, String.valueOf(e.getCause()));
        } catch (Exception e) {
            AppBrandLogger.error("BdpIPC", "invoke " + request, e);
            return Response.fail(request.requestId, String.valueOf(e));
        }
    }

    /** A stand-in of a client's argument: each call goes back to the client under the same request id and index. */
    private static Object createReference(final ICallback callback, final Class<?> type, final long requestId, final int index) {
        // The proxy implements only the parameter's interface and is defined in that interface's
        // class loader.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // Methods of Object are answered here without crossing: equality and hash by
                // identity, and the rest, such as toString, as type, id and index.
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return type.getName() + "@" + requestId + ":" + index;
                    }
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                String[] names = new String[parameterTypes.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = parameterTypes[i].getName();
                }
                // The call back carries the argument's request id and index, which is how
                // ObjectRegistry.dispatch finds the object; it marks no arguments of its own as
                // references.
                Request request = new Request(requestId, index, type.getName(), method.getName(), names, args, new int[0]);
                try {
                    Response response = callback.handleRequest(request);
                    if (response != null && response.isSuccess()) {
                        return response.result;
                    }
                    AppBrandLogger.error("BdpIPC", "callback failed " + request + " " + response);
                } catch (RemoteException e) {
                    AppBrandLogger.error("BdpIPC", "callback " + request, e);
                }
                // Returning null for a primitive return type would make the proxy call throw, so a
                // failed call back returns zero, false or null from defaultValue.
                return ServiceMethod.defaultValue(method.getReturnType());
            }
        });
    }

    private static Class<?>[] typesOf(String[] names) throws ClassNotFoundException {
        // A request without parameter types is treated as taking none.
        if (names == null) {
            return new Class<?>[0];
        }
        Class<?>[] types = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) {
            types[i] = classForName(names[i]);
        }
        return types;
    }

    private static Class<?> classForName(String name) throws ClassNotFoundException {
        // Class.forName cannot load primitive names such as "int", so those are mapped here;
        // Class.getName gives exactly these names for primitives.
        switch (name) {
            case "boolean":
                return boolean.class;
            case "byte":
                return byte.class;
            case "char":
                return char.class;
            case "short":
                return short.class;
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "float":
                return float.class;
            case "double":
                return double.class;
            default:
                // Passing false skips static initialisation of the loaded class; array names such
                // as "[I" load through forName as well.
                return Class.forName(name, false, RemoteTransfer.class.getClassLoader());
        }
    }
}
