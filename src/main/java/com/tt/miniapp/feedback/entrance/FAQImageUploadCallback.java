/*
 * Handles the upload outcome for one media entity of the commit fragment. A transport error, or a
 * response whose message is not success, reports the entity as failed. Otherwise the data field is
 * parsed into image info and appended to the fragment's images. Only then is the entity reported
 * as uploaded, so the list already holds the image when onImageUploaded runs.
 */
package com.tt.miniapp.feedback.entrance;

import com.tt.miniapp.feedback.FeedbackImageUploader;
import com.tt.miniapp.feedback.entrance.vo.ImageInfoVO;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.MediaEntity;

import org.json.JSONException;
import org.json.JSONObject;

class FAQImageUploadCallback implements FeedbackImageUploader.FeedbackUploadCallback {

    final FAQCommitFragment fragment;
    final MediaEntity entity;

    FAQImageUploadCallback(FAQCommitFragment faqCommitFragment, MediaEntity selectedMedia) {
        fragment = faqCommitFragment;
        entity = selectedMedia;
    }

    @Override
    public void onError(Throwable e) {
        fragment.onImageUploaded(entity, false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (!response.optString("message").equals("success")) {
                fragment.onImageUploaded(entity, false);
            } else {
                // The data field is itself JSON text, so it is parsed a second time; empty or
                // malformed text throws here before anything is added.
                JSONObject uploadResp = new JSONObject(response.optString("data"));
                fragment.images.add(ImageInfoVO.fromJson(uploadResp));
                fragment.onImageUploaded(entity, true);
            }
        } catch (JSONException e) {
            // On a parse failure the entity is only logged, and onImageUploaded is not called for it.
            AppBrandLogger.d("tma_FAQCommitFragment", e);
        }
    }
}
