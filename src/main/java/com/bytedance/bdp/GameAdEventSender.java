/*
 * Ad side of a running game: it always reports itself as a game and accepts any non-empty ad unit
 * id for every ad type. Each ad event is forwarded as an EventBuilder2 event with the given name
 * and params.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.ad.model.AdCheckResult;
import com.tt.miniapp.ad.model.AdType;

import org.json.JSONObject;

/**
 * The running game as its ads see it: a game, whose ad units need an id (1001 "adUnitId is empty"
 * otherwise), and whose ad events go out as the app's events.
 */
public class GameAdEventSender implements AdEventSender {
    @Override
    public boolean isGame() {
        return true;
    }

    @NonNull
    @Override
    public AdCheckResult checkAdUnit(@Nullable String adUnitId, @NonNull AdType adType) {
        // TextUtils.isEmpty treats null like "", so both fail with 1001 before any other check.
        if (TextUtils.isEmpty(adUnitId)) {
            return new AdCheckResult(false, 1001, "adUnitId is empty");
        }
        return new AdCheckResult(true, 0, null);
    }

    @Override
    public void sendEvent(@NonNull String eventName, @Nullable JSONObject params) {
        EventBuilder2 event = new EventBuilder2(eventName);
        // Null params add nothing, so the event goes out with only its name.
        if (params != null) {
            event.merge(params);
        }
        event.send();
    }
}
