/*
 * Uploads one feedback image in the background and passes the server reply to a callback. The task
 * builds a POST URL from the feedback parameters and tries to compress the image into a temporary
 * sandbox file. It attaches the compressed copy, or the original file if compression fails, and
 * sends the request through the host. It then deletes the temporary copy and returns the response
 * text, which subscribeWith hands to the callback as JSON.
 */
package com.tt.miniapp.feedback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.bdp.Callback2;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.TaskFunction;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.SandboxPathUtilsKt;
import com.bytedance.bdp.Task;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ApiEndpoints;
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam;
import com.tt.miniapp.util.BitmapUtils;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.MediaEntity;
import com.tt.miniapphost.util.JsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.json.JSONObject;

public class FeedbackImageUploader {
    /**
     * 上传图片，对外小程序意见反馈
     */
    public static void uploadImage(final FeedbackParam feedbackParam,
                                   final MediaEntity mediaEntity,
                                   final FeedbackUploadCallback callback) {
        Task.fromFunction(new TaskFunction<String>() {
            @Override
            public String execute() {
                String urlDomain = ApiEndpoints.getInstance().getBaseUrl();
                // The query is built from the feedback's aid, app name and channel, and appended
                // to the shared API base URL.
                String url = urlDomain + feedbackParam.buildUploadQuery(feedbackParam.getAid(),
                        feedbackParam.getAppName(), feedbackParam.getChannel());
                RequestParams requestParams = new RequestParams(url, "POST", false);
                // Write and read timeouts are each 30000 ms (30 s), because the request body
                // carries a whole file.
                requestParams.setWriteTimeout(30000L);
                requestParams.setReadTimeout(30000L);
                File file = new File(mediaEntity.path);

                // The temporary name is a random int plus ".png", placed in the app's temporary
                // sandbox directory.
                File tempFile = new File(
                        SandboxPathUtilsKt.getTempSandboxDir(AppbrandContext.getInst().getApplicationContext(),
                                feedbackParam.getAppId()),
                        new Random().nextInt() + ".png");

                try {
                    // The image is compressed as PNG to fit 640×480 at quality 75. On success, the
                    // returned file replaces tempFile.
                    tempFile = BitmapUtils.compressImage(file, 640, 480, Bitmap.CompressFormat.PNG, 75,
                            tempFile.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    tempFile = null;
                }
                // A null tempFile marks a failed compression, so the original file is uploaded
                // instead.
                if (tempFile != null) {
                    requestParams.addFile("image", tempFile, "image/jpeg");
                } else {
                    requestParams.addFile("image", file, "image/jpeg");
                }

                String result = "";
                try {
                    HttpResponseData responseData = HostDependManager.getInst().
                            doRequest(requestParams);
                    // A null response makes the task return the empty string right away.
                    if (responseData == null) {
                        return result;
                    }
                    result = responseData.getResponseString();
                } catch (Exception e) {
                    AppBrandLogger.logException("FeedbackImgUploadHelper", e);
                }
                // The temporary copy is removed after a completed request or a caught request
                // exception.
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }

                return result;
            }
        })
                .setStartAction(ThreadPools.getDefault())
                .subscribeWith(new Callback2.NoSuccessCallback<String>() {

                    @Override
                    public void onResult(@Nullable String result) {
                        // Because the base callback is NoSuccessCallback, the task's result
                        // arrives here, and both the result and the error path tolerate a null
                        // callback.
                        if (callback != null) {
                            callback.onSuccess(new JsonBuilder(result).build());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        if (callback == null) {
                            return;
                        }
                        callback.onError(throwable);
                    }
                });
    }

    public interface FeedbackUploadCallback {

        @WorkerThread
        void onError(Throwable throwable);

        @WorkerThread
        void onSuccess(JSONObject data);
    }
}
