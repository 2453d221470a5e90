/*
 * Base for synchronous API handlers whose results carry a timings array. TimingsBuilder is
 * obtained only through create(); setTimings stores the array, and build() wraps it in a new
 * SandboxJsonObject under the key "timings".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public abstract class TimingsBaseApi extends BaseSyncApiHandler {

    public TimingsBaseApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }


    public static final class TimingsBuilder {

        @Nullable
        private JSONArray timings;

        private TimingsBuilder() {
        }

        @NotNull
        public static TimingsBuilder create() {
            return new TimingsBuilder();
        }

        @NotNull
        public TimingsBuilder setTimings(@Nullable JSONArray timings) {
            this.timings = timings;
            // Returns itself so that calls can be chained before build().
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject object = new SandboxJsonObject();
            // The key is put even when timings is null or never set; how null is stored is up to
            // SandboxJsonObject.
            object.put("timings", timings);
            return object;
        }
    }
}
