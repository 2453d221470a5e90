/*
 * Declares the leaderboard operations, bound to an AbstractProvider owner. requestRank takes a
 * url, which may be null, and reports through an event sink, while getRank and setRank take JSON
 * parameters and answer through a callback.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Service of an app's leaderboards: read the board, and read or write the player's rank data.
 */
public abstract class BaseRankService extends AppBaseContextHandler<AbstractProvider> {
    public BaseRankService(@NotNull AbstractProvider owner) {
        super(owner);
    }

    public abstract void requestRank(@Nullable String url, @NotNull ApiEventSink sink);

    public abstract void getRank(@NotNull JSONObject param, @NotNull ResultCallback4 callback);

    public abstract void setRank(@NotNull JSONObject param, @NotNull ResultCallback4 callback);
}
