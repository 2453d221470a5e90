package com.bytedance.bdp.bdpbase.ipc;

/**
 * One argument reference that the other process may release: whom to tell, and which request
 * and argument index it was.
 */
final class ReleaseRecord<C, I, X> {
    final C callback;
    final I requestId;
    final X index;

    private ReleaseRecord(C callback, I requestId, X index) {
        this.callback = callback;
        this.requestId = requestId;
        this.index = index;
    }

    static <C, I, X> ReleaseRecord<C, I, X> create(C callback, I requestId, X index) {
        return new ReleaseRecord<>(callback, requestId, index);
    }
}
