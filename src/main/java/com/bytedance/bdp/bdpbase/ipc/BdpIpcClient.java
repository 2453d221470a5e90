/*
 * Client end of a binder IPC link. create() builds dynamic proxies; each call becomes a ProxyCall
 * that holds a supplier, and the supplier binds the remote service on demand and blocks the worker
 * thread for up to 10 s until onServiceConnected publishes the ITransfer. lock guards transfer,
 * binding and the death recipient; onServiceConnected and unbind wake the waiting threads with
 * notifyAll. On each connection the client registers an ICallback stub, through which the remote
 * can call objects tracked in the ObjectRegistry and release them. Binder death clears transfer,
 * so the next proxy call binds again.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.bdp.bdpbase.ipc.adapter.DefaultCallAdapters;
import com.bytedance.bdp.bdpbase.ipc.extention.MainDefaultIpcService;
import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.tt.miniapphost.AppBrandLogger;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ipc 的调用端
 */
public final class BdpIpcClient implements BdpIPC {

    private final Context context;
    private final String packageName;
    /**
     * When action is non-empty it is used and className is ignored when the bind intent is built;
     * packageName is always set on the intent.
     */
    private final String action;
    private final String className;
    /**
     * Optional. When set, it can refuse a new bind through isBindEnable, and it is told of bind,
     * unbind and binder death.
     */
    private BdpIPC.BindCallback bindCallback;
    /**
     * Remote endpoint. It is non-null from onServiceConnected until unbind or binder death, and
     * all writes happen under lock except in the supplier, which also holds lock.
     */
    private ITransfer transfer;
    private DeathRecipientImpl deathRecipient;
    /**
     * Holds local objects passed by reference, so the remote can reach them through handleRequest
     * and release them through gc or gcAll.
     */
    private final ObjectRegistry registry;
    private final List<CallAdapter.Factory> callAdapterFactories;
    private final IDispatcher dispatcher;
    /**
     * One stub per client. It is registered on the remote after each connection and unregistered
     * in unbind.
     */
    private final ICallback callback;
    /**
     * Maps each interface Method to its parsed ServiceMethod, so annotations and adapters are
     * worked out once per method.
     */
    private final Map<Method, ServiceMethod> methodCache = new ConcurrentHashMap();
    private final Object lock = new Object(); //保证mTransferService操作的线程安全
    private boolean mainDefaultService; //是否使用主进程默认 service
    private volatile boolean connected = false; //是否曾经连接成功，用于区分首次绑定与重连
    private volatile boolean binding = false; //保证bind 只被调用一次，解绑时绑定状态的复位
    /**
     * The same instance goes to both the bind and the unbind call, which Android needs in order to
     * match the two.
     */
    private final ServiceConnection serviceConnection = createServiceConnection();

    @Override
    public void bind() {
        AppBrandLogger.info("BdpIPC", "bind service");
        synchronized (lock) {
            if (transfer != null) {
                return;
            }
            if (binding) {
                return;
            }
            binding = true;
        }
        AppBrandLogger.info("BdpIPC", "bind service connection");
        Intent intent = createBindIntent();
        if (!BindUtil.bindService(context, intent, serviceConnection)) {
            // No connection callback will come, so the next bind may try again.
            synchronized (lock) {
                binding = false;
            }
        }
    }

