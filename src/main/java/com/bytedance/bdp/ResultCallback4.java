package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

/**
 * onComplete carries no data. The order in which it is called relative to onSuccess and onFailure
 * is set by the caller.
 */
public interface ResultCallback4 {
    /**
     * 执行成功
     *
     * @param data 成功处理的数据
     */
    void onSuccess(@NotNull String data);

    /**
     * 执行失败
     *
     * @param throwable 相关异常
     */
    void onFailure(@NotNull Throwable throwable);

    void onComplete();
}
