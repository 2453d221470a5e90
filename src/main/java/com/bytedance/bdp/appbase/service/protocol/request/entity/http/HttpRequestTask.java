/*
 * Describes one HTTP request to run: a task id, URL, method, optional body, headers, response
 * type, and a set of boolean options in ExtraParam. Callers assemble it with
 * HttpRequestTaskBuilder or the seven-argument constructor. It crosses processes as a Parcelable
 * whose writeToParcel and Parcel constructor share one field order. ExtraParam has its own builder
 * and its own fixed seven-byte layout, nested inside the task's parcel. Unlike HttpRequestResult,
 * the task's fields are final once it is built.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData;
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpRequestTask implements Parcelable {

    /**
     * Collects the task's parts. url and method are required up front, and taskId defaults to 0.
     * data, header, responseType and extraParam stay null unless set.
     */
    public static final class HttpRequestTaskBuilder {
        /**
         * This field is public and has no setter, so it is assigned directly. If left null, the
         * built task reports ExtraParam.none.
         */
        public ExtraParam extraParam;
        private int taskId = 0;
        @NotNull
        private final String url;

        @NotNull
        private final String method;

        private RequestData data;
        private RequestHeaders header;
        private String responseType;

        public HttpRequestTaskBuilder(@NotNull String url, @NotNull String method) {
            this.url = url;
            this.method = method;
        }

        @NotNull
        public HttpRequestTaskBuilder setTaskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        @NotNull
        public HttpRequestTaskBuilder setData(@Nullable RequestData data) {
            this.data = data;
            return this;
        }

        @NotNull
        public HttpRequestTaskBuilder setHeader(@Nullable RequestHeaders header) {
            this.header = header;
            return this;
        }

        @NotNull
        public HttpRequestTaskBuilder setResponseType(@Nullable String responseType) {
            this.responseType = responseType;
            return this;
        }

        @NotNull
        public HttpRequestTask build() {
            // Each call makes a new task from the current values, so one builder can build several
            // tasks. A null header becomes a default RequestHeaders in the constructor.
            return new HttpRequestTask(taskId, url, method, responseType, header, data, extraParam);
        }
    }

    public static final Creator<HttpRequestTask> CREATOR = new Creator<HttpRequestTask>() {
        @Override
        public HttpRequestTask createFromParcel(Parcel in) {
            return new HttpRequestTask(in);
        }

        @Override
        public HttpRequestTask[] newArray(int size) {
            return new HttpRequestTask[size];
        }
    };

    /**
     * Holds 0 when the builder's setTaskId was never called.
     */
    public final int taskId;

    @NotNull
    public final String url;

    @NotNull
    public final String method;

    @Nullable
    public final RequestData data;

    /**
     * Non-null when made by the public constructor, which substitutes a default for null.
     */
    @NotNull
    public final RequestHeaders header;

    @Nullable
    public final String responseType;

    private final ExtraParam extraParam;

    @NotNull
    public final ExtraParam getExtraParam() {
        // Falls back to the shared all-false none instance when no ExtraParam was given, so
        // callers never get null here.
        return this.extraParam == null ? ExtraParam.none : this.extraParam;
    }

    public HttpRequestTask(int taskId,
            @NotNull String url,
            @NotNull String method,
            @Nullable String responseType,
            @Nullable RequestHeaders header,
            @Nullable RequestData data,
            @Nullable ExtraParam extraParam) {
        this.taskId = taskId;
        this.url = url;
        this.method = method;
        this.responseType = responseType;
        // Keeps header non-null for every task built through this constructor, by creating a
        // RequestHeaders from an empty string when none is given.
        if (header == null) {
            this.header = new RequestHeaders("");
        } else {
            this.header = header;
        }
        this.data = data;
        this.extraParam = extraParam;
    }

    /**
     * Reads fields in the order writeToParcel writes them. A null url or method in the parcel
     * becomes an empty string, while header, data and extraParam are read as nested parcelables.
     */
    protected HttpRequestTask(Parcel in) {
        taskId = in.readInt();
        String urlStr = in.readString();
        url = urlStr == null ? "" : urlStr;
        String methodStr = in.readString();
        method = methodStr == null ? "" : methodStr;
        responseType = in.readString();
        header = in.readParcelable(RequestHeaders.class.getClassLoader());
        data = in.readParcelable(RequestData.class.getClassLoader());
        extraParam = in.readParcelable(ExtraParam.class.getClassLoader());
    }

    @NotNull
    @Override
    public String toString() {
        // Leaves out extraParam.
        return "{" +
                "taskId: " + taskId +
                ", url: " + url +
                ", method: " + method +
                ", data: " + data +
                ", header: " + header +
                ", responseType: " + responseType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The order here must match the Parcel constructor: taskId, url, method, responseType,
        // then header, data and extraParam as nested parcelables. A null extraParam is written
        // too, and the reader gets it back as null, which getExtraParam maps to none.
        dest.writeInt(taskId);
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(responseType);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(data, flags);
        dest.writeParcelable(extraParam, flags);
    }


    /**
     * Seven independent boolean options for a request, immutable once made. The none instance has
     * all of them false and is the fallback from getExtraParam.
     */
    public static final class ExtraParam implements Parcelable {
        public static final ExtraParam none = new ExtraParam(
                false, false, false,
                false, false, false, false);

        public final boolean isDeveloperRequest;
        public final boolean usePrefetchCache;
        public final boolean useCloud;
        public final boolean withHostNetParamAndLoginCookie;
        public final boolean withCommonParams;
        public final boolean withHttpDns;
        public final boolean isRequestInnerUrl;

        public ExtraParam(boolean isDeveloperRequest, boolean usePrefetchCache, boolean useCloud,
                boolean withHostNetParamAndLoginCookie, boolean withCommonParams,
                boolean withHttpDns, boolean isRequestInnerUrl) {
            this.isDeveloperRequest = isDeveloperRequest;
            this.usePrefetchCache = usePrefetchCache;
            this.useCloud = useCloud;
            this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
            this.withCommonParams = withCommonParams;
            this.withHttpDns = withHttpDns;
            this.isRequestInnerUrl = isRequestInnerUrl;
        }

        /**
         * Reads one byte per flag in the declared field order, with any nonzero byte meaning true.
         * writeToParcel writes 1 or 0 in that same order, so a new flag needs the same position in
         * both.
         */
        protected ExtraParam(Parcel in) {
            isDeveloperRequest = in.readByte() != 0;
            usePrefetchCache = in.readByte() != 0;
            useCloud = in.readByte() != 0;
            withHostNetParamAndLoginCookie = in.readByte() != 0;
            withCommonParams = in.readByte() != 0;
            withHttpDns = in.readByte() != 0;
            isRequestInnerUrl = in.readByte() != 0;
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
            dest.writeByte((byte) (isDeveloperRequest ? 1 : 0));
            dest.writeByte((byte) (usePrefetchCache ? 1 : 0));
            dest.writeByte((byte) (useCloud ? 1 : 0));
            dest.writeByte((byte) (withHostNetParamAndLoginCookie ? 1 : 0));
            dest.writeByte((byte) (withCommonParams ? 1 : 0));
            dest.writeByte((byte) (withHttpDns ? 1 : 0));
            dest.writeByte((byte) (isRequestInnerUrl ? 1 : 0));
        }

        @NotNull
        @Override
        public String toString() {
            return "{" +
                    "isDeveloperRequest: " + isDeveloperRequest +
                    ", usePrefetchCache: " + usePrefetchCache +
                    ", useCloud: " + useCloud +
                    ", withHostNetParamAndLoginCookie: " + withHostNetParamAndLoginCookie +
                    ", withCommonParams: " + withCommonParams +
                    ", withHttpDns: " + withHttpDns +
                    ", isRequestInnerUrl: " + isRequestInnerUrl +
                    '}';
        }

        /**
         * Builds an ExtraParam from flags that all start false. There is no setter for
         * withHttpDns, and build always passes false for it.
         */
        public static final class ExtraParamBuilder {
            private boolean usePrefetchCache;
            private boolean useCloud;
            private boolean withHostNetParamAndLoginCookie;
            private boolean withCommonParams;
            private boolean isRequestInnerUrl;
            private boolean developerRequest = false;

            /**
             * Each setter stores one flag and returns this, so calls chain before build, and later
             * calls overwrite earlier ones.
             */
            @NotNull
            public ExtraParamBuilder setDeveloperRequest(boolean developerRequest) {
                this.developerRequest = developerRequest;
                return this;
            }

            @NotNull
            public ExtraParam build() {
                // The arguments are positional and all boolean, so their order must follow the
                // ExtraParam constructor. developerRequest comes first, then usePrefetchCache,
                // useCloud, withHostNetParamAndLoginCookie and withCommonParams, then the fixed
                // false for withHttpDns, and isRequestInnerUrl last.
                return new ExtraParam(developerRequest, usePrefetchCache, useCloud,
                        withHostNetParamAndLoginCookie, withCommonParams, false, isRequestInnerUrl);
            }

            @NotNull
            public ExtraParamBuilder setRequestInnerUrl(boolean requestInnerUrl) {
                isRequestInnerUrl = requestInnerUrl;
                return this;
            }

            @NotNull
            public ExtraParamBuilder setUseCloud(boolean useCloud) {
                this.useCloud = useCloud;
                return this;
            }

            @NotNull
            public ExtraParamBuilder setWithHostNetParamAndLoginCookie(
                    boolean withHostNetParamAndLoginCookie) {
                this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
                return this;
            }

            @NotNull
            public ExtraParamBuilder setUsePrefetchCache(boolean usePrefetchCache) {
                this.usePrefetchCache = usePrefetchCache;
                return this;
            }

            @NotNull
            public ExtraParamBuilder setWithCommonParams(boolean withCommonParams) {
                this.withCommonParams = withCommonParams;
                return this;
            }
        }
    }

}
