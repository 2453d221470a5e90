/*
 * Notified with ordered index-to-name maps when entries are added or removed.
 */
package com.bytedance.bdp;

import java.util.LinkedHashMap;

public interface IndexedNameListener {
  void onAdded(LinkedHashMap<Integer, String> namesToAdd);

  void onRemoved(LinkedHashMap<Integer, String> namesToRemove);
}
