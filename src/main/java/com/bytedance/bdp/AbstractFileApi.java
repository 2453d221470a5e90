/*
 * Base for file APIs that report through callbackResult instead of returning a value. handleApi
 * builds a FileParam, which reads filePath, fileName and fileType from the call. If any check set
 * an error, that error is sent through callbackResult and handleRequest is skipped. Otherwise the
 * subclass gets the parsed fields.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文件接口基类
 */
public abstract class AbstractFileApi extends BaseApiHandler {
  public AbstractFileApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
    super(context, apiInfo);
  }

  public abstract void handleRequest(@NotNull FileParam fileParam, @NotNull ApiInvokeInfo invokeInfo);

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
    FileParam param = new FileParam(invokeInfo);
    if (param.error != null) {
      callbackResult(param.error);
      return;
    }
    handleRequest(param, invokeInfo);
  }

  public final class FileParam {
    /**
     * filePath is required: null gives paramNull and a non-String gives paramTypeError. fileName
     * is optional, and a non-String becomes null with no error. fileType falls back to "" and must
     * then be "" or one of doc, docx, xls, xlsx, ppt, pptx, pdf.
     */
    public FileParam(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object filePathValue = invokeInfo.getParam("filePath", String.class);
      if (filePathValue instanceof String) {
        this.filePath = (String) filePathValue;
      } else {
        error = filePathValue == null ? ApiErrorFactory2.INSTANCE.paramNull(apiName, "filePath") :
            ApiErrorFactory2.INSTANCE.paramTypeError(apiName, "filePath", "String");
        this.filePath = null;
      }
      Object fileNameValue = invokeInfo.getParam("fileName", String.class);
      if (fileNameValue instanceof String) {
        this.fileName = (String) fileNameValue;
      } else {
        this.fileName = null;
      }
      Object fileTypeValue = invokeInfo.getParam("fileType", String.class);
      if (fileTypeValue instanceof String) {
        this.fileType = (String) fileTypeValue;
      } else {
        this.fileType = "";
      }
      String str = this.fileType;
      // The null test always passes here, because fileType is a String or "". The match is
      // case-sensitive, so "PDF" or "txt" gives paramInvalid. This check runs last, so its error
      // replaces an earlier filePath error.
      if (!(str != null && (str.equals("") || this.fileType.equals("doc") || this.fileType.equals("docx") || this.fileType.equals("xls") || this.fileType.equals("xlsx") || this.fileType.equals("ppt") || this.fileType.equals("pptx") || this.fileType.equals("pdf")))) {
          error = ApiErrorFactory2.INSTANCE.paramInvalid(apiName, "fileType");
      }
    }

    @NotNull
    public final String filePath;

    @Nullable
    public final String fileName;

    @NotNull
    public final String fileType;

    @Nullable
    private ApiResult error;
  }
}
