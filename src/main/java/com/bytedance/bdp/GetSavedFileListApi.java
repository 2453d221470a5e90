/*
 * Lists the file service's root directory once, skips anything that is not a regular file, and
 * answers the entries as an array built by FileListBuilder.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * getSavedFileList: every file the app saved (the files of the app's root directory), each with
 * its path, size and creation time in seconds.
 */
public class GetSavedFileListApi extends FileListApi {
    public GetSavedFileListApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        File root = getContext().getService(FileOperator.class).getRootDir();
        JSONArray fileList = new JSONArray();
        File[] files = root.listFiles();
        // listFiles gives null when the root is not a readable directory, and the answer is then
        // an empty list.
        if (files != null) {
            for (File file : files) {
                // Subdirectories are skipped and not searched, so only the top level counts.
                if (!file.isFile()) {
                    continue;
                }
                JSONObject item = new JSONObject();
                item.put("filePath", file.getPath());
                item.put("size", file.length());
                // Taken from the last-modified time, with milliseconds cut to whole seconds; for
                // example, 5,999 ms gives 5.
                item.put("createTime", file.lastModified() / 1000);
                fileList.put(item);
            }
        }
        callbackOk(FileListBuilder.newBuilder().setFileList(fileList).build());
    }
}
