/*
 * Service contract, tagged by BaseServiceMarker, for registering a broadcast receiver under an
 * intent filter and returning an Intent to the caller.
 */
package com.bytedance.bdp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public interface ReceiverRegistrar extends BaseServiceMarker {

    /**
     * 接口描述: 注册广播监听接口
     * 需要业务方在接口中调用context.registerReceiver方法
     */
    Intent registerReceiverForIntent(Context context, BroadcastReceiver receiver, IntentFilter intentFilter);
}
