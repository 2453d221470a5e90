/*
 * Runnable that closes every loading dialog through the registered provider, then passes the
 * activity's stored result to the callback held by the wrapped object.
 */
package com.tt.miniapp.feedback.entrance;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.LoadingDialogProvider;

/**
 * 关闭加载框，并把Activity中的结果交给回调
 */
class FAQActivityCallbackTask implements Runnable {

    final FAQActivityNoSuccessCallback callback;

    FAQActivityCallbackTask(FAQActivityNoSuccessCallback faqActivityNoSuccessCallback) {
        callback = faqActivityNoSuccessCallback;
    }

    @Override
    public void run() {
        PluginManager.getInstance().getService(LoadingDialogProvider.class).dismissAll();
        callback.callback.onResult(callback.activity.result);
    }
}
