/*
 * A single-method listener: the finished call's ApiResult, never null by its annotation, is passed
 * to onResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the result of an asynchronous service call.
 */
public interface ApiCallback {
    void onResult(@NotNull ApiResult apiCallbackData);
}
