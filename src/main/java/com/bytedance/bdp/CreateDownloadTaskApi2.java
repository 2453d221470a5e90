/*
 * Performs the same download for the API service runtime, taking url and filePath from
 * RequestParams. FileDownloader writes to the chosen file. The ok result wraps the new taskId,
 * built with DownloadTaskResultBuilder. Each download callback becomes an
 * onDownloadTaskStateChange request dispatched through the API runtime inside a SocketMessage,
 * with the same taskId so JS can tie the events to the task.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * createDownloadTask / createInnerDownloadTask (service side): downloads url into the app's cache
 * (or to filePath) and answers at once with the downloadTaskId; progress, the end and a failure
 * follow as onDownloadTaskStateChange events of that task.
 */
public class CreateDownloadTaskApi2 extends AbstractRequestApi {
    public CreateDownloadTaskApi2(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }

    @Override
    public ApiResult doHandleRequest(@NotNull RequestParams requestParams, @NotNull ApiRequestEntity entity) {
        final int taskId = IdGenerator.INSTANCE.nextId();
        FileOperator fileOperator = getApiRuntime().getService(FileOperator.class);
        // A null filePath means the cache is used. For a url ending in b.png with task 3, the file
        // is download_3.png there.
        final File target = requestParams.filePath != null
                ? new File(fileOperator.getFilePath(requestParams.filePath))
                : new File(fileOperator.getCacheDir(), "download_" + taskId + suffixOf(requestParams.url));
        File dir = target.getParentFile();
        // The parent is made only when it does not exist yet. With no parent at all, the
        // downloader gets an empty directory path.
        if (dir != null && !dir.exists()) {
            fileOperator.mkdirs(target);
        }
        FileDownloader.getInstance().download(requestParams.url, dir == null ? "" : dir.getPath(), target.getName(),
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // Success always reports statusCode 200, and names the file under filePath
                        // or tempFilePath, matching how the target was chosen.
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "success")
                                .put("statusCode", 200)
                                .put(requestParams.filePath != null ? "filePath" : "tempFilePath", target.getPath()));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "progressUpdate")
                                .put("progress", progress));
                    }

                    @Override
                    public void onDownloadFailed(Throwable t) {
                        // A null message still yields an errMsg, the text "null".
                        send(new SandboxJsonObject().put("downloadTaskId", taskId).put("state", "fail")
                                .put("errMsg", String.valueOf(t.getMessage())));
                    }
                });
        // Returned after the download has started; the events that follow carry this taskId.
        return makeOkResult(new SandboxJsonObject(DownloadTaskResultBuilder.create().setTaskId(taskId).build().toJson()));
    }

    private void send(@NotNull SandboxJsonObject state) {
        getApiRuntime().dispatch(ApiRequestEntity.Builder.create(getApiRuntime(), "onDownloadTaskStateChange",
                new SocketMessage(state)).build());
    }

    /** The extension of the url's last path part (".png"), or "". */
    @NotNull
    private static String suffixOf(@NotNull String url) {
        String path = android.net.Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // "a.tar.gz" gives ".gz". A name that only starts with a dot, a name without a dot, or a
        // url without a path gives "".
        return dot > 0 ? path.substring(dot) : "";
    }
}
