/*
 * Holds one more-games entry. The constructor sets the app and the description; the game-service
 * fields start at 0, false and null and are assigned later through their public fields.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * A game of the more-games list: the game to open and its line of description.
 */
public class MoreGameItem {
    @Nullable
    public AppInfoEntity appInfo;
    @Nullable
    public String desc;

    public MoreGameItem(@Nullable AppInfoEntity appInfo, @Nullable String desc) {
        this.appInfo = appInfo;
        this.desc = desc;
    }

    /** From the game service: how often the game was played, whether the user played it, and its extra data. */
    public int playedCount;
    public boolean isPlayed;
    @Nullable
    public String bizExtra;
}
