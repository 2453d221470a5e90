/*
 * A service that returns SharedPreferences for a given context and name.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

public abstract interface PreferencesProvider
  extends BaseServiceMarker
{
  public abstract SharedPreferences getPreferences(Context paramContext, String paramString);
}
