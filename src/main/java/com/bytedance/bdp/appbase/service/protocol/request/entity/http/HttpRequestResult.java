/*
 * Outcome of one HTTP request; RequestCallback.onResult receives objects of this type. Fields are
 * set through the constructors or by direct assignment, since all of them except extraParam are
 * public and mutable. It crosses processes as a Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order. Header and data go into the parcel as nested
 * RequestHeaders and RequestData parcelables. extraParam carries one int of extra state and falls
 * back to a shared none instance.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpRequestResult implements Parcelable {
    public static final Creator<HttpRequestResult> CREATOR = new Creator<HttpRequestResult>() {
        @Override
        public HttpRequestResult createFromParcel(Parcel in) {
            return new HttpRequestResult(in);
        }

        @Override
        public HttpRequestResult[] newArray(int size) {
            return new HttpRequestResult[size];
        }
    };

    public boolean success;
    public int requestId;
    public int statusCode;
    @Nullable
    public RequestData data;
    @Nullable
    public RequestHeaders header;
    @Nullable
    public String responseType;

    // fail fields
    @Nullable
    public String message;
    @Nullable
    public Throwable failThrowable;

    @Nullable
    private ExtraParam extraParam;

    @NotNull
    public final ExtraParam getExtraParam() {
        // When extraParam is unset, this returns the shared none instance. Its prefetchStatus is
        // public and mutable, so a write through the returned object is seen by every caller that
        // gets none.
        return this.extraParam == null ? ExtraParam.none : this.extraParam;
    }

    /**
     * Leaves success false, statusCode 0 and every reference field null until they are assigned.
     */
    public HttpRequestResult(int requestId) {
        this.requestId = requestId;
    }

    public HttpRequestResult(int requestId, boolean success, int statusCode,
            @Nullable RequestHeaders header,
            @Nullable RequestData data, @Nullable String responseType) {
        this.requestId = requestId;
        this.success = success;
        this.statusCode = statusCode;
        this.data = data;
        this.header = header;
        this.responseType = responseType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: success byte, requestId, statusCode,
     * responseType, header, data, message, extraParam. failThrowable is not in the parcel, so a
     * result read back here has it null.
     */
    protected HttpRequestResult(Parcel in) {
        success = in.readByte() != 0;
        requestId = in.readInt();
        statusCode = in.readInt();
        responseType = in.readString();
        header = in.readParcelable(RequestHeaders.class.getClassLoader());
        data = in.readParcelable(RequestData.class.getClassLoader());
        message = in.readString();
        extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(requestId);
        dest.writeInt(statusCode);
        dest.writeString(responseType);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(data, flags);
        dest.writeString(message);
        dest.writeParcelable(extraParam, flags);
    }

    @NotNull
    @Override
    public String toString() {
        // Includes failThrowable, which the parcel form drops.
        return "{" +
                "success: " + success +
                ", requestId: " + requestId +
                ", statusCode: " + statusCode +
                ", data: " + data +
                ", header: " + header +
                ", responseType: " + responseType +
                ", message: " + message +
                ", failThrowable: " + failThrowable +
                ", extraParam: " + extraParam +
                '}';
    }

    public static final class ExtraParam implements Parcelable {
        /**
         * Shared default returned by getExtraParam when no ExtraParam was set; its prefetchStatus
         * is -1.
         */
        public static final ExtraParam none = new ExtraParam(-1);
        public int prefetchStatus;

        public ExtraParam(int prefetchStatus) {
            this.prefetchStatus = prefetchStatus;
        }

        protected ExtraParam(Parcel in) {
            prefetchStatus = in.readInt();
        }

        public static final Creator<ExtraParam> CREATOR = new Creator<ExtraParam>() {
            @Override
            public ExtraParam createFromParcel(Parcel in) {
                return new ExtraParam(in);
            }

            @Override
            public ExtraParam[] newArray(int size) {
                return new ExtraParam[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(prefetchStatus);
        }

        @NotNull
        @Override
        public String toString() {
            return "{" +
                    "prefetchStatus: " + prefetchStatus +
                    '}';
        }
    }
}
