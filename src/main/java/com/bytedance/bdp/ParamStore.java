package com.bytedance.bdp;

import java.util.HashMap;

/**
 * A key-value store of string params with a change counter.
 */
public class ParamStore {

  /**
   * version counts accepted changes and is never reset.
   */
  private HashMap<String, String> params = new HashMap<>();
  private int                     version = 0;

  /**
   * Save the params map to the targetMap.
   *
   * @param targetMap The target map to store.
   * @param key The key under which the params map is stored.
   */
  public void saveTo(HashMap targetMap, String key) {
    // Stores the live map rather than a copy, so later putParam calls are visible in targetMap.
    targetMap.put(key, params);
  }

  /**
   * Takes over the params map of another store.
   *
   * @param other ParamStore for assigning.
   * @return True for success.
   */
  public boolean assign(ParamStore other) {
    if (other == null) {
      return false;
    }

    // After this both stores share one map, so a change made through either store shows in the
    // other.
    this.params = other.params;
    this.version++;
    return true;
  }

  /**
   * Save a key-value pair to the params store; a null value removes the key.
   * Empty keys and keys starting with "__" are rejected.
   *
   * @return True if the store was changed.
   */
  public boolean putParam(String key, String value) {
    // Keys starting with "__" are rejected. A rejected key leaves version unchanged.
    if (key == null || key.isEmpty() || key.startsWith("__")) {
      return false;
    }
    if (value == null) {
      this.params.remove(key);
    } else {
      this.params.put(key, value);
    }
    // Removing a key that is absent still counts as a change.
    this.version++;
    return true;
  }
}
