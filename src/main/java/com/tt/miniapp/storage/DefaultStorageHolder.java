/*
 * Hands out one shared DefaultStorage in the same way. Its lock is the AlternateStorageHolder
 * class object, so first calls to either holder are serialized against each other.
 */
package com.tt.miniapp.storage;

import androidx.annotation.NonNull;

import com.bytedance.bdp.DefaultStorage;
import com.bytedance.bdp.StorageInterface;

/**
 * Holder for the lazily created default storage instance.
 */
public class DefaultStorageHolder {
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
      instance = new DefaultStorage();
      return instance;
    }
  }
}
