/*
 * When released, delivers a suffix meta load outcome to each listener of the owning loader.
 * Listeners get onSuccess with the entity if there is one, otherwise onFail with the suffix.
 */
package com.bytedance.bdp;

import com.tt.miniapp.service.suffixmeta.SuffixMetaEntity;
import com.tt.miniapp.service.suffixmeta.SuffixMetaManager;

class NotifySuffixMetaTask implements Releasable {
    final SuffixMetaLoader owner;
    final SuffixMetaEntity entity;
    final String suffix;

    NotifySuffixMetaTask(SuffixMetaLoader owner, SuffixMetaEntity entity, String suffix) {
        this.owner = owner;
        this.entity = entity;
        this.suffix = suffix;
    }

    @Override
    public void release() {
        // Only the entity's presence decides which callback every listener gets.
        if (entity != null) {
            for (SuffixMetaManager.Listener listener: owner.listeners) {
                listener.onSuccess(entity);
            }
        } else {
            // no entity: pass the string on instead
            for (SuffixMetaManager.Listener listener: owner.listeners) {
                listener.onFail(suffix);
            }
        }
    }
}
