/*
 * What an ad uses to learn whether its app is a game, to check an ad unit id against an ad type
 * (the result is never null), and to send named events with optional JSON params.
 */
package com.tt.miniapp.ad.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.ad.model.AdCheckResult;
import com.tt.miniapp.ad.model.AdType;

import org.json.JSONObject;

/**
 * The app an ad runs in, as its ads see it: whether it is a game, whether an ad unit may be used
 * there, and where the ads' events go.
 */
public interface AdEventSender {
    boolean isGame();

    @NonNull
    AdCheckResult checkAdUnit(@Nullable String adUnitId, @NonNull AdType adType);

    void sendEvent(@NonNull String eventName, @Nullable JSONObject params);
}
