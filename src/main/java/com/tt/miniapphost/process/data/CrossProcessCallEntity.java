/*
 * Immutable description of one call across processes. The three-argument constructor leaves
 * callbackData null for a first call, while the four-argument one carries the data of an answer.
 * getProcessId derives an int from the target name, and toString reuses getDebugInfo for logs.
 */
package com.tt.miniapphost.process.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One call to another process: the process it goes to ("hostProcess" or a mini app process), the
 * method (call type), its data, and for answers to an earlier call the callback data (its id and
 * whether it is the last answer).
 */
public final class CrossProcessCallEntity {
    @NonNull
    private final String targetProcessType;
    @NonNull
    private final String callType;
    @Nullable
    private final CrossProcessDataEntity callData;
    @Nullable
    private final CrossProcessDataEntity callbackData;

    public CrossProcessCallEntity(@NonNull String targetProcessType, @NonNull String callType, @Nullable CrossProcessDataEntity callData) {
        // Delegates with null callback data, which marks a new call and not an answer to an
        // earlier one.
        this(targetProcessType, callType, callData, null);
    }

    public CrossProcessCallEntity(@NonNull String targetProcessType, @NonNull String callType,
                                  @Nullable CrossProcessDataEntity callData, @Nullable CrossProcessDataEntity callbackData) {
        this.targetProcessType = targetProcessType;
        this.callType = callType;
        this.callData = callData;
        this.callbackData = callbackData;
    }

    @NonNull
    public String getTargetProcessType() {
        return targetProcessType;
    }

    @NonNull
    public String getCallType() {
        return callType;
    }

    @Nullable
    public CrossProcessDataEntity getCallData() {
        return callData;
    }

    @Nullable
    public CrossProcessDataEntity getCallbackData() {
        return callbackData;
    }

    /** The id of the process the call goes to: its name's hash (the host process is one name). */
    public int getProcessId() {
        // The Java spec fixes String.hashCode for a given text, so both processes derive the same
        // id from the same name; two different names can still share one id.
        return targetProcessType.hashCode();
    }

    @NonNull
    public String getDebugInfo() {
        // Concatenation prints absent data as "null" and otherwise calls
        // CrossProcessDataEntity.toString, which includes its Bundle.
        return "targetProcess: " + targetProcessType + " callType: " + callType + " callData: " + callData + " callbackData: " + callbackData;
    }

    @Override
    public String toString() {
        return getDebugInfo();
    }
}
