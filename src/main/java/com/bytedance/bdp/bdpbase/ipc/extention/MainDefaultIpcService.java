/*
 * Every binding client receives the same RemoteTransfer instance, which is created with the
 * service, so all bound processes share one binder for the service's lifetime.
 */
package com.bytedance.bdp.bdpbase.ipc.extention;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.bdp.bdpbase.ipc.RemoteTransfer;

/**
 * The main process's IPC service: other processes bind to it to call the services registered
 * there.
 */
public class MainDefaultIpcService extends Service {
    private final RemoteTransfer transfer = new RemoteTransfer();

    @Override
    public IBinder onBind(Intent intent) {
        return transfer;
    }
}
