package com.tt.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.MiniGameActivity;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

/**
 * The host activity a mini game runs in: its launch and screen are the game proxy's
 * (MiniGameActivity). A game has no pages.
 */
public class MiniGameHostActivity extends MiniappHostBase {
    @NonNull
    @Override
    protected BaseActivityProxy createActivityProxy() {
        return new MiniGameActivity(this);
    }

    @Nullable
    @Override
    public PageHolder getPageHolder() {
        return null;
    }
}
