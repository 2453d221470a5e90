/*
 * Single-method sink that receives an ApiResult to dispatch, callable from any thread per its
 * annotation.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

public interface EventSink
{
    @AnyThread
    void dispatch(@NotNull ApiResult result);
}
