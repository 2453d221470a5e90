/*
 * Receives the result of one image upload and reports it back through
 * ReportFragment.onImageUploadResult. A response whose message is "success" has its data string
 * parsed into an ImageInfoVO and appended to imageInfoList before the success call. Any other
 * message, or an upload error, reports failure.
 */
package com.tt.miniapp.feedback.report;

import com.tt.miniapp.feedback.FeedbackImageUploader;
import com.tt.miniapp.feedback.entrance.vo.ImageInfoVO;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.MediaEntity;

import org.json.JSONException;
import org.json.JSONObject;

class ReportUploadCallback implements FeedbackImageUploader.FeedbackUploadCallback {
    final ReportFragment fragment;
    final MediaEntity mediaEntity;

    ReportUploadCallback(ReportFragment fragment, MediaEntity mediaEntity) {
        this.fragment = fragment;
        this.mediaEntity = mediaEntity;
    }

    @Override
    public void onError(Throwable th) {
        ReportFragment.onImageUploadResult(this.fragment, this.mediaEntity, false);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        try {
            if (jSONObject.optString("message").equals("success")) {
                this.fragment.imageInfoList.add(ImageInfoVO.fromJson(new JSONObject(jSONObject.optString("data"))));
                ReportFragment.onImageUploadResult(this.fragment, this.mediaEntity, true);
            } else {
                ReportFragment.onImageUploadResult(this.fragment, this.mediaEntity, false);
            }
        } catch (JSONException e) {
            AppBrandLogger.logError("ReportFragment", e);
        }
    }
}
