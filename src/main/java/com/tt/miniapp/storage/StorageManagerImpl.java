package com.tt.miniapp.storage;

import android.content.Context;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.dynamic.IStorageManager;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;

/**
 * The apps' storage: everything the runtime keeps for apps under its "TT" folder.
 */
public class StorageManagerImpl implements IStorageManager {
    @Override
    public void cleanAllMiniAppStorage() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context != null) {
            FileUtil.deleteDir(new File(AppPathUtil.getRootPath(context), "TT"));
        }
    }
}
