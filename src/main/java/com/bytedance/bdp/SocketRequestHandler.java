/*
 * Validates the arguments of a socket API call and hands them to a subclass only when every check
 * passes. doInvoke builds a SocketRequestParams from the invoke info. If any check stored an
 * error, that error becomes the result; otherwise the parsed values go to the abstract
 * handleRequest. SocketTaskInfoBuilder separately packs a task id and a socket type into a
 * SandboxJsonObject.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SocketRequestHandler extends BaseSyncApiHandler {
    /**
     * Only these two socketType values pass validation. A missing or non-string socketType falls
     * back to the second one.
     */
    private static final String SOCKET_TYPE_HA = "ttnet";
    private static final String SOCKET_TYPE_TRADITION = "tradition";

    public SocketRequestHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        SocketRequestParams socketRequestParams = new SocketRequestParams(apiInvokeInfo);
        if (socketRequestParams.error != null) {
            return socketRequestParams.error;
        }else {
            return this.handleRequest(socketRequestParams , apiInvokeInfo);
        }
    }

    public abstract ApiResult handleRequest(@NotNull SocketRequestParams requestParams , @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Each failing check in the constructor overwrites error, so when several arguments are bad
     * the last failure wins. For example, a missing url together with socketType "udp" yields the
     * socketType error.
     */
    public final class SocketRequestParams {
        @Nullable
        private ApiResult error;

        @NotNull
        public final String url;

        @Nullable
        public final JSONObject header;

        @Nullable
        public final JSONArray protocols;

        @NotNull
        public final String socketType;

        public SocketRequestParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // The result is still tested with instanceof so that an absent url and a wrongly typed
            // one produce different errors.
            Object urlValue = apiInvokeInfo.getParam("url" , String.class);
            if (urlValue instanceof String) {
                this.url =  (String) urlValue;
            }
            else if (urlValue == null) {
                url = null;
                error = ApiErrorFactory2.ApiErrorFactory.paramMissing(apiName , "url");
            }
            else {
                url = null;
                error = ApiErrorFactory2.ApiErrorFactory.paramTypeInvalid(apiName, "url", "String");
            }
            // An empty string passes the type check but is rejected here as an invalid url.
            if (url != null && url.equals("")) {
                error = ApiErrorFactory2.ApiErrorFactory.paramInvalid(apiName , "url");
            }
            // header and protocols are optional. An absent or wrongly typed value becomes null and
            // sets no error.
            Object headerValue = apiInvokeInfo.getParam("header" , JSONObject.class);
            if (headerValue instanceof JSONObject) {
                header = (JSONObject) headerValue;
            }
            else {
                header = null;
            }
            Object socketTypeValue = apiInvokeInfo.getParam("protocols" , JSONArray.class);
            if (socketTypeValue instanceof JSONArray) {
                protocols = (JSONArray) socketTypeValue;
            }
            else {
                protocols = null;
            }
            Object socketTypeObject = apiInvokeInfo.getParam("socketType", String.class);
            if (socketTypeObject instanceof String) {
                this.socketType = (String) socketTypeObject;
            } else {
                this.socketType = SOCKET_TYPE_TRADITION;
            }
            // equals is case-sensitive, so any other spelling, such as "TTNET", is rejected.
            if (this.socketType != null && (this.socketType.equals(SOCKET_TYPE_HA) || this.socketType.equals(SOCKET_TYPE_TRADITION))) {
            } else {
                error = ApiErrorFactory2.ApiErrorFactory.paramInvalid(apiName , "socketType");
            }
        }
    }


    /**
     * toJsonObject reads whatever the setters have stored at that moment, so call them before it.
     */
    public static final class SocketTaskInfoBuilder {
        @NotNull
        private Integer socketTaskId;

        @Nullable
        private String socketType;

        /**
         * Because the constructor is private, create() is the only way to get an instance.
         */
        private SocketTaskInfoBuilder() {
        }

        @NotNull
        public static SocketTaskInfoBuilder create() {
            return new SocketTaskInfoBuilder();
        }

        @NotNull
        public SocketTaskInfoBuilder setSocketTaskId(@NotNull Integer taskId) {
            this.socketTaskId = taskId;
            return this;
        }

        @NotNull
        public SocketTaskInfoBuilder setSocketType(@Nullable String type) {
            this.socketType = type;
            return this;
        }

        @NotNull
        public SandboxJsonObject toJsonObject() {
            SandboxJsonObject socketInfoJsonObject = new SandboxJsonObject();
            socketInfoJsonObject.put("socketTaskId", socketTaskId);
            socketInfoJsonObject.put("socketType", socketType);
            return socketInfoJsonObject;
        }
    }
}
