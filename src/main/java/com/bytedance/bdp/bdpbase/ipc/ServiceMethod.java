/*
 * Describes one interface method for a proxy, worked out once by Builder through reflection.
 * Builder records each parameter's type name, marks the parameters isReference treats as
 * callbacks, and asks the BdpIpcClient for a call adapter; ProxyCall then copies the names and
 * indexes into its Request and uses getFailValue when a call fails. defaultValue is shared with
 * RemoteTransfer, so both sides answer a failed call the same way.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a proxy needs to know about one interface method: its names, its parameter types, which
 * parameters are references (callback interfaces that cannot be copied to the other process), and
 * the adapter that turns a call into the return value.
 */
final class ServiceMethod {
    private final String className;
    private final String methodName;
    private final String[] parameterTypes;
    private final List<Integer> referenceIndexes;
    private final CallAdapter<?, ?> callAdapter;
    /**
     * Raw return class, used only to pick the fail value; the adapter is chosen from the generic
     * return type instead.
     */
    private final Class<?> returnType;

    private ServiceMethod(Builder builder) {
        this.returnType = builder.method.getReturnType();
        this.className = builder.method.getDeclaringClass().getName();
        this.methodName = builder.method.getName();
        this.parameterTypes = builder.parameterTypes;
        this.referenceIndexes = builder.referenceIndexes;
        this.callAdapter = builder.callAdapter;
    }

    String getClassName() {
        return className;
    }

    String getMethodName() {
        return methodName;
    }

    String[] getParameterTypes() {
        return parameterTypes;
    }

    List<Integer> getReferenceIndexes() {
        return referenceIndexes;
    }

    CallAdapter<?, ?> getCallAdapter() {
        return callAdapter;
    }

    /** The value a failed call returns: null, or zero / false for a primitive return type. */
    Object getFailValue() {
        return defaultValue(returnType);
    }

    static Object defaultValue(Class<?> type) {
        // void and every reference type give null; a method returning Boolean gets null while one
        // returning boolean gets false.
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        // Only int remains at this point, so the result is the boxed Integer 0.
        return 0;
    }

    /** An interface parameter that is not a value (parcelable, serializable, collection, text) is a reference. */
    static boolean isReference(Class<?> type) {
        // Runnable counts as a reference, while List (an Iterable), Map, a Parcelable interface
        // and String (not an interface) count as values.
        return type.isInterface()
                && !Parcelable.class.isAssignableFrom(type)
                && !Serializable.class.isAssignableFrom(type)
                && !Iterable.class.isAssignableFrom(type)
                && !Map.class.isAssignableFrom(type)
                && !CharSequence.class.isAssignableFrom(type)
                && !IBinder.class.isAssignableFrom(type);
    }

    static final class Builder {
        private final BdpIpcClient client;
        private final Method method;
        private String[] parameterTypes;
        private List<Integer> referenceIndexes;
        private CallAdapter<?, ?> callAdapter;

        Builder(BdpIpcClient client, Method method) {
            this.client = client;
            this.method = method;
        }

        ServiceMethod build() {
            Class<?>[] types = method.getParameterTypes();
            parameterTypes = new String[types.length];
            List<Integer> references = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                // getName gives "int" for primitives and names such as "[Ljava.lang.String;" for
                // arrays, the forms that RemoteTransfer.classForName resolves.
                parameterTypes[i] = types[i].getName();
                if (isReference(types[i])) {
                    references.add(i);
                }
            }
            // Made unmodifiable because getReferenceIndexes hands out this same list.
            referenceIndexes = Collections.unmodifiableList(references);
            // The adapter is found through the client's factories from the generic return type and
            // the method's annotations.
            callAdapter = client.findCallAdapter(method.getGenericReturnType(), method.getAnnotations());
            if (callAdapter == null) {
                // A method that no factory handles fails when its ServiceMethod is built, rather
                // than when a call runs.
                throw new IllegalArgumentException("no call adapter for " + method);
            }
            return new ServiceMethod(this);
        }
    }
}
