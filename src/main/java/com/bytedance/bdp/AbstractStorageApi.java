/*
 * Validates storage API calls and builds their result objects: doInvoke wraps the invocation in
 * StorageParams, returns its validation error at once if there is one, and otherwise passes the
 * params to the subclass's handleStorage. StorageParams requires a String type from a fixed set of
 * operations, while key, data and dataType are optional strings. StorageResultBuilder collects the
 * result fields fluently and writes them into a SandboxJsonObject.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class AbstractStorageApi extends BaseSyncApiHandler {

  public AbstractStorageApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
    super(context, apiInfo);
  }

  public final class StorageParams {

    @NotNull
    public final String type;
    @Nullable
    public final String key;
    @Nullable
    public final String data;
    @Nullable
    public final String dataType;
    @Nullable
    private ApiResult validationError = null;

    /**
     * The fields are final, so each branch below assigns every one of them exactly once; a value
     * that is absent or not a String becomes null.
     */
    public StorageParams(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object typeData = invokeInfo.getParam("type", String.class);
      if (typeData instanceof String) {
        type = (String) typeData;
      } else {
        // An absent type yields missingParam; a value of another type yields wrongParamType naming
        // String as the expected type.
        if (typeData == null) {
          validationError = ApiErrorFactory.INSTANCE.missingParam(apiName, "type");
        } else {
          validationError = ApiErrorFactory.INSTANCE.wrongParamType(apiName, "type", "String");
        }
        type = null;
      }
      // Only get, set, clear, remove and getInfo pass, compared case-sensitively, so "Get" or
      // "delete" sets invalidValue.
      if (type == null || !(type.equals("get") || type.equals("set") || type.equals("clear") || type.equals("remove") || type.equals("getInfo"))) {
        validationError = ApiErrorFactory.INSTANCE.invalidValue(apiName, "type");
      }

      // Key, data and dataType are optional: a missing or non-String value leaves the field null
      // without recording an error.
      Object keyData = invokeInfo.getParam("key", String.class);
      if (keyData instanceof String) {
        key = (String) keyData;
      } else {
        key = null;
      }
      Object dataData = invokeInfo.getParam("data", String.class);
      if (dataData instanceof String) {
        data = (String) dataData;
      } else {
        data = null;
      }
      Object dataTypeData = invokeInfo.getParam("dataType", String.class);
      if (dataTypeData instanceof String) {
        dataType = (String) dataTypeData;
      } else {
        dataType = null;
      }
    }

  }

  @Override
  public final ApiResult doInvoke(@NotNull ApiInvokeInfo invokeInfo) throws JSONException {
    StorageParams params = new StorageParams(invokeInfo);
    // A non-null error short-circuits, so handleStorage never sees params that failed validation.
    if (params.validationError != null) {
      return params.validationError;
    } else {
      return handleStorage(params, invokeInfo);
    }
  }

  public abstract ApiResult handleStorage(@NotNull StorageParams params,
                                          @NotNull ApiInvokeInfo invokeInfo) throws JSONException;

  public final static class StorageResultBuilder {

    @Nullable
    private String data;
    @Nullable
    private Long currentSize;
    @Nullable
    private Long limitSize;
    @Nullable
    private JSONArray keys;
    @Nullable
    private String dataType;

    /**
     * Private, so instances come only from create().
     */
    private StorageResultBuilder() {
    }

    @NotNull
    public static StorageResultBuilder create() {
      return new StorageResultBuilder();
    }

    /**
     * Each setter stores the value, null included, and returns this so calls can be chained.
     */
    @NotNull
    public StorageResultBuilder setData(@Nullable String data) {
      this.data = data;
      return this;
    }

    @NotNull
    public StorageResultBuilder setCurrentSize(@Nullable Long currentSize) {
      this.currentSize = currentSize;
      return this;
    }

    @NotNull
    public StorageResultBuilder setLimitSize(@Nullable Long limitSize) {
      this.limitSize = limitSize;
      return this;
    }

    @NotNull
    public StorageResultBuilder setKeys(@Nullable JSONArray keys) {
      this.keys = keys;
      return this;
    }

    @NotNull
    public StorageResultBuilder setDataType(@Nullable String dataType) {
      this.dataType = dataType;
      return this;
    }

    /**
     * Writes all five fields under fixed keys whether or not their setters were called, so an
     * unset field is passed to put as null.
     */
    @NotNull
    public SandboxJsonObject build() {
      SandboxJsonObject result = new SandboxJsonObject();
      result.put("currentSize", currentSize);
      result.put("limitSize", limitSize);
      result.put("keys", keys);
      result.put("data", data);
      result.put("dataType", dataType);
      return result;
    }
  }

}
