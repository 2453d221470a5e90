// Stand-in for the second ad SDK flavour's TTVfNative: loads a reward video for a slot. There is
// no ad server: a slot with a code id loads at once (answered on the main looper, like a network
// load); an uninitialised SDK or a slot without a code id gets onError.
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTVfNative {
    static final int ERROR_NO_CODE_ID = 4003;

    TTVfNative() {
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject object);

        void onRdVideoCached(TTRdVideoObject object);
    }

    /**
     * Only the slot's code id is checked. Sizes, orientation, user id and media extra never change
     * the outcome.
     */
    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!TTVfSdk.isInitSuccess()) {
            main.post(() -> listener.onError(TTVfSdk.ERROR_NOT_INIT, "ad sdk is not initialised"));
            return;
        }
        if (slot == null || TextUtils.isEmpty(slot.codeId)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
            return;
        }
        TTRdVideoObject object = new TTRdVideoObject();
        main.post(() -> listener.onRdVideoVrLoad(object));
        main.post(() -> listener.onRdVideoCached(object));
    }
}
