/*
 * Lazily builds one process-wide holder for a DataManager and a FileManager, each backed by a
 * store made from the host Application. The nested Holder class defers construction until
 * getInstance is first called, and Java class initialization makes that happen once. The data
 * manager gets init() during construction; the file manager is used as constructed.
 */
package com.tt.miniapp.manager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bytedance.bdp.DataManager;
import com.bytedance.bdp.DataStore;
import com.bytedance.bdp.FileManager;
import com.bytedance.bdp.FileStore;
import com.tt.miniapphost.AppbrandContext;

public class ServiceManager {

    static class Holder {
        static final ServiceManager INSTANCE = new ServiceManager();
    }

    public static ServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    private DataManager dataManager;
    private FileManager fileManager;

    private ServiceManager() {
        // AppbrandContext must already hold the application when getInstance is first called,
        // because the constructor runs at that moment.
        Application application = AppbrandContext.getInstance().getApplication();
        DataStore dataStore = new DataStore(application);
        dataManager = new DataManager(dataStore);
        dataManager.init();
        FileStore fileStore = new FileStore(application);
        fileManager = new FileManager(fileStore);
    }

    @NonNull
    public FileManager getFileManager() {
        return fileManager;
    }

    @NonNull
    public DataManager getDataManager() {
        return dataManager;
    }
}
