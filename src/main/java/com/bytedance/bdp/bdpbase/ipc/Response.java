/*
 * Parcelable answer to a Request: success carries the return value, fail a message. ProxyCall and
 * the proxies in RemoteTransfer check isSuccess before using result. The private constructor reads
 * fields back in the order writeToParcel writes them.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a Request: the method's return value, or why the call failed.
 */
final class Response implements Parcelable {
    /**
     * Any status other than STATUS_OK counts as failure.
     */
    static final int STATUS_OK = 0;
    static final int STATUS_FAIL = 1;

    final long requestId;
    final int status;
    final String message;
    final Object result;

    private Response(long requestId, int status, String message, Object result) {
        this.requestId = requestId;
        this.status = status;
        this.message = message;
        this.result = result;
    }

    static Response success(long requestId, Object result) {
        return new Response(requestId, STATUS_OK, null, result);
    }

    static Response fail(long requestId, String message) {
        return new Response(requestId, STATUS_FAIL, message, null);
    }

    boolean isSuccess() {
        return status == STATUS_OK;
    }

    private Response(Parcel in) {
        requestId = in.readLong();
        status = in.readInt();
        message = in.readString();
        // readValue rebuilds the result with this class's loader.
        result = in.readValue(Response.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(requestId);
        dest.writeInt(status);
        dest.writeString(message);
        // When the response crosses a binder, writeValue accepts only the types Parcel knows, so
        // the method's return value must be one of them or marshalling throws.
        dest.writeValue(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Response{id=" + requestId + ", status=" + status + ", message=" + message + "}";
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };
}
