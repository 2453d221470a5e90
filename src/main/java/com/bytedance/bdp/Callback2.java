/*
 * Generic callback for an operation that can fail, deliver a result or signal success. The nested
 * adapters turn some of these methods into no-ops.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract interface Callback2<T>
{
  public abstract void onError(@NonNull Throwable paramThrowable);
  
  public abstract void onResult(@Nullable T paramT);
  
  public abstract void onSuccess();
  
  /**
   * Ignores every event, for callers that want no notification.
   */
  public static class NoOpCallback<T>
    implements Callback2<T>
  {
    @Override
    public void onError(@NonNull Throwable paramThrowable) {}
    
    @Override
    public void onResult(@Nullable T paramT) {}
    
    @Override
    public void onSuccess() {}
  }
  
  /**
   * Subclasses implement only onError and onSuccess; results are dropped.
   */
  public static abstract class NoResultCallback<T>
    implements Callback2<T>
  {
    @Override
    public void onResult(@Nullable T paramT) {}
  }
  
  /**
   * Subclasses implement only onError and onResult; the success signal is ignored.
   */
  public static abstract class NoSuccessCallback<T>
    implements Callback2<T>
  {
    @Override
    public void onSuccess() {}
  }
}