    @Override
    public void unbind() {
        synchronized (lock) {
            if (transfer != null) {
                AppBrandLogger.info("BdpIPC", "unbind service connection");
                Intent intent = createBindIntent();
                BindUtil.unbindService(context, intent, serviceConnection);

                try {
                    // A RemoteException here is only printed, so the rest of the teardown still
                    // runs.
                    transfer.unRegister(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                registry.releaseAll();

                unlinkDeathRecipient();
                transfer = null;

                if (bindCallback != null) {
                    bindCallback.onUnBind();
                }
                binding = false;
                lock.notifyAll();
            }
        }
    }

    BdpIpcClient(Context context,
                        String packageName,
                        String action,
                        String className,
                        List<CallAdapter.Factory> callAdapterFactories,
                        IDispatcher dispatcher) {
        this.context = context;
        this.packageName = packageName;
        this.action = action;
        this.className = className;

        this.registry = new ObjectRegistry();
        this.callAdapterFactories = callAdapterFactories;
        this.dispatcher = dispatcher;
        this.callback = createCallback();

        // The flag is true only when the target class is MainDefaultIpcService and this is the
        // main process; every ProxyCall receives it.
        if (className != null && className.equals(MainDefaultIpcService.class.getName()) && ProcessUtil.isMainProcess(context)) {
            mainDefaultService = true;
        } else {
            mainDefaultService = false;
        }
    }

    @WorkerThread
    @Nullable
    private ITransfer blockGetTransfer() {
        AppBrandLogger.info("BdpIPC", "blockGetITransfer");
        // Fast path: a cached transfer whose binder is still alive is returned without taking
        // lock.
        if (transfer == null || !transfer.asBinder().isBinderAlive()) {

            synchronized (lock) {
                // Refuses only when no bind is pending and the bind callback disables binding;
                // with no bind callback, binding is always allowed.
                if (!binding && (bindCallback != null && !bindCallback.isBindEnable())) {
                    return null;
                }
            }

            long startTime = System.currentTimeMillis();
            // bind() runs before the main-thread check, so a main-thread call still starts the
            // connection but returns null without waiting.
            bind();

            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppBrandLogger.error("BdpIPC", "跨进程通信请勿在主线程中执行");
                return null;
            }
            synchronized (lock) {
                try {
                    // Waits only while unconnected with a bind pending. If bindService failed,
                    // bind() has already reset binding, so there is nothing to wait for.
                    if (transfer == null && binding) {
                        long start = System.currentTimeMillis();
                        // wait releases lock fully, including the hold taken by the supplier in
                        // create, so onServiceConnected can enter and notify. The limit is 10000
                        // ms, 10 s; after a timeout transfer may still be null, and null is then
                        // returned.
                        lock.wait(10000);
                        final long waitTime = System.currentTimeMillis() - start;

                        if (waitTime >= 10000) {
                            AppBrandLogger.error("BdpIPC", "blockGetITransfer Timeout waitTime:", waitTime);
                        }
                    }
                } catch (InterruptedException e) {
                    AppBrandLogger.error("BdpIPC", "blockGetITransfer", e);
                    // Restores the interrupt flag so callers further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                }
            }
            AppBrandLogger.info("BdpIPC", "blockGetITransfer cost = " + (System.currentTimeMillis() - startTime));
        } else {
            AppBrandLogger.info("BdpIPC", "blockGetITransfer from cache");
        }

        return transfer;
    }

    /**
     * Double-checked caching: an unlocked lookup first, then a second lookup under the map's
     * monitor, so each Method is built once even when threads race.
     */
    private ServiceMethod getServiceMethod(Method method) {
        ServiceMethod serviceMethod = methodCache.get(method);
        if (serviceMethod != null) {
            return serviceMethod;
        }
        synchronized (methodCache) {
            serviceMethod = methodCache.get(method);
            if (serviceMethod == null) {
                serviceMethod = new ServiceMethod.Builder(this, method).build();
                methodCache.put(method, serviceMethod);
            }
        }
        return serviceMethod;
    }

    /**
     * Incoming calls from the remote process. handleRequest routes a request to a registered
     * object, gc releases the listed requestId and index pairs, and gcAll drops every tracked
     * object.
     */
    private ICallback createCallback() {
        return new ICallback.Stub() {

            @Override
            public Response handleRequest(Request request) {
                AppBrandLogger.info("BdpIPC", "Receive callback in client:" + request.toString());
                return registry.dispatch(request);
            }

            @Override
            public void gcAll() {
                AppBrandLogger.info("BdpIPC", "Receive gcAll() in client");
                registry.releaseAll();
            }

            @Override
            public void gc(List<Long> objectIds, List<Integer> indexes) {
                AppBrandLogger.info("BdpIPC", "Receive gc() in client " + objectIds);
                registry.release(objectIds, indexes);
            }
        };
    }

    private ServiceConnection createServiceConnection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                AppBrandLogger.info("BdpIPC", "onServiceConnected");
                synchronized (lock) {
                    // Turns the raw binder into an ITransfer proxy, or into the local object when
                    // the service runs in this process.
                    transfer = ITransfer.Stub.asInterface(iBinder);

                    try {
                        if (transfer != null) {
                            // Registering the callback is what lets the remote call back into this
                            // client and send gc requests.
                            transfer.register(callback);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    //记录服务端连接状态
                    try {
                        if (transfer == null) {
                            AppBrandLogger.error("BdpIPC", "onServiceConnected mTransferService == null. iBinder:" + iBinder);
                        } else {
                            // The old recipient is unlinked before a new one is linked, so
                            // reconnects leave only one recipient on the current binder.
                            unlinkDeathRecipient();
                            if (transfer != null && deathRecipient == null) {
                                deathRecipient = new DeathRecipientImpl();
                                try {
                                    // linkToDeath throws when the binder is already dead; in that
                                    // case no recipient is kept.
                                    transfer.asBinder().linkToDeath(deathRecipient, 0);
                                } catch (RemoteException e) {
                                    deathRecipient = null;
                                }
                            }

                            if (bindCallback != null) {
                                // Passes false on the first connection and true on every
                                // reconnect, because connected is set only after this call.
                                bindCallback.onBind(connected);
                            }

                            if (!connected) {
                                connected = true;
                            }
                        }
                    } catch (Exception e) {
                        AppBrandLogger.error("BdpIPC", "onServiceConnected", e);
                    }

                    // binding is cleared even when transfer is null, so a later bind() can try
                    // again. notifyAll releases every thread waiting in blockGetTransfer.
                    binding = false;
                    lock.notifyAll();
                }
            }

            // Empty; transfer is cleared only by unbind and DeathRecipientImpl.
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    /**
     * Example: with action set, the intent carries that action plus packageName. With action empty
     * and className set, it names the component (packageName, className) explicitly.
     */
    private Intent createBindIntent() {
        Intent intent = new Intent();

        if (!Checks.isNullOrEmpty(action)) {
            intent.setAction(action);
        } else if (!Checks.isNullOrEmpty(className)) {
            intent.setClassName(packageName, className);
        }

        intent.setPackage(packageName);

        return intent;
    }

    /**
     * Every caller holds lock, so deathRecipient and transfer cannot change underneath.
     */
    private void unlinkDeathRecipient() {
        if (transfer != null && deathRecipient != null) {
            transfer.asBinder().unlinkToDeath(deathRecipient, 0);
            deathRecipient = null;
        }
    }

    @Override
    public <T> T create(final Class<T> type) {
        Checks.checkNotNull(type);
        return (T)Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                // Object methods such as toString, equals and hashCode are answered by the
                // invocation handler itself and never sent over IPC.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ServiceMethod serviceMethod = getServiceMethod(method);
                // The id is unique within this process and keys the tracked arguments of this
                // call.
                long requestId = RequestIdGenerator.nextId();
                // Resolves transfer only when the call actually needs it. Holding lock keeps two
                // threads from binding at once, and the wait inside still releases the monitor.
                ProxyCall.TransferSupplier supplier = new ProxyCall.TransferSupplier() {
                    @Override
                    public ITransfer get() {
                        synchronized (BdpIpcClient.this.lock) {
                            if (!isConnected()) {
                                transfer = blockGetTransfer();
                            }
                        }
                        return transfer;
                    }
                };
                ProxyCall call = new ProxyCall(requestId,
                                                serviceMethod,
                                                args,
                                                BdpIpcClient.this.dispatcher,
                                                supplier,
                                                mainDefaultService);
                //收集引用

                List<Integer> referenceIndexes = serviceMethod.getReferenceIndexes();
                // Arguments at reference indexes are tracked under (requestId, index), the same
                // pair the remote later names in gc. args is null for methods without parameters.
                if (args != null && !referenceIndexes.isEmpty()) {
                    for (Integer index : referenceIndexes) {
                        Object argument = args[index];
                        if (argument != null) {
                            registry.trackArgument(argument, requestId, index);
                        }
                    }
                }
                // The adapter decides how the call runs and what the proxy method returns.
                return serviceMethod.getCallAdapter().adapt(call);
            }
        });
    }

    @Override
    public CallAdapter<?, ?> findCallAdapter(Type type, Annotation[] annotations) {
        Checks.checkNotNull(type, "returnType == null");
        Checks.checkNotNull(annotations, "annotations == null");

        int i = 0;
        for (int count = callAdapterFactories.size(); i < count; ++i) {
            CallAdapter<?, ?> adapter = callAdapterFactories.get(i).get(type, annotations);
            if (adapter != null) {
                return adapter;
            }
        }

        return DefaultCallAdapters.defaults.get(type, annotations);
    }


    @Override
    public boolean isConnected() {
        return transfer != null;
    }

    @Override
    public void registerObject(Object o) {
        registry.register(o);
    }

    @Override
    public void setBindCallback(final BindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void unRegisterObject(Object o) {
        registry.unregister(o);
    }

    /**
     * When the remote process dies, transfer is cleared under lock, so the next proxy call sees
     * isConnected false and binds again through the supplier.
     */
    private class DeathRecipientImpl implements IBinder.DeathRecipient {

        @Override
        public void binderDied() {
            synchronized (lock) {
                unlinkDeathRecipient();
                transfer = null;
                if (bindCallback != null) {
                    bindCallback.binderDied();
                }
            }
        }
    }
}
