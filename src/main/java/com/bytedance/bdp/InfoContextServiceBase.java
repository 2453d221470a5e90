/*
 * Abstract context API base whose nested builder wraps a JSON object under an "info" key in a
 * SandboxJsonObject, used as create(), then setInfo, then build.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class InfoContextServiceBase extends BaseContextApi3 {

    public InfoContextServiceBase(@NotNull SandboxAppApiRuntime sandbox,
                                  @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandbox, apiInfoEntity);
    }

    public static final class InfoBuilder {

        @NotNull
        private JSONObject info;

        private InfoBuilder() {
        }

        @NotNull
        public static InfoBuilder create() {
            return new InfoBuilder();
        }

        @NotNull
        public InfoBuilder setInfo(@NotNull JSONObject info) {
            this.info = info;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            // If setInfo was never called, info is still null when it is put here.
            SandboxJsonObject json = new SandboxJsonObject();
            json.put("info", this.info);
            return json;
        }
    }
}
