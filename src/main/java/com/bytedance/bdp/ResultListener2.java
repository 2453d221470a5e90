/*
 * Listener with a completion hook and a named-event hook that may carry a Bundle.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultListener2 {
    void onComplete();

    void onEvent(@NonNull String str, @Nullable Bundle bundle);
}
