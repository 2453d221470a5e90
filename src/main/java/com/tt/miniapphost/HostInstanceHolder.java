package com.tt.miniapphost;

import com.tt.miniapp.AppbrandApplicationImpl;

public final class HostInstanceHolder {
  private static AppbrandApplicationImpl instance;
  
  /**
   * The running app is fetched once from AppbrandApplicationImpl and cached. Later calls return that
   * same object until it is set again.
   */
  public static AppbrandApplicationImpl getInstance() {
    if (instance == null)
      synchronized (HostInstanceHolder.class) {
        // This second null check makes sure only the first thread to get the lock assigns the
        // holder.
        if (instance == null)
          instance = AppbrandApplicationImpl.getInst(); 
      }  
    return instance;
  }
}
