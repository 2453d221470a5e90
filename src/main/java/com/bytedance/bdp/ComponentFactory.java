/*
 * Service contract whose createView builds a non-null SettingsResponse from a context and a
 * SettingsUrlBuilder.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ComponentFactory extends BaseService {
  @NonNull
  SettingsResponse createView(Context context, SettingsUrlBuilder url);
}
