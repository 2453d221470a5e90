/*
 * Validates filePath, asks the file service to delete that file, and maps the kind of result to an
 * ApiResult with an error code.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * unlink / unlinkSync: deletes one file through the file service.
 */
public class UnlinkApi extends BaseUiApi {
    public UnlinkApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Object filePath = apiInvokeInfo.getParam("filePath", String.class);
        // getParam hands back an Object: null means the parameter is missing, and anything else
        // that is not a String is the wrong type.
        if (!(filePath instanceof String)) {
            return filePath == null ? ApiErrorFactory2.missingParam(getApiName(), "filePath")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "filePath", "String");
        }
        BaseResult result = getContext().getService(FileApi.class).createTask(new DeleteFileRequest((String) filePath));
        switch (result.type) {
            case SUCCESS:
                return buildOkResult();
            case PARAM_ERROR:
                return ApiErrorFactory2.invalidValue(getApiName(), "filePath");
            // Read and write denials give the same answer, code 21101.
            case READ_PERMISSION_DENIED:
            case WRITE_PERMISSION_DENIED:
                return fail("permission denied, " + getApiName() + " " + filePath, 21101);
            case NO_SUCH_FILE:
                return fail("no such file or directory, " + getApiName() + " " + filePath, 21103);
            case NOT_FILE:
                return fail("operation not permitted, " + getApiName() + " " + filePath, 21102);
            // Any other kind returns its error when it carries one, and otherwise the plain
            // failure "unlink fail".
            default:
                return result.getError() != null ? buildErrorResult(result.getError()) : buildFailResult("unlink fail");
        }
    }

    /**
     * Builds a failure from the API's name, the message and errCode, as the developer receives it.
     */
    private ApiResult fail(String message, int errCode) {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), message, errCode).build();
    }
}
