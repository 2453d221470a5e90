/*
 * Registers the type "stressTest" among the cross-process handlers and answers every call with
 * null, whatever data comes in, so callers get no result entity back.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/**
 * The host's stress test call. This host runs no stress tests: the call is known and answers
 * nothing.
 */
public class StressTestHandler implements CrossProcessHandler {
    @Override
    public CrossProcessDataEntity process(@Nullable CrossProcessDataEntity data) {
        return null;
    }

    @NonNull
    @Override
    public String getType() {
        return "stressTest";
    }
}
