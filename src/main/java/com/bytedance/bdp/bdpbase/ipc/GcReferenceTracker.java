/*
 * Tracks objects sent by reference with phantom references. Once the garbage collector has queued
 * them, it tells each remote ICallback which requestId and index slots it may release. Releases
 * are flushed only when track is called, so reclaimed entries wait for the next tracked object.
 * One shared instance lives in Holder.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.RemoteException;
import android.util.Pair;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

class GcReferenceTracker {

    private final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * The map keeps each PhantomReference reachable; without it the reference itself could be
     * collected and never queued.
     */
    private final ConcurrentHashMap<PhantomReference<Object>, ReleaseRecord<ICallback, Long, Integer>> referenceMap
            = new ConcurrentHashMap() ;

    private GcReferenceTracker() { }

    /**
     * 分发 release 请求给远端
     */
    private void dispatchReleases() {
        // Serialises draining, so two concurrent track calls cannot split or repeat the same
        // batch.
        synchronized (referenceQueue) {

            Object ref;
            ReleaseRecord<ICallback, Long, Integer> release;
            HashMap<ICallback, Pair<ArrayList<Long>, ArrayList<Integer>>> map = new HashMap<>();
            // Groups releases by callback. Example: two objects from callback A and one from B
            // yield one gc call to A with two ids and one gc call to B with one id.
            while ((ref = referenceQueue.poll()) != null) {
                release = referenceMap.remove(ref);
                if (release != null) {
                    Pair<ArrayList<Long>, ArrayList<Integer>> arrayPair = map.get(release.callback);
                    if (arrayPair == null) {
                        arrayPair = new Pair<>(new ArrayList<Long>(), new ArrayList<Integer>());
                        map.put(release.callback, arrayPair);
                    }
                    arrayPair.first.add(release.requestId);
                    arrayPair.second.add(release.index);
                }
            }

            for (HashMap.Entry<ICallback, Pair<ArrayList<Long>, ArrayList<Integer>>> entry : map.entrySet()) {
                ArrayList<Long> idArrays = entry.getValue().first;
                if (idArrays.isEmpty()) {
                    continue;
                }
                try {
                    // A RemoteException is only printed; the entries were already removed from the
                    // map, so they are not sent again.
                    entry.getKey().gc(idArrays, entry.getValue().second);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    void track(ICallback callback, Object object, long requestId, int index) {
        dispatchReleases();
        // Pending releases are flushed before the new object is added.
        referenceMap.put(new PhantomReference<>(object, referenceQueue), ReleaseRecord.create(callback, requestId, index));
    }

    static class Holder {
        static GcReferenceTracker instance = new GcReferenceTracker();
    }
}
