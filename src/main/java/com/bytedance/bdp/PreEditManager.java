/*
 * Single shared instance that decides which video to return after a pre-edit step. The answer is
 * the pre-edited file next to the source, an empty string, or, while an edit of that file is still
 * pending, the outcome of waiting. Settings are fetched from the host process on first use and
 * then cached. A pending request shows a loading dialog and schedules a timeout that delivers an
 * empty result and cancels the edit. cancelTask resets the pending-task fields together.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public enum PreEditManager implements StringCallbacks {
    INSTANCE;

    private Pair<String, Integer> pendingTask;
    private String pendingFilePath;
    private ErrorCallback3 pendingCallback;
    private StringCallback resultCallback;
    Dialog loadingDialog;

    /**
     * Cached host settings. The field stays null while loading fails, and it is fetched again on
     * each call until loading succeeds.
     */
    private JSONObject preEditSettings;

    /**
     * Returns null in four cases: the host lacks getVideoPreEditSettings, the call returns
     * nothing, the JSON string is empty, or the string does not parse (the parse error is logged).
     */
    private JSONObject loadSettings() {
        if (!AppbrandContext.getInstance().isHostMethodSupported("getVideoPreEditSettings")) {
            return null;
        }
        CrossProcessDataEntity entity = CrossProcessCaller.callHostProcess("getVideoPreEditSettings", null);
        if (entity == null) {
            return null;
        }
        String json = entity.getString("jsonData");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            AppBrandLogger.e("PreEditManager", "", e);
        }
        return null;
    }

    public void getPreEditResult(final String filePath, StringCallback callback) {
        if (this.preEditSettings == null) {
            this.preEditSettings = loadSettings();
        }
        boolean isTarget = false;
        JSONObject mSettings = this.preEditSettings;
        if (mSettings != null) {
            JSONObject effect = mSettings.optJSONObject("effect");
            // Only a non-empty effect object marks the user as a target. Settings such as
            // {"effect":{}}, or no settings at all, produce an empty result at once.
            if (!(effect == null || TextUtils.isEmpty(effect.toString()) || "{}".equals(effect.toString()))) {
                isTarget = true;
            }
        }
        if (!isTarget) {
            AppBrandLogger.i("PreEditManager", "getPreEditResult: not target user");
            callback.onResult("");
            return;
        }
        // If an edit for this path is pending, matched by its task key or its output path, the
        // method waits instead of reading the file.
        if (isPendingTask(filePath)) {
            Dialog tmpDialog;
            int limit;
            String generatingText = ResourceUtil.getString(R.string.microapp_g_generating_share_content);
            Activity activity = AppbrandContext.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                tmpDialog = null;
            } else {
                tmpDialog = PluginManager.getInstance().getService(LoadingDialogProvider.class).createLoadingDialog(activity, generatingText);
                if (tmpDialog != null) {
                    tmpDialog.setCancelable(true);
                    tmpDialog.setCanceledOnTouchOutside(false);
                }
            }
            this.loadingDialog = tmpDialog;
            if (tmpDialog != null) {
                ThreadUtils2.runOnUiThread(new ShowLoadingDialogTask(this), true);
            }
            this.resultCallback = callback;
            if (this.preEditSettings == null) {
                this.preEditSettings = loadSettings();
            }
            JSONObject mSetting = this.preEditSettings;
            if (mSetting == null) {
                limit = 10000;
            } else {
                // loadingLimit is in seconds. optInt returns 0 when the key is missing, which
                // makes the timeout run with no delay.
                limit = mSetting.optInt("loadingLimit");
            }
            // The timeout check does nothing if the path is no longer pending when it runs.
            ThreadUtils2.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (PreEditManager.this.isPendingTask(filePath)) {
                        if (PreEditManager.this.pendingCallback != null) {
                            // Fails the editor's own callback with -1005 and reports monitor code
                            // -2002.
                            PreEditManager.this.pendingCallback.onError(-1005, "preEdit timeout");
                            ReportUtils.reportMonitor("mp_vesdk_edit", -2002, new JSONObject());
                        }
                        if (PreEditManager.this.resultCallback != null) {
                            PreEditManager.this.resultCallback.onResult("");
                            PreEditManager.this.resultCallback = null;
                            if (PreEditManager.this.loadingDialog != null && PreEditManager.this.loadingDialog.isShowing()) {
                                ThreadUtils2.runOnUiThread(new DismissLoadingDialogTask(PreEditManager.this), true);
                            }
                            // cancelTask clears the pending fields only if the editor accepts the
                            // cancel.
                            PreEditManager.this.cancelTask();
                        }
                        AppBrandLogger.i("PreEditManager", "getPreEditResult，timeout,cancel preprocess");
                    }
                }
            }, limit * 1000);
            return;
        }
        File targetFile;
        if (TextUtils.isEmpty(filePath)) {
            targetFile = new File("");
        } else {
            // The result is looked for beside the source file; for example, /a/b/in.mp4 maps to
            // /a/b/preEditedShareVideo.mp4. An empty path gives File(""), which does not exist.
            targetFile = new File(new File(filePath).getParentFile(), "preEditedShareVideo.mp4");
        }
        // A missing or zero-length file means there is no pre-edited video, which is reported as
        // an empty string.
        if (!targetFile.exists() || targetFile.length() <= 0) {
            callback.onResult("");
            return;
        }
        AppBrandLogger.i("PreEditManager", "getPreEditResult: preProcess complete = " + targetFile.getAbsolutePath());
        callback.onResult(targetFile.getAbsolutePath());
    }

    public synchronized boolean cancelTask() {
        // Cancelling succeeds only when a task exists and MediaEditorManager accepts its id. In
        // that case the partial output file is deleted and all pending fields are reset.
        if (this.pendingTask != null && MediaEditorManager.getInstance().cancel(this.pendingTask.second.intValue())) {
            AppBrandLogger.i("PreEditManager", "cancel task success，oldTask = " + ((String) this.pendingTask.first));
            if (!TextUtils.isEmpty(this.pendingFilePath)) {
                File tmpFile = new File(this.pendingFilePath);
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
            clearPending();
            return true;
        }
        return false;
    }

    /**
     * Leaves loadingDialog untouched and resets only the task, the output path and both callbacks.
     */
    private synchronized void clearPending() {
        this.pendingTask = null;
        this.pendingFilePath = null;
        this.pendingCallback = null;
        this.resultCallback = null;
    }

    public synchronized boolean isPendingTask(String filePath) {
        // A path matches either the task's key or its output path.
        return this.pendingTask != null && (TextUtils.equals(this.pendingTask.first, filePath) || TextUtils.equals(this.pendingFilePath, filePath));
    }
}
