/*
 * Abstract API base holding a builder that packs a single audioId into a SandboxJsonObject under
 * the key "audioId"; the builder's constructor is private, so instances come only from create().
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AudioIdApiBase extends BaseContextApi3 {

    public static final class AudioIdBuilder {
        @NotNull
        private Integer audioId;

        private AudioIdBuilder() {
        }

        @NotNull
        public static AudioIdBuilder create() {
            return new AudioIdBuilder();
        }

        @NotNull
        public AudioIdBuilder setAudioId(@NotNull Integer num) {
            this.audioId = num;
            return this;
        }

        /**
         * Each call copies the current audioId into a new object, so one builder can produce
         * several results; if setAudioId was never called, the field's null is what gets put.
         */
        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            sandboxJsonObject.put("audioId", this.audioId);
            return sandboxJsonObject;
        }
    }

    public AudioIdApiBase(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }
}
