/*
 * Parcelable carrying one call between processes in either direction: ProxyCall builds it for a
 * service call, and the proxies in RemoteTransfer build it for a call back on an argument. The
 * private constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One method call sent to the other process: the interface and method called, the argument
 * values, and which arguments are references (callbacks) that stay in the caller's process.
 * A call of such a reference coming back carries the request id and argument index it was passed
 * under.
 */
final class Request implements Parcelable {
    /** The index of a call of a served interface, as opposed to a call back of an argument. */
    static final int NO_INDEX = -1;

    final long requestId;
    final int index;
    final String className;
    final String methodName;
    final String[] parameterTypes;
    final Object[] args;
    final int[] referenceIndexes;

    /**
     * referenceIndexes lists argument positions, and each must be a valid index into args.
     */
    Request(long requestId, int index, String className, String methodName, String[] parameterTypes,
            Object[] args, int[] referenceIndexes) {
        this.requestId = requestId;
        this.index = index;
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        this.args = args;
        this.referenceIndexes = referenceIndexes;
    }

    private Request(Parcel in) {
        requestId = in.readLong();
        index = in.readInt();
        className = in.readString();
        methodName = in.readString();
        parameterTypes = in.createStringArray();
        // readArray rebuilds values with this class's loader, so the classes of parcelable
        // arguments must be visible to it.
        args = in.readArray(Request.class.getClassLoader());
        referenceIndexes = in.createIntArray();
    }

    /** Reference arguments cross as null; the receiver puts its own stand-ins in their place. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(requestId);
        dest.writeInt(index);
        dest.writeString(className);
        dest.writeString(methodName);
        dest.writeStringArray(parameterTypes);
        // The clone keeps the caller's own array untouched; only the copy is changed.
        Object[] values = args == null ? null : args.clone();
        if (values != null && referenceIndexes != null) {
            for (int i : referenceIndexes) {
                // With referenceIndexes [1] and args ["a", listener], the parcel gets ["a", null].
                values[i] = null;
            }
        }
        dest.writeArray(values);
        // The indexes go across unchanged so the receiver knows which nulls to replace.
        dest.writeIntArray(referenceIndexes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Arguments are left out of the text.
        return "Request{id=" + requestId + ", index=" + index + ", " + className + "." + methodName
                + Arrays.toString(parameterTypes) + "}";
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
