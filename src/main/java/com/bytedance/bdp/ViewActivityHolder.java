/*
 * Pairs a container view group with the activity that may host it. Both fields are public and
 * mutable, and the activity may be null.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewActivityHolder {
   @NonNull
   public ViewGroup container;
   @Nullable
   public Activity activity;

   public ViewActivityHolder(@NonNull ViewGroup container, @Nullable Activity activity) {
      this.container = container;
      this.activity = activity;
   }
}
