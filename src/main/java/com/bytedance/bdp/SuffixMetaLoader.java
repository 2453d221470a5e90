/*
 * Holds the listeners to notify. A copy-on-write list lets the list be walked while others add to
 * it.
 */
package com.bytedance.bdp;

import com.tt.miniapp.service.suffixmeta.SuffixMetaManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads an app's suffix meta; its listeners are told the outcome (NotifySuffixMetaTask).
 */
class SuffixMetaLoader {
    final List<SuffixMetaManager.Listener> listeners = new CopyOnWriteArrayList<>();
}
