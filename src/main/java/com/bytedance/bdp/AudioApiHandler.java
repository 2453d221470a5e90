/*
 * Base for audio APIs that answer asynchronously. handleApi wraps the invocation in an AudioParams
 * and replies through callbackResult when that object carries an error; otherwise it passes the
 * parsed params and the raw invocation to the subclass's handleParams. Parsing always runs first,
 * so subclasses only see invocations that got past it.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public abstract class AudioApiHandler extends BaseApiHandler {
    public AudioApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    /**
     * Final, so every subclass keeps the same parse-then-dispatch order. The early return means
     * handleParams is never called once an error result has been sent.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException {
        AudioParams params = new AudioParams(apiInvokeInfo);

        if (params.error != null) {
            callbackResult(params.error);
            return;
        }

        handleParams(params, apiInvokeInfo);
    }

    /**
     * Subclass hook that also receives the original ApiInvokeInfo, so any value not kept on
     * AudioParams can still be read from it. A JSONException thrown here propagates out of
     * handleApi to its caller.
     */
    public abstract void handleParams(@NotNull AudioParams params, @NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException;

    /**
     * Non-static inner class, so each instance is created per invocation and tied to its handler.
     */
    public final class AudioParams {
        /**
         * Null means the invocation is accepted. handleApi reads this private field directly,
         * which the nesting allows.
         */
        @Nullable
        private ApiResult error;

        /**
         * Each value is fetched with getParam and its expected class, then checked with
         * instanceof, so a missing or differently typed value is never cast.
         */
        public AudioParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            Object ___audioId = apiInvokeInfo.getParam("audioId", Integer.class);
            if (___audioId instanceof Integer) {
                Integer audioId = (Integer) ___audioId;
            }

            Object ___src = apiInvokeInfo.getParam("src", String.class);
            if (___src instanceof String) {
                String src = (String) ___src;
            }

            Object ___encrypt_token = apiInvokeInfo.getParam("encrypt_token", String.class);
            if (___encrypt_token instanceof String) {
                String encrypt_token = (String) ___encrypt_token;
            }

            Object ___startTime = apiInvokeInfo.getParam("startTime", Long.class);
            if (___startTime instanceof Long) {
                Long startTime = (Long) ___startTime;
            }

            Object ___paused = apiInvokeInfo.getParam("paused", Boolean.class);
            if (___paused instanceof Boolean) {
                Boolean paused = (Boolean) ___paused;
            }

            Object ___duration = apiInvokeInfo.getParam("duration", Long.class);
            if (___duration instanceof Long) {
                Long duration = (Long) ___duration;
            }

            Object ___obeyMuteSwitch = apiInvokeInfo.getParam("obeyMuteSwitch", Boolean.class);
            if (___obeyMuteSwitch instanceof Boolean) {
                Boolean obeyMuteSwitch = (Boolean) ___obeyMuteSwitch;
            }

            Object ___autoplay = apiInvokeInfo.getParam("autoplay", Boolean.class);
            if (___autoplay instanceof Boolean) {
                Boolean autoplay = (Boolean) ___autoplay;
            }

            Object ___loop = apiInvokeInfo.getParam("loop", Boolean.class);
            if (___loop instanceof Boolean) {
                Boolean loop = (Boolean) ___loop;
            }

            Object ___volume = apiInvokeInfo.getParam("volume", Double.class);
            if (___volume instanceof Double) {
                Double volume = (Double) ___volume;
            }
        }
    }
}
