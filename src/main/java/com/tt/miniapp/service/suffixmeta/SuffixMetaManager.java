package com.tt.miniapp.service.suffixmeta;

/**
 * The suffix meta of the running app, handed to whoever waits for it.
 */
public final class SuffixMetaManager {
    private SuffixMetaManager() {
    }

    /** Waits for a suffix meta: the entity, or the reason there is none. */
    public interface Listener {
        void onSuccess(SuffixMetaEntity entity);

        void onFail(String message);
    }
}
