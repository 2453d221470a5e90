/*
 * Receives activity results and reports whether it has already handled one.
 */
package com.bytedance.bdp;

import android.content.Intent;

public interface ActivityResultListener {
    boolean isHandled();

    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
}
