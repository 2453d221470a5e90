/*
 * Abstract protocol API base that supplies a nested builder for a storage info result holding the
 * current size, the size limit and a key list.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public abstract class StorageInfoApi2 extends BaseProtocolApi {
    public StorageInfoApi2(@NotNull ApiRuntime runtime,
                         @NotNull ApiInfoEntity data) {
        super(runtime, data);
    }

    /**
     * Instances come only from create(), since the constructor is private. Each setter returns the
     * same builder for chaining, and any field left unset stays null.
     */
    public static final  class StorageInfoBuilder {
        @Nullable
        private Long currentSize;
        @Nullable
        private JSONArray keys;

        @Nullable
        private Long limitSize;

        private StorageInfoBuilder() {
        }

        @NotNull
        public static StorageInfoBuilder create() {
            return new StorageInfoBuilder();
        }

        @NotNull
        public StorageInfoBuilder setCurrentSize(@Nullable Long currentSize) {
            this.currentSize = currentSize;
            return this;
        }

        @NotNull
        public StorageInfoBuilder setKeys(@Nullable JSONArray keys) {
            this.keys = keys;
            return this;
        }

        @NotNull
        public StorageInfoBuilder setLimitSize(@Nullable Long limitSize) {
            this.limitSize = limitSize;
            return this;
        }

        @NotNull
        public SandboxJsonObject build(){
            SandboxJsonObject ret = new SandboxJsonObject();
            ret.put("currentSize", currentSize);
            ret.put("limitSize", limitSize);
            ret.put("keys", keys);
            return ret;
        }
    }
}
