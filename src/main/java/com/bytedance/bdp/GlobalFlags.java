/*
 * Runtime service exposed as one lazily created instance through the holder class used by
 * getInstance.
 */
package com.bytedance.bdp;

public class GlobalFlags implements RuntimeService {

  private boolean initialized = false;

  private GlobalFlags() {

  }

  private static final class InstanceHolder {

    private static final GlobalFlags instance = new GlobalFlags();

  }

  public static GlobalFlags getInstance() {
    return InstanceHolder.instance;
  }

}
