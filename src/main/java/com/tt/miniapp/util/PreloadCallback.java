/*
 * Receives a preload outcome: an error code and message, or a success string.
 */
package com.tt.miniapp.util;

public interface PreloadCallback {
    void onError(int i, String str);

    void onSuccess(String str);
}
