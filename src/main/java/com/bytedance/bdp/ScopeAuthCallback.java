/*
 * Receives one scope's system permission result during BatchAuthApi's sequential walk. A grant
 * records "ok" and a denial records "system auth deny" under the scope id in the shared map. Both
 * then call requestNextScope with the same iterator, so the next scope is asked only after this
 * one answers, and the final callback fires when the iterator runs out.
 */
package com.bytedance.bdp;

import java.util.Iterator;
import java.util.LinkedHashMap;

class ScopeAuthCallback extends PermissionsResultAction {
    final BatchAuthApi owner;
    final LinkedHashMap resultMap;
    final Integer scopeId;
    final Iterator remaining;
    final BatchAuthApi.AuthResultCallback callback;

    ScopeAuthCallback(final BatchAuthApi owner, final LinkedHashMap resultMap, final Integer scopeId, final Iterator remaining, final BatchAuthApi.AuthResultCallback callback) {
        this.owner = owner;
        this.resultMap = resultMap;
        this.scopeId = scopeId;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        resultMap.put(scopeId, "ok");
        BatchAuthApi.requestNextScope(owner, remaining, resultMap, callback);
    }

    @Override
    public void onDenied(String s) {
        resultMap.put(scopeId, "system auth deny");
        BatchAuthApi.requestNextScope(owner, remaining, resultMap, callback);
    }
}
