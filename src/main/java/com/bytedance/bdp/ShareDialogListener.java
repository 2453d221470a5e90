/*
 * A ShareDialogParam that carries the BaseShareHandler of its share, fixed at construction.
 */
package com.bytedance.bdp;

import com.tt.option.share.ShareDialogParam;

/**
 * What the host's share panel is opened with for one share: the share it belongs to.
 */
class ShareDialogListener extends ShareDialogParam {
    final BaseShareHandler handler;

    ShareDialogListener(BaseShareHandler handler) {
        this.handler = handler;
    }
}
