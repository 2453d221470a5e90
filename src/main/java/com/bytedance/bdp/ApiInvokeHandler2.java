/*
 * Contract for a named handler with a priority. It can subscribe for a GroupConfig through a
 * callback and be invoked either synchronously, returning a nullable Permission, or asynchronously
 * through a ResultCallback5. The subscribe and invoke methods are marked to run on a worker
 * thread.
 */
package com.bytedance.bdp;

import androidx.annotation.WorkerThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiInvokeHandler2{

    @NotNull
    String getName();

    @WorkerThread
    void subscribe(@NotNull String bdpAppContext, @Nullable CardExtras extras, @Nullable Function1<? super GroupConfig, Unit> callBack);


    @WorkerThread
    @Nullable
     Permission invokeSync(@NotNull String groupKey, @NotNull String bdpAppContext, @Nullable CardExtras apiInfoRef);

    @WorkerThread
    void invokeAsync(@NotNull String groupKey, @NotNull String bdpAppContext, @Nullable CardExtras extras,@Nullable ResultCallback5 resultCallback5);

    int getPriority();

}
