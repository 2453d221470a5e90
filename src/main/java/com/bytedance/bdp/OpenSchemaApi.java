/*
 * Validates schema, reads keepStack, packs both with the raw params into an OpenSchemaEntity and
 * maps the router's three outcomes to API answers.
 */
package com.bytedance.bdp;

import android.net.Uri;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * openSchema / openInnerSchema: hands the schema to the app's router, which opens it in the host
 * and reports back whether that worked.
 */
public class OpenSchemaApi extends BaseApiHandler4 {
    public OpenSchemaApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        Object schema = apiRequestEntity.getParam("schema", String.class);
        // A missing schema and one of another type get different errors; a schema of 5, for
        // example, gives wrong type String.
        if (!(schema instanceof String)) {
            callbackResult(schema == null ? ApiErrorFactory.missingParam(getApiName(), "schema")
                    : ApiErrorFactory.wrongParamType(getApiName(), "schema", "String"));
            return;
        }
        // An empty string is rejected here, before Uri.parse sees it.
        if (((String) schema).isEmpty()) {
            callbackResult(ApiErrorFactory.paramInvalid(getApiName(), "schema"));
            return;
        }
        Object keepStack = apiRequestEntity.getParam("keepStack", Boolean.class);
        // keepStack counts only when it is Boolean true; missing or other types give false. The
        // whole params object goes along as a string.
        AppRouter.OpenSchemaEntity entity = new AppRouter.OpenSchemaEntity(Uri.parse((String) schema),
                String.valueOf(apiRequestEntity.getParams()), Boolean.TRUE.equals(keepStack), false);
        getApiRuntime().getService(AppRouter.class).openSchema(entity, new OperateResultHandler2<OpenSchemaResultCode>() {
            @Override
            protected void onSuccess() {
                callbackSuccess();
            }

            @Override
            protected void onFail(@NotNull ApiResult3<OpenSchemaResultCode> operateResult) {
                // A general failure passes the router's message through.
                callbackFail(operateResult.getErrorMsg());
            }

            @Override
            protected void onBusinessError(@NotNull OpenSchemaResultCode errorEnum,
                    @NotNull ApiResult3<OpenSchemaResultCode> operateResult) {
                // Any business error, whatever its enum value, gives the same fixed message and
                // code 21101.
                callbackResult(ApiResult.ApiResultFactory.Companion.createFail(getApiName(), "open schema fail", 21101).build());
            }
        });
    }
}
