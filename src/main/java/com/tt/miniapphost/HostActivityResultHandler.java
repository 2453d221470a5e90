package com.tt.miniapphost;

import android.content.Intent;

/**
 * A host-side handler of activity results that come back to the runtime's host activity.
 */
public interface HostActivityResultHandler {
    /** True when the result was the host's. */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
