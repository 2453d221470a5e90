/*
 * Exposes one shared anonymous MarkerBase, created once at class initialisation.
 */
package com.bytedance.bdp;

public class ConstantHolder {
  private static MarkerBase instance = new MarkerBase() {
  };

  public static MarkerBase getInstance() {
    return instance;
  }

  public static abstract class MarkerBase {
  }
}
