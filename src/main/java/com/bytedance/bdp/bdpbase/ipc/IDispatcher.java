/*
 * Executor abstraction to which ProxyCall.enqueue hands each asynchronous call.
 */
package com.bytedance.bdp.bdpbase.ipc;

/**
 * Runs the IPC calls that are made asynchronously.
 */
public interface IDispatcher {

    void enqueue(Runnable runnable);
}
