/*
 * Abstract API handler base that also offers a builder for a file-list result: newBuilder creates
 * it, setFileList stores the array, and build wraps it in a CallbackResult under the key fileList.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public abstract class FileListApi extends BaseApiHandler {

    public final static class FileListBuilder{

        /**
         * Holds null until setFileList runs; build puts whatever it holds at that moment.
         */
        @NotNull
        private JSONArray fileList;

        private FileListBuilder(){}

        @NotNull
        public static FileListBuilder newBuilder(){
            return new FileListBuilder();
        }

        @NotNull
        public FileListBuilder setFileList(@NotNull JSONArray fileList) {
            this.fileList = fileList;
            return this;
        }

        @NotNull
        public CallbackResult build(){
            CallbackResult result = new CallbackResult();
            result.put("fileList",fileList);
            return result;
        }
    }


    public FileListApi(@NotNull AppContext appProxy, @NotNull ApiInfoEntity apiInfo) {
        super(appProxy, apiInfo);
    }
}
