/*
 * Abstracts where callers obtain the thread pool they submit work to.
 */
package com.zensator.todo.internals;

import java.util.concurrent.ThreadPoolExecutor;

public interface ExecutorProvider {
    ThreadPoolExecutor getExecutor();
}
