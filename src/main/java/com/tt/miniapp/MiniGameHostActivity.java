/*
 * Host activity for games. MiniappHostBase asks createActivityProxy for its controller, and this
 * class returns a MiniGameActivity. getPageHolder hands out that same proxy when it implements
 * PageHolder, and null otherwise.
 */
package com.tt.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.MiniGameActivity;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

/**
 * The host activity a mini game runs in: its launch and screen are the game proxy's
 * (MiniGameActivity), which is also what holds the game's view: its title bar, activity results and ads.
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
        BaseActivityProxy proxy = getActivityProxy();
        return proxy instanceof PageHolder ? (PageHolder) proxy : null;
    }
}
