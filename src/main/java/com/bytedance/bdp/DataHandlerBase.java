/*
 * Abstract API base over BaseContextApi3 that adds a builder for results holding a single "data"
 * string.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DataHandlerBase extends BaseContextApi3 {

    public DataHandlerBase(@NotNull SandboxAppApiRuntime contextService, @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity apiInfoEntity) {
        super(contextService, apiInfoEntity);
    }

    /**
     * Get an instance from create(), optionally call setData, then call build(). The "data" key is
     * always put, and it is passed to put as null when setData was never called.
     */
    public final static class DataResultBuilder {

        @Nullable
        private String data;

        private DataResultBuilder() {
        }

        @NotNull
        public static DataResultBuilder create() {
            return new DataResultBuilder();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject jsonObject = new SandboxJsonObject();
            jsonObject.put("data", data);
            return jsonObject;
        }

        @NotNull
        public DataResultBuilder setData(@Nullable String data) {
            this.data = data;
            return this;
        }
    }
}
