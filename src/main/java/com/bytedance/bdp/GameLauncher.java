/*
 * Opens a game from the more-games list through MoreGameUtils.launch, from the current app to the
 * target, with extraData marking the launch as coming from more_game. The app info is the list
 * entry's when the id is in the package map; otherwise it is a new AppInfoEntity carrying only the
 * id.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.JsonBuilder;

/**
 * Opens a game picked in the more-games list once the user confirmed it (or the running app may
 * jump without asking), from the list's data when the game is in it.
 */
public final class GameLauncher {
    private GameLauncher() {
    }

    public static void launch(String appId, boolean confirmed, boolean fromBox, boolean withoutConfirm) {
        AppBrandLogger.i("_MG_D.Helper", "launch", appId, "confirmed", confirmed, "withoutConfirm", withoutConfirm);
        // Without confirmation, nothing but the log happens.
        if (!confirmed) {
            return;
        }
        MoreGameItem item = AppDataManager.getInstance().getPackageMap().get(appId);
        AppInfoEntity appInfo = item != null ? item.appInfo : null;
        if (appInfo == null) {
            appInfo = new AppInfoEntity();
            appInfo.appId = appId;
        }
        String result = MoreGameUtils.launch(AppbrandApplicationImpl.getInst().getAppInfo(), appInfo,
                new JsonBuilder().put("extraData", new JsonBuilder().put("inner_launch_from", "more_game").build()).build(),
                fromBox);
        AppBrandLogger.i("_MG_D.Helper", "launch result", result);
    }
}
