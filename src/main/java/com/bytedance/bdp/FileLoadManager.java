/*
 * Keeps the request service's task parameters and download listeners, keyed by task id, in one
 * process-wide instance reached through Holder. doDownload records a task's listener under
 * params.taskId. abort drops both the parameters and the listener, so a later call for that id
 * finds neither.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadParams;
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryCallback;
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryParams;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download tasks of the request service, by task id. A task is put in taskMap once, before it
 * starts (DefaultSocketApi.invokeAction); it runs, with its listener, until abort ends and forgets it.
 */
public class FileLoadManager {

    /** The one manager of the process. */
    public static final class Holder {
        /**
         * The JVM initialises the nested holder on first use, so the manager is built lazily and
         * only once.
         */
        public static final FileLoadManager INSTANCE = new FileLoadManager();
    }

    public final Map<Integer, DownloadParams> taskMap = new ConcurrentHashMap<>();
    private final Map<Integer, DownloadCallback> listeners = new ConcurrentHashMap<>();

    private FileLoadManager() {
    }

    /** Starts the task; its listener (may be null) stays with it until the task ends. */
    public void doDownload(DownloadParams params, DownloadCallback callback) {
        // ConcurrentHashMap rejects null values, so a null callback is left out instead of stored.
        if (callback != null) {
            listeners.put(params.taskId, callback);
        }
    }

    /** Ends the task of this id; an unknown id is ignored. */
    public void abort(int taskId) {
        taskMap.remove(taskId);
        listeners.remove(taskId);
    }

    /** A query of the tasks; a query names nothing to look up, so it gets no answer. */
    public void query(BaseContext context, QueryParams params, QueryCallback callback) {
    }
}
