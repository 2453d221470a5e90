/*
 * Registers broadcast receivers by delegating to Context.registerReceiver, which returns the
 * current sticky Intent matching the filter, or null.
 */
package com.bytedance.bdp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ContextReceiverRegistrar implements ReceiverRegistrar {
    @Override
    public Intent registerReceiverForIntent(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter);
    }
}
