/*
 * Runnable that calls onBackPressed on the activity of the submit callback's fragment.
 */
package com.tt.miniapp.feedback.entrance;

class FAQBackPressTask implements Runnable {

    final FAQSubmitCallback callback;

    FAQBackPressTask(FAQSubmitCallback faqSubmitCallback) {
        this.callback = faqSubmitCallback;
    }

    @Override
    public void run() {
        callback.fragment.activity.onBackPressed();
    }
}
