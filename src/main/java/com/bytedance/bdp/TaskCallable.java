package com.bytedance.bdp;

import java.util.concurrent.Callable;

public class TaskCallable<V> implements Callable<V> {
    private TaskFunction<V> task;

    /**
     * Raw Task type, so the caller must pass a task whose result matches V.
     */
    public TaskCallable( TaskFunction<V> task)
    {
        this.task = task;
    }

    /**
     * Wraps a release call as a task that always returns null.
     */
    public TaskCallable( final Releasable releasable)
    {
        this.task = new TaskFunction<V>()
        {
            @Override
            public V execute()
            {
                releasable.release();
                return null;
            }
        };
    }



    @Override
    public V call()
    {
        return this.task.execute();
    }
}
