/*
 * Hands out shared service objects for the primary service, the process manager and the storage
 * manager. Each getter builds its default implementation only when the matching static field is
 * still null, then returns whatever that field holds, so a value assigned earlier is kept instead.
 */
package com.tt.miniapphost;

import androidx.annotation.NonNull;

import com.bytedance.bdp.ProcessManagerImpl;
import com.tt.miniapp.storage.StorageManagerImpl;
import com.tt.miniapphost.dynamic.IPrimaryService;
import com.tt.miniapphost.dynamic.IProcessManager;
import com.tt.miniapphost.dynamic.IStorageManager;

public class HostServices {
  /**
   * Public and mutable, so assigning it replaces what getPrimaryService returns.
   */
  public static IPrimaryService primaryService;
  
  public static IProcessManager processManager;
  
  public static IStorageManager storageManager;
  
  public static IPrimaryService getPrimaryService() {
    if (primaryService == null)
      primaryService = new PrimaryServiceImpl(); 
    return primaryService;
  }
  
  @NonNull
  public static IProcessManager getProcessManager() {
    if (processManager == null)
      processManager = new ProcessManagerImpl(); 
    return processManager;
  }
  
  public static IStorageManager getStorageManager() {
    if (storageManager == null)
      storageManager = new StorageManagerImpl(); 
    return storageManager;
  }
}
