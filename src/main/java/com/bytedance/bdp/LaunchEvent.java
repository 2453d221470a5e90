/*
 * Abstract synchronous API handler that passes its context and API info to the base class, with a
 * nested builder for the event parameters. The builder produces a sandbox JSON object with a
 * single "canLaunch" key.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class LaunchEvent extends BaseSyncApiHandler {

    public static final class LaunchEventBuilder {
        @NotNull
        private Boolean canLaunch;

        private LaunchEventBuilder() {
        }

        @NotNull
        public LaunchEventBuilder setCanLaunch(@NotNull Boolean canLaunch) {
            this.canLaunch = canLaunch;
            return this;
        }

        @NotNull
        public static LaunchEventBuilder create() {
            return new LaunchEventBuilder();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject params = new SandboxJsonObject();

            params.put("canLaunch", canLaunch);

            return params;
        }
    }

    public LaunchEvent(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }
}
