/*
 * When the context allows an update and a latest version above zero is recorded, the version is
 * saved to preferences and its path becomes the current base version. Listeners are then told, the
 * loaded version is reset, and an empty process is preloaded. The same state object is returned in
 * all cases.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.HostServices;
import com.tt.miniapphost.util.UriUtils;
import com.tt.miniapphost.util.AppPathUtil;

public class UpdateLatestVersionHandler extends VersionUpdateHandler {

    @Override
    public UpdateState applyLatestVersion(Context context, UpdateState state) {
        if (UriUtils.canApplyUpdate(context)) {
            // A latest version of zero or below means nothing to apply, so the state is returned
            // untouched.
            if (state.latestVersion > 0) {
                String versionPath = AppPathUtil.getVersionPath(state.latestVersion);
                VersionPreferences.saveLatestVersion(context, state.latestVersion);
                state.logger.log("update latest version, the version is" + state.latestVersion);
                BaseVersionManager.Holder.INSTANCE.setCurrentBaseVersion(versionPath, AppPathUtil.getVersionName(versionPath));
                state.logger.log("setCurrentBaseVersion:" + state.latestVersion);
                VersionChangeNotifier.notifyChanged(VersionChangeEvents.BASE_VERSION_UPDATED);
                BaseVersionState.setLoadedVersion("");
                HostServices.getProcessManager().preloadEmptyProcess(true);
            }
        }
        return state;
    }
}
