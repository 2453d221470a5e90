/*
 * Singleton that connects to FeedbackRecordService and asks it to start or stop recording.
 * bindService either binds first, leaving the callback in pendingCallback for onServiceConnected,
 * or starts recording at once on an existing connection. Each start request wraps this manager in
 * a FeedbackCallbackAdapter. unbindService stops recording, unbinds and clears service, and
 * toggleBinding picks between binding and unbinding by whether service is set.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.feedback.FeedbackRecordService;
import com.tt.miniapphost.feedback.IFeedbackRecordCallback;
import com.tt.miniapphost.feedback.IFeedbackRecordService;

import java.util.Objects;

public class FeedbackRecordServiceManager {
    /**
     * On connection, recording starts only if a callback is waiting; with none, the new connection
     * is stopped and released at once.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            FeedbackRecordServiceManager.this.service = IFeedbackRecordService.Stub.asInterface(iBinder);
            if (pendingCallback != null) {
                try {
                    service.startRecord(new FeedbackCallbackAdapter(FeedbackRecordServiceManager.this));
                } catch (RemoteException e) {
                    AppBrandLogger.logStackTrace(Log.ERROR, "ScreenRecordServiceBindManager", e.getStackTrace());
                }
            } else {
                unbindService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
        }
    };
    private IFeedbackRecordService service;
    IFeedbackRecordCallback pendingCallback;

    private FeedbackRecordServiceManager() {

    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once even under concurrent calls.
     */
    private static class InstanceHolder {
        private static FeedbackRecordServiceManager INSTANCE = new FeedbackRecordServiceManager();
    }

    public static FeedbackRecordServiceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @WorkerThread
    public void bindService(IFeedbackRecordCallback callback) {
        if (service == null) {
            Application app = AppbrandContext.getInstance().getApplication();
            Intent intent = new Intent(app, FeedbackRecordService.class);
            BindUtil.bindService(app, intent, serviceConnection);
            pendingCallback = callback;
        } else {
            pendingCallback = callback;
            try {
                service.startRecord(new FeedbackCallbackAdapter(this));
            } catch (RemoteException e) {
                AppBrandLogger.logStackTrace(Log.ERROR, "ScreenRecordServiceBindManager", e.getStackTrace());
            }
        }
    }

    /**
     * Both callers reach this only while service is set. The stop request's callback ignores its
     * result, and a failed stop is logged while the unbind still happens.
     */
    private void unbindService() {
        try {
            service.stopRecord(new IFeedbackRecordCallback.Stub() {
                @Override
                public void onSuccess(String path) {

                }

                @Override
                public void onFail(String error) {

                }
            });
        } catch (RemoteException e) {
            AppBrandLogger.logStackTrace(Log.ERROR, "ScreenRecordServiceBindManager", e.getStackTrace());
        }
        Application app = AppbrandContext.getInstance().getApplication();
        Intent intent = new Intent(app, FeedbackRecordService.class);
        BindUtil.unbindService(app, intent, serviceConnection);
        service = null;
    }

    @WorkerThread
    public void toggleBinding() {
        if (service == null) {
            // Binds with a null callback, so pendingCallback becomes null and onServiceConnected
            // releases the connection once it arrives.
            bindService(null);
        } else {
            unbindService();
        }
    }
}
