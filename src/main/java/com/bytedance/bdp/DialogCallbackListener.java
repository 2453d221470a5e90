package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogEventListener;

import host.image.loader.ImageLoadRequest;

class DialogCallbackListener implements DialogEventListener {
    final ImageLoadRequest callback;

    /**
     * The host dependency argument is not kept; only the request is stored.
     */
    DialogCallbackListener(EssentialHostDepend essentialHostDepend, ImageLoadRequest apiCallBackWrapper) {
        this.callback = apiCallBackWrapper;
    }
}
