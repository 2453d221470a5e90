/*
 * Receives the answers of a call handled in another process; the tag holds the id of the process
 * that answers.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Answer channel of a call handled in another process; tagged with the id of that process. */
public abstract class CrossProcessCallback {
    /**
     * Starts at 0 until setTag is called.
     */
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /** An answer; the last one has finish set. */
    public abstract void onResult(@Nullable CrossProcessDataEntity data, boolean finish);
}
