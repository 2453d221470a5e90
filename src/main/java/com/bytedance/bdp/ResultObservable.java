/*
 * Single-subscription task built around either a Releasable or a TaskFunction, one per
 * constructor. subscribeWith wraps the source in a TaskCallable inside a TaskRunnable, then runs
 * it directly or through startAction. A result reaches the callback directly, or through
 * disposeAction when one is set, while each failure goes straight to onError.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

public class ResultObservable<T> extends Task {

    private Releasable src;
    private TaskFunction<T> asyncSrc;
    private TaskRunnable<T> subscriber;

    ResultObservable(Releasable src) {
        this.src = src;
    }

    ResultObservable(TaskFunction<T> asyncSrc) {
        this.asyncSrc = asyncSrc;
    }

    @Override
    public synchronized void subscribeWith(@Nullable final Callback2 callback) {
        // Only the first subscribeWith is allowed. Because subscriber is assigned before the task
        // runs, a second call throws even while the first task is still running.
        if (subscriber != null) {
            throw new IllegalStateException("Observable has subscribed");
        }

        // A null callback is accepted, and results and failures are then ignored.
        if (src != null) {
            subscriber = new TaskRunnable<T>(new TaskCallable<>(src)) {
                @Override
                protected void onResult(final T value) {
                    // A Releasable source gives the callback no value, so its result only triggers
                    // onSuccess and the value is dropped.
                    if (disposeAction == null) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        disposeAction.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
                    }
                }

                @Override
                protected void onFailure(Throwable throwable) {
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                }
            };
        }
        if (asyncSrc != null) {
            subscriber = new TaskRunnable<T>(new TaskCallable<>(asyncSrc)) {
                @Override
                protected void onResult(final T value) {
                    if (disposeAction == null) {
                        if (callback != null) {
                            callback.onResult(value);
                        }
                    } else {
                        disposeAction.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(value);
                                }
                            }
                        });
                    }
                }

                @Override
                protected void onFailure(Throwable throwable) {
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                }
            };
        }


        // With no startAction, the task runs on the calling thread while this object's monitor is
        // still held, because the method is synchronized.
        if (startAction == null) {
            subscriber.run();
        } else {
            startAction.execute(subscriber);
        }
    }
}
