/*
 * All state lives in Provider.INSTANCE: a map from snapshot id to weak references to the bound
 * LynxUI elements. bindSnapshot appends to an id's list and findSnapshotView scans it. Both are
 * synchronized on the provider, so binding and lookup from different threads don't interleave. The
 * weak references let bound elements be collected, and a lookup prunes the cleared ones it meets.
 */
package com.bytedance.bdp;

import android.view.View;

import com.lynx.tasm.behavior.ui.LynxUI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Shared-element moves between Lynx elements: elements are bound to a snapshot id, and an element
 * starting its animation starts it from where another element with the same id stands
 * (see {@link LynxAnimationHelper}).
 */
public class SnapshotManager {

    /** Told about the end of an animation started by {@link LynxAnimationHelper#startAnimation}. */
    public interface AnimationCallback {
    }

    public interface FinishCallback extends AnimationCallback {
        void onFinish();
    }

    public static final class Provider {
        public static final Provider INSTANCE = new Provider();

        private final Map<String, List<WeakReference<LynxUI>>> snapshots = new HashMap<>();

        private Provider() {
        }

        /** Snapshot animations are always on. */
        public boolean isEnabled() {
            return true;
        }

        public synchronized void bindSnapshot(LynxUI ui, String snapshotId) {
            // A null ui or id is ignored; the same element bound twice appears twice in the list.
            if (ui == null || snapshotId == null) {
                return;
            }
            List<WeakReference<LynxUI>> list = snapshots.get(snapshotId);
            if (list == null) {
                list = new ArrayList<>();
                snapshots.put(snapshotId, list);
            }
            list.add(new WeakReference<>(ui));
        }

        /**
         * The view of the element bound to snapshotId most recently, other than ui itself; null
         * when there is none.
         */
        public synchronized View findSnapshotView(String snapshotId, LynxUI ui) {
            List<WeakReference<LynxUI>> list = snapshots.get(snapshotId);
            if (list == null) {
                return null;
            }
            View found = null;
            // Example: the list [A, cleared, B, ui] drops the cleared entry and returns B's h0();
            // ui itself is skipped even though it is bound.
            for (Iterator<WeakReference<LynxUI>> it = list.iterator(); it.hasNext(); ) {
                LynxUI other = it.next().get();
                if (other == null) {
                    it.remove();
                } else if (other != ui && other.h0() != null) {
                    found = other.h0();
                }
            }
            return found;
        }
    }
}
