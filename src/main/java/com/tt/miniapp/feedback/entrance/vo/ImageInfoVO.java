/*
 * Reads and writes an uploaded image's uri, url, width and height as a JSON object.
 */
package com.tt.miniapp.feedback.entrance.vo;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image uploaded for a feedback or report: its uri on the server and its size.
 */
public class ImageInfoVO {
    public String uri;
    public String url;
    public int width;
    public int height;

    @NonNull
    public static ImageInfoVO fromJson(@NonNull JSONObject json) {
        ImageInfoVO info = new ImageInfoVO();
        // Missing keys give "" for the strings and 0 for the sizes.
        info.uri = json.optString("uri");
        info.url = json.optString("url");
        info.width = json.optInt("width");
        info.height = json.optInt("height");
        return info;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Putting null removes the key, so a null uri or url is left out of the object.
            json.put("uri", uri);
            json.put("url", url);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
