/*
 * Base for a UI API that reports storage usage, built on BaseUiApi with the runtime and API info
 * passed in. Its nested StorageInfo collects the current size, limit size and key list through
 * chained setters, then turns them into a JSON result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public abstract class StorageInfoApi extends BaseUiApi {
  public StorageInfoApi(@NotNull SandboxAppApiRuntime appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  /**
   * The three fields are marked not-null but start unset, so every setter should be called before
   * toJson().
   */
  public static final class StorageInfo {
    @NotNull
    private Long currentSize;
    @NotNull
    private Long limitSize;
    @NotNull
    private JSONArray keys;

    private StorageInfo() {
    }

    @NotNull
    public static StorageInfoApi.StorageInfo create() {
      return new StorageInfoApi.StorageInfo();
    }

    @NotNull
    public SandboxJsonObject toJson() {
      SandboxJsonObject json = new SandboxJsonObject();
      json.put("currentSize", this.currentSize);
      json.put("limitSize", this.limitSize);
      json.put("keys", this.keys);
      return json;
    }

    @NotNull
    public StorageInfoApi.StorageInfo setCurrentSize(@NotNull Long currentSize) {
      this.currentSize = currentSize;
      return this;
    }

    @NotNull
    public StorageInfoApi.StorageInfo setKeys(@NotNull JSONArray keys) {
      this.keys = keys;
      return this;
    }

    @NotNull
    public StorageInfoApi.StorageInfo setLimitSize(@NotNull Long limitSize) {
      this.limitSize = limitSize;
      return this;
    }
  }
}
