/*
 * Each task holds links both ways, and setNext also sets the back link, so start may be called on
 * any task in the chain and still begins at the head. Only the head's context and info are used,
 * so setUp needs calling only on the first task, and that one info object is shared and changed as
 * it passes down the chain.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;

/**
 * One step of a base bundle update run. Steps are chained with setNext; start runs the whole chain
 * from its first step, one step after another, each with the first step's context and request
 * info (setUp). A step that throws ends the run.
 */
public abstract class BaseApiTask {
    private BaseApiTask prev;
    private BaseApiTask next;
    private Context context;
    private DownloadTaskInfo info;

    public void setUp(Context context, DownloadTaskInfo info) {
        this.context = context;
        this.info = info;
    }

    public void setNext(BaseApiTask next) {
        this.next = next;
        next.prev = this;
    }

    public void start() {
        BaseApiTask head = this;
        while (head.prev != null) {
            head = head.prev;
        }
        for (BaseApiTask task = head; task != null; task = task.next) {
            try {
                task.execute(head.context, head.info);
            } catch (Exception e) {
                AppBrandLogger.e("tma_BaseApiTask", task.getClass().getSimpleName(), e);
                // The failing step is logged by its class name and no later step runs, not even
                // the report step.
                return;
            }
        }
    }

    protected abstract void execute(Context context, DownloadTaskInfo info) throws Exception;

    /** Where a base bundle fetched by an update check waits for the next start. */
    static File getPendingBundle(Context context) {
        return new File(AppPathUtil.getBaseDir(context), "TT/base_pending.zip");
    }
}
