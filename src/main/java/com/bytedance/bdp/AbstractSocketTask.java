/*
 * Base for socket-task API handlers that checks the incoming call before handing it to a subclass.
 * handleApi is final: it builds a SocketTaskArgs from the invocation. If parsing recorded an
 * error, it reports that result through callbackResult and stops; otherwise it passes the parsed
 * arguments and the original invocation to the subclass's execute. SocketTaskArgs reads a required
 * socket task id and operation type, plus optional data, native buffers, code and reason.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class AbstractSocketTask extends BaseApiHandler {
    public AbstractSocketTask(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Called only when every check in SocketTaskArgs passed, so implementations always get an
     * operationType of send or close.
     */
    abstract public void execute(@NotNull SocketTaskArgs socketTaskArgs, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        SocketTaskArgs socketTaskArgs = new SocketTaskArgs(apiInvokeInfo);
        // error is only ever assigned and never cleared, so any failed check ends the call here
        // without reaching execute.
        if (socketTaskArgs.error != null) {
            callbackResult(socketTaskArgs.error);
            return;
        }
        execute(socketTaskArgs, apiInvokeInfo);
    }

    public final class SocketTaskArgs {
        @Nullable
        private ApiResult error;
        @NotNull
        public final Integer socketTaskId;
        @NotNull
        public final String operationType;
        @Nullable
        public final String data;
        @Nullable
        public final JSONArray nativeBuffers;
        @Nullable
        public final Integer code;
        @Nullable
        public final String reason;

        /**
         * Each failed check assigns error, and later failures overwrite earlier ones, so the
         * reported result names the last failing check. For example, a missing socketTaskId with
         * operationType open reports an invalid operationType value.
         */
        public SocketTaskArgs(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // The result is still tested with instanceof: null counts as missing, and any other
            // non-Integer counts as the wrong type.
            Object socketTaskId = apiInvokeInfo.getParam("socketTaskId", Integer.class);
            if (socketTaskId instanceof Integer) {
                this.socketTaskId = (Integer) socketTaskId;
            } else {
                this.socketTaskId = null;
                if (socketTaskId == null) {
                    error = ApiErrorFactory.INSTANCE.paramMissing(apiName, "socketTaskId");
                } else {
                    error = ApiErrorFactory.INSTANCE.paramTypeInvalid(apiName, "socketTaskId", "Integer");
                }
            }
            Object operationType = apiInvokeInfo.getParam("operationType", String.class);
            if (operationType instanceof String) {
                this.operationType = (String) operationType;
            } else {
                this.operationType = null;
                if (operationType == null) {
                    error = ApiErrorFactory.INSTANCE.paramMissing(apiName, "operationType");
                } else {
                    error = ApiErrorFactory.INSTANCE.paramTypeInvalid(apiName, "operationType", "String");
                }
            }
            // Only the exact, case-sensitive strings send and close pass; a null operationType
            // also fails here.
            if (!(this.operationType != null && (this.operationType.equals("send") ||
                    this.operationType.equals("close")))) {
                error = ApiErrorFactory.INSTANCE.paramValueInvalid(apiName, "operationType");
            }

            // The remaining parameters are optional: if one is absent or of another type, its
            // field stays null and error is left untouched.
            Object data = apiInvokeInfo.getParam("data", String.class);
            if (data instanceof String) {
                this.data = (String) data;
            } else {
                this.data = null;
            }

            Object nativeBuffers = apiInvokeInfo.getParam("__nativeBuffers__", JSONArray.class);
            if (nativeBuffers instanceof JSONArray) {
                this.nativeBuffers = (JSONArray) nativeBuffers;
            } else {
                this.nativeBuffers = null;
            }

            Object code = apiInvokeInfo.getParam("code", Integer.class);
            if (code instanceof Integer) {
                this.code = (Integer) code;
            } else {
                this.code = null;
            }

            Object reason = apiInvokeInfo.getParam("reason", String.class);
            if (reason instanceof String) {
                this.reason = (String) reason;
            } else {
                this.reason = null;
            }
        }
    }
}
