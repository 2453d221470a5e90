/*
 * Both methods take non-null objects: a built HttpRequestTask and the HttpRequestResult of a
 * request.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import org.jetbrains.annotations.NotNull;

/**
 * 网络请求Callback
 * 包含onRequestTask和onResult两方法
 */
public interface RequestCallback {
    void onResult(@NotNull HttpRequestResult requestResult);

    void onRequestTask(@NotNull HttpRequestTask taskResult);
}
