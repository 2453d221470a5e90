/*
 * Handles a download request from JS on the developer side. It checks url, picks the target file,
 * starts FileDownloader and answers with the task id. Each download callback becomes an
 * onDownloadTaskStateChange event dispatched through the app context, carrying the same taskId so
 * JS can match it to the answer. The target is the given filePath, or a file in the cache
 * directory named after the id and the url's extension.
 */
package com.bytedance.bdp;

import android.net.Uri;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * createDownloadTask / createInnerDownloadTask (developer side): downloads url into the app's
 * cache (or to filePath) and answers at once with the downloadTaskId; progress, the end and a
 * failure follow as onDownloadTaskStateChange events of that task.
 */
public class CreateDownloadTaskApi extends BaseApiHandler {
    public CreateDownloadTaskApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // getParam returns an Object. Null means url is absent and gives missingParam; any value
        // that is not a String gives wrongParamType. Both end the call before any file work.
        Object url = apiInvokeInfo.getParam("url", String.class);
        if (!(url instanceof String)) {
            callbackResult(url == null ? ApiErrorFactory2.missingParam(getApiName(), "url")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "url", "String"));
            return;
        }
        Object filePath = apiInvokeInfo.getParam("filePath", String.class);
        // A filePath of any other type counts as absent, and the cache is used instead.
        final boolean toFilePath = filePath instanceof String;
        final int taskId = IdGenerator.INSTANCE.nextId();
        FileOperator fileOperator = getContext().getService(FileOperator.class);
        final File target = toFilePath
                ? new File(fileOperator.getFilePath((String) filePath))
                : new File(fileOperator.getCacheDir(), "download_" + taskId + suffixOf((String) url));
        File dir = target.getParentFile();
        // The parent directory is created only when it is missing. A target without a parent is
        // passed on with an empty directory path.
        if (dir != null && !dir.exists()) {
            fileOperator.mkdirs(target);
        }
        FileDownloader.getInstance().download((String) url, dir == null ? "" : dir.getPath(), target.getName(),
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // statusCode is always 200 here. The file is reported under filePath when
                        // one was given, and under tempFilePath otherwise.
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "success")
                                .put("statusCode", 200)
                                .put(toFilePath ? "filePath" : "tempFilePath", target.getPath()));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "progressUpdate")
                                .put("progress", progress));
                    }

                    @Override
                    public void onDownloadFailed(Throwable t) {
                        // String.valueOf turns a null message into the text "null", so errMsg is
                        // always present.
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "fail")
                                .put("errMsg", String.valueOf(t.getMessage())));
                    }
                });
        // The id goes back to JS in the direct answer after the download has been started, and
        // every later event carries the same id.
        callbackOk(new SandboxJsonObject().put("downloadTaskId", taskId));
    }

    private void send(@NotNull SandboxJsonObject state) {
        getContext().dispatchEvent(ApiInvokeInfo.Builder.create(getContext(), "onDownloadTaskStateChange",
                new EventData(state)).build());
    }

    /** The extension of the url's last path part (".png"), or "". */
    @NotNull
    private static String suffixOf(@NotNull String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // dot > 0 skips names that only start with a dot. "a.tar.gz" gives ".gz", while "readme"
        // or a url without a path gives "".
        return dot > 0 ? path.substring(dot) : "";
    }
}
