/*
 * Base for API handlers that take a "keyList" array parameter. handleApi is final: it wraps the
 * invoke info in KeyListParams and reports a missing or wrongly typed keyList through
 * callbackApiResult. Otherwise it hands the parsed array to handleKeyList.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class KeyListApiBase extends BaseApiHandler {

	public abstract void handleKeyList(@NotNull KeyListParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

	public KeyListApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
		super(context, apiInfo);
	}

	@Override
	public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
		KeyListApiBase.KeyListParams paramsWrap = new KeyListApiBase.KeyListParams(apiInvokeInfo);
		// On error, handleKeyList is never reached, so subclasses always receive a non-null
		// keyList.
		if (paramsWrap.error != null) {
			callbackApiResult(paramsWrap.error);
			return;
		}
		handleKeyList(paramsWrap, apiInvokeInfo);
	}

	final public class KeyListParams {

		/**
		 * Set only when keyList could not be read. Null means parsing succeeded.
		 */
		@Nullable
		private ApiResult error;

		@NotNull
		public final JSONArray keyList;

		public KeyListParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
			String apiName = apiInvokeInfo.getApiName();
			// A null result means the parameter is absent. Any value that is not a JSONArray
			// yields a type-invalid error that names JSONArray as the expected type.
			Object returnObject = apiInvokeInfo.getParam("keyList", JSONArray.class);
			if (returnObject instanceof JSONArray) {
				this.keyList = (JSONArray) returnObject;
			} else if (returnObject == null) {
				error = ApiErrorFactory2.INSTANCE.buildParamMissingResult(apiName, "keyList");
				this.keyList = null;
			} else {
				error = ApiErrorFactory2.INSTANCE.buildParamTypeInvalidResult(apiName, "keyList", "JSONArray");
				this.keyList = null;
			}
		}
	}
}
