/*
 * Adds no behaviour: the constructor passes the runtime and API info to FileOperationApi, which
 * does all the work.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getSavedFileInfo: size and creation time of a file the app saved, as the file service reports
 * them (see FileOperationApi).
 */
public class GetSavedFileInfoApi extends FileOperationApi {
    public GetSavedFileInfoApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity info) {
        super(runtime, info);
    }
}
