/*
 * Hands out one shared AlternateStorage as a StorageInterface. A check outside the lock serves
 * later calls cheaply, and a second check inside it stops racing first callers from building two
 * instances.
 */
package com.tt.miniapp.storage;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AlternateStorage;
import com.bytedance.bdp.StorageInterface;

/**
 * Holder for the lazily created alternate storage instance.
 */
public class AlternateStorageHolder {
  private static StorageInterface instance;

  @NonNull
  public static StorageInterface getInstance() {
    if (instance != null) {
      return instance;
    }
    synchronized (AlternateStorageHolder.class) {
      if (instance != null) {
        return instance;
      }
      instance = new AlternateStorage();
      return instance;
    }
  }
}
