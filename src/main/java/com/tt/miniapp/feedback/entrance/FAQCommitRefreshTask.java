/*
 * Runnable that hands its stored items and boolean flag to the commit fragment's presenter, which
 * updates them when the task runs.
 */
package com.tt.miniapp.feedback.entrance;

import java.util.List;

class FAQCommitRefreshTask implements Runnable {

    final FAQCommitFragment fragment;
    final List items;
    final boolean flag;

    FAQCommitRefreshTask(FAQCommitFragment faqCommitFragment, List items, boolean fromGalleryResult) {
        fragment = faqCommitFragment;
        this.items = items;
        flag = fromGalleryResult;
    }

    @Override
    public void run() {
        fragment.presenter.updateItems(items, flag);
    }
}
