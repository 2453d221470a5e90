/*
 * Abstract API handler base that also provides a builder for callback results carrying a
 * streamType entry.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class StreamTypeRequest extends BaseApiHandler {

    public static final class Builder {
        @NotNull
        private Integer streamType;

        /**
         * Private, so builders come only from create().
         */
        private Builder() {
        }

        @NotNull
        public final Builder setStreamType(@NotNull Integer streamType) {
            this.streamType = streamType;
            return this;
        }

        /**
         * Puts the current streamType under the key streamType; if setStreamType was never called,
         * the field is still null.
         */
        @NotNull
        public final CallbackResult build() {
            CallbackResult result = new CallbackResult();
            result.put("streamType", this.streamType);
            return result;
        }

        @NotNull
        public static Builder create() {
            return new Builder();
        }
    }

    public StreamTypeRequest(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }
}
