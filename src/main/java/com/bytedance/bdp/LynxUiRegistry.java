/*
 * Keeps process-wide tag maps for Lynx UI nodes, reached through one shared instance. Setters
 * record an event, prop, style, attribute or id string per node and also pass it to the node;
 * findView resolves an id to a view; removeViewsOf drops a LynxView's nodes from every map; and
 * detachAll waits for that view's nodes to detach before calling back. The maps hold their nodes
 * weakly, and the synchronized methods serialize access to them because WeakHashMap is not
 * thread-safe.
 */
package com.bytedance.bdp;

import android.view.View;

import com.lynx.tasm.LynxView;
import com.lynx.tasm.behavior.ui.LynxUI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LynxUiRegistry {
    /**
     * Id to view, held weakly so a cached view can still be collected; a cleared reference counts
     * as a miss in findView.
     */
    private ConcurrentHashMap<String, WeakReference<View>> viewCache;
    private volatile boolean enabled;
    /**
     * Keys are weak, so a node's entry disappears once the node itself is garbage collected.
     */
    private WeakHashMap<LynxUI, String> eventTags;
    private WeakHashMap<LynxUI, String> propTags;
    private WeakHashMap<LynxUI, String> styleTags;
    private WeakHashMap<LynxUI, String> attrTags;
    private WeakHashMap<LynxUI, String> idTags;
    public interface DetachCallback {
        void onDetached();
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    static final class SingletonHolder {
        static LynxUiRegistry INSTANCE = new LynxUiRegistry();
    }

    {
        viewCache = new ConcurrentHashMap();
        eventTags = new WeakHashMap<>();
        propTags = new WeakHashMap<>();
        styleTags = new WeakHashMap<>();
        attrTags = new WeakHashMap<>();
        idTags = new WeakHashMap<>();
        // Set to true here, so isEnabled returns true unless the field is changed elsewhere.
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static LynxUiRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Tries the cache first; on a miss or a cleared reference it scans idTags for a node, other
     * than the caller's own lynxUI, whose registered id equals id and returns that node's h0()
     * result. For example, if nodes A and B are both registered with "btn" and A asks, B's result
     * is returned. It returns null when nothing matches.
     */
    public synchronized View findView(String id, LynxUI lynxUI) {
        WeakReference<View> viewWeakReference = viewCache.get(id);
        View view = viewWeakReference != null ? viewWeakReference.get() : null;
        if (view == null) {
            Iterator<Map.Entry<LynxUI, String>> iterator = idTags.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<LynxUI, String> next = iterator.next();
                LynxUI key = next.getKey();
                if (lynxUI != key) {
                    String value = next.getValue();
                    if (value.equals(id)) {
                        return key.h0();
                    }

                }
            }
        }
        return view;
    }

    /**
     * Records the string before forwarding it, so the map reflects the last value handed to the
     * node.
     */
    public synchronized void setEvent(LynxUI lynxUI, String str) {
        eventTags.put(lynxUI, str);
        lynxUI.d(str);
    }

    protected synchronized void registerId(LynxUI lynxUI, String str) {
        idTags.put(lynxUI, str);
    }

    public synchronized void setProp(LynxUI lynxUI, String str) {
        propTags.put(lynxUI, str);
        lynxUI.c(str);
    }

    public synchronized void setStyle(LynxUI lynxUI, String str) {
        styleTags.put(lynxUI, str);
        lynxUI.f(str);
    }

    public synchronized void setAttr(LynxUI lynxUI, String str) {
        attrTags.put(lynxUI, str);
        lynxUI.e(str);
    }

    /**
     * Removes every entry whose node leads, through x().g().s0(), to this exact LynxView instance
     * (reference comparison); it uses the iterator's remove so the map can shrink during the scan.
     */
    private void removeByView(Map<LynxUI, String> propTags, LynxView lynxView) {
        Iterator<Map.Entry<LynxUI, String>> iterator = propTags.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().x().g().s0() == lynxView) {
                iterator.remove();
            }
        }

    }

    /**
     * Clears one LynxView's nodes from all five maps at once, under one lock.
     */
    public synchronized void removeViewsOf(LynxView lynxView) {
        removeByView(idTags, lynxView);
        removeByView(propTags, lynxView);
        removeByView(eventTags, lynxView);
        removeByView(attrTags, lynxView);
        removeByView(styleTags, lynxView);
    }

    /**
     * Only nodes with a prop tag are seen here. The key set is copied under the lock, then walked
     * without it, so node calls never run while the lock is held. Each matching node adds one to
     * the counter and gets a callback that subtracts one. Whichever callback brings the counter to
     * zero fires detachCallback; with two matching nodes it goes 0 to 2, then to 1 and 0 as they
     * report.
     */
    public void detachAll(LynxView lynxView, DetachCallback detachCallback) {
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        final List<LynxUI> nodes;
        synchronized (this) {
            nodes = new ArrayList<>(propTags.keySet());
        }
        for (LynxUI lynxUI : nodes) {
            if (lynxUI.x().g().s0() == lynxView) {
                atomicInteger.incrementAndGet();
                lynxUI.a(new DetachCallback() {
                    public final void onDetached() {
                        if (atomicInteger.decrementAndGet() == 0 && detachCallback != null) {
                            detachCallback.onDetached();
                        }
                    }
                });
            }
        }
        // No matching node means no callback will ever come, so the caller is notified at once.
        if (atomicInteger.get() == 0 && detachCallback != null) {
            detachCallback.onDetached();
        }
    }
}
