/*
 * Gate in front of a media editing implementation. A lazily created singleton forwards each call
 * to the delegate from createDefaultImpl and refuses new tasks once three are in progress. When no
 * delegate exists, each call returns a neutral value: 0, false or -1000.
 */
package com.bytedance.bdp;

public class MediaEditorManager implements ResolveCapability {
    private ResolveCapability delegate = BdpCommonUtils.createDefaultImpl();

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialization ensures that happens only once.
     */
    private static class InstanceHolder {
        private static MediaEditorManager instance = new MediaEditorManager();
    }

    private MediaEditorManager() {
    }

    public static MediaEditorManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override // com.bytedance.bdp.ResolveCapability
    public int resolve(ResolveContext resolveContext, ErrorCallback3 errorCallback3) {
        ResolveCapability resolveCapability = this.delegate;
        int count = resolveCapability != null ? resolveCapability.getCount() : 0;
        // With a count of 3, the task is refused: the callback receives -1002, the same code is
        // returned, and the delegate is never reached.
        if (count >= 3) {
            errorCallback3.onError(-1002, "MediaEditor working busy, cur taskNum = " + count + ", maxTaskNum = 3");
            return -1002;
        }
        ResolveCapability resolveCapability2 = this.delegate;
        // -1000 means there is no delegate; the callback is not invoked in that case.
        return resolveCapability2 != null ? resolveCapability2.resolve(resolveContext, errorCallback3) : -1000;
    }

    @Override // com.bytedance.bdp.ResolveCapability
    public int getCount() {
        ResolveCapability resolveCapability = this.delegate;
        if (resolveCapability != null) {
            return resolveCapability.getCount();
        }
        return 0;
    }

    @Override // com.bytedance.bdp.ResolveCapability
    public boolean isSupported(int i) {
        ResolveCapability resolveCapability = this.delegate;
        if (resolveCapability != null) {
            return resolveCapability.isSupported(i);
        }
        return false;
    }

    @Override // com.bytedance.bdp.ResolveCapability
    public boolean cancel(int taskId) {
        ResolveCapability resolveCapability = this.delegate;
        return resolveCapability != null && resolveCapability.cancel(taskId);
    }
}
