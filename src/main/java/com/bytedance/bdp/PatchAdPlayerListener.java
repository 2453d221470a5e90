/*
 * Every video event passes through onVideoEvent, but only the two types held in EVENT_START and
 * EVENT_END lead to a report; all other types are ignored. Those two report pre_roll and
 * post_roll, each with the matching ad unit id from the host.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.video.base.BaseVideoController;
import com.tt.miniapp.video.patchad.PatchAdHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watches a video for the points its patch ads belong to: the start (pre-roll) and the end
 * (post-roll), and reports each point with its ad unit to the app's ad events.
 */
public class PatchAdPlayerListener implements BaseVideoController.VideoListener {
    private static final int EVENT_START = 101;
    private static final int EVENT_END = 113;

    @NonNull
    private final PatchAdHost host;

    public PatchAdPlayerListener(@NonNull PatchAdHost host) {
        this.host = host;
    }

    @Override
    public void onVideoEvent(@NonNull ExtraHolder event) {
        if (event.getType() == EVENT_START) {
            report("pre_roll", host.getPreRollAdUnitId());
        } else if (event.getType() == EVENT_END) {
            report("post_roll", host.getPostRollAdUnitId());
        }
    }

    private void report(String position, String adUnitId) {
        AdEventSender sender = host.getAppContext();
        // Nothing is sent when the host has no event sender or the slot has no ad unit id; an
        // empty pre-roll id means a video start sends nothing.
        if (sender == null || adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("ad_unit_id", adUnitId);
            params.put("position", position);
        } catch (JSONException ignored) {
        }
        // The event always carries both keys, ad_unit_id and position.
        sender.sendEvent("mp_video_patch_ad", params);
    }
}
