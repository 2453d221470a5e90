/*
 * Forwards the activity-result and location-request calls to a delegate held by the base class,
 * which is built by createDelegate. Each call is passed on only when hasDelegate() is true;
 * otherwise it returns a fixed fallback of null, -1 or false.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.ActivityResultEntity;

public class ActivityDelegate
  extends BaseInfo
  implements ActivityResultHandler
{
  /**
   * The object that every forwarded call reaches is a ChooseLocationResultHandler.
   */
  @Override
  protected Object createDelegate()
  {
    return new ChooseLocationResultHandler();
  }
  
  @Override
  public ActivityResultEntity onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (hasDelegate()) {
      return ((ActivityResultHandler)delegate).onActivityResult(paramInt1, paramInt2, paramIntent);
    }
    // Without a delegate there is no result entity to return.
    return null;
  }
  
  @Override
  public long getStartTime()
  {
    if (hasDelegate()) {
      return ((ActivityResultHandler)delegate).getStartTime();
    }
    return -1L;
  }
  
  @Override
  public boolean requestLocation(@NonNull Activity paramActivity, @Nullable Double paramDouble1, @Nullable Double paramDouble2, int paramInt)
  {
    if (hasDelegate()) {
      return ((ActivityResultHandler)delegate).requestLocation(paramActivity, paramDouble1, paramDouble2, paramInt);
    }
    return false;
  }
}
