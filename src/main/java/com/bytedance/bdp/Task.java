/*
 * Base for a task built from an action or a function. The factory methods wrap the input in a
 * ResultObservable. The setters store start and dispose schedulers on the instance and return it,
 * so calls can be chained. Subscribing goes through subscribeWith.
 */
package com.bytedance.bdp;

import java.util.Objects;

public abstract class Task<T>
{
  protected Scheduler startAction;
  protected Scheduler disposeAction;
  
  public static Task fromAction(Releasable paramReleasable)
  {
    // A null argument fails here with a NullPointerException carrying this message, before any
    // subscription.
    Objects.requireNonNull(paramReleasable, "action is null");
    return new ResultObservable<>(paramReleasable);
  }
  
  public static <T> Task<T> fromFunction(TaskFunction<T> paramTaskFunction)
  {
    Objects.requireNonNull(paramTaskFunction, "function is null");
    return new ResultObservable<>(paramTaskFunction);
  }
  
  public Task setDisposeAction(Scheduler paramScheduler)
  {
    disposeAction = paramScheduler;
    return this;
  }
  
  public Task setStartAction(Scheduler paramScheduler)
  {
    startAction = paramScheduler;
    return this;
  }
  
  public void subscribe()
  {
    // Passes null as the callback, so subscribeWith implementations receive null from this path.
    subscribeWith(null);
  }
  
  public abstract void subscribeWith(Callback2<T> paramCallback);
}
