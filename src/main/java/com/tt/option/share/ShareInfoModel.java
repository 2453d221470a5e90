/*
 * Holds one share as plain public fields, filled by parse from a ShareAppMessageEntity; schema is
 * not filled there and stays null until a caller sets it. The video details live in an ExtraInfo
 * that wraps the extra JSON and reads each setting on demand with a fixed default, so a missing
 * key never throws. isVideoShare and isExtraContainVideoPath let callers choose between a page
 * share and a video share, the latter needing a video path in extra.
 */
package com.tt.option.share;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ShareAppMessageEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the app shares: the channel ("video" for a video, else a page), the card's title, text
 * and image, the page it opens (path, query) and, under extra, the video's details.
 */
public class ShareInfoModel {
    public String channel;
    public String title;
    public String desc;
    public String imageUrl;
    public String templateId;
    public String query;
    public String path;
    public String entryPath;
    public String linkTitle;
    public boolean withShareTicket;
    /** The schema that opens the shared page. */
    public String schema;
    @NonNull
    private ExtraInfo extra = new ExtraInfo(null);

    @NonNull
    public static ShareInfoModel parse(@NonNull ShareAppMessageEntity entity) {
        ShareInfoModel model = new ShareInfoModel();
        model.channel = entity.getChannel();
        model.title = entity.getTitle();
        model.desc = entity.getDesc();
        model.imageUrl = entity.getImageUrl();
        model.templateId = entity.getTemplateId();
        model.query = entity.getQuery();
        model.path = entity.getPath();
        model.entryPath = entity.getEntryPath();
        model.linkTitle = entity.getLinkTitle();
        model.withShareTicket = entity.getWithShareTicket();
        // A null extra from the entity becomes an empty object in ExtraInfo.
        model.extra = new ExtraInfo(entity.getExtra());
        return model;
    }

    @NonNull
    public ExtraInfo getExtra() {
        return extra;
    }

    public boolean isVideoShare() {
        // The match is exact and case-sensitive; a null channel is not a video share.
        return "video".equals(channel);
    }

    public boolean isExtraContainVideoPath() {
        // An absent and an empty video path both count as none.
        return !TextUtils.isEmpty(extra.getVideoPath());
    }

    /** The video's details, from the share's extra object. */
    public static class ExtraInfo {
        @NonNull
        private final JSONObject json;

        public ExtraInfo(@Nullable JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public String getVideoPath() {
            // optString with a null fallback returns null when the key is missing; a non-string
            // value comes back as its text.
            return json.optString("videoPath", null);
        }

        public void setVideoPath(String videoPath) {
            try {
                // Putting null removes the key, so getVideoPath then returns null.
                json.put("videoPath", videoPath);
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so a failed write reaches the
                // caller rather than being lost.
                throw new IllegalArgumentException(e);
            }
        }

        public String getStickerId() {
            return json.optString("sticker_id", null);
        }

        public String getCutTemplateId() {
            return json.optString("cutTemplateId", null);
        }

        public String getAliasId() {
            return json.optString("aliasId", null);
        }

        public int getAutoMusic() {
            // A missing or non-numeric value reads as 0.
            return json.optInt("autoMusic", 0);
        }

        public int getFps() {
            return json.optInt("fps", 0);
        }

        public boolean isPublishVideo() {
            return json.optBoolean("publishVideo", false);
        }

        public boolean isSaveToAlbumRequired() {
            return json.optBoolean("saveToAlbum", false);
        }

        public boolean isSaveVideoEnable() {
            // Unlike the other switches, saving the video is on unless the extra turns it off.
            return json.optBoolean("saveVideo", true);
        }

        public boolean isUseCameraKit() {
            return json.optBoolean("useCameraKit", false);
        }

        public boolean isCameraKitUnsupported() {
            return json.optBoolean("cameraKitUnsupported", false);
        }
    }
}
