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
}
