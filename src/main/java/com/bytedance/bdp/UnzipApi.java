/*
 * Checks the unzip call's two path parameters and resolves them through the app's FileOperator
 * service. It rejects the call when the zip is not an existing file or the target folder does not
 * exist. Otherwise it extracts on the io thread pool and answers ok, or an error built from the
 * exception. Each failure answers and returns at once, so one call gets one answer.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapphost.AppBrandLogger;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * unzip: extracts zipFilePath into targetPath, off the calling thread.
 */
public class UnzipApi extends BaseApiHandler {
    public UnzipApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Object zipFilePath = apiInvokeInfo.getParam("zipFilePath", String.class);
        // A null answer means the key is absent, so the missing-param error is sent; any other
        // value that is not a String gets the wrong-type error.
        if (!(zipFilePath instanceof String)) {
            callbackResult(zipFilePath == null ? ApiErrorFactory2.missingParam(getApiName(), "zipFilePath")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "zipFilePath", "String"));
            return;
        }
        Object targetPath = apiInvokeInfo.getParam("targetPath", String.class);
        if (!(targetPath instanceof String)) {
            callbackResult(targetPath == null ? ApiErrorFactory2.missingParam(getApiName(), "targetPath")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "targetPath", "String"));
            return;
        }
        FileOperator fileOperator = getContext().getService(FileOperator.class);
        final String zipPath = fileOperator.getFilePath((String) zipFilePath);
        final String destPath = fileOperator.getFilePath((String) targetPath);
        if (!fileOperator.hasFile(zipPath)) {
            callbackResult(fail("permission denied, " + getApiName() + " " + zipFilePath, 21101));
            return;
        }
        if (!new File(zipPath).isFile()) {
            callbackResult(fail("no such file or directory, " + getApiName() + " " + zipFilePath, 21103));
            return;
        }
        if (!fileOperator.isPathExists(destPath)) {
            callbackResult(fail("permission denied, " + getApiName() + " " + targetPath, 21101));
            return;
        }
        // Extraction runs off the calling thread, so handleApi returns before the answer, and the
        // callback is made on the pool's thread.
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    FileUtil.unzip(zipPath, destPath);
                    callbackOk();
                } catch (Exception e) {
                    AppBrandLogger.e("UnzipApi", "unzip fail", e);
                    callbackResult(buildErrorResult(e));
                }
            }
        });
    }

    /**
     * Builds a failed result under this API's name with the given message and error code.
     */
    private ApiResult fail(String message, int errCode) {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), message, errCode).build();
    }
}
